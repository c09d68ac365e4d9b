/*
 * Attaches touchListener to the callback list of each window the shared WindowRegistry holds, then
 * adds frameListener to that registry's listeners. The static installed flag lets only the first
 * install call across all instances do this work, and synchronized serializes calls on one
 * instance. Any failure is caught and logged through config.y instead of propagating.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TouchActivityTracker implements Integration {
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    public final m54 config;
    public final TouchListener touchListener;
    public final RegistryListener frameListener;

    public TouchActivityTracker(m54 config) {
        this.config = config;
        this.touchListener = new TouchListener(this, 1);
        this.frameListener = new RegistryListener(this, 1);
    }

    @Override // unnamed.Integration
    public final synchronized void install(t64 postHog) {
        // The flag is not reset in the catch, so a failed install is never retried.
        if (installed.compareAndSet(false, true)) {
            try {
                Iterator it = RangeHelper.toSnapshot(((WindowRegistry) LazyStore.lazyValue.getValue()).windows).iterator();
                while (it.hasNext()) {
                    Window window = ViewWindows.windowOf((View) it.next());
                    if (window != null) {
                        ss2 wrapperState = l76.d;
                        // The contains check keeps a window from getting the same listener twice.
                        if (!((CopyOnWriteArrayList) Surface2.windowCallbacks(window).b).contains(this.touchListener)) {
                            ((CopyOnWriteArrayList) Surface2.windowCallbacks(window).b).add(this.touchListener);
                        }
                    }
                }
                ((WindowRegistry) LazyStore.lazyValue.getValue()).listeners.add(this.frameListener);
            } catch (Throwable error) {
                this.config.y.h("PostHogTouchActivityIntegration install failed: " + error + '.');
            }
        }
    }
}
