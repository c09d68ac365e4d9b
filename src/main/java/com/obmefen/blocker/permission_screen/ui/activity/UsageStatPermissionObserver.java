/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged hands each value to the
 * function, and equality and hash code come from the wrapped function, so two adapters around the
 * same function compare equal.
 */
package com.obmefen.blocker.permission_screen.ui.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class UsageStatPermissionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public UsageStatPermissionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both Observer and FunctionAdapter can match; anything else,
        // including null, is unequal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since equal delegates give equal hashes.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
