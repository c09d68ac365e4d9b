/*
 * Client for in-app update flows: it asks a bound update service for update info, starts an update
 * flow from that info in an activity, and removes install listeners from a shared registry.
 * requestUpdateInfo answers through a Task: it fails at once with InstallException(-9) when there
 * is no service connection, otherwise it posts the request to the connection's handler, and that
 * posted work completes the task. startUpdateFlow launches at most once per UpdateInfo, guarded by
 * its flowStarted flag.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obmefen.blocker.presenter.activity.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;

public final class PlayUpdateClient implements UpdateClient {
    public final UpdateService appUpdateService;
    public final ListenerRegistry listenerRegistry;
    public final Context context;

    public PlayUpdateClient(UpdateService updateService, ListenerRegistry registry, Context context) {
        new Handler(Looper.getMainLooper());
        this.appUpdateService = updateService;
        this.listenerRegistry = registry;
        this.context = context;
    }

    public final Task requestUpdateInfo() {
        String packageName = this.context.getPackageName();
        UpdateService updateService = this.appUpdateService;
        ServiceBinding binding = updateService.connection;
        if (binding == null) {
            PlayLogger logger = UpdateService.logger;
            Object[] args = {-9};
            // Priority 6 is Log.ERROR; the message is written only when the PlayCore tag allows
            // that level, but the failed task is returned either way.
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.logFormatted(logger.tag, "onError(%d)", args);
            }
            return Tasks.forException(new InstallException(-9));
        }
        UpdateService.logger.info("requestUpdateInfo(%s)", packageName);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The inner task carries the service and package name; the outer one wraps it with the
        // same completion source and is what gets posted to the handler.
        UpdateRequestTask request = new UpdateRequestTask(updateService, taskCompletionSource, packageName, taskCompletionSource);
        UpdateRequestTask postedTask = new UpdateRequestTask(binding, taskCompletionSource, taskCompletionSource, request, 2);
        binding.getHandler().post(postedTask);
        // Returned before the posted work runs, so callers must wait on the Task for the result.
        return taskCompletionSource.getTask();
    }

    public final boolean startUpdateFlow(UpdateInfo updateInfo, int i, MainActivity mainActivity) {
        try {
            PendingIntent pendingIntent;
            if (updateInfo == null) {
                return false;
            }
            PendingIntent immediate = updateInfo.immediateIntent;
            PendingIntent flexible = updateInfo.flexibleIntent;
            // Type 0 picks the flexible intent and type 1 the immediate one; any other type, or a
            // missing intent, returns false.
            if (i == 0) {
                pendingIntent = flexible != null ? flexible : null;
            } else {
                pendingIntent = (i == 1 && immediate != null) ? immediate : null;
            }
            // A flow already started from this info is refused, so one UpdateInfo launches at most
            // once.
            if (pendingIntent == null || updateInfo.flowStarted) {
                return false;
            }
            // Set before launching, so the flag stays set even if starting the intent throws.
            updateInfo.flowStarted = true;
            // Picks the same intent again into immediate; pendingIntent being non-null above means
            // this result is non-null too.
            if (i == 0) {
                if (flexible != null) {
                    immediate = flexible;
                } else {
                    immediate = null;
                }
            } else if (i != 1 || immediate == null) {
                immediate = null;
            }
            // Launches with request code 530 and no fill-in intent or flags, so the activity
            // receives the result under code 530.
            mainActivity.startIntentSenderForResult(immediate.getIntentSender(), 530, null, 0, 0, 0, null);
            return true;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from sending the intent, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Locks this client and then the registry, in that order.
     */
    public final synchronized void unregisterListener(InstallListener listener) {
        ListenerRegistry registry = this.listenerRegistry;
        synchronized (registry) {
            registry.logger.info("unregisterListener");
            // A null listener throws NullPointerException while both locks are held; otherwise it
            // is removed and the registry refreshes its registration.
            if (listener != null) {
                registry.listeners.remove(listener);
                registry.updateRegistration();
            } else {
                throw new NullPointerException("Unregistered Play Core listener should not be null.");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
