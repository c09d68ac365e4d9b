/*
 * A promotional bottom sheet shown in a full-screen dialog, offering a "try" action and a "later"
 * action. The public dialog composable draws a tappable scrim and places the private card at the
 * bottom, moved by a motion object from rememberCustomAppSheetMotion. Every way out is passed
 * through motion.leaving rather than called directly: the dismiss request, a scrim tap and both
 * buttons. The enter animation is started from a one-time effect after two frames. Two previews
 * render the card alone in light and dark modes with no-op callbacks.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton

/**
 * Font families built from bundled font resources: the bold one is used for the title and the
 * medium one for the description.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
/**
 * Height of the gradient strip laid over the bottom edge of the illustration.
 */
private val ILLUSTRATION_FADE = 80.dp

/**
 * Holds no state; the caller supplies both click handlers, which reach the buttons unchanged.
 */
@Composable
private fun CustomizeSocialMediaPromoCard(
    onLaterClick: () -> Unit,
    onTryClick: () -> Unit
) {
    // clip comes before background so the panel colour is painted with rounded top corners.
    // verticalScroll comes before windowInsetsPadding, so the navigation-bar padding is part of
    // the scrolled content and the last button can be scrolled clear of the bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(colorResource(R.color.customize_social_media_promo_panel))
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.customize_social_media_promo_panel))
        ) {
            // Fit with TopCenter alignment scales the whole image to fit its bounds without
            // cropping and pins it to the top. The fade box below aligns to the bottom of the same
            // Box.
            Image(
                painter = painterResource(R.drawable.customize_social_media_promo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .height(420.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit
            )
            // Fades the bottom of the illustration into the panel colour
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(ILLUSTRATION_FADE)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(R.color.customize_social_media_promo_panel)
                            )
                        )
                    )
            )
        }

        Text(
            text = stringResource(id = R.string.customize_social_media_promo_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = colorResource(id = R.color.blocker_title_text_color),
            fontSize = 24.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.customize_social_media_promo_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 20.dp),
            color = colorResource(id = R.color.blocker_title_text_color),
            fontSize = 15.sp,
            fontFamily = blocker_medium,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center
        )

        // The primary "try" button comes first and the bordered "later" button below it. The
        // border and text colours both use the title colour resource, so they follow the theme.
        BlockerBlueButton(
            text = stringResource(id = R.string.customize_social_media_promo_try),
            onClick = onTryClick
        )
        BlockerBorderButton(
            text = stringResource(id = R.string.customize_social_media_promo_later),
            contentColor = colorResource(id = R.color.blocker_title_text_color),
            borderColor = colorResource(id = R.color.blocker_title_text_color),
            onClick = onLaterClick
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The padded Box gives the card margins, so its rounded corners are visible in the preview.
 */
@Preview
@Composable
private fun CustomizeSocialMediaPromoCardPreview() {
    Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)) {
        CustomizeSocialMediaPromoCard(
            onLaterClick = {},
            onTryClick = {}
        )
    }
}

/**
 * Same as the light preview but in night mode, to check the colour resources used by the card.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CustomizeSocialMediaPromoCardDarkPreview() {
    Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)) {
        CustomizeSocialMediaPromoCard(
            onLaterClick = {},
            onTryClick = {}
        )
    }
}

@Composable
fun CustomizeSocialMediaPromoDialog(onLaterClick: () -> Unit, onTryClick: () -> Unit) {
    // The scope is tied to this composition and handed to the motion object, and it is cancelled
    // when the dialog leaves composition.
    val scope = rememberCoroutineScope()
    val motion = rememberCustomAppSheetMotion(scope)

    // usePlatformDefaultWidth = false lets the content span the full width. decorFitsSystemWindows
    // = false lets it draw behind the system bars, which is why the card applies navigation-bar
    // insets itself.
    Dialog(
        onDismissRequest = motion.leaving(onLaterClick),
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        CustomAppDialogChrome()

        // Keyed on Unit, the effect runs once while the dialog stays composed, and recomposition
        // does not restart it.
        LaunchedEffect(Unit) {
            // Let two frames pass before starting the enter animation
            withFrameNanos { }
            withFrameNanos { }
            motion.enter()
        }

        // A full-screen scrim whose alpha is read inside the draw lambda each time the rectangle
        // is drawn. Tapping it shows no ripple and takes the same wrapped onLaterClick path as a
        // dismiss request.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { drawRect(Color.Black.copy(alpha = motion.scrimAlpha)) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = motion.leaving(onLaterClick)
                )
        ) {
            // The sheet sits at the bottom of the scrim. The motion modifier is applied before the
            // sheet's own clickable.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .customAppSheetMotion(motion)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        // Keeps taps on the sheet from reaching the scrim
                        onClick = {}
                    )
            ) {
                // Both card actions get the same motion.leaving wrapper as the dismiss request. As
                // a result, the "later" button, a scrim tap and a dismiss request all end in
                // onLaterClick.
                CustomizeSocialMediaPromoCard(
                    onLaterClick = motion.leaving(onLaterClick),
                    onTryClick = motion.leaving(onTryClick)
                )
            }
        }
    }
}
