/*
 * Calls Logger2.tagWithPrefix("Data") once at class initialization; VALUE is always zero.
 */
package unnamed;

public abstract class DataLogTag {
    public static final int VALUE;

    static {
        VALUE = 0;
        Logger2.tagWithPrefix("Data");
    }
}
