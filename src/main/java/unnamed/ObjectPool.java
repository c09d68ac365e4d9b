package unnamed;

/**
 * A pool that manages a list of reusable objects, acting as a freelist.
 */
public class ObjectPool {
    public final Object[] items;
    public int size;

    /**
     * Creates the pool with a default size of 256.
     */
    public ObjectPool() {
        items = new Object[256];
    }

    /**
     * Creates the pool with the given maximum size.
     */
    public ObjectPool(int maxSize) {
        // Zero or negative sizes are rejected.
        if (maxSize <= 0) {
            Errors.illegalArgument("The max pool size must be > 0");
            throw null;
        }
        items = new Object[maxSize];
    }

    public Object acquire() {
        // Last in, first out; returns null when empty. The slot is cleared so the pool keeps no
        // reference to an item it handed out.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            Object instance = items[lastPooledIndex];
            items[lastPooledIndex] = null;
            --size;
            return instance;
        }
        return null;
    }

    /**
     * Returns the instance to the pool with the assumption that it is not already in the pool.
     */
    public void release(PooledItem instance) {
        // If we have space, add the instance.
        if (size < items.length) {
            items[size] = instance;
            ++size;
        }
        // Else drop it.
    }

    /**
     * Returns the instance to the pool iff the instance is not already in the pool.
     */
    public boolean releaseUnique(Object instance) {
        // Identity check over every pooled item, so the cost grows with size.
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                Errors.illegalState("Already in the pool!");
                return false;
            }
        }
        // A full pool refuses the instance and returns false.
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        } else {
            return false;
        }
    }
}
