/*
 * Shared AtomicReference, initially sb3.m, for atomic reads and swaps across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObservedStateHolder {
    public static final AtomicReference state = new AtomicReference<>(sb3.m);
}
