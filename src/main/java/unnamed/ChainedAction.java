/*
 * Combines two single-argument functions into one that passes the same value to the first and then
 * to the second. It discards both results and returns the shared unit instance.
 */
package unnamed;

public final class ChainedAction implements UnaryFunction {
   public final UnaryFunction first;
   public final UnaryFunction second;
   public final int kind;

    public ChainedAction(UnaryFunction first, UnaryFunction second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        // Every kind takes the same path. If first throws, second never runs and nothing is
        // returned.
        switch (kind) {
            case 0:
                this.first.invoke(value);
                this.second.invoke(value);
                return unit;
            default:
                this.first.invoke(value);
                this.second.invoke(value);

                return unit;
        }
    }
}
