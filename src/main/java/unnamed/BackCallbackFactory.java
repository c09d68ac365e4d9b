/*
 * Produces the platform back-invoked callback by wrapping the given handler, together with this
 * factory, in a BackInvokedCallbackImpl.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackFactoryBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackEventHandler handler) {
        return (OnBackInvokedCallback)(new BackInvokedCallbackImpl(this, handler));
    }
}
