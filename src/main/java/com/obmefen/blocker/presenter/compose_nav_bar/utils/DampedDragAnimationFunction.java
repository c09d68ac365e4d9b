/*
 * One SingleArgFunction class serving three callbacks on a DampedDragAnimation, picked by kind: 0
 * and 1 treat the argument as a PointerInputEvent for primary and secondary input, and any other
 * kind treats it as an AnimationValueScope and applies an update.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.utils;

import unnamed.AnimationValueScope;
import unnamed.PointerInputEvent;
import unnamed.SingleArgFunction;

public final class DampedDragAnimationFunction implements SingleArgFunction {
    public final int kind;
    public final DampedDragAnimation animation;

    public DampedDragAnimationFunction(DampedDragAnimation animation, int i) {
        this.kind = i;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DampedDragAnimation$modifier$1.handlePrimaryInput(this.animation, (PointerInputEvent) obj);
            case 1:
                return DampedDragAnimation$modifier$1.handleSecondaryInput(this.animation, (PointerInputEvent) obj);
            default:
                return DampedDragAnimation$updateValue$1$1.applyUpdate(this.animation, (AnimationValueScope) obj);
        }
    }
}
