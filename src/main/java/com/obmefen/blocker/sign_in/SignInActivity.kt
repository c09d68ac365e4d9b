/*
 * Runs the sign-in screen, which offers Google sign-in, email and password dialogs, or entry as a
 * guest. On the Google path, signIn launches the Google account picker and handleSignInResult
 * takes the ID token from its result. firebaseAuthWithGoogle exchanges that token for a Firebase
 * session, then waits briefly for a subscription update before completeLoginFlow records the
 * login, restores data and moves on. The hasHandledLoginFlow flag keeps that final step from
 * running twice. Independently of these paths, onResume sends any already signed-in user to
 * MainActivity.
 */
package com.obmefen.blocker.sign_in

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.obmefen.blocker.OnActivityLauncherResult
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_loader_progress.GlobalProgressDialog
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.no_internet.BaseActivity
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.DownloadLinksDialog
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.presenter.activity.PrivacyPolicyActivity
import com.obmefen.blocker.presenter.activity.TermsOfUseActivity
import com.obmefen.blocker.restore_sync_data_service.RestoreDataService
import com.obmefen.blocker.sign_in.presentation.SignInWithEmailPasswordDialog
import com.obmefen.blocker.sign_in.presentation.SignUpWithEmailPasswordDialog
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.Helper
import androidx.activity.result.ActivityResult
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Objects

/**
 * Google sign-in needs initGoogleSignIn to have run, so mAuth and mGoogleSignInClient are set
 * before signIn is used; onCreate does this.
 */
class SignInActivity : BaseActivity() {
    private val signInWithEmailPasswordDialog: SignInWithEmailPasswordDialog by inject()
    private val signUpWithEmailPasswordDialog: SignUpWithEmailPasswordDialog by inject()
    private val forgotPasswordDialog: ForgotPasswordDialog by inject()

    private var mAuth: FirebaseAuth? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Built as a field initializer, so the launcher is registered while the activity is being
     * constructed, before onCreate.
     */
    private val myOnActivityResult: OnActivityLauncherResult<Intent, ActivityResult> =
        OnActivityLauncherResult.registerActivityForResult(this)
    /**
     * Set at the start of completeLoginFlow and checked before calling it; it is never reset, so
     * each activity instance finishes at most one Google login.
     */
    private var hasHandledLoginFlow = false
    private val viewModel: SignInActivityViewModel by viewModels()

    /**
     * Runs after Firebase has accepted the Google credential. Email and display name fall back to
     * empty strings when the current user or its fields are null. It requests the passcode,
     * fetches the user name, sends the welcome email, resets and reconnects subscriptions, and
     * starts the restore service. It then dismisses the loading dialog. On the first login it
     * shows the download-links dialog; otherwise it goes straight to the dashboard.
     */
    private suspend fun completeLoginFlow(userId: String, loadingDialog: GlobalProgressDialog) {
        // Set before any other step, so the check in firebaseAuthWithGoogle sees it even if a
        // later call fails.
        hasHandledLoginFlow = true
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        val userEmail = firebaseUser?.email ?: ""
        val userName = firebaseUser?.displayName ?: ""
        BlockerAnalytics.onLoginSuccess(userId, userEmail, userName, "google")
        BlockPAnalytics.onLoginSucceeded(userId, userName, userEmail)
        BlockPAnalytics.loginCompleted("google")
        viewModel.getPassCode(userId)
        fetchAndSaveUserName(userId)
        viewModel.sendWelcomeEmail()
        // The stored subscription state is cleared to the no-plan text, then a new connection is
        // started, so the state can be rebuilt for this account.
        SubscriptionHelper.clearSubscriptionState(getString(R.string.main_screen_no_plan_text))
        SubscriptionHelper.startConnection()
        startRestoreService()
        ToastUtils.showShort(getString(R.string.common_message_Successfully_Signed_In))
        if (!isFinishing && !isDestroyed) loadingDialog.dismiss()
        // Guards against showing a fragment or navigating from an activity that is already going
        // away.
        if (!isFinishing && !isDestroyed) {
            if (!AppPreferenceUseCase.downloadLinksScreenShown()) {
                val downloadLinksDialog = DownloadLinksDialog.newInstance()
                // Navigation waits for this dialog to close; returnToMainAfterLogin then takes the
                // same dashboard route as the else branch.
                downloadLinksDialog.setOnDismissListener {
                    returnToMainAfterLogin(this@SignInActivity)
                }
                downloadLinksDialog.show(supportFragmentManager, "DownloadLinksDialog")
            } else {
                navigateToMain(withoutAds = false)
            }
        }
    }

