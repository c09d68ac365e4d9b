/*
 * Runs the launcher screen. It decides which onboarding flow to show, syncs subscription and
 * messaging-token data, and moves on to the next activity. Compose state fields drive the UI.
 * onCreate picks the onboarding variant, starts the sync only for users who finished onboarding,
 * and renders either the old LauncherScreen or the new flow. Navigation happens once two flags are
 * set: isSyncComplete is set by the subscription observer and isSplashAnimDone by the splash
 * callback. Navigation can also happen straight from finishIntro when the intro ends.
 */
package com.obmefen.blocker.launcher_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingPartTracker
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingFlow
import com.obmefen.blocker.no_internet.BaseActivity
import com.obmefen.blocker.rest_api.data.model.SaveTokenParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SaveTokenToDatabaseUseCase
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.LocaleHelper
import com.obmefen.blocker.utils.NetworkConnectivityUtil
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.android.ext.android.inject

class BlockerLauncherActivity : BaseActivity() {

    val TAG="BlockerLA"

    /**
     * Provides the permission checks that decide the isComingFromOnboarding flag passed on
     * navigation.
     */
    private val viewModel: LauncherViewModel by viewModels()
    private val saveTokenToDatabaseUseCase: SaveTokenToDatabaseUseCase by inject()
    /**
     * Compose state read inside setContent, so setting it recomposes LauncherScreen with the new
     * sync flag.
     */
    private var isSyncComplete = mutableStateOf(false)
    /**
     * Starts as true, so the screen does not show the offline state before the first check runs.
     */
    private var isNetworkAvailable = mutableStateOf(true)
    /**
     * A plain field rather than Compose state, because only checkReadyAndNavigate and onSplashDone
     * read it, not the UI.
     */
    private var isSplashAnimDone = false
    /**
     * Token from OnboardingPartTracker.start. It is non-null only while an intro part is running,
     * and onStop uses it to close that part as abandoned.
     */
    private var introPartToken: Long? = null
    /**
     * Null means the variant is still unresolved, and setContent renders nothing until it becomes
     * true or false.
     */
    private var useNewOnboarding by mutableStateOf<Boolean?>(null)

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context before the activity uses its resources, so strings load in the locale
        // chosen by LocaleHelper.
        super.attachBaseContext(LocaleHelper.INSTANCE.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher intent that lands on top of an existing task is finished at once, so no
        // second launcher instance is stacked on the running app.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            return
        }

