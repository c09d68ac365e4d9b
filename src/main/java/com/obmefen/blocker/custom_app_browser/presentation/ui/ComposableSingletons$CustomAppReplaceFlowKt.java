/*
 * Holds two cached preview bodies for the replace-flow screen. They differ only in the
 * CustomAppReplaceStep they pass, SignIn or Replace, and in which ActionLambda selectors they use.
 * Each builds the same sample site and stores three no-op callbacks in composer slots, in the
 * order back, continue, dismiss. It then calls CustomAppReplaceFlowKt.CustomAppReplaceScreen with
 * null for the sixth and seventh arguments. The static block wraps both bodies once, and the
 * getters return those objects.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;

import kotlin.jvm.functions.Function0;

import unnamed.ActionLambda;
import unnamed.CollectionsHelper;
import unnamed.ComposableFunction2;
import unnamed.ComposableLambda2;
import unnamed.ComposeEmptyMarkerType;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.PreviewLambda;
import unnamed.Unit;

public final class ComposableSingletons$CustomAppReplaceFlowKt {
    public static final ComposableSingletons$CustomAppReplaceFlowKt INSTANCE = new ComposableSingletons$CustomAppReplaceFlowKt();

    /**
     * Assigned only in the static block below and never reassigned here, so each getter returns
     * one shared object.
     */
    private static ComposableFunction2 replaceLambda;

    private static ComposableFunction2 signInLambda;

    static {
        // Each field wraps a PreviewLambda chosen by an integer in a ComposableLambda2 with its
        // own fixed key and false.
        PreviewLambda previewLambda;
        previewLambda = new PreviewLambda(10);
        replaceLambda = new ComposableLambda2(-592555459, false, previewLambda);
        PreviewLambda previewLambda2;
        previewLambda2 = new PreviewLambda(11);
        signInLambda = new ComposableLambda2(1539900113, false, previewLambda2);
    }

    /**
     * These public methods only forward to the private no-op callbacks and bodies, returning the
     * callee's result unchanged.
     */
    public static Unit invokeSignInPreviewOnDismiss() {
        return signInPreviewOnDismiss();
    }

    public static Unit invokeSignInPreviewOnContinue() {
        return signInPreviewOnContinue();
    }

    public static Unit invokeReplacePreviewOnDismiss() {
        return replacePreviewOnDismiss();
    }

    public static Unit invokeSignInContent(Composer composer, int changed) {
        return signInContent(composer, changed);
    }

    public static Unit invokeReplacePreviewOnBack() {
        return replacePreviewOnBack();
    }

    public static Unit invokeReplaceContent(Composer composer, int changed) {
        return replaceContent(composer, changed);
    }

    public static Unit invokeSignInPreviewOnBack() {
        return signInPreviewOnBack();
    }

    public static Unit invokeReplacePreviewOnContinue() {
        return replacePreviewOnContinue();
    }

    /**
     * Returns the cached object from the static block, not a fresh lambda.
     */
    public final ComposableFunction2 getReplaceLambda() {
        return replaceLambda;
    }

    public final ComposableFunction2 getSignInLambda() {
        return signInLambda;
    }

    private static final Unit signInContent(Composer composer, int changed) {
        // The cast assumes a ComposerImpl; any other Composer implementation throws
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // changed = 2 passes (0, false) and changed = 3 passes (1, true). When shouldExecute
        // reports false, the body skips to the group end and nothing is rebuilt.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The same literal site is built in the Replace body, so change both to keep the two
            // previews alike.
            CustomAppSite site = new CustomAppSite("facebook", "Facebook", "Facebook", CollectionsHelper.listOf("com.facebook.katana"), "https://m.facebook.com/", CollectionsHelper.listOf("facebook.com"), CollectionsHelper.listOf("q"), null, null, false, null, null, false, false, false, 32640, null);
            // This value alone decides which step of the screen the preview shows.
            CustomAppReplaceStep step = CustomAppReplaceStep.SignIn;
            // Back, continue and dismiss are read from consecutive slots. Only an EMPTY slot gets
            // a new ActionLambda, so later passes reuse the stored callbacks, and the read order
            // must not change.
            Object backValue = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (backValue == empty) {
                backValue = new ActionLambda(21);
                composerImpl.updateRememberedValue(backValue);
            }
            Function0 function0 = (Function0) backValue;
            Object continueValue = composerImpl.rememberedValue();
            if (continueValue == empty) {
                continueValue = new ActionLambda(22);
                composerImpl.updateRememberedValue(continueValue);
            }
            Function0 function02 = (Function0) continueValue;
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new ActionLambda(23);
                composerImpl.updateRememberedValue(dismissValue);
            }
            // The arguments are positional: site, step, back, continue, dismiss, then two nulls.
            // The two trailing ints are the site stability flag ORed into 28080, and 96.
            CustomAppReplaceFlowKt.CustomAppReplaceScreen(site, step, function0, function02, (Function0) dismissValue, null, null, composerImpl, CustomAppSite.$stable | 28080, 96);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op back callback for the sign-in preview.
     */
    private static final Unit signInPreviewOnBack() {
        return Unit.INSTANCE;
    }

    /**
     * No-op continue callback for the sign-in preview.
     */
    private static final Unit signInPreviewOnContinue() {
        return Unit.INSTANCE;
    }

    /**
     * No-op dismiss callback for the sign-in preview.
     */
    private static final Unit signInPreviewOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the sign-in body, but passes the Replace step and uses ActionLambda selectors 18 to
     * 20 instead of 21 to 23.
     */
    private static final Unit replaceContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CustomAppSite site = new CustomAppSite("facebook", "Facebook", "Facebook", CollectionsHelper.listOf("com.facebook.katana"), "https://m.facebook.com/", CollectionsHelper.listOf("facebook.com"), CollectionsHelper.listOf("q"), null, null, false, null, null, false, false, false, 32640, null);
            // This value alone distinguishes this preview from the sign-in one.
            CustomAppReplaceStep step = CustomAppReplaceStep.Replace;
            // The same three-slot order as the sign-in body: back, continue, dismiss.
            Object backValue = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (backValue == empty) {
                backValue = new ActionLambda(18);
                composerImpl.updateRememberedValue(backValue);
            }
            Function0 function0 = (Function0) backValue;
            Object continueValue = composerImpl.rememberedValue();
            if (continueValue == empty) {
                continueValue = new ActionLambda(19);
                composerImpl.updateRememberedValue(continueValue);
            }
            Function0 function02 = (Function0) continueValue;
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new ActionLambda(20);
                composerImpl.updateRememberedValue(dismissValue);
            }
            // Same call shape and trailing ints as the sign-in body, so both previews reach the
            // screen identically apart from the step.
            CustomAppReplaceFlowKt.CustomAppReplaceScreen(site, step, function0, function02, (Function0) dismissValue, null, null, composerImpl, CustomAppSite.$stable | 28080, 96);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the Replace preview, one per slot.
     */
    private static final Unit replacePreviewOnBack() {
        return Unit.INSTANCE;
    }

    private static final Unit replacePreviewOnContinue() {
        return Unit.INSTANCE;
    }

    private static final Unit replacePreviewOnDismiss() {
        return Unit.INSTANCE;
    }
}
