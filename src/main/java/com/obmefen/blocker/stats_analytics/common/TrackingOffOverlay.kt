/*
 * Draws a rounded, mostly opaque card-colored panel, centered over whatever it is placed on,
 * holding an icon, a title, a description and an action button. The panel swallows taps so the
 * content beneath can't be used, and only the button reports clicks, through onActionClick.
 * trackingOffBlur is a separate modifier for that underlying content. It blurs with edges clipped
 * to a rounded shape, so the corners match only when both get the same cornerRadius.
 */
package com.obmefen.blocker.stats_analytics.common

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The font families are built once at file level from bundled resources, not on every
 * recomposition.
 */
private val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Composable
fun TrackingOffOverlay(
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
    buttonText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 24.dp
) {
    // Order matters here. clip comes before background so the translucent fill is cut to the
    // rounded corners. pointerInput comes before padding so taps are swallowed across the whole
    // panel, not just the inset content.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(StatsTheme.colors.card.copy(alpha = 0.82f), RectangleShape)
            // Swallows taps so they do not reach the content behind the overlay
            .pointerInput(Unit) { with(TrackingOffPointerHandler) { invoke() } }
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so with a null contentDescription the title and description
            // carry the meaning for accessibility services.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = StatsTheme.colors.title
            )

            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title,
                color = StatsTheme.colors.title,
                fontSize = 18.sp,
                fontFamily = blocker_semibold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = description,
                color = StatsTheme.colors.muted,
                fontSize = 14.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
            BlockerBlueButton(
                text = buttonText,
                onClick = onActionClick,
                widthFraction = 1f
            )
        }
    }
}

/**
 * Uses a 4 dp blur whose edges follow a rounded rectangle of cornerRadius, which defaults to the
 * overlay's 24 dp.
 */
fun Modifier.trackingOffBlur(cornerRadius: Dp = 24.dp): Modifier =
    blur(4.dp, BlurredEdgeTreatment(RoundedCornerShape(cornerRadius)))
