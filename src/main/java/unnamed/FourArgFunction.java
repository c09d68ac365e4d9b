package unnamed;

/**
 * A four-argument function.
 */
public interface FourArgFunction extends FunctionBase {
    /**
     * Invokes the function with the specified arguments.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
