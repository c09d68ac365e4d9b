/*
 * Hosts the streak leaderboard as composable content. onCreate turns off decor fitting for the
 * window and sets the root lambda. setContentThemeBody hands BlockerTheme a remembered nested
 * lambda built from this activity. showLeaderboardScreenBody obtains LeaderboardViewModel and
 * passes it, with a remembered callback, to LeaderboardScreen. The public static invoke methods
 * forward to these private bodies, and finishActivityBody closes the activity.
 */
package com.obmefen.blocker.streak_screen.leader_board;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardScreenKt;
import com.obmefen.blocker.streak_screen.leader_board.presentation.LeaderboardViewModel;
import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityComposableLambda;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposerEmptyMarker;
import unnamed.ContentSetter;
import unnamed.CoreUtils;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.TaskDispatcher;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitResult;

public final class StreakLeaderboardActivity extends AppCompatActivity {
    public static final int $stable = 8;

    public static UnitResult invokeFinish(StreakLeaderboardActivity activity) {
        return finishActivityBody(activity);
    }

    public static UnitResult invokeThemeContent(StreakLeaderboardActivity activity, UiComposer composer, int changed) {
        return setContentThemeBody(activity, composer, changed);
    }

    public static UnitResult invokeScreenContent(StreakLeaderboardActivity activity, UiComposer composer, int changed) {
        return showLeaderboardScreenBody(activity, composer, changed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreUtils.setDecorFitsSystemWindows(getWindow(), false);
        var block = new ActivityComposableLambda(this, 1);
        ContentSetter.setContent(this, new ComposableLambda2(1621642227, true, block));
    }

    private static final UnitResult setContentThemeBody(StreakLeaderboardActivity this$0, UiComposer $composer, int $changed) {
        UiComposerImpl composer = (UiComposerImpl) $composer;
        // Worked example: $changed 2 gives ($changed & 1) 0 and makes ($changed & 3) != 2 false,
        // the case in which shouldExecute can let the group be skipped; $changed 1 sets its first
        // argument.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            BlockerThemeKt.BlockerTheme(null, ComposableLambdaFactory.rememberComposableLambda(756224816, new ActivityComposableLambda(this$0, 0), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }

    private static final UnitResult showLeaderboardScreenBody(StreakLeaderboardActivity this$0, UiComposer $composer, int $changed) {
        UiComposerImpl composer = (UiComposerImpl) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            final var activity = this$0;
            StreakLeaderboardActivity$onCreate$lambda$0$0$$inlined$viewModel$default$1 factory =
                    new StreakLeaderboardActivity$onCreate$lambda$0$0$$inlined$viewModel$default$1(activity, null, null, null);
            // A new lazy is built and read at once, so the factory resolves the view model each
            // time this body executes.
            var viewModel = getViewModelValue(LazyFactory.lazy(LazyMode.NONE, factory));
            boolean changedFinish = composer.changedInstance(activity);
            Object finishLambda = composer.rememberedValue();
            // The callback is rebuilt only when the activity instance changed or nothing is
            // remembered yet; otherwise the same remembered object is passed again, so
            // LeaderboardScreen receives a stable callback.
            if (changedFinish || finishLambda == ComposerEmptyMarker.EMPTY) {
                finishLambda = new TaskDispatcher(activity, 27);
                composer.updateRememberedValue(finishLambda);
            }
            LeaderboardScreenKt.LeaderboardScreen(viewModel, (Function0) finishLambda, composer, LeaderboardViewModel.$stable);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }

    private static final LeaderboardViewModel getViewModelValue(LazyValue lazy) {
        // The cast assumes the lazy was built from the LeaderboardViewModel factory.
        return (LeaderboardViewModel) lazy.getValue();
    }

    private static final UnitResult finishActivityBody(StreakLeaderboardActivity this$0) {
        // UnitResult.VALUE is the value every body in this class returns.
        this$0.finish();
        return UnitResult.VALUE;
    }
}
