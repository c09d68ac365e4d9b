/*
 * Sets the marked flag on a shared state while holding that state's monitor, then calls release
 * only after the monitor has been exited.
 */
package unnamed;

public final class SharedStateGuard {
    public final GuardedState state;

    public SharedStateGuard(GuardedState state) {
        this.state = state;
    }

    public final void markAndRelease() {
        GuardedState guarded = this.state;
        synchronized (guarded) {
            guarded.marked = true;
        }
        this.state.release();
    }
}
