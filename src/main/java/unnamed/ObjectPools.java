/*
 * Holds a shared BufferPool and a volatile pool array that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ObjectPools {
    public static final BufferPool POOL = new BufferPool(24);
    public static volatile BufferPool[] cache;

    static {
        new ArrayList<>();
        cache = new BufferPool[0];
    }
}
