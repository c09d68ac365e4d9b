/*
 * Wraps a window's callback so that registered listeners take part in some events before the
 * wrapped callback. Touch events walk a chain of touch listeners. A content change runs each
 * queued view action, and key and focus dispatch require their listener lists to be empty. Every
 * other callback passes straight through. The listener lists are copy-on-write lists inside a
 * ViewModelQualifiers registry, and static state holds lazily created values, a weak cache of
 * wrappers and a lock object.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Created lazily from the primary provider the first time its value is requested.
     */
    public static final LazyValue defaultPolicy;
    /**
     * A WeakHashMap drops an entry once its key is no longer strongly referenced elsewhere.
     */
    public static final WeakHashMap wrapperCache;
    public static final Object lock;
    /**
     * Set to the same object as delegate. Key, touch, content-change and focus handling go through
     * this field, and the pass-through methods use delegate.
     */
    public final Window.Callback callback;
    /**
     * Holds the key, touch, content and focus listener lists that the dispatch methods iterate.
     */
    public final ViewModelQualifiers listenerRegistry;
    public final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
        this.callback = callback;
        this.listenerRegistry = new ViewModelQualifiers(25);
    }

    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    public final boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback target = this.callback;
        // A null event skips the listener lists and goes straight to the wrapped callback.
        if (event != null) {
            Iterator iterator = ((CopyOnWriteArrayList)this.listenerRegistry.keyListeners).iterator();
            iterator.getClass();
            if (iterator.hasNext()) {
                // Any registered key listener makes dispatch throw before the wrapped callback
                // sees the event.
                throw ComposerUtils.unexpectedElement(iterator);
            }

            // The callback's boolean is turned into a handled or unhandled marker and back again.
            // The result is true only when the callback handled the event.
            return (target.dispatchKeyEvent(event) ? HandledResult.INSTANCE : UnhandledResult.INSTANCE) instanceof HandledResult;
        } else {
            return target.dispatchKeyEvent(event);
        }
    }

    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    public final boolean dispatchTouchEvent(MotionEvent event) {
        Window.Callback target = this.callback;
        if (event != null) {
            Iterator iterator = ((CopyOnWriteArrayList)this.listenerRegistry.touchListeners).iterator();
            iterator.getClass();
            // Passes the event down the listener chain; the window handles it when no listener is left.
            DispatchChain next = new DispatchChain(7, this, iterator);
            // The result is true only when the final outcome is HandledResult. A listener
            // returning anything else counts as unhandled.
            return (iterator.hasNext() ? ((TouchListener)iterator.next()).onTouch(event, next)
                    : target.dispatchTouchEvent(event) ? HandledResult.INSTANCE : UnhandledResult.INSTANCE) instanceof HandledResult;
        } else {
            return target.dispatchTouchEvent(event);
        }
    }

    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    public final void onActionModeFinished(ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    public final void onActionModeStarted(ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    public final void onContentChanged() {
        // A copy-on-write list iterates over a snapshot, so holders can be removed during the loop
        // without ConcurrentModificationException. Each holder is removed from its host's list
        // before its action runs.
        for (WindowHolder holder : (CopyOnWriteArrayList<WindowHolder>)this.listenerRegistry.contentListeners) {
            ((CopyOnWriteArrayList)holder.host.contentListeners).remove(holder);
            ViewCallback action = holder.params;
            View decorView = holder.window.peekDecorView();
            // peekDecorView returns null before the decor view exists, and this check then throws
            // instead of calling the action with null.
            decorView.getClass();
            action.invoke(decorView);
        }

        // Queued actions run first, and only then is the wrapped callback told that the content
        // changed.
        this.callback.onContentChanged();
    }

    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    public final View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    public final void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    public final void onPointerCaptureChanged(boolean hasCapture) {
        this.delegate.onPointerCaptureChanged(hasCapture);
    }

    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    public final void onProvideKeyboardShortcuts(List data, Menu menu, int deviceId) {
        this.delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    public final boolean onSearchRequested(SearchEvent event) {
        return this.delegate.onSearchRequested(event);
    }

    public final void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        this.delegate.onWindowAttributesChanged(params);
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        Iterator iterator = ((CopyOnWriteArrayList)this.listenerRegistry.focusListeners).iterator();
        // Any registered focus listener makes this throw before the wrapped callback learns of the
        // focus change.
        if (iterator.hasNext()) {
            throw ComposerUtils.unexpectedElement(iterator);
        }

        this.callback.onWindowFocusChanged(hasFocus);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback modeCallback) {
        return this.delegate.onWindowStartingActionMode(modeCallback);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback modeCallback, int type) {
        return this.delegate.onWindowStartingActionMode(modeCallback, type);
    }

    static {
        // Both lazy values use LazyMode.NONE, but only the primary one is kept in a field.
        defaultPolicy = LazyFactory.create(LazyMode.NONE, ProviderLambda.PRIMARY);
        LazyFactory.create(LazyMode.NONE, ProviderLambda.SECONDARY);
        wrapperCache = new WeakHashMap();
        lock = new Object();
    }
}
