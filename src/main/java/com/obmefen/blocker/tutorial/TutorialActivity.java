/*
 * Hosts the tutorial as a Compose screen and reports its onboarding part to OnboardingPartTracker.
 * onCreate starts a tracker part and sets the content to the blocker theme, whose content in turn
 * draws TutorialScreen with a lazily resolved view model. onDestroy ends that part as abandoned
 * only when the activity is finishing; a destroy while the activity is not finishing records
 * nothing.
 */
package com.obmefen.blocker.tutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentActivity;

import com.obmefen.blocker.analytics.OnboardingPartTracker;
import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TutorialActivity extends FragmentActivity {
    public static final int $stable = 8;
    /**
     * Token returned by the tracker's start call and needed to end that same part; it stays null
     * until onCreate runs.
     */
    private Long partToken;

    private final Lazy viewModelDelegate;

    public TutorialActivity() {
        TutorialViewModelProducer lazyProvider = new TutorialViewModelProducer(this, null, null, null);
        // Resolution is deferred to the first getViewModel call, because the activity's view model
        // store cannot be read before the activity is attached. NONE takes no lock, so that first
        // read must not race across threads.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyProvider);
    }

    private final TutorialViewModel getViewModel() {
        return (TutorialViewModel) this.viewModelDelegate.getValue();
    }

    private static final Unit tutorialScreenContentBody(TutorialActivity tutorialActivity, Composer composer, int changed) {
        // The body runs when the low two bits of changed differ from 2 or the composer is not
        // skipping. It passes the resolved view model with a default mask of 0, unlike the
        // null-model call elsewhere, which passes 1.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            TutorialComposeKt.TutorialScreen(tutorialActivity.getViewModel(), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit blockerThemeContentBody(final TutorialActivity tutorialActivity, Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // BlockerTheme receives false as its first argument and, as its content, a lambda
            // remembered under a fixed key, so the same lambda is reused across recompositions.
            BlockerThemeKt.BlockerTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(269424393, true, (Function2<Composer, Integer, Unit>) (c, ch) -> tutorialScreenContent(tutorialActivity, c, ch), composer, 54), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit blockerThemeContent(TutorialActivity tutorialActivity, Composer $composer, int $changed) {
        return blockerThemeContentBody(tutorialActivity, $composer, $changed);
    }

    public static Unit tutorialScreenContent(TutorialActivity tutorialActivity, Composer $composer, int $changed) {
        return tutorialScreenContentBody(tutorialActivity, $composer, $changed);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The returned token is stored so that onDestroy can end this exact part.
        this.partToken = OnboardingPartTracker.INSTANCE.start("tutorial");
        // The composition root is the theme lambda, which reaches TutorialScreen through
        // tutorialScreenContent.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-925960884, true, (Function2<Composer, Integer, Unit>) (c, ch) -> blockerThemeContent(this, c, ch)));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one instead
        // of the launch intent.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        Long token = this.partToken;
        if (token != null) {
            // Only a finishing activity counts as an abandoned tutorial part.
            if (!isFinishing()) {
                // Clearing only the local copy skips the end call while leaving the field
                // unchanged.
                token = null;
            }
            if (token != null) {
                OnboardingPartTracker.INSTANCE.end("tutorial", "abandoned", token.longValue());
            }
        }
        super.onDestroy();
    }
}
