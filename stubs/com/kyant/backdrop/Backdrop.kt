// Stand-in for the Backdrop liquid-glass renderer (io.github.kyant0:backdrop; the releases on Maven
// Central are built for Java 21 and Compose 1.9, this build runs Java 17 with Compose 1.7.5): only
// the members the app calls. drawBackdrop clips to the shape and draws the caller's surface behind
// the content; the effects run against a scope that records nothing, so no glass is drawn.
package com.kyant.backdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density

/** Something whose picture can be drawn behind a surface. */
interface Backdrop

/** Where the effects of one drawBackdrop are set up. */
interface BackdropEffectScope : Density

fun Modifier.drawBackdrop(
    backdrop: Backdrop,
    shape: () -> Shape,
    effects: BackdropEffectScope.() -> Unit,
    layerBlock: (GraphicsLayerScope.() -> Unit)? = null,
    onDrawSurface: DrawScope.() -> Unit = {},
): Modifier = (if (layerBlock != null) graphicsLayer(layerBlock) else this)
    .clip(shape())
    .drawBehind {
        val density = this
        object : BackdropEffectScope, Density by density {}.effects()
        onDrawSurface()
    }
