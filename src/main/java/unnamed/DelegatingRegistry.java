/*
 * Passes accepts, snapshot, take and register straight to the wrapped BaseRegistry and returns its
 * results unchanged, so all behaviour comes from the delegate.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DelegatingRegistry implements StateRegistry {
   public final BaseRegistry delegate;
   public final RegistryFallback fallback;

   public DelegatingRegistry(BaseRegistry delegate, RegistryFallback fallback) {
      this.delegate = delegate;
      this.fallback = fallback;
   }

   @Override
   public final boolean accepts(Object value) {
      return this.delegate.accepts(value);
   }

   @Override
   public final Map snapshot() {
      return this.delegate.snapshot();
   }

   @Override
   public final Object take(String key) {
      return this.delegate.take(key);
   }

   @Override
   public final RegistryEntry register(String key, Function0 provider) {
      return this.delegate.register(key, provider);
   }
}
