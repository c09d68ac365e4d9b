/*
 * Routes pointer events to an InteractiveHighlight: kind 0 goes to the primary gesture handler and
 * every other kind to the secondary one.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.utils;

import unnamed.PointerInputEvent;
import unnamed.SingleArgFunction;

public final class InteractiveHighlightGestureFunction implements SingleArgFunction {
    public final int kind;
    public final InteractiveHighlight highlight;

    public InteractiveHighlightGestureFunction(InteractiveHighlight interactiveHighlight, int i) {
        this.kind = i;
        this.highlight = interactiveHighlight;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InteractiveHighlight$gestureModifier$1.handlePrimaryGesture(this.highlight, (PointerInputEvent) obj);
            default:
                return InteractiveHighlight$gestureModifier$1.handleSecondaryGesture(this.highlight, (PointerInputEvent) obj);
        }
    }
}
