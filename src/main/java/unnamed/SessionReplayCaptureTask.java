/*
 * A mode-0 task, run while replay is enabled and the SDK name is not posthog-flutter, claims the
 * capture state's pending flag under its lock and submits a CaptureRunnable wrapping a mode-1 task
 * to the replay executor; if submission throws, the flag is released and the error logged. The
 * mode-1 task checks that captureEntries still maps the view to this same CaptureState before
 * generating the snapshot. Both paths return uy5.a.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

/**
 * One session replay capture step.
 *
 * Mode 0 queues a snapshot task on the replay executor unless a capture is already pending
 * for the capture state. Mode 1 generates the snapshot if the view is still tracked with the
 * same capture state.
 */
public final class SessionReplayCaptureTask implements Function0 {
    public final int mode;
    public final SessionReplay replay;
    public final View view;
    public final CaptureState captureState;
    public final Window window;

    /**
     * Mode-1 constructor; only the order of the view and captureState parameters tells it apart
     * from the mode-0 one.
     */
    public SessionReplayCaptureTask(SessionReplay sessionReplay, View view, CaptureState captureState, Window window) {
        this.mode = 1;
        this.replay = sessionReplay;
        this.view = view;
        this.captureState = captureState;
        this.window = window;
    }

    public SessionReplayCaptureTask(SessionReplay sessionReplay, CaptureState captureState, View view, Window window) {
        this.mode = 0;
        this.replay = sessionReplay;
        this.captureState = captureState;
        this.view = view;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.replay.isEnabled && !ObjectsUtil.areEqual(this.replay.config.sdkName, "posthog-flutter")) {
                    SessionReplayCaptureTask snapshotTask = new SessionReplayCaptureTask(this.replay, this.view, this.captureState, this.window);
                    boolean claimed;
                    // Only one capture may be pending per capture state
                    synchronized (this.captureState.lock) {
                        if (!this.captureState.isCapturePending) {
                            this.captureState.isCapturePending = true;
                            claimed = true;
                        } else {
                            claimed = false;
                        }
                    }
                    if (claimed) {
                        try {
                            Object executor = this.replay.executor.getValue();
                            ((ExecutorService) executor).submit(new CaptureRunnable(1, snapshotTask, this.captureState));
                        } catch (Throwable e) {
                            // Releasing the claim lets a later call for this capture state submit
                            // again, since no task was queued.
                            synchronized (this.captureState.lock) {
                                this.captureState.isCapturePending = false;
                            }
                            LogHelper.logFailure("Session Replay capture submission failed: ", e, '.', this.replay.config.logger);
                        }
                    }
                }
                return uy5.a;
            default:
                try {
                    // Identity check: an entry that is missing or holds a different CaptureState
                    // object skips the snapshot as stale.
                    WindowCaptureEntry entry = (WindowCaptureEntry) this.replay.captureEntries.get(this.view);
                    if ((entry != null ? entry.captureState : null) == this.captureState) {
                        // View and window are passed as weak references, so snapshot generation
                        // does not hold them strongly.
                        SessionReplay.generateSnapshot(this.replay, new WeakReference<>(this.view), new WeakReference<>(this.window));
                    }
                } catch (Throwable e) {
                    LogHelper.logFailure("Session Replay generateSnapshot failed: ", e, '.', this.replay.config.logger);
                }
                return uy5.a;
        }
    }
}
