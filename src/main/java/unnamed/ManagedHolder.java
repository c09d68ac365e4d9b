/*
 * Holds an oj1 source, an ap1 built with 9 and a payload that starts as null. The long constructor
 * argument is not stored, and close only touches source.
 */
package unnamed;

public abstract class ManagedHolder implements AutoCloseable {
    public final oj1 source;
    public final ap1 entries = new ap1(9);
    public Object payload = null;

    public ManagedHolder(oj1 source, long value) {
        this.source = source;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // Calling getClass on source throws NullPointerException if source is null; nothing else
        // is released.
        this.source.getClass();
    }
}
