/*
 * Zero-argument callback that holds up to four captured values and a kind code; invoke switches on
 * kind to one of fifteen branches and casts the stored values back to the types that branch needs.
 * The constructors decide which value lands in which slot, and several fill the slots out of
 * parameter order, so invoke reads each slot in the same order the matching constructor filled it.
 * Most branches forward to a UI handler and return its result. Kind 7 sets up a delayed fragment
 * transition, kind 10 updates a range state, kind 13 builds a RequestDispatcher, and any other
 * kind moves a work item to a foreground service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.work.impl.foreground.SystemForegroundService;

import com.obmefen.blocker.affirmations.presentation.activity.BlockerSpeakAffirmationsActivityKt;
import com.obmefen.blocker.affirmations.presentation.screens.MainAffirmationsEnableScreenKt;
import com.obmefen.blocker.affirmations.presentation.screens.ManageAffirmationsScreenKt;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotOtpDialogKt;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaSectionKt;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel;
import com.obmefen.blocker.launcher_screen.HeardFromScreenKt;
import com.obmefen.blocker.launcher_screen.HeardFromSource;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ComposeLambdaAdapter implements Function0 {

    /**
     * Slot values are typed Object; their meaning comes only from kind, and a wrong pairing fails
     * as ClassCastException inside invoke.
     */
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    /**
     * Selects the branch in invoke: 0 to 13 pick a listed case, and any other value falls through
     * to the foreground-work branch.
     */
    public final int kind;

    /**
     * Fixes kind 4; the last parameter is stored in arg2 and the middle two in arg3 and arg4, so
     * case 4 passes them on as arg1, arg3, arg4, arg2, the same order they were given here.
     */
    public ComposeLambdaAdapter(OneArgFunction arg1, ValueState arg3, ValueState arg4, ValueState arg2) {
        this.kind = 4;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind 3; the second parameter goes to arg4 and the third to arg2, and case 3 reads them
     * back in that order, so onTimePickerConfirm receives them as originally passed.
     */
    public ComposeLambdaAdapter(PickerTimeState arg1, PickerTimeState arg4, CoroutineFunction2 arg2, ValueState arg3) {
        this.kind = 3;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Caller-chosen kind; the third parameter is stored in arg4 and the ValueState in arg3, the
     * slot layout that cases 5 and 12 read back.
     */
    public ComposeLambdaAdapter(Object arg1, Object arg2, Object arg4, ValueState arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    /**
     * Plain form that stores the four values in parameter order; the kind passed must name a
     * branch whose casts match these values.
     */
    public ComposeLambdaAdapter(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 11; the view model goes to arg2 and the ValueState to arg3, matching the order
     * case 11 passes them to onDisableCancelled.
     */
    public ComposeLambdaAdapter(LaunchScope arg1, ValueState arg3, AffirmationsViewModel arg2, ComposeState arg4) {
        this.kind = 11;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
    }

    @Override
    public Object invoke() {
        // No branch checks types before casting, so invoke is the point where a kind and slot
        // mismatch shows up.
        switch (kind) {
            // Forwarding branches return the handler's result directly, so what invoke returns
            // depends on kind.
            case 0:
                return AccountabilityPartnerSetupContentKt.submitEmailForm(
                        (KeyboardController) this.arg1,
                        (CoroutineFunction2) this.arg2,
                        (ValueState) this.arg3,
                        (ValueState) this.arg4
                );

            case 1:
                ((Interactor) this.arg1).handle(
                        (Function0) this.arg2,
                        (Callback) this.arg3,
                        (Options) this.arg4
                );
                // The handler in case 1 returns nothing, so Unit is returned to keep the Function0
                // contract.
                return Unit.INSTANCE;

            case 2:
                return AppBlockOptionsComposeKt.onSaveClicked(
                        (StateSetter) this.arg1,
                        (WindowsState) this.arg2,
                        (ValueState) this.arg3,
                        (IntValueState) this.arg4
                );

            case 3:
                return AppBlockOptionsComposeKt.onTimePickerConfirm(
                        (PickerTimeState) this.arg1,
                        (PickerTimeState) this.arg4,
                        (CoroutineFunction2) this.arg2,
                        (ValueState) this.arg3
                );

            case 4:
                return BlockerBotOtpDialogKt.onVerifyButtonClick(
                        (OneArgFunction) this.arg1,
                        (ValueState) this.arg3,
                        (ValueState) this.arg4,
                        (ValueState) this.arg2
                );

            case 5:
                return BlockerSpeakAffirmationsActivityKt.handlePermissionRequest(
                        (Context) this.arg1,
                        (PermissionPrompt) this.arg2,
                        (String) this.arg4,
                        (ValueState) this.arg3
                );

            case 6:
                return CustomizeSocialMediaSectionKt.guardClear(
                        (Context) this.arg1,
                        (CustomAppSite) this.arg2,
                        (ClearCustomAppUseCase) this.arg3,
                        (CustomizeSocialMediaViewModel) this.arg4
                );

            case 7: {
                // Case 7 reads the transition effect, its container, the transition object and a
                // listener holder from the four slots.
                final androidx.fragment.app.TransitionEffect effect = (androidx.fragment.app.TransitionEffect) this.arg1;
                final ViewGroup container = (ViewGroup) this.arg2;
                final Object transition = this.arg3;
                final ListenerHolder holder = (ListenerHolder) this.arg4;
                Unit result = Unit.INSTANCE;

                // The controller is assigned and tested in one step; a null controller means the
                // transition cannot be controlled, and that is recorded on the effect instead of
                // installing a listener.
                if ((effect.controller = effect.transitionImpl.controlDelayedTransition(container, transition)) == null) {
                    effect.noControllingTransition = true;
                } else {
                    // The holder receives a cancel action bound to this effect, transition and
                    // container, so the transition can later be cancelled.
                    holder.listener = new CancelTransitionAction(effect, transition, container);
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                        final Object firstOut = effect.firstOut;
                        final Object lastIn = effect.lastIn;
                        Objects.toString(firstOut);
                        Objects.toString(lastIn);
                    }
                }
                return result;
            }

            case 8:
                return FocusActivityFragment.showAllowedAppsIfPreFocus(
                        (FocusActivityFragment) this.arg1,
                        (ComposeState) this.arg2,
                        (ValueState) this.arg3,
                        (ValueState) this.arg4
                );

            case 9:
                return HeardFromScreenKt.selectHeardFromSource(
                        (HeardFromSource) this.arg1,
                        (CoroutineFunction2) this.arg2,
                        (ValueState) this.arg3,
                        (ValueState) this.arg4
                );

            case 10: {
                // start and end are compared with equals, so an Integer 5 and a Long 5 count as
                // different values and would start a new job.
                final Number start = (Number) this.arg1;
                final RangeState rangeState = (RangeState) this.arg2;
                final Number end = (Number) this.arg3;
                final RangeScope scope = (RangeScope) this.arg4;

                // Only trigger when either value has actually changed
                if (!start.equals(rangeState.start) || !end.equals(rangeState.end)) {
                    // Storing the new bounds first means a repeated call with the same pair, for
                    // example 0 and 10 twice, does nothing the second time.
                    rangeState.start = start;
                    rangeState.end = end;

                    // The previous request handler is replaced, not cancelled here, by a RangeJob
                    // over the new bounds on the state's dispatcher.
                    rangeState.requestHandler = new RangeJob(scope,
                            rangeState.dispatcher,
                            start,
                            end,
                            null
                    );

                    // After the job is installed the state is marked pending, not settled and
                    // changed, in that order.
                    rangeState.status.pending.setValue(Boolean.TRUE);
                    rangeState.settled = false;
                    rangeState.changed = true;
                }

                return Unit.INSTANCE;
            }

            case 11:
                return MainAffirmationsEnableScreenKt.onDisableCancelled(
                        (LaunchScope) this.arg1,
                        (ValueState) this.arg3,
                        (AffirmationsViewModel) this.arg2,
                        (ComposeState) this.arg4
                );

            case 12:
                return ManageAffirmationsScreenKt.updateAffirmationText(
                        (String) this.arg1,
                        (AffirmationsViewModel) this.arg2,
                        (ComposeState) this.arg4,
                        (ValueState) this.arg3
                );

            case 13: {
                // Case 13 returns a newly built RequestDispatcher rather than Unit.
                return new RequestDispatcher(
                        (RequestFactory) this.arg1,
                        (RequestContext) this.arg2,
                        (OneArgFunction) this.arg3,
                        (OneArgFunction) this.arg4
                );
            }

            default: {
                // Foreground branch: the four slots hold the updater, the work UUID, the
                // foreground info and a Context.
                ForegroundUpdater updater = (ForegroundUpdater) this.arg1;
                UUID id = (UUID) this.arg2;
                ForegroundInfo info = (ForegroundInfo) this.arg3;
                Context context = (Context) this.arg4;

                // The UUID's string form is the key for both the repository lookup and the
                // processor's pending and tracked maps.
                String workSpecId = id.toString();
                WorkSpecRecord workSpec =
                        updater.workSpecRepository.getWorkSpec(workSpecId);

                // Only an existing work spec that is not finished may move to the foreground;
                // otherwise the error branch runs.
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor processor = updater.foregroundProcessor;

                    // Holding the processor lock keeps the removal from pending, the wake-lock
                    // creation and the insertion into tracked together.
                    synchronized (processor.lock) {

                        LogProvider.get().getClass();

                        // Only a worker still in pending is promoted; if none is there, nothing
                        // inside the lock changes.
                        EnqueuedWorker existing = (EnqueuedWorker) processor.pending.remove(workSpecId);
                        if (existing != null) {
                            // The wake lock is created and acquired once, only when none exists
                            // yet, and is then reused.
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = WakeLockFactory.create(processor.context)).acquire();
                            }

                            // The worker moves from pending to tracked under the same key before
                            // its foreground service is started.
                            processor.tracked.put(workSpecId, existing);

                            // This intent names the pending worker through the generational id of
                            // its own work spec, together with the foreground info.
                            Intent fgIntent = ForegroundIntents.create(
                                    processor.context,
                                    ColorTint.toGenerationalId(existing.workSpec),
                                    info
                            );

                            // startForegroundService is called while the lock is still held, after
                            // the worker is already tracked.
                            processor.context.startForegroundService(fgIntent);
                        }
                    }

                    // The notify intent below uses the generational id of the spec looked up from
                    // the repository, not the pending worker's spec.
                    GenerationalId generationId = ColorTint.toGenerationalId(workSpec);
                    int marker = ForegroundIntents.marker;

                    // Independently of whether a worker was promoted, SystemForegroundService is
                    // asked to post the notification with its id, service type, spec id and
                    // generation.
                    Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                    notifyIntent.setAction("ACTION_NOTIFY");
                    notifyIntent.putExtra(
                            "KEY_NOTIFICATION_ID",
                            info.notificationId
                    );
                    notifyIntent.putExtra(
                            "KEY_FOREGROUND_SERVICE_TYPE",
                            info.foregroundServiceType
                    );
                    notifyIntent.putExtra(
                            "KEY_NOTIFICATION",
                            info.notification
                    );
                    notifyIntent.putExtra(
                            "KEY_WORKSPEC_ID",
                            generationId.workSpecId
                    );
                    notifyIntent.putExtra(
                            "KEY_GENERATION",
                            generationId.generation
                    );

                    // startService is used for this request, while the promotion above uses
                    // startForegroundService.
                    context.startService(notifyIntent);
                } else {
                    // Reaching this branch means the foreground request came after the work
                    // finished or without a spec, so an error is raised instead of starting any
                    // service.
                    IllegalStateErrors.raise(
                            "Calls to setForegroundAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of Result."
                    );
                }

                return null;
            }
        }
    }
}
