/*
 * Premium upsell card for the stats screens. A rounded gradient surface holds a headline and brand
 * line on the left and an illustration on the right. A tap anywhere gives haptic feedback and
 * invokes the gate callback from LocalStatsPremiumGate. This file also defines blocker_bold, the
 * bold font family that other stats composables such as the collapsing header use.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.premium_screen.carattere

/**
 * Public and top level, so other files in this package share one font family instance.
 */
val blocker_bold = FontFamily(Font(R.font.blocker_bold))

/** Upsell banner of the stats screens; premium users never see it. */
@Composable
fun PromoBanner(modifier: Modifier = Modifier) {
    // Returning early emits nothing, so the modifier passed in, padding included, takes no space
    // for premium users.
    if (isPremiumUser()) return
    val onPremiumClick = LocalStatsPremiumGate.current
    val haptic = LocalHapticFeedback.current
    // Remembered so the same source survives recomposition; paired with a null indication, taps
    // show no ripple.
    val interaction = remember { MutableInteractionSource() }
    // Surface clips its content to the 25 dp rounded shape, which gives the gradient box below its
    // rounded corners.
    Surface(
        modifier = modifier.fillMaxWidth().clickable(interaction, null) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onPremiumClick()
        },
        shape = RoundedCornerShape(25.dp),
        // A transparent border keeps the stroke slot filled without showing an outline.
        border = BorderStroke(1.dp, Color.Transparent),
    ) {
        // The gradient runs from promoGradientStart on the left to promoGradientEnd on the right,
        // behind the whole row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(StatsTheme.colors.promoGradientStart, StatsTheme.colors.promoGradientEnd)
                    )
                )
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // There is only a start inset and no vertical padding, so the row height comes
                // from the taller of the text column and the image.
                Column(modifier = Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.Center) {
                    Text(
                        text = stringResource(R.string.stats_promo_headline),
                        color = colorResource(R.color.white_default_both_theme),
                        fontSize = 16.sp,
                        fontFamily = blocker_bold,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // This brand text is a literal, not a string resource, so it is not
                        // translated.
                        Text(
                            text = "BlockP",
                            color = colorResource(R.color.white_default_both_theme),
                            fontSize = 16.sp,
                            fontFamily = blocker_bold,
                        )
                        // Gold gradient for the exclusive label
                        val gold = Color(0xFF967246)
                        // The gradient's first and last stops are the same color, so both ends of
                        // the label match. The carattere font at 24 sp sets it apart from the 16
                        // sp white text.
                        Text(
                            text = stringResource(R.string.stats_promo_exclusive),
                            style = TextStyle(
                                brush = Brush.linearGradient(listOf(gold, Color(0xFFFDD19C), gold)),
                                fontSize = 24.sp,
                                fontFamily = carattere,
                            )
                        )
                    }
                }
                // The weighted spacer takes all leftover width, which pushes the image to the
                // card's right edge.
                Spacer(Modifier.weight(1f))
                // With no size modifier, the image is laid out at its drawable's intrinsic size.
                Image(
                    painter = painterResource(R.drawable.blocker_sliding_dog_icon),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
