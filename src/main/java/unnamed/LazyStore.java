/*
 * Holds one shared, lazily built value that LazyInitializers.VALUE produces on first access.
 */
package unnamed;

public abstract class LazyStore {

   public static final Lazy lazyValue = LazyFactory.lazy(LazyMode.NONE, LazyInitializers.VALUE);
}
