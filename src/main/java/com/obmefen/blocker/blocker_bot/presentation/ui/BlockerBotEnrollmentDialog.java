/*
 * Hosts the bot enrollment flow in a full-screen, bottom-anchored dialog built from Compose
 * content. onCreateView installs a lambda that wraps BlockerBotEnrollmentContent in BlockerTheme.
 * The composed content receives a remembered dismiss callback and the EnrollmentListener set on
 * the fragment. onStart adjusts the window after the dialog exists, including resize behavior for
 * the soft keyboard.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import android.app.Dialog;
import android.content.DialogInterface;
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
import unnamed.ActivityFinishLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.DefaultConstructorMarker;
import unnamed.EnrollmentDialogLambda;
import unnamed.TrackedComposableLambda;
import unnamed.Unit;
import unnamed.ViewCompositionStrategies;

public final class BlockerBotEnrollmentDialog extends DialogFragment {

    public static final String TAG = "BlockerBotEnrollmentDialog";

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    /**
     * Read from this field each time the enrollment content composes and passed straight through;
     * it may be null if the setter was never called.
     */
    private EnrollmentListener onEnrollmentListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the dialog with no arguments, so the listener must be attached through
         * setOnEnrollmentListener afterwards.
         */
        public final BlockerBotEnrollmentDialog newInstance() {
            return new BlockerBotEnrollmentDialog();
        }
    }

    public interface EnrollmentListener {
        void onCancelled();

        void onCompleted();
    }

    /**
     * Static bridges through which the helper lambda classes call the private methods of this
     * dialog.
     */
    public static Unit invokeThemedContent(BlockerBotEnrollmentDialog bottomSheet, Composer composer, int changed) {
        return composeThemedContent(bottomSheet, composer, changed);
    }

    public static Unit invokeEnrollmentContent(BlockerBotEnrollmentDialog bottomSheet, Composer composer, int changed) {
        return composeEnrollmentContent(bottomSheet, composer, changed);
    }

    public static Unit invokeDismissAction(BlockerBotEnrollmentDialog bottomSheet) {
        return dismissAction(bottomSheet);
    }

    /**
     * Same skip rule as the delay dialog: a low-bit value of 2 defers to shouldExecute, and any
     * other value composes BlockerTheme with the remembered inner lambda.
     */
    private static final Unit composeThemedContent(BlockerBotEnrollmentDialog bottomSheet, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ActiveComposer activeComposer = (ActiveComposer) composer;
        if (activeComposer.shouldExecute(skipFlag, shouldRun)) {
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberComposableLambda(1158122689, new EnrollmentDialogLambda(bottomSheet, 0), activeComposer), activeComposer, 48, 1);
        } else {
            activeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only one callback is remembered here, and it is rebuilt only when the dialog instance
     * changes or its slot is empty.
     */
    private static final Unit composeEnrollmentContent(BlockerBotEnrollmentDialog bottomSheet, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ActiveComposer activeComposer = (ActiveComposer) composer;
        if (activeComposer.shouldExecute(skipFlag, shouldRun)) {
            boolean dialogChanged = activeComposer.changedInstance(bottomSheet);
            Object onDismiss = activeComposer.rememberedValue();
            if (dialogChanged || onDismiss == ComposerEmptyMarker.EMPTY) {
                onDismiss = new ActivityFinishLambda(bottomSheet, 10);
                activeComposer.updateRememberedValue(onDismiss);
            }
            // The listener is a plain field rather than Compose state, so replacing it does not by
            // itself trigger recomposition; set it before the content first composes.
            BlockerBotEnrollmentDialogKt.BlockerBotEnrollmentContent(null, (Function0) onDismiss, bottomSheet.onEnrollmentListener,
                    activeComposer, 0, 1);
        } else {
            activeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissAction(BlockerBotEnrollmentDialog bottomSheet) {
        bottomSheet.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(Objects.requireNonNull(requireContext()), null, 0);
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.defaultStrategy);
        composeView.setContent(new TrackedComposableLambda(-746834146, true, new EnrollmentDialogLambda(this, 1)));
        return composeView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(80);
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks when the keyboard opens
            // instead of the keyboard covering the content.
            window.setSoftInputMode(16);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = -1;
            layoutParams.height = -1;
            window.setAttributes(layoutParams);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Replaces any earlier listener; null is accepted and is passed into the content as is.
     */
    public final void setOnEnrollmentListener(EnrollmentListener listener) {
        this.onEnrollmentListener = listener;
    }
}
