/*
 * Holds two cached composable preview bodies for the block screen. Each renders
 * CustomAppBlockScreenKt.CustomAppBlockContent with a hard-coded display name, a lowercase site id
 * and a no-op action stored in a composer slot. The static block wraps PreviewLambda instances in
 * ComposableLambda2 objects once, and the getters return those same objects. The public invoke
 * methods only forward to the private bodies and callbacks.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import kotlin.jvm.functions.Function0;

import unnamed.ActionLambda;
import unnamed.ComposableFunction2;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.PreviewLambda;
import unnamed.Unit;

public final class ComposableSingletons$CustomAppBlockScreenKt {
    public static final ComposableSingletons$CustomAppBlockScreenKt INSTANCE = new ComposableSingletons$CustomAppBlockScreenKt();

    /**
     * Assigned only in the static block below, so each getter call returns one shared object.
     */
    private static ComposableFunction2 instagramBlockLambda;

    private static ComposableFunction2 xBlockLambda;

    static {
        PreviewLambda previewLambda;
        previewLambda = new PreviewLambda(7);
        instagramBlockLambda = new ComposableLambda2(1402274881, false, previewLambda);
        PreviewLambda previewLambda2;
        previewLambda2 = new PreviewLambda(8);
        xBlockLambda = new ComposableLambda2(-1404342825, false, previewLambda2);
    }

    /**
     * Forwarders expose the private bodies and no-op actions without widening their visibility.
     */
    public static Unit invokeXBlockAction() {
        return xBlockAction();
    }

    public static Unit invokeXBlockContent(Composer composer, int changed) {
        return xBlockContent(composer, changed);
    }

    public static Unit invokeInstagramBlockAction() {
        return instagramBlockAction();
    }

    public static Unit invokeInstagramBlockContent(Composer composer, int changed) {
        return instagramBlockContent(composer, changed);
    }

    public final ComposableFunction2 getXBlockLambda() {
        return xBlockLambda;
    }

    public final ComposableFunction2 getInstagramBlockLambda() {
        return instagramBlockLambda;
    }

    /**
     * Runs the body only when shouldExecute agrees; changed = 2 passes (0, false) and changed = 3
     * passes (1, true). Otherwise it skips to the group end.
     */
    private static final Unit instagramBlockContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The action is created once and stored in the composer slot. Later passes find a
            // stored object instead of EMPTY and reuse it, so the callee sees the same action
            // instance each time.
            Object action = composerImpl.rememberedValue();
            if (action == ComposerEmptyMarker.EMPTY) {
                action = new ActionLambda(15);
                composerImpl.updateRememberedValue(action);
            }
            // Display name first, lowercase id second; the trailing 438 is passed through
            // unchanged.
            CustomAppBlockScreenKt.CustomAppBlockContent("Instagram", "instagram", (Function0) action, composerImpl, 438);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op action for the preview.
     */
    private static final Unit instagramBlockAction() {
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the other preview body; only the name, the id and the ActionLambda selector differ.
     */
    private static final Unit xBlockContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object action = composerImpl.rememberedValue();
            if (action == ComposerEmptyMarker.EMPTY) {
                action = new ActionLambda(14);
                composerImpl.updateRememberedValue(action);
            }
            CustomAppBlockScreenKt.CustomAppBlockContent("X", "x", (Function0) action, composerImpl, 438);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit xBlockAction() {
        return Unit.INSTANCE;
    }
}
