/*
 * Hosts the streak badge screen in Compose. onCreate turns off decor fitting for the window, then
 * sets composable content. The private static methods each do one layer of that content: providing
 * a navigation event owner, applying BlockerTheme, and calling BadgeNavHost with a remembered
 * Function0. Each layer runs only when its composer check passes and otherwise skips its group.
 * The last method simply finishes the activity.
 */
package com.obmefen.blocker.streak_screen.badge.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmefen.blocker.utils.BlockerThemeKt;
import com.obmefen.blocker.utils.NavigationEventOwnerKt;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityLambda;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ContentSetter;
import unnamed.Intrinsics;
import unnamed.TaskDispatcher;
import unnamed.Unit;

public final class StreakBadgesActivity extends AppCompatActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContent so the window setting is in place when the first frame
        // is composed.
        Intrinsics.setDecorFitsSystemWindows(getWindow(), false);
        ContentSetter.setContent(this, new ComposableLambda2(1995284906, true, new ActivityLambda(this, 0)));
    }

    private static final Unit onCreate$lambda$0(StreakBadgesActivity this$0, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        // ($changed & 3) != 2 is false only for bit pattern 10, so $changed = 2 gives false while
        // 0, 1 or 3 give true.
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            NavigationEventOwnerKt.ProvideNavigationEventOwner(ComposableLambdaFactory.rememberLambda(288199533, new ActivityLambda(this$0, 1), $composer2), $composer2, 6);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(StreakBadgesActivity this$0, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberLambda(346062480, new ActivityLambda(this$0, 2), $composer2), $composer2, 48, 1);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0$0(StreakBadgesActivity this$0, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // This is a remember step: a new TaskDispatcher is built only when the activity
            // instance changed or nothing is stored yet. Otherwise the stored one is reused, so
            // BadgeNavHost sees the same Function0 across recompositions.
            boolean invalid$iv = $composer2.changed(this$0);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == ComposerEmptyMarker.EMPTY) {
                it$iv = new TaskDispatcher(this$0, 26);
                $composer2.updateRememberedValue(it$iv);
            }
            StreakBadgesActivityKt.BadgeNavHost((Function0) it$iv, $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ends the activity, which removes the whole badge screen.
     */
    private static final Unit onCreate$lambda$0$0$0$0$0(StreakBadgesActivity this$0) {
        this$0.finish();
        return Unit.INSTANCE;
    }
}
