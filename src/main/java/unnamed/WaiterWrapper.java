/*
 * Holds a Waiter and prints it as WaiterEB(…) with the waiter's string form.
 */
package unnamed;

public final class WaiterWrapper {
   public final Waiter waiter;

   public WaiterWrapper(Waiter waiter) {
      this.waiter = waiter;
   }

   public final String toString() {
      // A null waiter prints as WaiterEB(null).
      return "WaiterEB(" + this.waiter + ')';
   }
}
