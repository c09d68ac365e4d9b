// Stand-in for the Backdrop renderer's effects (see com/kyant/backdrop/Backdrop.kt): plain, each
// leaves the backdrop as it is.
package com.kyant.backdrop.effects

import com.kyant.backdrop.BackdropEffectScope

/** Raises the backdrop's saturation. */
fun BackdropEffectScope.vibrancy() {}

/** Blurs the backdrop by [radius] pixels. */
fun BackdropEffectScope.blur(radius: Float) {}

/** Bends the backdrop near the shape's edges, [refractionHeight] wide, by [refractionAmount] pixels. */
fun BackdropEffectScope.lens(refractionHeight: Float, refractionAmount: Float) {}
