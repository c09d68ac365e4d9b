/*
 * Single shared instance built with a pool size of 20.
 */
package unnamed;

public final class PooledBuffer extends ColorResources {
    public static final PooledBuffer POOL = new PooledBuffer(20);

    public PooledBuffer(int poolSize) {
        super(poolSize);
    }
}
