/*
 * Pairs a lifecycle owner with its view model store. The owner must also implement
 * ViewModelStoreOwner, or the cast throws.
 */
package unnamed;

public abstract class ViewModelProviders {
    public static ViewModelStoreHolder of(LifecycleOwner lifecycleOwner) {
        return new ViewModelStoreHolder(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
