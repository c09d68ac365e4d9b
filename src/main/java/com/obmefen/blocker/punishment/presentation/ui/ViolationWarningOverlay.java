/*
 * Shows a warning view through the system WindowManager and removes it again. show() builds a
 * ComposeView, gives it its own lifecycle owner, adds it to the window and only then sets
 * visibilityFlow to true. showOverlayContent turns that flow into composer state for the content.
 * showAnimatedContent passes the state, with the enter and exit transitions, to
 * AnimatedVisibility. hide() sets the flow to false and posts removal of the view 600 ms later.
 * showWarningContent gives ViolationWarningContent a dismiss action, and dismiss() calls hide().
 */
package com.obmefen.blocker.punishment.presentation.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.platform.ComposeView;

import com.blocking.sites.R;
import com.obmefen.blocker.block_screen.BlockScreenUtil;
import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.jvm.functions.Function0;

import unnamed.TransitionSpecs;
import unnamed.ComposerEmptyMarker;
import unnamed.Composer;
import unnamed.ValueState;
import unnamed.MutableStateFlow;
import unnamed.MutableState;
import unnamed.MutableStateFlow2;
import unnamed.EnterTransitionBuilder;
import unnamed.PaddingHelper;
import unnamed.AnimationSpecLambda;
import unnamed.StateHolder;
import unnamed.LazyFactory;
import unnamed.Function1;
import unnamed.DismissAction;
import unnamed.ComposableLambda2;
import unnamed.EnterTransition;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer2;
import unnamed.ViewCompositionStrategies;
import unnamed.WarningContentLambda;
import unnamed.OverlayContentLambda;
import unnamed.AnimatedContentLambda;
import unnamed.HideRunnable;
import unnamed.ExitTransitionBuilder;
import unnamed.Unit;
import unnamed.ComposerExtensions;
import unnamed.AnimatedVisibility;

public final class ViolationWarningOverlay {
    public static final int $stable = 8;
    /**
     * The view currently added to the window, or null. removeView clears it, and so does the
     * delayed removal after hide(), but only if it still holds the removed view.
     */
    private ComposeView composeView;

    /**
     * Starts false and becomes true only after addView succeeds; show() and hide() both return
     * early based on it, so repeated calls are ignored.
     */
    private final MutableStateFlow2 visibilityFlow = LazyFactory.e(Boolean.FALSE);

