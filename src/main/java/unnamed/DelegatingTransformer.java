/*
 * Wraps a picker scope so that transform and matches go straight to the delegate, while getFirst
 * and getSecond return two values fixed at construction instead of the delegate's own.
 */
package unnamed;

/** Forwards to {@code delegate} while carrying two fixed values. */
public final class DelegatingTransformer implements PickerScope {
   public final PickerScope delegate;
   public final Object first;
   public final Object second;

   public DelegatingTransformer(PickerScope delegate, Object first, Object second) {
      this.delegate = delegate;
      this.first = first;
      // Both values are stored as given, without checks, and returned unchanged by the accessors.
      this.second = second;
   }

   @Override
   public final TransitionSpec transform(TransitionSpec spec, TransitionArgs args) {
      return delegate.transform(spec, args);
   }

   @Override
   public final boolean matches(Enum from, Enum to) {
      return delegate.matches(from, to);
   }

   @Override
   public final Object getFirst() {
      return first;
   }

   @Override
   public final Object getSecond() {
      return second;
   }
}
