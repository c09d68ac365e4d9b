/*
 * Holds one cached preview body for the clear-settings sheet. The body builds a sample site whose
 * list and string arguments hold single literal values, stores two no-op callbacks in composer
 * slots, and passes everything to CustomAppClearSettingsSheetKt.CustomAppClearSettingsSheet. The
 * static block builds the ComposableLambda2 once, and the getter returns that object.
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

public final class ComposableSingletons$CustomAppClearSettingsSheetKt {
    public static final ComposableSingletons$CustomAppClearSettingsSheetKt INSTANCE = new ComposableSingletons$CustomAppClearSettingsSheetKt();

    /**
     * Assigned only in the static block, so the getter returns one shared object.
     */
    private static ComposableFunction2 clearSettingsLambda;

    static {
        PreviewLambda previewLambda;
        previewLambda = new PreviewLambda(9);
        clearSettingsLambda = new ComposableLambda2(1504262844, false, previewLambda);
    }

    /**
     * The forwarders expose the private body and callbacks while they stay private.
     */
    public static Unit invokeClearSettingsPreviewConfirm() {
        return clearSettingsPreviewConfirm();
    }

    public static Unit invokeClearSettingsContent(Composer composer, int changed) {
        return clearSettingsContent(composer, changed);
    }

    public static Unit invokeClearSettingsPreviewDismiss() {
        return clearSettingsPreviewDismiss();
    }

    public final ComposableFunction2 getClearSettingsLambda() {
        return clearSettingsLambda;
    }

    private static final Unit clearSettingsContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs only when shouldExecute agrees, for example changed = 3 passes (1, true).
        // Otherwise the whole group is skipped.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The sample site is rebuilt on each executed pass; only the callbacks are kept across
            // passes.
            CustomAppSite site = new CustomAppSite("facebook", "Facebook", "Facebook", CollectionsHelper.listOf("com.facebook.katana"), "https://m.facebook.com/", CollectionsHelper.listOf("facebook.com"), CollectionsHelper.listOf("q"), null, null, false, null, null, false, false, false, 32640, null);
            // The confirm slot is read before the dismiss slot. Slots are matched by call order,
            // so swapping these blocks would hand each callback the other's stored object.
            Object confirmValue = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (confirmValue == empty) {
                confirmValue = new ActionLambda(16);
                composerImpl.updateRememberedValue(confirmValue);
            }
            Function0 onConfirm = (Function0) confirmValue;
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new ActionLambda(17);
                composerImpl.updateRememberedValue(dismissValue);
            }
            // The final int ORs the site class's stability flag into 432.
            CustomAppClearSettingsSheetKt.CustomAppClearSettingsSheet(site, onConfirm, (Function0) dismissValue, composerImpl, CustomAppSite.$stable | 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op confirm callback for the preview.
     */
    private static final Unit clearSettingsPreviewConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * No-op dismiss callback for the preview.
     */
    private static final Unit clearSettingsPreviewDismiss() {
        return Unit.INSTANCE;
    }
}