    /**
     * Main-looper handler, so the delayed removal runs on the main thread whichever thread called
     * hide().
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Entry points used by the generated lambda classes.
    public static int halve(int i) {
        return halveImpl(i);
    }

    public static void removeView(ViolationWarningOverlay overlay) {
        removeViewImpl(overlay);
    }

    public static int third(int i) {
        return thirdImpl(i);
    }

    public static Unit dismiss(ViolationWarningOverlay overlay) {
        return dismissImpl(overlay);
    }

    public static Unit showOverlayContent(ViolationWarningOverlay overlay, String str, int i, long j, long j2, long j3, Composer composer, int i2) {
        return showOverlayContentImpl(overlay, str, i, j, j2, j3, composer, i2);
    }

    public static Unit showWarningContent(String str, int i, long j, long j2, long j3, ViolationWarningOverlay overlay, StateHolder stateHolder, Composer composer, int i2) {
        return showWarningContentImpl(str, i, j, j2, j3, overlay, stateHolder, composer, i2);
    }

    public static Unit showAnimatedContent(ValueState valueState, String str, int i, long j, long j2, long j3, ViolationWarningOverlay overlay, Composer composer, int i2) {
        return showAnimatedContentImpl(valueState, str, i, j, j2, j3, overlay, composer, i2);
    }

    private static final int halveImpl(int $this$halve) {
        // Integer division truncates: 7 gives 3.
        return $this$halve / 2;
    }

    private static final int thirdImpl(int $this$third) {
        // Integer division truncates: 10 gives 3.
        return $this$third / 3;
    }

    private static final Unit dismissImpl(ViolationWarningOverlay violationWarningOverlay) {
        violationWarningOverlay.hide();
        return Unit.a;
    }

    private static final void removeViewImpl(ViolationWarningOverlay violationWarningOverlay) {
        // Unlike hide(), this leaves visibilityFlow unchanged, and composeView is cleared only if
        // removeView does not throw.
        try {
            ComposeView composeView = violationWarningOverlay.composeView;
            if (composeView != null) {
                violationWarningOverlay.getWindowManager().removeView(composeView);
            }
            violationWarningOverlay.composeView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeHiddenView(ComposeView view) {
        try {
            // The null check covers hide() being called before any view was stored.
            if (view != null) {
                getWindowManager().removeView(view);
            }
            // If show() added a new view during the 600 ms delay, the field already holds that new
            // view and is left alone.
            if (this.composeView == view) {
                this.composeView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final WindowManager getWindowManager() {
        // Fetched from the app context on every call and never cached.
        Object systemService = BlockScreenUtil.Companion.getAppContext().getSystemService("window");
        systemService.getClass();
        return (WindowManager) systemService;
    }

    public final void hide() {
        // Already hidden: there is nothing to animate or remove.
        if (!(Boolean) ((MutableStateFlow) this.visibilityFlow).getValue()) {
            return;
        }
        MutableStateFlow $this$update$iv = (MutableStateFlow) this.visibilityFlow;
        Boolean bool = Boolean.FALSE;
        $this$update$iv.getClass();
        $this$update$iv.m(null, bool);
        // Remove the view once the exit animation has had time to run
        final ComposeView viewToRemove = this.composeView;
        // The view is captured now, so a new view assigned by show() during the delay is not the
        // one removed.
        this.mainHandler.postDelayed(() -> removeHiddenView(viewToRemove), 600);
    }

    public final void show(String violatedAppName, int attemptCount, long borderColor, long glowColor, long accentColor) {
        violatedAppName.getClass();
        // Already showing: a second call with other arguments keeps the first warning and its
        // values.
        if ((Boolean) ((MutableStateFlow) this.visibilityFlow).getValue()) {
            return;
        }
        Context context = BlockScreenUtil.Companion.getAppContext();
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        WindowManager windowManager = (WindowManager) systemService;
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        // With DisposeOnDetachedFromWindow, the composition ends when removeView detaches the
        // view.
        view.setViewCompositionStrategy(ViewCompositionStrategies.DisposeOnDetachedFromWindow);
        // The five arguments and this overlay are captured in OverlayContentLambda and stay fixed
        // until the view is removed and show() runs again.
        view.setContent(new ComposableLambda2(-825778050, true, new OverlayContentLambda(attemptCount, borderColor, glowColor, accentColor, this, violatedAppName)));
        // Must run before addView, because a ComposeView outside an activity has no lifecycle or
        // saved-state owner to find.
        setupLifecycle(view);
        int i = -1;
        int i2 = 776;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(i, i, 2032, i2, -3);
        params.gravity = 17;
        try {
            // composeView and the flag change only if addView succeeds; on an exception both stay
            // as they were, so a later show() retries with a fresh view.
            getWindowManager().addView(view, params);
            this.composeView = view;
            MutableStateFlow $this$update$iv = (MutableStateFlow) this.visibilityFlow;
            Boolean bool = Boolean.TRUE;
            $this$update$iv.getClass();
            $this$update$iv.m(null, bool);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void setupLifecycle(View view) {
        // Each shown view gets a fresh owner, and it is started before being attached.
        ViolationWarningOverlay$setupLifecycle$owner$1 owner = new ViolationWarningOverlay$setupLifecycle$owner$1();
        owner.start();
        LazyFactory.E(view, owner);
        // The owner is registered through LazyFactory.E and under the two view-tree tag ids, where
        // lookups on this view can find it.
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    private static final Unit showOverlayContentImpl(ViolationWarningOverlay violationWarningOverlay, String str, int i, long j, long j2, long j3, Composer composer, int i2) {
        Composer2 composer2 = (Composer2) composer;
        if (composer2.S(i2 & 1, (i2 & 3) != 2)) {
            // The flow's state, the show() arguments and this overlay all go to
            // WarningContentLambda, which runs inside BlockerTheme.
            MutableState visibility = ComposerExtensions.m(violationWarningOverlay.visibilityFlow, composer2, 0);
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.K(-2054942047, new WarningContentLambda(visibility, str, i, j, j2, j3, violationWarningOverlay), composer2), composer2, 48, 1);
        } else {
            composer2.V();
        }
        return Unit.a;
    }

    private static final boolean readVisibility(ValueState valueState) {
        return (Boolean) valueState.getValue();
    }

    private static final Unit showAnimatedContentImpl(ValueState valueState, String str, int i, long j, long j2, long j3, ViolationWarningOverlay violationWarningOverlay, Composer composer, int i2) {
        if (((Composer2) composer).S(i2 & 1, (i2 & 3) != 2)) {
            boolean isVisible = readVisibility(valueState);
            // Enter is chained from three parts built from 400, from 0.5f and 200.0f with 0.8f,
            // and from a remembered AnimationSpecLambda(11).
            EnterTransitionBuilder enterTransitionBuilder = TransitionSpecs.c(PaddingHelper.P(400, 0, null, 6), 2).a(TransitionSpecs.e(PaddingHelper.N(0.5f, 200.0f, null, 4), 0.8f, 4));
            Object it = ((Composer2) composer).P();
            // The AnimationSpecLambda instances take no show() arguments, so each is built only
            // when its slot holds the empty marker and is reused afterwards.
            if (it == ComposerEmptyMarker.a) {
                it = new AnimationSpecLambda(11);
                ((Composer2) composer).k0(it);
            }
            EnterTransition defaultEnter = enterTransitionBuilder.a(TransitionSpecs.k((Function1) it));
            // Exit mirrors enter: parts built from 400, from 0.9f, and from a remembered
            // AnimationSpecLambda(12).
            ExitTransitionBuilder exitTransitionBuilder = TransitionSpecs.d(PaddingHelper.P(400, 0, null, 6), 2).a(TransitionSpecs.f(null, 0.9f, 0L, 5));
            Object exitOffset = ((Composer2) composer).P();
            if (exitOffset == ComposerEmptyMarker.a) {
                exitOffset = new AnimationSpecLambda(12);
                ((Composer2) composer).k0(exitOffset);
            }
            // isVisible, read from the flow's state, is the first argument; the content lambda
            // captures the same show() arguments and overlay as the outer content.
            AnimatedVisibility.d(isVisible, null, defaultEnter, exitTransitionBuilder.a(TransitionSpecs.m((Function1) exitOffset)), null, ComposableLambdaFactory.K(242495177, new AnimatedContentLambda(i, j, j2, j3, violationWarningOverlay, str), composer), composer, 200064, 18);
        } else {
            ((Composer2) composer).V();
        }
        return Unit.a;
    }

    private static final Unit showWarningContentImpl(String str, int i, long j, long j2, long j3, ViolationWarningOverlay violationWarningOverlay, StateHolder stateHolder, Composer composer, int i2) {
        stateHolder.getClass();
        // Same skip pattern as PhoneBlockContent, with mask 17 and value 16.
        if (((Composer2) composer).S(i2 & 1, (i2 & 17) != 16)) {
            Composer composer2 = composer;
            // The dismiss action is rebuilt only when h(overlay) is true or the slot is empty, so
            // ViolationWarningContent keeps receiving the same Function0 between passes.
            boolean zH = ((Composer2) composer).h(violationWarningOverlay);
            Object it = ((Composer2) composer).P();
            if (zH || it == ComposerEmptyMarker.a) {
                it = new DismissAction(violationWarningOverlay, 8);
                ((Composer2) composer).k0(it);
            }
            ViolationWarningOverlayKt.ViolationWarningContent(str, i, j, j2, j3, (Function0) it, composer2, 0);
        } else {
            ((Composer2) composer).V();
        }
        return Unit.a;
    }
}
