/*
 * Linked-list header reused through a shared ObjectPool created with 20; obtain returns a pooled
 * instance or a fresh one.
 */
package unnamed;

public final class PooledEntry {
    public static final ObjectPool pool = new ObjectPool(20);
    public LinkedNode first;
    public LinkedNode last;
    public int size;

    public static PooledEntry obtain() {
        PooledEntry pooledEntry = (PooledEntry) pool.acquire();
        // A null from acquire means no pooled entry was available, so a new one is made.
        return pooledEntry == null ? new PooledEntry() : pooledEntry;
    }
}
