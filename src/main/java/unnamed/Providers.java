/*
 * Two static providers, each built once at class load around an indexed supplier.
 */
package unnamed;

public abstract class Providers
{
    public static final ValueStateFactory primary;
    public static final ProvidableKey secondary;

    static {
        primary = new ValueStateFactory(new IndexedSupplier(22));
        secondary = new ProvidableKey(new IndexedSupplier(23));
    }
}
