/*
 * Adapts one (kind, target) pair to many callback interfaces: database open-helper creation,
 * observer registration, billing results, deferred component availability, guarded database work,
 * window insets, activity results, task completion, dismissal and task continuation. Each
 * interface method casts target to the type its path expects, so an instance only works for the
 * interface and kind it was built for; any other pairing fails with ClassCastException. Methods
 * with several paths switch on kind, and unlisted kinds fall to that method's default branch. The
 * other methods ignore kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.obmefen.blocker.dashboard.vpn.ui.activity.VPNSettingActivity;
import com.obmefen.blocker.focus_mode.ui.fragments.QuickFocusFragment;
import com.obmefen.blocker.forum_screen.community_posts.dialog.UserDetailsExistsBottomDialog;
import com.obmefen.blocker.interfaces.AllowAppsDismissListner;
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity;
import com.obmefen.blocker.schedule_focus_bottom_dialog.ui.ScheduleFocusBottomDialog;
import com.obmefen.blocker.subscription_helper.SubscriptionHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

// One callback object for many call sites; kind selects what each callback does with target.
public final class DispatchingCallback implements AllowAppsDismissListner, GuardedBlock, SubscriptionCallback, WindowInsetsHandler, DeferredCallback, ResultListener, Continuation, OnCompleteListener, OpenHelperFactory {
    /**
     * Read only by the switches in execute, onActivityResult, onComplete and onDismissed; a value
     * matching no case takes that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match the cast in whichever method is
     * invoked.
     */
    public final Object target;

    public DispatchingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a Context. A null or empty configuration name goes to
     * Failures.illegalArgument instead of building a helper, and the null return follows that
     * call.
     */
    @Override
    public OpenHelper create(final OpenHelperConfiguration configuration) {
        final Context context = (Context)target;
        final String name = configuration.name;
        final OpenHelperCallback callback = (OpenHelperCallback)configuration.callback;
        if (name != null && name.length() != 0) {
            return new NoBackupOpenHelper(context, name, callback, true, true);
        }
        Failures.illegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    /**
     * The read-combine-write of the shared ObserverRegistry.observers is done under
     * ObserverRegistry.lock, so two concurrent calls cannot both read the old value and drop one
     * another's addition.
     */
    public void publishState() {
        final CoroutineFunction2 coroutineFunction2 = (CoroutineFunction2)target;
        synchronized (ObserverRegistry.lock) {
            ObserverRegistry.observers = RangeHelper.combine(ObserverRegistry.observers, coroutineFunction2);
        }
    }

    /**
     * Target must be the SubscriptionRequest that the billing response belongs to.
     */
    public void applySubscription(final BillingResponse response, final String details) {
        SubscriptionHelper.onResult((SubscriptionRequest)target, response, details);
    }

    /**
     * The target listener is added to the bundle's listener set before the fetch task starts. The
     * IndexedCallback success listener then runs on bundle.handler, used here as the Executor.
     */
    @Override
    public void onAvailable(final DeferredValue deferred) {
        final ChangeListener listener = (ChangeListener)target;
        final ServiceBundle bundle = ((ComponentHolder)(ComponentProvider)deferred.get()).components().registry;
        ((Set)bundle.listeners).add(listener);
        final Task task = ((TaskSource)bundle.source).fetch();
        task.addOnSuccessListener((Executor)bundle.handler, new IndexedCallback(bundle, task, 7, listener));
    }

    @Override
    public Object execute() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Kind 7 deletes all dropped-event rows and stamps last_metrics_upload_ms with the
            // store clock inside one transaction, so either both statements apply or neither does.
            case 7: {
                final EventStore store = (EventStore)((StoreOwner)target).store;
                final SQLiteDatabase database = store.database();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated into the SQL as a numeric literal.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()).execute();
                    database.setTransactionSuccessful();
                }
                finally {
                    // Runs even on exception; without setTransactionSuccessful the transaction is
                    // rolled back.
                    database.endTransaction();
                }
                return null;
            }
            // Every other kind collects the transport contexts that still have events, turns each
            // row into a TransportRecord, and schedules each record.
            default: {
                final ServiceBundle bundle = (ServiceBundle)target;
                final SQLiteDatabase database = ((EventStore)bundle.store).database();
                database.beginTransaction();
                ArrayList list = null;
                try {
                    // The join keeps only contexts that have at least one event, and DISTINCT
                    // yields one row per context even when it has many events.
                    final Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        list = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            final TransportHelper builder = TransportRecord.builder();
                            builder.setBackendName(rawQuery.getString(1));
                            builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));
                            final String string = rawQuery.getString(3);
                            // Extras are stored as Base64 text; a null column gives null extras,
                            // otherwise the text is decoded with flags 0.
                            builder.extras = ((string == null) ? null : Base64.decode(string, 0));
                            list.add(builder.build());
                        }
                    }
                    finally {
                        // The cursor is closed before the transaction ends, on both the normal and
                        // the exception path.
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Reached only after the query completed, so list is non-null. Scheduling runs
                // after endTransaction, so the transaction is no longer open while schedule
                // executes.
                for (final TransportRecord record : (ArrayList<TransportRecord>)list) {
                    ((TransportHelper)bundle.handler).schedule(record, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Merges the insets of two type masks, once for current visibility and once ignoring
     * visibility. Listeners are updated only when either result differs from the values cached on
     * the dispatcher. The snapshot is returned unchanged.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(final View view, final InsetsSnapshot snapshot) {
        final InsetsDispatcher dispatcher = (InsetsDispatcher)target;
        final ArrayList listeners = dispatcher.listeners;
        final InsetsSnapshotImpl impl = snapshot.impl;
        final EdgeInsets insets = EdgeInsets.merge(impl.insetsOf(519), impl.insetsOf(64));
        final EdgeInsets persistentInsets = EdgeInsets.merge(impl.insetsIgnoringVisibilityOf(519), impl.insetsIgnoringVisibilityOf(64));
        if (!insets.equals(dispatcher.insets) || !persistentInsets.equals(dispatcher.persistentInsets)) {
            dispatcher.insets = insets;
            dispatcher.persistentInsets = persistentInsets;
            // Walking from the end means a listener that removes itself in apply() does not shift
            // the indices still to be visited.
            for (int i = listeners.size() - 1; i >= 0; --i) {
                final InsetsListener listener = (InsetsListener)listeners.get(i);
                listener.insets = insets;
                listener.persistentInsets = persistentInsets;
                listener.apply();
            }
        }
        return snapshot;
    }

    /**
     * Kinds 8, 9 and 11 pass o, cast to Boolean, Uri and ActivityOutcome respectively, to static
     * handlers. Any other kind, 10 included, treats target as a ResultHandler.
     */
    @Override
    public void onActivityResult(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 8:
                UsageStatPermissionActivity.handlePermissionResult((UsageStatPermissionActivity)target, (Boolean)o);
                return;
            case 9:
                UserDetailsExistsBottomDialog.handleUriResult((UserDetailsExistsBottomDialog)target, (Uri)o);
                return;
            case 11:
                VPNSettingActivity.handleVpnResult((VPNSettingActivity)target, (ActivityOutcome)o);
                return;
            default: {
                ((ResultHandler)target).invoke((ActivityOutcome)o);
                return;
            }
        }
    }

    /**
     * The task outcome is never inspected, so each branch runs whether the task succeeded or
     * failed. The default branch cancels with false, which does not interrupt a run already in
     * progress.
     */
    @Override
    public void onComplete(final Task task) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 12:
                CommonUtils.finishIntent((Intent)target);
                return;
            case 13: {
                ((PendingOperation)target).completion.trySetResult(null);
                return;
            }
            default: {
                ((ScheduledFuture)target).cancel(false);
                return;
            }
        }
    }

    /**
     * Kind 0 routes the dismissed list to QuickFocusFragment; every other kind routes it to
     * ScheduleFocusBottomDialog.
     */
    @Override
    public void onDismissed(final ArrayList list) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                QuickFocusFragment.onAppsDismissed((QuickFocusFragment)target, list);
                return;
            default:
                ScheduleFocusBottomDialog.onAppsDismissed((ScheduleFocusBottomDialog)target, list);
                return;
        }
    }

    /**
     * Releases the latch without reading the task result, so a waiter is freed on failure as well
     * as success.
     */
    @Override
    public Object then(final Task task) {
        ((CountDownLatch)target).countDown();
        return null;
    }
}
