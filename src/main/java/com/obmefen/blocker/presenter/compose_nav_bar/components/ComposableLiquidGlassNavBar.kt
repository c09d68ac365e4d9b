package com.obmefen.blocker.presenter.compose_nav_bar.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy

/**
 * The liquid-glass bar of [tabsCount] tabs: [backdrop] seen through a capsule (vibrancy, a light
 * blur and a lens at the edges) over [containerColor], and a pill of [accentColor] that slides
 * under the tab [selectedTabIndex] gives. [content] lays the tabs out in a row, 64 high with 4 of
 * padding, so a row of the same size over the bar lines up with them.
 */
@Composable
fun LiquidBottomTabs(
    selectedTabIndex: () -> Int,
    onTabSelected: (Int) -> Unit,
    backdrop: Backdrop,
    tabsCount: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    accentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier.drawBackdrop(
            backdrop,
            shape = { CircleShape },
            effects = {
                vibrancy()
                blur(2.dp.toPx())
                lens(12.dp.toPx(), 24.dp.toPx())
            },
            onDrawSurface = { drawRect(containerColor.copy(alpha = 0.6f)) }
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        val cellWidth = (maxWidth - 8.dp) / tabsCount
        val pillOffset by animateDpAsState(cellWidth * selectedTabIndex(), label = "liquidTabPill")
        Box(
            Modifier
                .offset(x = 4.dp + pillOffset)
                .width(cellWidth)
                .height(64.dp)
                .padding(4.dp)
                .background(accentColor, CircleShape)
        )
        Row(
            Modifier.align(Alignment.Center).fillMaxWidth().height(64.dp).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
