/*
 * Holds one preview composable for the time picker dialog. It is built once in the static
 * initializer and handed out by getLambda$1074721865$app. The preview body keeps a dismiss
 * callback and a confirm callback in two remembered slots, read in a fixed order. It then calls
 * AffirmationTimePickerDialog with 360 as the first argument. The public preview* methods forward
 * to private bodies, two of which only return Unit.
 */
package com.obmefen.blocker.affirmations.presentation.dialogs;

import kotlin.jvm.functions.Function0;

import unnamed.ComposableLambdaHolder;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerEmptyMarkerType;
import unnamed.ComposerEngine;
import unnamed.ComposerHandle;
import unnamed.ConfirmLambda;
import unnamed.CoroutineFunction2;
import unnamed.EmptyActionLambda;
import unnamed.PreviewLambda;
import unnamed.UnitValue;
import unnamed.ValueCallback;

public final class ComposableSingletons$AffirmationTimePickerDialogKt {
    public static final ComposableSingletons$AffirmationTimePickerDialogKt INSTANCE = new ComposableSingletons$AffirmationTimePickerDialogKt();
    private static CoroutineFunction2 lambda$1074721865;

    static {
        // The holder is created once here and shared by every caller.
        PreviewLambda content = new PreviewLambda(2);
        lambda$1074721865 = new ComposableLambdaHolder(1074721865, false, content);
    }

    public static UnitValue previewDismissAction() {
        return lambda_1074721865$lambda$0$0$0();
    }

    public static UnitValue previewTimeSelectedAction(int minutes) {
        return lambda_1074721865$lambda$0$1$0(minutes);
    }

    public static UnitValue previewContent(ComposerHandle composerHandle, int changed) {
        return lambda_1074721865$lambda$0(composerHandle, changed);
    }

    private static final UnitValue lambda_1074721865$lambda$0(ComposerHandle composerHandle, int changed) {
        // The body runs unless bits 0-1 of changed equal 2. changed = 2 gives a false hint, while
        // changed = 3 also sets the force bit.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerEngine composer = (ComposerEngine) composerHandle;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            Object dismissCallback = composer.rememberedValue();
            ComposerEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (dismissCallback == empty) {
                dismissCallback = new EmptyActionLambda(7);
                composer.updateRememberedValue(dismissCallback);
            }

            Function0 onDismiss = (Function0) dismissCallback;
            Object confirmCallback = composer.rememberedValue();
            if (confirmCallback == empty) {
                confirmCallback = new ConfirmLambda(25);
                composer.updateRememberedValue(confirmCallback);
            }

            // Because both callbacks are remembered, the dialog receives the same instances on
            // every recomposition.
            AffirmationTimePickerDialogKt.AffirmationTimePickerDialog(360, onDismiss, (ValueCallback) confirmCallback, composer, 438);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static final UnitValue lambda_1074721865$lambda$0$0$0() {
        return UnitValue.INSTANCE;
    }

    private static final UnitValue lambda_1074721865$lambda$0$1$0(int minutes) {
        return UnitValue.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$1074721865$app() {
        return lambda$1074721865;
    }
}
