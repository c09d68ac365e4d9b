/*
 * Hosts the affirmation management UI as composable content. onCreate lets the window draw behind
 * the system bars, then sets a composable lambda as the activity's content. Rendering has two
 * composable steps: onCreateContent wraps a lambda in BlockerTheme, and onCreateMainFlow calls
 * MainAffirmationFlow with a remembered callback. Each step is skipped when the composer reports
 * nothing to redo. onCreateFinish calls finish(), and the static lambda$ bridges expose these
 * private steps to the lambda objects created here.
 */
package com.obmefen.blocker.affirmations.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.jvm.functions.Function0;

import unnamed.ComposerEmptyMarker;
import unnamed.Composer;
import unnamed.WindowSetup;
import unnamed.ContentSetter;
import unnamed.ActivityLambda;
import unnamed.ComposableLambda2;
import unnamed.Unit;
import unnamed.ActivityFinishLambda;
import unnamed.ComposerImpl;
import unnamed.ComposableLambdaFactory;

public final class BlockerManageAffirmationsActivity extends AppCompatActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With false, the window no longer fits its content inside the system bars, so the
        // composed UI has to handle insets itself.
        WindowSetup.setDecorFitsSystemWindows(getWindow(), false);
        ActivityLambda content = new ActivityLambda(this, 0);
        ContentSetter.setContent(this, new ComposableLambda2(-813652554, true, content));
    }

    public static Unit onCreateContent$lambda$0(BlockerManageAffirmationsActivity $this, Composer $composer, int $changed) {
        return onCreateContent($this, $composer, $changed);
    }

    public static Unit onCreateFinish$lambda$3$lambda$2(BlockerManageAffirmationsActivity $this) {
        return onCreateFinish($this);
    }

    public static Unit onCreateMainFlow$lambda$1(BlockerManageAffirmationsActivity $this, Composer $composer, int $changed) {
        return onCreateMainFlow($this, $composer, $changed);
    }



    private static final Unit onCreateContent(BlockerManageAffirmationsActivity $this, Composer $composer, int $changed) {
        // shouldRun is false only when the low two bits of $changed are exactly 2. For example,
        // $changed of 2 or 6 gives false, while 0, 1 or 3 gives true. Together with bit 0, this
        // decides whether the theme is composed or the group is skipped.
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldExecute($changed & 1, shouldRun)) {
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberLambda(-1991719437, new ActivityLambda($this, 1),
                    composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreateMainFlow(BlockerManageAffirmationsActivity $this, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldExecute($changed & 1, shouldRun)) {
            // Remember the finish callback across recompositions
            boolean invalid$iv = composerImpl.changedInstance($this);
            Object it$iv$iv = composerImpl.rememberedValue();
            if (invalid$iv || it$iv$iv == ComposerEmptyMarker.INSTANCE) {
                it$iv$iv = new ActivityFinishLambda($this, 11);
                composerImpl.updateRememberedValue(it$iv$iv);
            }
            BlockerManageAffirmationsActivityKt.MainAffirmationFlow((Function0) it$iv$iv, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreateFinish(BlockerManageAffirmationsActivity $this) {
        // Closing the activity is the only side effect here. Unit is returned so the method fits
        // the function type the bridge exposes.
        $this.finish();
        return Unit.INSTANCE;
    }
}
