/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so each onChanged value goes
 * straight to that function. Equality and hash code follow the wrapped function, so two adapters
 * over the same function compare equal.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverAdapter implements Observer, FunctionAdapter {
    
    private final Function1 function;
    
    public ObserverAdapter(Function1 function) {
        // getClass() on the argument throws NullPointerException at once when function is null.
        function.getClass();
        this.function = function;
    }
    
    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
    
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }
    
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter ? Objects.equals(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }
    
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
