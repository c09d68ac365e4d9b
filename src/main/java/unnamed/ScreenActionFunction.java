/*
 * Runs one of nine screen actions, chosen by kind, on three objects captured at construction. Most
 * kinds cast the three objects and pass them to a static handler. Kind 5 converts a layout size to
 * pixels and resolves it through a resolver held in state. Kind 7 detaches two listeners from a
 * compose view. The default branch records work progress inside a database transaction. The
 * constructor takes the third object after kind, so argument order differs from field order.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.work.impl.WorkDatabase;

import com.obmefen.blocker.dashboard.block_settings_section.SettingsListActivityAdapter;
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList;
import com.obmefen.blocker.focus_mode.ui.fragments.ScheduleFocusFragment;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile;
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;
import com.obmefen.blocker.stats_analytics.dashboard.presentation.screens.StatsDashboardScreenKt;
import com.obmefen.blocker.support_dialog.SupportIssueDialogKt;
import com.obmefen.blocker.theme_selection_dialog.ThemeSelectionDialogKt;
import com.obmefen.blocker.tutorial.TutorialComposeKt;
import com.obmefen.blocker.utils.IosSwitch;

import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ScreenActionFunction implements Function0 {
    /**
     * Values 0 to 7 select a named case; every other value runs the work-progress branch.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    public ScreenActionFunction(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return ScheduleFocusFragment.switchProfileAction((IosSwitch) first, (ScheduleFocusFragment) second, (FocusProfile) third);
            case 1:
                return SettingsListActivityAdapter.settingsItemAction((SettingsListActivityAdapter) first, (SettingsListActivityAdapter.MyViewHolder) second, (SettingsList) third);
            case 2:
                return StatsDashboardScreenKt.usageItemAction((UsageItemEntity) first, (MutableValueState) second, (MutableValueState) third);
            case 3:
                return SupportIssueDialogKt.issueDialogAction((SingleArgFunction) first, (Function0) second, (MutableValueState) third);
            case 4:
                return ThemeSelectionDialogKt.themeDialogAction((ThemeSelectionState) first, (SingleArgFunction) second, (Function0) third);
            case 5:
                LayoutHandle source = (LayoutHandle) first;
                DensityScope density = (DensityScope) second;
                ValueState currentState$delegate = (MutableValueState) third;
                long shadowSize = SizeUtils.sizeOf(source);
                // The size comes back packed in one long; each half is converted to pixels through
                // the density scope.
                float fontWidth = density.toPx(PackedSize.width(shadowSize));
                float fontHeight = density.toPx(PackedSize.height(shadowSize));
                // Packs both floats into one long: width in the high 32 bits, height in the low 32 bits
                long zircon = (((long) Float.floatToRawIntBits(fontWidth)) << 32) | (((long) Float.floatToRawIntBits(fontHeight)) & 4294967295L);
                // Worked case: width 1.0f has raw bits 0x3F800000, and height 0.0f packs to
                // 0x3F80000000000000. The mask stops a negative height's sign-extended bits from
                // overwriting the width half. The resolver is read from state on each call, so the
                // latest one is used.
                PositionResolver currentPlus = (PositionResolver) currentState$delegate.getValue();
                return currentPlus.resolve(zircon);
            case 6:
                return TutorialComposeKt.tutorialAction((MutableValueState) first, (MutableValueState) second, (MutableValueState) third);
            case 7:
                View view = (AbstractComposeView) first;
                DetachListener detachListener = (DetachListener) second;
                PoolingListener poolingListener = (PoolingListener) third;
                // Both registrations are undone together: the attach listener on the view and the
                // pooling listener in the view's holder. Dropping either step would leave that
                // listener registered.
                view.removeOnAttachStateChangeListener(detachListener);
                ComposeRemember.listenerHolder(view).listeners.remove(poolingListener);
                return UnitValue.INSTANCE;
            default:
                WorkProgressUpdater tracker = (WorkProgressUpdater) first;
                UUID zircon2 = (UUID) second;
                WorkData info = (WorkData) third;
                tracker.getClass();
                String value = zircon2.toString();
                Logger2 logger = Logger2.get();
                zircon2.toString();
                Objects.toString(info);
                logger.getClass();
                // The work-spec lookup and the progress write share one transaction, so the state
                // check and the write see the same data.
                WorkDatabase database = tracker.workDatabase;
                database.beginTransaction();
                try {
                    WorkSpecRecord workSpec = database.g().findWorkSpec(value);
                    // A missing work-spec row for this id is an error; the message says progress
                    // must be set before the work signals completion.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only while the work is RUNNING. In any other state
                    // nothing is written, but the transaction still commits.
                    if (workSpec.state == WorkState.RUNNING) {
                        WorkProgressRecord progress = new WorkProgressRecord(value, info);
                        WorkProgressStore progressStore = database.f();
                        // The record pairs the id string with the progress data and is written
                        // through performBlocking on the progress store's own database.
                        AnimatedNavHost.performBlocking(progressStore.database, false, true, new StoreAction(14, progressStore, progress));
                    } else {
                        Logger2.get().getClass();
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable th) {
                    try {
                        Logger2.get().getClass();
                        throw th;
                    } finally {
                        database.endTransaction();
                    }
                }
                // This call covers only the success path, so each path ends the transaction
                // exactly once.
                database.endTransaction();
                // This branch returns null rather than the unit value.
                return null;
        }
    }
}