    /**
     * Runs in its own coroutine so completeLoginFlow does not wait on it. A null or blank name
     * leaves the stored userName unchanged.
     */
    private fun fetchAndSaveUserName(userId: String) {
        lifecycleScope.launch {
            val name = viewModel.username(userId)
            if (!name.isNullOrBlank()) {
                AppPreferenceUseCase.userName = name
            }
        }
    }

    /**
     * Shows a loading dialog that stays up until completeLoginFlow or a failure branch dismisses
     * it. If mAuth is null, authResult is null and the failure toast is shown. Any exception from
     * the awaited sign-in is caught and handled the same way.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        lifecycleScope.launch {
            val loadingDialog = GlobalProgressDialog(
                this@SignInActivity,
                Objects.requireNonNull(getString(R.string.anim_status_text_five)),
                ""
            )
            loadingDialog.show()
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            try {
                val authResult = mAuth?.signInWithCredential(credential)?.await()
                if (authResult?.user != null) {
                    // The login time is stored as soon as Firebase returns a user, before the
                    // subscription wait.
                    val userId: String = authResult.user!!.uid
                    AppPreferenceUseCase.loginTimestamp =
                        System.currentTimeMillis()
                    SubscriptionHelper.startConnection()
                    // withTimeoutOrNull returns null after 8000 ms and the code goes on
                    // regardless, so login completes with or without a subscription update. Only
                    // an emission whose lastUpdated is above zero ends the wait early.
                    lifecycleScope.launch {
                        // Give the subscription state up to 8 seconds to refresh before finishing the login
                        withTimeoutOrNull(8000L) {
                            SubscriptionHelper.subscriptionState
                                .filter { it.lastUpdated > 0 }
                                .first()
                        }
                        if (!hasHandledLoginFlow) {
                            completeLoginFlow(userId, loadingDialog)
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.common_message_Authentication_failed))
                    if (!isFinishing && !isDestroyed) loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.common_message_Authentication_failed))
                if (!isFinishing && !isDestroyed) loadingDialog.dismiss()
            }
        }
    }

    /**
     * The ID token is requested for the web client ID; handleSignInResult needs that token for
     * GoogleAuthProvider, and the email scope fills firebaseUser.email later.
     */
    private fun initGoogleSignIn() {
        mAuth = FirebaseAuth.getInstance()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                getString(R.string.default_web_client_id)
            )
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * When withoutAds is true (the guest path), the next screen depends on two checks. If overlay
     * with accessibility and battery permission are both granted, it goes on through Helper;
     * otherwise it opens the accessibility permission screen. When false, it opens
     * SettingUpDashboardActivity and finishes this activity.
     */
    private fun navigateToMain(withoutAds: Boolean) {
        if (withoutAds) {
            val byPassPermissionsSoFar: Boolean =
                viewModel.hasPermissionOfOverLayAndAccessibility() && viewModel.hasBatteryPermission(this)
            if (byPassPermissionsSoFar) {
                Helper.takeToNextNewActivity(
                    this,
                    withoutAds,
                    byPassPermissionsSoFar
                )
            } else {
                Helper.takeToIntent(
                    this,
                    PermissionsForEnableAccessibilityActivity::class.java
                )
            }
        } else {
            startActivity(Intent(this, SettingUpDashboardActivity::class.java))
            finish()
        }
    }

    /**
     * The five lambdas are positional, so their order must match SignInScreen's parameters:
     * Google, email, guest, terms, privacy.
     */
    @Composable
    private fun composeSignInScreen(activity: SignInActivity) {
        SignInScreen(
            { onGoogleSignInClicked(activity) },
            { onEmailSignInClicked(activity) },
            { onGuestSignInClicked(activity) },
            { openTermsOfUse(activity) },
            { openPrivacyPolicy(activity) }
        )
    }

    private fun onGoogleSignInClicked(activity: SignInActivity) {
        BlockerAnalytics.track("sign_in_with_google_clicked") { put("screen_name", "sign_in_screen") }
        activity.signIn()
    }

    private fun onEmailSignInClicked(activity: SignInActivity) {
        BlockerAnalytics.track("sign_in_with_email_clicked") { put("screen_name", "sign_in_screen") }
        activity.showEmailSignInDialog()
    }

    private fun onGuestSignInClicked(activity: SignInActivity) {
        BlockerAnalytics.track("sign_in_continued_as_guest_clicked") { put("screen_name", "sign_in_screen") }
        // Guests skip authentication and take the permission-checking branch of navigateToMain.
        activity.navigateToMain(withoutAds = true)
    }

    private fun openTermsOfUse(activity: SignInActivity) {
        activity.startActivity(Intent(activity, TermsOfUseActivity::class.java))
    }

    private fun openPrivacyPolicy(activity: SignInActivity) {
        activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
    }

