/*
 * Keeps a shared composable lambda for the leaderboard screen, plus the body that draws a
 * full-width loading indicator with 16 of padding inside a lazy item.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation;

import unnamed.ComposableLambda2;
import unnamed.EmptyModifier;
import unnamed.ItemScopeLambdas;
import unnamed.LazyItemContext;
import unnamed.ModifierCompanion;
import unnamed.PaddingHelper;
import unnamed.StateSetter;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitResult;

public final class ComposableSingletons$LeaderboardScreenKt {
    public static final ComposableSingletons$LeaderboardScreenKt INSTANCE = new ComposableSingletons$LeaderboardScreenKt();
    /**
     * Built once when the class loads and returned by the getter, so all callers share one
     * instance.
     */
    private static StateSetter leaderboardScreenLambda = new ComposableLambda2(
            837103985, false, new ItemScopeLambdas(0)
    );

    public static UnitResult invokeLoadingIndicator(LazyItemContext itemContext, UiComposer composer, int changed) {
        return loadingIndicatorBody(itemContext, composer, changed);
    }

    private static final UnitResult loadingIndicatorBody(LazyItemContext $this$null, UiComposer $composer, int $changed) {
        $this$null.getClass();
        UiComposerImpl composer = (UiComposerImpl) $composer;
        // This body tests mask 17: $changed 16 gives ($changed & 17) == 16, so the second argument
        // is false and shouldExecute may skip; $changed 17 sets bit 0.
        if (composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            LeaderboardScreenKt.LoadingIndicator(
                    PaddingHelper.paddingAll(ModifierCompanion.fillMaxWidth(EmptyModifier.EMPTY, 1.0f), 16.0f), composer, 6, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }

    public final StateSetter getLambda$837103985$app() {
        return leaderboardScreenLambda;
    }
}
