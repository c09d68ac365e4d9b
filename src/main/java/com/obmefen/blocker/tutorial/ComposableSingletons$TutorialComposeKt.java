/*
 * Holds one shared composable lambda and the body that draws the tutorial screen with no view
 * model, calling TutorialScreen with a null model and a default mask of 1. The body runs only when
 * the composer says the group must execute; otherwise it skips to the end of the group.
 */
package com.obmefen.blocker.tutorial;

import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ComposableLambda2;
import unnamed.ComposeNodeKey;
import unnamed.Unit;
import unnamed.ComposerImpl;

public final class ComposableSingletons$TutorialComposeKt {

    public static final ComposableSingletons$TutorialComposeKt INSTANCE = new ComposableSingletons$TutorialComposeKt();

    private static CoroutineFunction2 tutorialScreenLambda = new ComposableLambda2(
            1586125593, false, new ComposeNodeKey(22));

    private static final Unit tutorialScreenContentBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bit 0 of i is passed straight through, and the second argument is true unless the low
        // two bits of i equal 2, which forces execution.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TutorialComposeKt.TutorialScreen(null, composerImpl, 0, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit tutorialScreenContent(Composer composer, int i) {
        return tutorialScreenContentBody(composer, i);
    }

    public final CoroutineFunction2 getLambda$1586125593$app() {
        return tutorialScreenLambda;
    }
}
