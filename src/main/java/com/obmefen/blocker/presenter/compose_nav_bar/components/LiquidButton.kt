package com.obmefen.blocker.presenter.compose_nav_bar.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.minDimension
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import com.blocking.sites.R
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy
import com.obmefen.blocker.presenter.compose_nav_bar.utils.InteractiveHighlight
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tanh

/**
 * The main screen's liquid-glass bottom bar: Dashboard, Block list, Premium, Focus and Community,
 * in this order, so [onTabSelected] gets 0 for Dashboard up to 4 for Community. Over the glass tabs
 * a second row draws the selected tab's icon and label in white, on the bar's pill.
 */
@Composable
fun LiquidGlassBottomBar(selectedIndex: Int, onTabSelected: (Int) -> Unit) {
    val backdrop = rememberLayerBackdrop()
    val buttonColor = colorResource(R.color.blocker_button_color)
    val titleColor = colorResource(R.color.onboarding_title_text_color)
    val tabs = listOf(
        "Dashboard" to R.drawable.dashboard_icon,
        "Block list" to R.drawable.block_list_icon,
        "Premium" to R.drawable.premium_icon,
        "Focus" to R.drawable.nav_focus_icon,
        "Community" to R.drawable.community_icon,
    )
    val navigationBars = WindowInsets.navigationBars.asPaddingValues()
    // 80 high above the bottom navigation bar inset.
    Box(Modifier.fillMaxWidth().padding(bottom = navigationBars.calculateBottomPadding()).height(80.dp)) {
        val selectedIndexProvider = remember(selectedIndex) { { selectedIndex } }
        LiquidBottomTabs(
            selectedIndexProvider,
            onTabSelected,
            backdrop,
            5,
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp).fillMaxSize(),
            containerColor = Color.White,
            accentColor = buttonColor,
        ) {
            tabs.forEachIndexed { index, (label, icon) ->
                LiquidBottomTab({ onTabSelected(index) }) {
                    LiquidTabContent(selectedIndex, index, titleColor, icon, label)
                }
            }
        }
        // The overlay has the tabs' padding, so its five equal cells lie over the tabs, and its
        // zIndex keeps it above them; only the selected cell draws.
        Box(
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp).fillMaxSize().zIndex(120f),
            contentAlignment = Alignment.Center
        ) {
            Row(Modifier.fillMaxWidth().height(64.dp).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                tabs.forEachIndexed { index, (label, icon) ->
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                        if (index == selectedIndex) {
                            Column(
                                Modifier.graphicsLayer { scaleX = 1f; scaleY = 1f },
                                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                TabIconAndLabel(icon, label, Color.White)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A tab's icon and label: white while the tabs are the active liquid layer, the title colour when
 * the tab is selected, otherwise [color].
 */
@Composable
private fun LiquidTabContent(selectedIndex: Int, tabIndex: Int, color: Color, icon: Int, label: String) {
    val tint = when {
        LocalIsLiquidTabActive.current -> Color.White
        selectedIndex == tabIndex -> colorResource(R.color.onboarding_title_text_color)
        else -> color
    }
    TabIconAndLabel(icon, label, tint)
}

@Composable
private fun TabIconAndLabel(icon: Int, label: String, color: Color) {
    Box(Modifier.size(26.dp).paint(painterResource(icon), colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)))
    Spacer(Modifier.height(1.dp))
    Text(
        label,
        fontWeight = FontWeight.Medium,
        style = TextStyle(color = color, fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.blocker_medium)))
    )
}

/**
 * A glass capsule button, 48 high with 16 of horizontal padding and 8 between its [content] items.
 * [primaryColor] tints what the glass shows (drawn as hue, then at 75%), [secondaryColor] is laid on
 * top; an unspecified colour draws nothing. When [isInteractive], a press lights the glass, swells it
 * by 4 dp and lets it lean after the finger; otherwise the usual press indication shows.
 */
@Composable
fun LiquidButton(
    onClick: () -> Unit,
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    isInteractive: Boolean = true,
    primaryColor: Color = Color.Unspecified,
    secondaryColor: Color = Color.Unspecified,
    content: @Composable RowScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    val highlight = remember(scope) { InteractiveHighlight(scope) }
    val layerBlock: (GraphicsLayerScope.() -> Unit)? =
        if (isInteractive) remember(highlight) { { applyHighlightLayer(highlight) } } else null
    Row(
        modifier
            .drawBackdrop(
                backdrop,
                shape = { CircleShape },
                effects = {
                    vibrancy()
                    blur(2.dp.toPx())
                    lens(12.dp.toPx(), 24.dp.toPx())
                },
                layerBlock = layerBlock,
                onDrawSurface = {
                    if (primaryColor.isSpecified) {
                        drawRect(primaryColor, blendMode = BlendMode.Hue)
                        drawRect(primaryColor.copy(alpha = 0.75f))
                    }
                    if (secondaryColor.isSpecified) drawRect(secondaryColor)
                }
            )
            .clickable(
                interactionSource = null,
                indication = if (isInteractive) null else LocalIndication.current,
                role = Role.Button,
                onClick = onClick
            )
            .then(if (isInteractive) highlight.modifier.then(highlight.gestureModifier) else Modifier)
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * The pressed glass: it grows by 4 dp of height as the press goes in, moves after the finger (tanh
 * keeps the shift under the layer's smaller side, small drags move it about 5% of the finger's
 * offset) and stretches along the drag, more on a layer's long side.
 */
private fun GraphicsLayerScope.applyHighlightLayer(highlight: InteractiveHighlight) {
    val width = size.width
    val height = size.height
    val growth = 4.dp.toPx() / height
    val baseScale = lerp(1f, 1f + growth, highlight.pressProgress)
    val minDimension = size.minDimension
    val offset = highlight.offset
    translationX = tanh(offset.x * 0.05f / minDimension) * minDimension
    translationY = tanh(offset.y * 0.05f / minDimension) * minDimension
    val angle = atan2(offset.y, offset.x)
    val longSide = maxOf(abs(width), abs(height))
    val stretchX = abs(offset.x * cos(angle) / longSide) * growth
    val stretchY = abs(offset.y * sin(angle) / longSide) * growth
    scaleX = stretchX * minOf(width / height, 1f) + baseScale
    scaleY = stretchY * minOf(height / width, 1f) + baseScale
}
