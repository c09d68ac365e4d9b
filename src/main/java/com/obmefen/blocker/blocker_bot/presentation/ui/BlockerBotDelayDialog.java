/*
 * Shows a full-screen, bottom-anchored dialog whose body is a Compose tree, and reports a saved
 * delay through an optional callback. onCreateView installs a content lambda. That lambda applies
 * BlockerTheme, which then composes BlockerBotDelayContent with two remembered callbacks, one for
 * dismiss and one for save. The save path calls onDelaySavedListener, if one is set, and then
 * dismisses the dialog. onStart resizes and dims the dialog window after the dialog exists.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.ActiveComposer;
import unnamed.BlockerBotDelayAction;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeEmptyMarkerType;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.DefaultConstructorMarker;
import unnamed.DelayDialogLambda;
import unnamed.TrackedComposableLambda;
import unnamed.Unit;
import unnamed.ViewCompositionStrategies;

public final class BlockerBotDelayDialog extends DialogFragment {

    public static final String TAG = "BlockerBotDelayDialog";

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    /**
     * Nullable and empty by default; when null, saving only dismisses the dialog.
     */
    private Function0 onDelaySavedListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes no arguments or Bundle, so the listener has to be set through the setter on each
         * new instance.
         */
        public final BlockerBotDelayDialog newInstance() {
            return new BlockerBotDelayDialog();
        }
    }

    /**
     * Static bridges that let the helper lambda classes reach the private composition and action
     * methods below.
     */
    public static Unit invokeDismissAction(BlockerBotDelayDialog bottomSheet) {
        return dismissAction(bottomSheet);
    }

    public static Unit invokeDelayContent(BlockerBotDelayDialog bottomSheet, Composer composer, int changed) {
        return composeDelayContent(bottomSheet, composer, changed);
    }

    public static Unit invokeThemedContent(BlockerBotDelayDialog bottomSheet, Composer composer, int changed) {
        return composeThemedContent(bottomSheet, composer, changed);
    }

    public static Unit invokeSaveAndDismissAction(BlockerBotDelayDialog bottomSheet) {
        return saveAndDismissAction(bottomSheet);
    }

    /**
     * (changed & 3) != 2 forces execution unless the caller reports "unchanged" in the low two
     * bits: changed = 2 gives false and leaves the decision to shouldExecute, while changed = 0
     * gives true. When skipped, skipToGroupEnd keeps the slot table aligned.
     */
    private static final Unit composeThemedContent(BlockerBotDelayDialog bottomSheet, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ActiveComposer activeComposer = (ActiveComposer) composer;
        if (activeComposer.shouldExecute(skipFlag, shouldRun)) {
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberComposableLambda(482324319, new DelayDialogLambda(bottomSheet, 1), activeComposer), activeComposer, 48, 1);
        } else {
            activeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The two callbacks are cached with remembered values, and remembered slots are read in call
     * order, so the dismiss slot must stay before the save slot on every composition. Each
     * callback is rebuilt only when the dialog instance changes or its slot is still empty.
     */
    private static final Unit composeDelayContent(BlockerBotDelayDialog bottomSheet, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ActiveComposer activeComposer = (ActiveComposer) composer;
        if (activeComposer.shouldExecute(skipFlag, shouldRun)) {
            boolean dialogChanged = activeComposer.changedInstance(bottomSheet);
            Object onDismiss = activeComposer.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            // EMPTY marks a slot with nothing stored yet, which happens on the first composition.
            if (dialogChanged || onDismiss == empty) {
                onDismiss = new BlockerBotDelayAction(bottomSheet, 0);
                activeComposer.updateRememberedValue(onDismiss);
            }
            Function0 dismissCallback = (Function0) onDismiss;
            boolean dialogChangedForSave = activeComposer.changedInstance(bottomSheet);
            Object onSave = activeComposer.rememberedValue();
            if (dialogChangedForSave || onSave == empty) {
                onSave = new BlockerBotDelayAction(bottomSheet, 1);
                activeComposer.updateRememberedValue(onSave);
            }
            // The first argument is null, and the trailing mask 1 leaves that first parameter at
            // its default value.
            BlockerBotDelayDialogKt.BlockerBotDelayContent(null, dismissCallback, (Function0) onSave, activeComposer, 0, 1);
        } else {
            activeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissAction(BlockerBotDelayDialog bottomSheet) {
        bottomSheet.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL; the transparent theme lets the composed content draw its own
        // background.
        setStyle(0, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(Objects.requireNonNull(requireContext()), null, 0);
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.defaultStrategy);
        composeView.setContent(new TrackedComposableLambda(592919036, true, new DelayDialogLambda(this, 0)));
        return composeView;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The window settings run only once a dialog and its window exist; otherwise onStart does
        // nothing beyond the superclass call.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the window fills the screen and
            // anchors to the bottom, and dim 0.5 half-darkens what lies behind it.
            window.setLayout(-1, -1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(80);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = -1;
            layoutParams.height = -1;
            window.setAttributes(layoutParams);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Each call replaces the previous listener; it must be set before the user saves, or the save
     * goes unreported.
     */
    public final void setOnDelaySavedListener(Function0 listener) {
        this.onDelaySavedListener = listener;
    }

    /**
     * The listener runs before dismiss, so it executes while the fragment is still attached.
     */
    private static final Unit saveAndDismissAction(BlockerBotDelayDialog bottomSheet) {
        Function0 it = bottomSheet.onDelaySavedListener;
        if (it != null) {
            it.invoke();
        }
        bottomSheet.dismiss();
        return Unit.INSTANCE;
    }
}
