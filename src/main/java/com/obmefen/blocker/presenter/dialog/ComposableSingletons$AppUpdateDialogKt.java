/*
 * Holds two ready-made composable lambdas that render AppUpdateDialogContent with fixed texts. One
 * covers a required update with "Update Now" and null in the fourth argument; the other covers a
 * download with "Download" and "Maybe Later". Both are built once in the static initializer and
 * handed out by getters named after their keys, so every caller gets the same instance.
 */
package com.obmefen.blocker.presenter.dialog;

import unnamed.ComposableLambda2;
import unnamed.ComposerCore;
import unnamed.ComposerHandle;
import unnamed.CoroutineFunction2;
import unnamed.IndexedComposableLambda;
import unnamed.UnitValue;

public final class ComposableSingletons$AppUpdateDialogKt {
    public static final ComposableSingletons$AppUpdateDialogKt INSTANCE;
    private static CoroutineFunction2 downloadDialogContent;
    private static CoroutineFunction2 updateNowDialogContent;

    static {
        ComposableSingletons$AppUpdateDialogKt instance = new ComposableSingletons$AppUpdateDialogKt();
        INSTANCE = instance;

        // The key passed to ComposableLambda2 is the number in the matching getter's name, for
        // example 347657576 for the download content.
        IndexedComposableLambda download_dialog_content_without_customizing = new IndexedComposableLambda(10);
        downloadDialogContent = new ComposableLambda2(347657576, false, download_dialog_content_without_customizing);

        IndexedComposableLambda update_now_dialog_content_without_customizing = new IndexedComposableLambda(11);
        updateNowDialogContent = new ComposableLambda2(1318898051, false, update_now_dialog_content_without_customizing);
    }

    public final CoroutineFunction2 getLambda$1318898051$app() {
        return updateNowDialogContent;
    }

    public final CoroutineFunction2 getLambda$347657576$app() {
        return downloadDialogContent;
    }

    private static final UnitValue updateNowDialogContentLambda$lambda$0(ComposerHandle $composer, int it) {
        ComposerCore composer2 = (ComposerCore) $composer;
        int it2 = it;
        // The body is skipped only when (it & 3) == 2, that is, nothing changed and bit 1 is
        // clear.
        if (composer2.shouldExecute(it2 & 1, (it2 & 3) != 2)) {
            String str = "New update available!";
            // Passes null and true as the fourth and fifth arguments, where the download variant
            // passes "Maybe Later" and false.
            AppUpdateDialogKt.AppUpdateDialogContent(str, "A critical update is required to continue using the app.", "Update Now", null, true, null, null, composer2, 25014, 104);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue downloadDialogContentLambda$lambda$1(ComposerHandle $composer, int it) {
        ComposerCore composer2 = (ComposerCore) $composer;
        int it2 = it;
        if (composer2.shouldExecute(it2 & 1, (it2 & 3) != 2)) {
            String str = "New update available!";
            // Same title as the update-now variant, but with a two-label setup and a different
            // message.
            AppUpdateDialogKt.AppUpdateDialogContent(str, "A new version of the app is available with the latest features and improvements, please update now.", "Download", "Maybe Later", false, null, null, composer2, 28086, 96);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    // Entry points used by the shared lambda class
    public static UnitValue invokeUpdateNowDialogContent(ComposerHandle composer, int i) {
        return updateNowDialogContentLambda$lambda$0(composer, i);
    }

    public static UnitValue invokeDownloadDialogContent(ComposerHandle composer, int i) {
        return downloadDialogContentLambda$lambda$1(composer, i);
    }
}
