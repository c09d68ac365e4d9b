/*
 * One Function0 class serving three no-argument callbacks, picked by kind: 0 reads a value from a
 * DampedDragAnimation, 1 runs its release, and any other kind finishes an InteractiveHighlight
 * gesture.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.utils;

import kotlin.jvm.functions.Function0;

public final class ActionSwitchFunction0 implements Function0 {
    /**
     * Cast in invoke to the type that kind selects; a mismatched pair throws ClassCastException
     * when invoked.
     */
    public final Object target;
    public final int kind;

    public ActionSwitchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DampedDragAnimation$modifier$1.provideValue((DampedDragAnimation) this.target);
            case 1:
                return DampedDragAnimation$release$1.runRelease((DampedDragAnimation) this.target);
            default:
                return InteractiveHighlight$gestureModifier$1.finishGesture((InteractiveHighlight) this.target);
        }
    }
}
