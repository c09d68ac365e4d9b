/*
 * A BaseDispatcher built with argument 3 and shared through INSTANCE.
 */
package unnamed;

public final class PriorityDispatcher extends BaseDispatcher {
    public static final PriorityDispatcher INSTANCE = new PriorityDispatcher(3);

    public PriorityDispatcher(int i) {
        super(i);
    }
}
