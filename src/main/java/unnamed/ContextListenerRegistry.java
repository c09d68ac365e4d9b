/*
 * Holds a volatile Context and a copy-on-write listener set that other threads can iterate while
 * it changes.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
    public volatile Context applicationContext;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