    private fun returnToMainAfterLogin(activity: SignInActivity) {
        activity.navigateToMain(false)
    }

    /**
     * The dialogs are injected instances that are reused, so each is shown only when not already
     * added, which avoids adding the same fragment twice. The listener is set again on every show.
     * Its callbacks open the sign-up dialog or the forgot-password dialog, each with the same
     * guard.
     */
    private fun showEmailSignInDialog() {
        if (!signInWithEmailPasswordDialog.isShowing && !signInWithEmailPasswordDialog.isAdded) {
            signInWithEmailPasswordDialog.show(supportFragmentManager, "signInWithEmailPasswordDialog")
            signInWithEmailPasswordDialog.setOnItemClickListener(object : SignInWithEmailPasswordDialog.ItemClickListener {
                override fun onItemSignInBtnClicked(clicked: Boolean) {
                    if (clicked && !signUpWithEmailPasswordDialog.isAdded && !signUpWithEmailPasswordDialog.isVisible) {
                        signUpWithEmailPasswordDialog.show(supportFragmentManager, "SignUpDialog")
                    }
                }

                override fun onForgotPasswordClick(clicked: Boolean) {
                    if (clicked && !forgotPasswordDialog.isAdded && !forgotPasswordDialog.isVisible) {
                        forgotPasswordDialog.show(supportFragmentManager, "ForgotPasswordDialog")
                    }
                }

                override fun onSignInErrorClick(clicked: Boolean) {
                }
            })
        }
    }

    /**
     * Shows a "please wait" dialog, which handleSignInResult later dismisses. If launching the
     * intent throws, the dialog is dismissed here and an error toast is shown instead.
     */
    private fun signIn() {
        BlockPAnalytics.loginStarted("google")
        val loadingDialog = GlobalProgressDialog(
            this,
            Objects.requireNonNull(getString(R.string.please_wait_text)),
            ""
        )
        loadingDialog.show()
        // Sign out of any previous Google session first
        mGoogleSignInClient?.signOut()

        val signInIntent: Intent? = mGoogleSignInClient?.signInIntent

        try {
            myOnActivityResult.launch(signInIntent) { activityResult ->
                handleSignInResult(this, loadingDialog, activityResult!!)
            }
        } catch (e: Exception) {
            Timber.e(e)
            if (!isFinishing && !isDestroyed) loadingDialog.dismiss()
            ToastUtils.showShort(getString(R.string.common_message_Error_signing_in))
        }
    }

    private fun startRestoreService() {
        try {
            val restoreServiceIntent = Intent(this, RestoreDataService::class.java)
            // startForegroundService can throw on newer Android versions, for example when a
            // foreground service start is not allowed at that moment.
            startForegroundService(restoreServiceIntent)
        } catch (e: Exception) {
            // The restore service is optional; a failure to start it is ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, such as after a rotation, so
        // the screen view is reported only once per real visit.
        if (savedInstanceState == null) {
            OnboardingScreens.report("screen_20_sign_in")
        }
        // Drawing behind the system bars leaves inset handling to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        initGoogleSignIn()
        setContent {
            composeSignInScreen(this)
        }
    }

    /**
     * Runs on every resume. When a user ID is present, MainActivity opens with a cleared task,
     * which also removes this activity, so a signed-in user does not stay on this screen.
     */
    override fun onResume() {
        super.onResume()
        val userUid = FirebaseUtils.getUserUid()
        if (userUid != null) {
            val mainIntent =
                Intent(this, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mainIntent)
        }
    }

    companion object {
        /**
         * On RESULT_OK, the account is read only if the task succeeded. With a token, the "please
         * wait" dialog is dismissed before firebaseAuthWithGoogle shows its own. With no token, an
         * error toast is shown. Any other result code, including cancellation, gives the generic
         * "something wrong" toast.
         */
        private fun handleSignInResult(activity: SignInActivity, loadingDialog: GlobalProgressDialog, activityResult: ActivityResult) {
            if (activityResult.resultCode == RESULT_OK) {
                val account = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data).let { if (it.isSuccessful) it.result else null }
                val idToken = account?.idToken
                if (idToken != null) {
                    if (!activity.isFinishing && !activity.isDestroyed) loadingDialog.dismiss()
                    activity.firebaseAuthWithGoogle(idToken)
                } else {
                    if (!activity.isFinishing && !activity.isDestroyed) loadingDialog.dismiss()
                    ToastUtils.showShort(activity.getString(R.string.common_message_Error_signing_in))
                }
            } else {
                if (!activity.isFinishing && !activity.isDestroyed) loadingDialog.dismiss()
                ToastUtils.showShort(activity.getString(R.string.password_protection_dialog_Something_wrong_Please_try_later))
            }
        }
    }
}
