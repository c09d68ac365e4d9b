/*
 * Routes one invocation to one of three tap-navigation handlers, chosen by the kind fixed at
 * construction; each branch casts the argument to ScopeContext, passes it with the stored state
 * and callback, and returns the handler's result unchanged.
 */
package com.obmefen.blocker.streak_screen.ui;

import kotlin.jvm.functions.Function0;

import unnamed.ScopeContext;
import unnamed.StreakState;
import unnamed.m22;

public final class StreakScreenDispatcher implements m22 {
    public final int kind;
    public final StreakState state;
    public final Function0 callback;

    public StreakScreenDispatcher(StreakState state, Function0 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 and 1 pick the two MainStreakContent handlers; any other value, not just 2,
        // falls to the StreakListItem handler.
        switch (this.kind) {
            case 0: {
                Function0 streakScreenDispatcher = this.callback;
                // The cast throws ClassCastException if the argument is not a ScopeContext.
                ScopeContext coroutineFunction2 = (ScopeContext) p0;
                return StreakScreenKt$MainStreakContent$3$3$1$1$1.handleTapNavigation(this.state, streakScreenDispatcher, coroutineFunction2);
            }
            case 1: {
                Function0 streakScreenDispatcher = this.callback;
                ScopeContext coroutineFunction2 = (ScopeContext) p0;
                return StreakScreenKt$MainStreakContent$3$4$1$1.handleTapNavigation(this.state, streakScreenDispatcher, coroutineFunction2);
            }
            default: {
                Function0 streakScreenDispatcher = this.callback;
                ScopeContext coroutineFunction2 = (ScopeContext) p0;
                return StreakScreenKt$StreakListItem$1$1.handleTapNavigation(this.state, streakScreenDispatcher, coroutineFunction2);
            }
        }
    }
}