        val navBarColor = getColor(R.color.blocker_button_color)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(navBarColor)
        )

        SubscriptionHelper.initialize()

        // Must run before setContent, because the composition only shows content once
        // useNewOnboarding is non-null.
        resolveOnboardingArm()

        BlockPAnalytics.appLaunchedOnce(BlockPAnalytics.entryPointFor(intent))

        // Sync right away only when onboarding was already completed
        if (AppPreferenceUseCase.isRiveOnBoardingCompleted) {
            checkNetworkAndSync()
        }

        val isOnBoardingComplete = AppPreferenceUseCase.isRiveOnBoardingCompleted

        setContent {
            BlockerTheme {
                val arm = useNewOnboarding
                if (arm != null) {
                    if (arm) {
                        // rememberSaveable keeps this flag across recreation, so after onFinish a
                        // rotation still shows NewOnboardingFlow instead of going back to the
                        // naming step.
                        val showFallback = rememberSaveable { mutableStateOf(false) }
                        if (showFallback.value) {
                            NewOnboardingFlow(
                                onBack = { completeIntroTracked() },
                                onNext = { skipIntroTracked() },
                            )
                        } else {
                            // Variant B shows the splash and the naming step of LauncherScreen, which
                            // then hands over to the new flow through onFinish.
                            LauncherScreen(
                                isOnboardingCompleted = AppPreferenceUseCase.isRiveOnBoardingCompleted,
                                isSyncComplete = isSyncComplete.value,
                                isInternetAvailable = isNetworkAvailable.value,
                                onRetry = { runNetworkSync() },
                                onAlreadyUser = { skipIntroAndFinish() },
                                onSplashFinished = { onSplashDone() },
                                onOnboardingStarted = { startIntroTracking() },
                                shouldStart = false,
                                onFinish = { showFallback.value = true },
                            )
                        }
                    } else {
                        // The old flow, used when the variant is not "b" or onboarding is already
                        // done; its splash callback can navigate once sync finishes.
                        LauncherScreen(
                            isOnboardingCompleted = AppPreferenceUseCase.isRiveOnBoardingCompleted,
                            isSyncComplete = isSyncComplete.value,
                            isInternetAvailable = isNetworkAvailable.value,
                            onRetry = { syncWhenNetworkReady() },
                            onSignUp = { completeIntroAndFinish() },
                            onAlreadyUser = { skipIntroAndFinish() },
                            onSplashFinished = { onSplashDoneNavigate() },
                            onOnboardingStarted = { startIntroTracking() },
                            shouldStart = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Decides once whether the new onboarding is used. Users who already completed onboarding
     * always get the old flow; otherwise the assigned variant is used, or it is resolved
     * asynchronously when none is assigned yet.
     */
    private fun resolveOnboardingArm() {
        if (AppPreferenceUseCase.isRiveOnBoardingCompleted) {
            useNewOnboarding = false
            return
        }
        OnboardingExperiment.assignedVariant()?.let {
            // Only the string "b" selects the new flow; any other assigned value selects the old
            // one.
            useNewOnboarding = it == "b"
            return
        }
        // With no stored variant, resolution runs in a coroutine, and the UI stays empty until it
        // assigns useNewOnboarding.
        lifecycleScope.launch {
            useNewOnboarding = OnboardingExperiment.resolveVariant() == "b"
        }
    }

    private fun checkNetworkAndSync() {
        if (NetworkConnectivityUtil.isNetworkAvailable(this)) {
            isNetworkAvailable.value = true
            // Reset before observing, so a retry shows the pending state until the new wait
            // finishes.
            isSyncComplete.value = false
            SubscriptionHelper.initialize()

            handlePostOnboardingTasks()
            observeSyncStatus()
        } else {
            isNetworkAvailable.value = false
        }
    }

    private fun observeSyncStatus() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs this block again each time the activity returns to STARTED,
            // so the wait and the navigation check can repeat.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Waits up to 5000 ms for a state whose lastUpdated is non-zero. The next line
                // runs either way, so a timeout still counts as sync complete.
                withTimeoutOrNull(5000) {
                    SubscriptionHelper.subscriptionState
                        .first { subscriptionState ->
                            (subscriptionState.lastUpdated  != 0L)
                        }
                }
                isSyncComplete.value = true
                checkReadyAndNavigate()
            }
        }
    }

    fun checkReadyAndNavigate() {
        // Both conditions must hold, whatever the order. For example, if sync finishes at 3 s and
        // the splash at 1 s, navigation happens at 3 s from the observer. If the splash ends last,
        // onSplashDone triggers it instead.
        if (isSyncComplete.value && isSplashAnimDone) {
            moveToNextActivity(false)
        }
    }

    private fun finishIntro() {
        // Marks onboarding as done before navigating, so the next launch takes the
        // already-completed path in resolveOnboardingArm and onCreate.
        AppPreferenceUseCase.isRiveOnBoardingCompleted = true
        // Cleared so onStop does not also report this intro as abandoned.
        introPartToken = null
        handlePostOnboardingTasks()
        moveToNextActivity(false)
    }

    private fun startIntroTracking() {
        // Starts tracking only once per intro; repeated callbacks keep the first token.
        if (introPartToken == null) introPartToken = OnboardingPartTracker.start("intro")
    }

    private fun completeIntroTracked() {
        OnboardingPartTracker.end("intro", "completed")
        finishIntro()
    }

    private fun skipIntroTracked() {
        OnboardingPartTracker.end("intro", "skipped")
        finishIntro()
    }

    private fun completeIntroAndFinish() {
        OnboardingPartTracker.end("intro", "completed")
        finishIntro()
    }

    private fun skipIntroAndFinish() {
        OnboardingPartTracker.end("intro", "skipped")
        finishIntro()
    }

    private fun syncWhenNetworkReady() { checkNetworkAndSync() }

    private fun runNetworkSync() { checkNetworkAndSync() }

    private fun onSplashDoneNavigate() { onSplashDone() }

    private fun onSplashDone() {
        isSplashAnimDone = true
        // For users still onboarding, the splash ending does not navigate; they leave through
        // finishIntro instead.
        if (AppPreferenceUseCase.isRiveOnBoardingCompleted) {
            checkReadyAndNavigate()
        }
    }

    private fun moveToNextActivity(isTappedOnSkip: Boolean) {
        lifecycleScope.launch {
            // isComingFromOnboarding is true only when both the overlay/accessibility check and
            // the battery permission check pass.
            Helper.takeToNextNewActivity(
                context = this@BlockerLauncherActivity,
                inArg = isTappedOnSkip,
                isComingFromOnboarding = viewModel.hasPermissionOfOverLayAndAccessibility() && viewModel.hasBatteryPermission(this@BlockerLauncherActivity)
            )
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Ends a running intro part as abandoned on a real stop, not on configuration changes
        if (!isChangingConfigurations) {
            introPartToken?.let {
                OnboardingPartTracker.end("intro", "abandoned", it)
                introPartToken = null
            }
        }
        super.onStop()
    }

    fun handlePostOnboardingTasks() {

        // Starts the subscription connection and saves a changed Firebase messaging token
        lifecycleScope.launch {
            try {
                SubscriptionHelper.startConnection()

                //firebase
                val uid = FirebaseUtils.getUserUid()
                // Without a signed-in uid, no token is fetched or saved.
                if (uid != null) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val token = task.result
                            // Saves only when the token differs from the one stored in
                            // preferences, which avoids writing the same token again on every
                            // launch.
                            if (token != null && token != AppPreferenceUseCase.firebaseToken) {

                                lifecycleScope.launch {
                                    // Runs the database save on the IO dispatcher inside
                                    // lifecycleScope, so it is cancelled if the activity is
                                    // destroyed first.
                                    withContext(Dispatchers.IO) {
                                        saveTokenToDatabaseUseCase.saveTokenToDatabase(
                                            SaveTokenParameters(token, uid, "Android")
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

    }
}
