/*
 * Adapts the held object into a no-argument function that reads its current value on each call.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding

import unnamed.iu5

class AnimateDpValueGetter(private val animateValue: iu5) : () -> Any? {
    override fun invoke(): Any? = animateValue.d.value
}
