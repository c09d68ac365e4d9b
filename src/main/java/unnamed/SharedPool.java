/*
 * Holds one static ProvidableKey, created at class load from a ValueFactory.
 */
package unnamed;

public abstract class SharedPool {
    public static final ProvidableKey pool;

    static {
        ValueFactory factory = new ValueFactory(16);
        pool = new ProvidableKey(factory);
    }
}
