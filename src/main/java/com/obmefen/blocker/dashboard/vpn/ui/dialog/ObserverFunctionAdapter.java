/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each emitted value straight
 * to it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as the same observer, for example when removing one.
 */
package com.obmefen.blocker.dashboard.vpn.ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
   private final Function1 function;

   public ObserverFunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Any other observer that is also a FunctionAdapter is compared by its delegate, not just
      // instances of this class.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
