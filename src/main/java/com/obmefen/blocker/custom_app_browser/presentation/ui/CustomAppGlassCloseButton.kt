package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.blocking.sites.R

/**
 * A translucent circle of side [size] holding the close icon, scaled from an animated press progress, with
 * [onClose] run on click.
 */
@Composable
fun CustomAppGlassCloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 36.dp,
) {
    // The interaction source is created on first composition only, so press tracking survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val pressProgress by animateFloatAsState(
        if (pressed) 1f else 0f,
        spring(0.7f, 1500f),
        label = "closePress",
    )
    Box(
        modifier = modifier
            .size(size)
            // Both axes shrink equally, from 1.0 at rest to 0.92 when fully pressed.
            .graphicsLayer {
                scaleX = 1f - pressProgress * 0.08f
                scaleY = 1f - pressProgress * 0.08f
            }
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.12f + pressProgress * 0.08f))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClose),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 46% of the button side and tinted with desc_color.
        Icon(
            painterResource(R.drawable.close_icon), null, Modifier.size(size * 0.46f),
            tint = colorResource(R.color.desc_color),
        )
    }
}
