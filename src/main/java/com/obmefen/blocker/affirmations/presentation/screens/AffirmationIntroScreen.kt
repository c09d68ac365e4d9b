/*
 * Builds the affirmations intro screen as a stateless composable that hands both button taps back
 * to the caller through onContinue and onTryItOut. The main column lays out, top to bottom, the
 * icon, the title, the description and a rounded card. Inside the card, IntroPoint draws each
 * icon-and-text row. Two weighted spacers centre this block in the free height and keep the two
 * buttons at the bottom. Both composables share the font family built once at file level.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton

/**
 * Built once at top level, so recompositions reuse this FontFamily instead of making a new one
 * each time.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * First screen of the feature: icon, title, description, a card with the two points, then
 * Continue and Try it out.
 */
@Composable
fun AffirmationIntroScreen(
    onContinue: () -> Unit,
    onTryItOut: () -> Unit
) {
    // The Box only paints the full-screen dark background behind the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
    ) {
        // The 20dp padding insets every child on all sides, including the card and both buttons.
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one before the buttons share the leftover height equally, so
            // 200dp of free space becomes 100dp above the icon and 100dp above Continue.
            Spacer(modifier = Modifier.weight(1f))
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.daily_affirmations_icon),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.affirmation_into_screen_your_daily_affirmations_text),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            // This 16dp sits inside the column's 20dp, so the description wraps 36dp from each
            // screen edge, with 24sp lines for 16sp text.
            Text(
                text = stringResource(R.string.affirmation_into_screen_desc),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(30.dp))
            // wrapContentHeight keeps the card only as tall as its two rows and the divider.
            Card(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color))
            ) {
                // Top padding on the first row and bottom padding on the last give the card its
                // inner margins; the divider's 12dp vertical padding spaces the rows.
                IntroPoint(R.drawable.fresh_icon, R.string.affirmation_into_screen_desc_one, Modifier.padding(top = 16.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                    thickness = 0.5.dp,
                    color = colorResource(R.color.blocker_divider_color)
                )
                IntroPoint(R.drawable.mobile_lock_icon, R.string.affirmation_into_screen_desc_two, Modifier.padding(bottom = 16.dp))
            }
            Spacer(modifier = Modifier.weight(1f))
            // The caller's lambdas go straight to the buttons, so this screen never navigates on
            // its own.
            BlockerBlueButton(
                text = stringResource(R.string.affirmation_into_screen_continue_text),
                onClick = onContinue
            )
            BlockerBorderButton(
                text = stringResource(R.string.affirmation_into_screen_try_it_out_text),
                onClick = onTryItOut
            )
            // Together with the column's 20dp padding, this keeps the last button 50dp above the
            // bottom edge.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * icon is a drawable ID and text is a string ID. The caller's modifier is chained after the row's
 * own width and 16dp side padding, so its padding lands inside those.
 */
@Composable
private fun IntroPoint(icon: Int, text: Int, modifier: Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentSize draws the icon at its intrinsic size rather than scaling it.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.wrapContentSize())
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(text),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 16.sp,
            fontFamily = blocker_medium
        )
    }
}
