package com.obmefen.blocker.launcher_screen

import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.launcher_screen.new_onboarding.NobContent
import com.obmefen.blocker.launcher_screen.new_onboarding.NobPurpose
import com.obmefen.blocker.sign_in.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingVariantBTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserOnVariantBWalksTheNewIntroToTheSignInScreen() {
        // A new user whose stored A/B assignment is "b" (what OnboardingExperiment.resolveVariant keeps).
        AppPreferenceUseCase.onboardingVariant = OnboardingExperiment.VARIANT_B
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        fun s(id: Int) = app.getString(id)

        tap(launcher, s(R.string.launcher_screen_get_started))
        tapNext(launcher)
        tap(launcher, s(R.string.nob_purpose_adult_content))
        tap(launcher, s(R.string.launcher_screen_heard_from_google))
        await(launcher, s(R.string.nob_social_proof_title))
        tapNext(launcher)
        for (step in NobContent.story(NobPurpose.ADULT_CONTENT)) {
            await(launcher, s(step.bodyRes))
            tapNext(launcher)
        }
        await(launcher, s(R.string.nob_name_title))
        type(launcher, "Rex")
        tapNext(launcher)
        // The three name messages go on by themselves, then the feature cards and the privacy page.
        await(launcher, s(NobContent.features(NobPurpose.ADULT_CONTENT).first().titleRes), 20_000)
        repeat(NobContent.features(NobPurpose.ADULT_CONTENT).size) { swipeLeft(launcher) }
        tap(launcher, s(R.string.privacy_policy_accept_button))

        assertEquals(SignInActivity::class.java, follow(launcher).get().javaClass)
        assertEquals("Rex", AppPreferenceUseCase.getCharacterNameWhileOnBoarding())
        assertTrue(AppPreferenceUseCase.isRiveOnBoardingCompleted)
    }
}
