/*
 * Walks a new user whose stored onboarding variant is B through the new intro under Robolectric:
 * purpose, source, social proof, the purpose's story, naming, the automatic name messages, the
 * feature cards and the privacy page. The steps come from NobContent for the chosen purpose, so
 * the loops follow however many story steps and feature cards it defines. The test checks that the
 * name and the completion flag are saved, then finishes with walkFromSignInToMain from
 * NewUserJourneyTest.kt. The server and Koin setup and teardown match the other journey test.
 */
package com.obmefen.blocker.launcher_screen

import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.launcher_screen.new_onboarding.NobContent
import com.obmefen.blocker.launcher_screen.new_onboarding.NobPurpose
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.sign_in.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.CloudFunctionsServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingVariantBTest {
    /**
     * Started on a free port for each test and stopped in tearDown.
     */
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        // This runs before the launcher is built, so every screen uses this server.
        pointAppAtServer(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin is global, so stopping it lets the next test start it again.
        stopKoin()
    }

    @Test
    fun newUserOnVariantBCuttingScreenTimeWalksTheNewIntroToTheMainScreen() {
        // A new user whose stored A/B assignment is "b" (what OnboardingExperiment.resolveVariant keeps).
        AppPreferenceUseCase.onboardingVariant = OnboardingExperiment.VARIANT_B
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        // The s in NewUserJourneyTest.kt is private to that file, so a local copy is needed here.
        fun s(id: Int) = app.getString(id)
        // This purpose's feature cards are drawn from layered art.
        val purpose = NobPurpose.SCREEN_TIME

        tap(launcher, s(R.string.launcher_screen_get_started))
        // On this variant the first Next comes straight after Get started, with no greeting await
        // in between.
        tapNext(launcher)
        // The purpose's label resource is the text the purpose button shows.
        tap(launcher, s(purpose.labelRes))
        tap(launcher, s(R.string.launcher_screen_heard_from_google))
        await(launcher, s(R.string.nob_social_proof_title))
        tapNext(launcher)
        // Each story step's body text must appear before its Next is tapped, whatever number of
        // steps NobContent gives for the purpose.
        for (step in NobContent.story(purpose)) {
            await(launcher, s(step.bodyRes))
            tapNext(launcher)
        }
        await(launcher, s(R.string.nob_name_title))
        type(launcher, "Rex")
        tapNext(launcher)
        // The three name messages show their lines and go on by themselves, then the feature cards and the privacy page.
        for (message in listOf(R.string.nob_name_sound_title, R.string.nob_name_amazing_title, R.string.nob_help_title)) {
            await(launcher, s(message))
        }
        // The first feature card is allowed 20 seconds, since the name messages before it move on
        // by themselves.
        await(launcher, s(NobContent.features(purpose).first().titleRes), 20_000)
        // One swipe for each feature card leads past the last one to the privacy page.
        repeat(NobContent.features(purpose).size) { swipeLeft(launcher) }
        tap(launcher, s(R.string.privacy_policy_accept_button))

        val signIn = follow(launcher).get() as SignInActivity
        // The typed name is the one kept for the rest of onboarding.
        assertEquals("Rex", AppPreferenceUseCase.getCharacterNameWhileOnBoarding())
        assertTrue(AppPreferenceUseCase.isRiveOnBoardingCompleted)
        // From sign-in on, this variant takes the same path as the default onboarding.
        walkFromSignInToMain(signIn)
    }
}
