package com.obmefen.blocker.stats_analytics.common

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import unnamed.Alignment2
import unnamed.Arrangement
import unnamed.BlurredEdgeTreatment
import unnamed.Box
import unnamed.Column
import unnamed.ComposeRemember
import unnamed.ComposeResources
import unnamed.CoroutineBuilders
import unnamed.Dp
import unnamed.Icon
import unnamed.Modifier
import unnamed.NavGraphBuilderExt
import unnamed.PainterResources
import unnamed.RectangleShape
import unnamed.RoundedCornerShape
import unnamed.Text
import unnamed.TextLayoutCallback
import unnamed.background
import unnamed.blur
import unnamed.clip
import unnamed.dp
import unnamed.height
import unnamed.padding
import unnamed.pointerInput
import unnamed.size

/**
 * The fonts are built once at file level rather than on every composition.
 */
private val blocker_semibold = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_semibold))
private val blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium))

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
    // Clipping comes before the background so the translucent card is rounded. The input handler
    // comes before the padding so taps on the padded edge are swallowed too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(StatsTheme.colors.card.copy(alpha = 0.82f), RectangleShape)
            // Swallows taps so they do not reach the content behind the overlay
            .pointerInput(Unit, TrackingOffPointerHandler)
            .padding(24.dp),
        contentAlignment = Alignment2.center
    ) {
        Column(
            verticalArrangement = Arrangement.center,
            horizontalAlignment = Alignment2.centerHorizontally
        ) {
            // The icon is decorative, and the title beside it carries the meaning.
            Icon(
                painter = PainterResources.painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = StatsTheme.colors.title
            )

            ComposeRemember.spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title,
                color = StatsTheme.colors.title,
                fontSize = NavGraphBuilderExt.sp(18),
                fontFamily = blocker_semibold,
                textAlign = TextLayoutCallback(3)
            )

            ComposeRemember.spacer(modifier = Modifier.height(6.dp))
            Text(
                text = description,
                color = StatsTheme.colors.muted,
                fontSize = NavGraphBuilderExt.sp(14),
                fontFamily = blocker_medium,
                textAlign = TextLayoutCallback(3)
            )

            ComposeRemember.spacer(modifier = Modifier.height(16.dp))
            BlockerBlueButton(
                textButton = buttonText,
                onClick = onActionClick,
                alpha = 1f
            )
        }
    }
}

/**
 * The blur's edge treatment uses the same rounded shape so the blur stays within the corners. Use
 * the same cornerRadius as the overlay.
 */
fun Modifier.trackingOffBlur(cornerRadius: Dp = 24.dp): Modifier =
    blur(4.dp, BlurredEdgeTreatment(RoundedCornerShape(cornerRadius)))
