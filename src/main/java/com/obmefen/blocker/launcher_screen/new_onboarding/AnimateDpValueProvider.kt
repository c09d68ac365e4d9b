/*
 * Adapts the held object into a no-argument function that calls it anew on each invocation.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import unnamed.du5
import unnamed.iu5

class AnimateDpValueProvider(private val animateValue: iu5) : () -> du5 {
    override fun invoke(): du5 = animateValue.f()
}
