/*
 * Packs a task number and two untyped objects into a Runnable. run() casts target and argument to
 * the types that number expects and does one short job: settling a future or completion source,
 * feeding a store, running work with finish bookkeeping, forwarding a view callback, or
 * registering a push token. The constructors only fix taskId and the two final fields, so the job
 * is chosen when the object is created. If taskId and the object types do not match, run() throws
 * a ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.rive.core.CommandQueue;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomBrowserToolbar;
import com.obmefen.blocker.dashboard.DashFragment;
import com.obmefen.blocker.onboarding_screen.HoldProgressButton;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

public final class TaskDispatcher2 implements Runnable {
    /**
     * Untyped inputs whose real types depend on taskId, for example ChainedFuture and
     * ListenableFuture for 0, or View and Rect for 16.
     */
    public final Object target, argument;
    public final int taskId;

    @Override
    public final void run() {
        // Cases 0 to 28 each handle one job; every other taskId falls to the default push-token
        // branch.
        switch (taskId) {
            case 0: {
                ChainedFuture target = (ChainedFuture) this.target;
                Future future = (ListenableFuture) argument;
                try {
                    // A cancelled input clears the chained future's link to it and cancels the
                    // chained future without interrupting it; the finally block still runs after
                    // this return.
                    if (future.isCancelled()) {
                        target.inputFuture = null;
                        target.cancel(false);
                        return;
                    }
                    try {
                        // Only the exception matters here, since the value is discarded. An
                        // ExecutionException is unwrapped so the chained future records the
                        // underlying cause rather than the wrapper.
                        FutureUtils.getDone(future);
                    } catch (ExecutionException e) {
                        target.setException(e.getCause());
                    } catch (Throwable t) {
                        target.setException(t);
                    }
                } finally {
                    // Runs on every exit, including the cancel return and both setException paths,
                    // so set(null) is always the last call on target.
                    target.set(null);
                }
            }
            break;

            case 1: {
                ChainedFuture target = (ChainedFuture) this.target;
                ResultValue value = (ResultValue) argument;
                target.set(value);
            }
                break;

            case 2: {
                SparseStore target = (SparseStore) this.target;
                LongSparseArray array = (LongSparseArray) argument;
                SparseStoreUpdater.update(target, array);
            }
                break;

            case 3: {
                TaskTracker target = (TaskTracker) this.target;
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                } finally {
                    // finish() runs even when the runnable throws; that exception still propagates
                    // out of run() afterwards.
                    target.finish();
                }
            }
            break;
            case 4:

                Integer key = (Integer) this.target;
                List list = (List) this.argument;
                // Lists are stored only for keys that pass both the ignoredKeys check and the
                // trackedKeys check. Counting from insertCount 0: qualifying calls one to five
                // each prepend their list and raise the count to 5. The sixth clears all items,
                // resets the count and drops its own list. The seventh prepends again.
                if (!RangeHelper.contains(ItemHistory.ignoredKeys,key) && RangeHelper.contains(ItemHistory.trackedKeys,key)){
                    if(ItemHistory.insertCount >= 5){
                        ItemHistory.getItems().clear();
                        ItemHistory.insertCount = 0;
                    }else{
                        // Index 0 puts the newest list ahead of older entries while keeping its
                        // own order.
                        ItemHistory.getItems().addAll(0,list);
                        ItemHistory.insertCount++;
                    }
                }

                break;
            case 5:

                WorkStore target5 = (WorkStore) this.target;

                UUID id2 = (UUID) argument;

                // The store is addressed by the UUID's string form.
                String id = id2.toString();
                WorkCanceller.cancel(target5, id);
                break;

            case 6:
                String name = (String) this.target;
                Bundle params = (Bundle) this.argument;

                // Once EventReporter is in crashingClasses this job is skipped entirely; any
                // throwable from sending the event goes to CrashGuard instead of escaping run().
                if (!CrashGuard.crashingClasses.contains(EventReporter.class)) {
                    try {
                        Context appContext = com.facebook.q.a();
                        new com.facebook.appevents.k(appContext, null).d(params, name);
                    } catch (Throwable th) {
                        CrashGuard.handle(EventReporter.class, th);
                    }
                }

                break;
            case 7:

                Function0 function0 = (Function0) this.target;
                m22 callback = (m22) this.argument;
                CommandQueue.d(function0, callback);

                break;
            case 8:

                ComponentActivity context =(ComponentActivity) this.target;
                LifecycleAction action = (LifecycleAction) this.argument;
                context.getLifecycle().a(new LifecycleBinding(3, action,context));

                break;

            case 9:
                DeferredSource target9 = (DeferredSource) this.target;
                ValueSource value = (ValueSource) this.argument;
                // provide() may succeed only once: any delegate other than EMPTY means a value was
                // already given.
                if (target9.delegate != DeferredSource.EMPTY) {
                    StateErrors.fail("provide() can be called only once.");
                    break;
                }
                SourceHandler handler;
                // The handler is taken and cleared, and the delegate set, under target9's lock.
                // The handler is then invoked after the lock is released.
                synchronized (target9) {
                    handler = target9.handler;
                    target9.handler = null;
                    target9.delegate = value;
                }
                handler.handle(value);
            break;

            case 10:
                LazyValueSet target10 = (LazyValueSet) this.target;
                ValueSource value2 = (ValueSource) this.argument;
                // While values is null, sources are queued unresolved in pending. Once values
                // exists, each source is resolved with get() at once, still inside the lock.
                synchronized (target10) {
                        if (target10.values == null) {
                            target10.pending.add(value2);
                        } else {
                            target10.values.add(value2.get());
                        }
                    }
            break;

            case 11:
                List list3 = (List) this.target;
                DispatchState state = (DispatchState) this.argument;

                // Every dispatcher in the list receives the same result, in list order.
                for (BooleanResultDispatcher rq : (Iterable <BooleanResultDispatcher>) list3) {
                    rq.accept(state.result);
                }
            break;

            case 12:

               FlagStore target12 = (FlagStore) this.target;
                final String appVersion2 = (String) this.argument;
                // The given string is recorded with the value FALSE.
                target12.put(appVersion2, Boolean.FALSE);

            break;
            case 13:

                CustomBrowserToolbar target13 = (CustomBrowserToolbar) this.target;
                View view13 = (View) this.argument;
                CustomBrowserToolbar.releaseIconButton(target13, view13);

            break;

            case 14:

                ThreadConfig target14 = (ThreadConfig) this.target;
                Runnable turn = (Runnable) this.argument;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before turn runs. Neither is restored afterwards, so both stay on that
                // thread.
                android.os.Process.setThreadPriority(target14.priority);
                StrictMode.ThreadPolicy threadPolicy = target14.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                turn.run();

                break;

            case 15:

                View view155 = (View) this.target;
                DashFragment target155 = (DashFragment) this.argument;

                DashFragment.onPermissionCardReleased(view155, target155);

                break;

            case 16: {
                View view166 = (View) this.target;
                Rect rect166 = (Rect) this.argument;
                ViewRectHelper.applyRect(view166, rect166);
                break;
            }

            case 17: {
                androidx.fragment.app.g target17 = (androidx.fragment.app.g) this.target;
                ViewGroup container = (ViewGroup) this.argument;
                ArrayList<TransitionEntry> changes = (ArrayList<TransitionEntry>) target17.c;
                Iterator<TransitionEntry> itr = changes.iterator();
                while (itr.hasNext()) {
                    TransitionEntry change = itr.next();
                    androidx.fragment.app.h0 fragmentStateManager = change.operation;
                    // Entries whose fragment has no view are skipped.
                    View view = fragmentStateManager.c.getView();
                    if (view != null) {
                        fragmentStateManager.a.a(view, container);
                    }
                }
                break;
            }

            case 18: {

                Callable<Object> target18 = (Callable<Object>) this.target;
              TaggedDelegate taskSourcePair = (TaggedDelegate) this.argument;

              SettableTask taskSource = (SettableTask)taskSourcePair.delegate;

                // Only Exception subclasses fail taskSource; an Error escapes run() and leaves the
                // task unsettled.
                try {
                    Object result = target18.call();
                    taskSource.complete(result);
                } catch (Exception e) {
                    taskSource.fail(e);
                }

                break;
            }

            case 19:

                TaskQueue target19 = (TaskQueue) this.target;
                Runnable task = (Runnable) this.argument;

               // scheduleNext follows every successful offer.
               if (((ArrayDeque) target19.tasks).offer(task)) {
                    target19.scheduleNext();
                } else {
                    StateErrors.fail("cannot enqueue any more runnables");
                }

            break;
            case 20:

                FirebaseMessaging target20 = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;


               // The returned value becomes the result and a thrown Exception becomes the failure,
               // so the completion source settles either way except on an Error.
               try {
                   Object token = target20.a();
                    taskCompletionSource.setResult(token);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }

            break;


            case 21:

                FocusActivityFragment fragment = (FocusActivityFragment) this.target;
                MediaPlayer player = (MediaPlayer) this.argument;

                FocusActivityFragment.pausePlayer(fragment, player);

            break;

            case 22:

                PendingContinuation coroutine = (PendingContinuation) this.target;
                v72 dispatcher = (v72) this.argument;

                coroutine.resumeOn(dispatcher, uy5.a);

            break;

            case 23:

                ViewGroup viewGroup = (ViewGroup) this.target;
                HoldProgressButton button = (HoldProgressButton) this.argument;

                HoldProgressButton.runShowExpandedText(viewGroup,button);

            break;
            case 24:

                BlockingTask taskWrapper = (BlockingTask) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;

               // Same settle-either-way pattern as case 20, around taskWrapper.execute().
               try {
                   Object result = taskWrapper.execute();
                   completionSource.setResult(result);
                } catch (Exception e) {
                    completionSource.setException(e);
                }

            break;

            case 25:
                DetailsReceiver target25 = (DetailsReceiver) this.target;
                 CoreModel coreModel = (CoreModel) this.argument;

                // Guarded like case 6 but keyed on DetailsLoader; the update carries coreModel
                // with its flag set to false.
                if (!CrashGuard.crashingClasses.contains(DetailsLoader.class)) {
                    try {

                        target25.accept(new DetailsUpdate(coreModel, false,   hj1.a, hj1.a));

                    } catch (Throwable th) {
                        CrashGuard.handle(DetailsLoader.class, th);
                    }
                }

            break;

            case 26: {
                JobInfoSchedulerService target26 = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                // false tells the job scheduler not to reschedule this job.
                target26.jobFinished(parameters, false);
            }
            break;

            case 27: {
                View target27 = (View) this.target;
                InputFieldTracker target27_2 = (InputFieldTracker) this.argument;
                if (!CrashGuard.crashingClasses.contains(InputFieldTracker.class)) {
                    try {
                        // Only EditText views are tracked; other views pass silently. Failures go
                        // to CrashGuard under InputFieldTracker.
                        if (target27 instanceof EditText) {
                            target27_2.track(target27);
                        }
                    } catch (Throwable th) {
                        CrashGuard.handle(InputFieldTracker.class, th);
                    }
                }
            }
            break;

            case 28: {
                PhoneBlockOverlay target28 = (PhoneBlockOverlay) this.target;
                WindowManager windowManager = (WindowManager) this.argument;
                PhoneBlockOverlay.hideOverlay(target28, windowManager);
            }
            break;

            default: {
                // Reached for any taskId outside 0 to 28. The argument is a push token that is
                // compared against the stored one.
                PushRegistrar target31 = (PushRegistrar) this.target;
                String str = (String) this.argument;

                PushUser user = target31.currentUser();
                // Without a current user nothing happens.
                if (user != null) {

                    // A token that differs from the stored one marks this user and device for
                    // unregistering. The record is kept in memory, flagged, written to a file,
                    // then passed to handleUnregister.
                    if (!str.equals(target31.config.settings.getPushToken())) {
                        final PendingUnregister pendingUnregister = new PendingUnregister(str, user.getUserId(), user.getDeviceId());
                        target31.pendingUnregister = pendingUnregister;

                        target31.hasPendingUnregister = true;

                        // persist the pending unregister to the cache file
                        File pendingUnregisterFile = (File) target31.pendingUnregisterFile.getValue();
                        // When no file is available, the pending unregister is kept only in
                        // memory.
                        if (pendingUnregisterFile != null) {
                            try {
                                File parentFile = pendingUnregisterFile.getParentFile();
                                if (parentFile != null) {
                                    // Missing parent directories are created first. mkdirs' result
                                    // is not checked, so a failure surfaces as an exception from
                                    // FileOutputStream.
                                    parentFile.mkdirs();
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(pendingUnregisterFile);
                                try {
                                    JsonProvider jsonProvider = target31.core.getJson();
                                    Charset charset = Encodings.charset;
                                    OutputStreamWriter output = new OutputStreamWriter(fileOutputStream, charset);
                                    // Buffers 8192 chars; the flush before close pushes the
                                    // buffered JSON into the stream.
                                    Writer writer = new BufferedWriter(output, 8192);
                                    jsonProvider.gson.toJson(pendingUnregister, new PendingUnregisterType().getType(), writer);
                                    writer.flush();
                                } catch (Throwable th) {
                                    // On a write failure the stream is closed with the failure
                                    // attached, and the throwable is rethrown to the outer catch.
                                    CloseUtils.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                            } catch (Throwable e) {
                                // Failures to persist are only logged; handleUnregister still runs
                                // below.
                                RememberHelper.logFailure("Failed to persist push unregister: ", e, '.', target31.core.logger);
                            }
                        }

                        target31.handleUnregister(pendingUnregister, false);
                    }

                    // Runs for every user, whether or not the token changed. The fifth argument is
                    // recomputed here and is true exactly when the token differs from the stored
                    // one at this point.
                    PushRegistrar.refreshRegistration(target31, user.getUserId(), user.getDeviceId(), false, !str.equals(target31.config.settings.getPushToken()), 4);
                }
            break;
            }
        }
    }



    /**
     * General constructor: taskId picks the case in run() that reads target and argument.
     */
    public TaskDispatcher2(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes taskId to 16; the ViewRectHelper parameter is not stored, and the view becomes target.
     */
    public TaskDispatcher2(ViewRectHelper target, View view, Rect argument) {
        this.taskId = 16;
        this.target = view;
        this.argument = argument;
    }

    /**
     * Fixes taskId to 0; the int parameter is not used.
     */
    public TaskDispatcher2(ChainedFuture chainedFuture, ListenableFuture listenableFuture, int i) {
        this.taskId = 0;
        this.target = chainedFuture;
        this.argument = listenableFuture;
    }
}
