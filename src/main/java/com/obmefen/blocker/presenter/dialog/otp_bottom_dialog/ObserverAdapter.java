package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import unnamed.Function;
import unnamed.Function1;
import unnamed.FunctionAdapter;
import unnamed.Intrinsics;
import unnamed.Observer;

final class ObserverAdapter implements Observer, FunctionAdapter {
    
    private final Function1 function;
    
    public ObserverAdapter(Function1 function) {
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
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }
    
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
