package com.obmefen.blocker.presenter.compose_nav_bar.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.obmefen.blocker.utils.magnetic

/** The scale a tab is drawn at, read each time its layer draws; 1 draws it at its laid-out size. */
val LocalLiquidBottomTabScale = staticCompositionLocalOf<() -> Float> { { 1f } }

/** Whether the tabs are drawn as the active (liquid) layer; false when nothing else is provided. */
val LocalIsLiquidTabActive = compositionLocalOf { false }

/** One clickable tab of the liquid bottom bar: a column of [content], centred, taking an equal share of the row. */
@Composable
fun RowScope.LiquidBottomTab(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val tabScale = LocalLiquidBottomTabScale.current
    // Scaling goes through a layer, so it does not change the measured size of the tab.
    val scaleLayer = remember(tabScale) {
        { scope: androidx.compose.ui.graphics.GraphicsLayerScope ->
            val scale = tabScale()
            scope.scaleX = scale
            scope.scaleY = scale
        }
    }
    Column(
        modifier
            .magnetic(0.45f, 15f)
            .clickable(interactionSource = null, indication = null, role = Role.Tab, onClick = onClick)
            .fillMaxHeight()
            .weight(1f)
            .graphicsLayer(scaleLayer),
        verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
