/*
 * Shows and hides a full-screen Compose view that is added straight to the WindowManager from the
 * application context and driven by PhoneBlockViewModel. show() attaches a fresh view, sets
 * visibilityFlow to true and starts the countdown. The composition collects the remaining time,
 * progress and finished flag and animates the content in and out with visibilityFlow. When the
 * view model reports finished, composition calls hide(), which sets the flag to false so the exit
 * animation plays, then removes the view 500 ms later.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.platform.ComposeView;

import com.blocking.sites.R;
import com.obmefen.blocker.block_screen.BlockScreenUtil;
import com.obmefen.blocker.punishment.presentation.viewmodel.PhoneBlockViewModel;
import com.obmefen.blocker.utils.BlockerThemeKt;

import unnamed.AnimatedVisibilityHost;
import unnamed.AnimatedVisibilityScope;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.LambdaDispatcher2;
import unnamed.Layouts;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.MutableState;
import unnamed.MutableStateFlow;
import unnamed.ObservableState;
import unnamed.OverlayContent;
import unnamed.ScreenContent;
import unnamed.StateFlowImpl;
import unnamed.TaskDispatcher2;
import unnamed.TransitionSpecs;
import unnamed.Unit;

public final class PhoneBlockOverlay {
    public static final int $stable = 8;
    /**
     * The view currently attached to the window manager, or null when none is attached or it has
     * been removed.
     */
    private ComposeView composeView;
    /**
     * Resolved on the first getViewModel call. This overlay is a singleton, so it keeps that one
     * view model for its lifetime.
     */
    private final Lazy viewModel$delegate = Layouts.inject(PhoneBlockViewModel.class, null, 6);
    /**
     * Starts false and becomes true only after addView succeeds. Both show and hide test it to
     * avoid attaching or removing twice.
     */
    private final MutableStateFlow visibilityFlow = LazyFactory.mutableStateFlow(Boolean.FALSE);

    public static Unit animatedOverlay(ObservableState visible, ObservableState remainingTime, ObservableState progress, Composer composer, int changed) {
        return show$lambda$0$0$4(visible, remainingTime, progress, composer, changed);
    }

    public static Unit blockContent(ObservableState remainingTime, ObservableState progress, AnimatedVisibilityScope scope, Composer composer, int changed) {
        return show$lambda$0$0$4$0(remainingTime, progress, scope, composer, changed);
    }

    /**
     * Removes the view at once, with no exit animation, and leaves visibilityFlow unchanged.
     */
    public static void removeComposeView(PhoneBlockOverlay overlay, WindowManager windowManager) {
        hide$lambda$0(overlay, windowManager);
    }

    public static Unit rootContent(PhoneBlockOverlay overlay, Composer composer, int changed) {
        return show$lambda$0$0(overlay, composer, changed);
    }

    private final PhoneBlockViewModel getViewModel() {
        return (PhoneBlockViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Looks up the service from the application context on each call instead of caching it.
     */
    private final WindowManager wm() {
        Object systemService = BlockScreenUtil.Companion.getAppContext().getSystemService("window");
        return (WindowManager) systemService;
    }

    /**
     * A view attached through the window manager has no activity to supply these owners, so one
     * owner object is started and then set as the view's lifecycle, view-model store and
     * saved-state owner before the view is attached.
     */
    private final void setupLifecycle(View view) {
        PhoneBlockOverlay$setupLifecycle$owner$1 owner = new PhoneBlockOverlay$setupLifecycle$owner$1();
        owner.start();
        LazyFactory.setLifecycleOwner(view, owner);
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    public final void show() {
        // Does nothing while already visible, so repeated calls never stack overlays.
        if (!((Boolean) ((StateFlowImpl) this.visibilityFlow).getValue())) {
            Context appContext = BlockScreenUtil.Companion.getAppContext();
            Object systemService = appContext.getSystemService("window");
            WindowManager windowManager = (WindowManager) systemService;
            // A new ComposeView is built on every show; earlier views are never reused.
            ComposeView view = new ComposeView(appContext, null, 0);
            view.setContent(new ComposableLambdaImpl(-843153460, true, new LambdaDispatcher2(this, 26)));
            setupLifecycle(view);
            // Full-screen translucent accessibility overlay that keeps the screen on
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, 2032, 904, -3);
            layoutParams.gravity = 17;
            // If addView throws, the error is printed and nothing else changes. composeView and
            // the flag stay as they were and the countdown does not start, so a later show() can
            // try again.
            try {
                wm().addView(view, layoutParams);
                this.composeView = view;
                ((StateFlowImpl) this.visibilityFlow).updateState(null, Boolean.TRUE);
                getViewModel().startCountdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final Unit show$lambda$0$0(PhoneBlockOverlay overlay, Composer composer, int changed) {
        // Skip test: changed = 2 in its low two bits means skip and call skipToGroupEnd; any other
        // pattern draws.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, shouldRender)) {
            MutableState visible = ComposerExtensions.collectAsState(overlay.visibilityFlow, composerImpl, 0);
            MutableState remainingTime = ComposerExtensions.collectAsState(overlay.getViewModel().getRemainingTime(), composerImpl, 0);
            MutableState progress = ComposerExtensions.collectAsState(overlay.getViewModel().getProgress(), composerImpl, 0);
            // Once the finished flag reads true, hide() runs during composition. Later
            // recompositions that still see true do no more work, because hide() returns early
            // once visibilityFlow is false.
            if (show$lambda$0$0$3(ComposerExtensions.collectAsState(overlay.getViewModel().isFinished(), composerImpl, 0))) {
                overlay.hide();
            }
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberComposableLambda(-27445303,
                    new ScreenContent(visible, remainingTime, 11, progress), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These helpers unbox the collected values; a flow that emits a different type fails here with
     * a ClassCastException.
     */
    private static final boolean show$lambda$0$0$0(ObservableState state) {
        return (Boolean) state.getValue();
    }

    private static final String show$lambda$0$0$1(ObservableState state) {
        return (String) state.getValue();
    }

    private static final float show$lambda$0$0$2(ObservableState state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final boolean show$lambda$0$0$3(ObservableState state) {
        return (Boolean) state.getValue();
    }

    private static final Unit show$lambda$0$0$4(ObservableState visible, ObservableState remainingTime, ObservableState progress, Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, shouldRender)) {
            // The visible flag decides whether the inner content is shown. Setting it false runs
            // the exit transition while the view is still attached.
            AnimatedVisibilityHost.animatedVisibility(show$lambda$0$0$0(visible), null, TransitionSpecs.enterTransition(null, 3),
                    TransitionSpecs.exitTransition(null, 3), null,
                    ComposableLambdaFactory.rememberComposableLambda(984056481, new OverlayContent(remainingTime, progress, 1), composerImpl),
                    composerImpl, 200064, 18);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit show$lambda$0$0$4$0(ObservableState remainingTime, ObservableState progress, AnimatedVisibilityScope scope, Composer composer, int changed) {
        // Tests bits 0 and 4 of changed instead of bits 0 and 1; only the value 16 in those bits
        // skips drawing.
        boolean shouldRender = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, shouldRender)) {
            PhoneBlockOverlayKt.PhoneBlockContent(show$lambda$0$0$1(remainingTime), show$lambda$0$0$2(progress), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only acts while visible. The flag is cleared first so the animation can play, and the view
     * itself is removed later.
     */
    public final void hide() {
        if ((Boolean) ((StateFlowImpl) this.visibilityFlow).getValue()) {
            WindowManager windowManager = wm();
            ((StateFlowImpl) this.visibilityFlow).updateState(null, Boolean.FALSE);
            // The local copy is the view that gets removed. A newer view attached by show() during
            // the delay is left in place.
            View view = this.composeView;
            if (view != null) {
                // Remove the view once the exit animation has had time to play
                view.postDelayed(() -> removeHiddenView(windowManager, view), 500L);
            }
        }
    }

    /**
     * Clears composeView only if it still points at this view. If show() attached a new view
     * within the 500 ms, that reference is kept. Exceptions from removeView are printed and
     * swallowed.
     */
    private void removeHiddenView(WindowManager windowManager, View view) {
        try {
            windowManager.removeView(view);
            if (this.composeView == view) {
                this.composeView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If removeView throws, the exception skips the null assignment and composeView stays set.
     * When composeView is already null, it just stays null.
     */
    private static final void hide$lambda$0(PhoneBlockOverlay phoneBlockOverlay, WindowManager windowManager) {
        try {
            ComposeView composeView2 = phoneBlockOverlay.composeView;
            if (composeView2 != null) {
                windowManager.removeView(composeView2);
            }
            phoneBlockOverlay.composeView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
