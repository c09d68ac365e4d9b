package com.obmefen.blocker.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.presenter.activity.MainActivity
import org.json.JSONObject
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.sign_in.SignInActivity
import com.obmefen.blocker.tutorial.TutorialActivity
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Navigation between the onboarding screens. The order is sign-in → one app replaces all → free
 * trial → permissions → tutorial → main screen. Sign-in is skipped once the user is signed in or
 * went on as a guest, the free trial for subscribers, the permissions once they are all granted,
 * and every other step once the preference it writes says it is done.
 */
object Helper {

    interface OnPackageNameLauchableListener {
        fun onPackageNameLaunchable(isLaunchable: Boolean, appName: String?, packageName: String?)
    }

    /** Opens the link in the browser or whichever app handles it. */
    fun openLink(context: Context, url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
        )
    }

    /**
     * Opens the first onboarding screen that is not done yet, or the main screen.
     * [inArg] is true when the user went on without signing in (guest or skip), and
     * [isComingFromOnboarding] when overlay, accessibility and battery permissions are all granted.
     */
    @JvmStatic
    @JvmOverloads
    fun takeToNextNewActivity(
        context: Context,
        inArg: Boolean = false,
        isComingFromOnboarding: Boolean = false,
        needToCallFinish: Boolean = true,
        finishAll: Boolean = false
    ) {
        val next: Class<*> = when {
            FirebaseUtils.getUserUid() == null && !inArg && !passedSignIn() -> SignInActivity::class.java
            !AppPreferenceUseCase.isOneAppComparisonShown -> OneAppReplaceAllActivity::class.java
            !AppPreferenceUseCase.blockPFreePremiumScreenShown() && !AppPreferenceUseCase.getIsUserSubscribed() ->
                PremiumFreeTrailActivity::class.java
            !isComingFromOnboarding -> PermissionsForEnableAccessibilityActivity::class.java
            else -> homeClass()
        }
        start(context, Intent(context, next), needToCallFinish, finishAll)
    }

    /** After the permissions: the tutorial until it has been shown, then the main screen. */
    @JvmStatic
    fun takeToHome(context: Context, extras: Bundle?, needToCallFinish: Boolean, finishAll: Boolean) {
        val intent = Intent(context, homeClass())
        if (extras != null) intent.putExtras(extras)
        start(context, intent, needToCallFinish, finishAll)
    }

    /**
     * Signing out while password protection is on: the password dialog comes first, and only a
     * correct password signs the user out.
     */
    @JvmStatic
    fun triggerPassDialogForLoggingOut(activity: FragmentActivity) {
        val dialog = KoinJavaComponent.get<CheckPasswordDialog>(CheckPasswordDialog::class.java, null) {
            parametersOf(activity.getString(R.string.sign_out_text))
        }
        dialog.setOnDismissListener(object : CheckPasswordDialog.CheckPasswordDialogListener {
            override fun onDismiss(isPinCorrect: Boolean, isPasswordProtectionEnabled: Boolean, isDismissedByCancelIcon: Boolean) {
                if (isPinCorrect) {
                    BlockerAnalytics.onLogout()
                    FirebaseAuth.getInstance().signOut()
                }
            }
        })
        dialog.show(activity.supportFragmentManager, CheckPasswordDialog.TAG)
    }

    @JvmStatic
    fun takeToIntent(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** The string under [key] in the JSON object [json], or "" when absent or unreadable. */
    @JvmStatic
    fun getParticularValueFromJson(json: String, key: String): String =
        runCatching { JSONObject(json).optString(key) }.getOrDefault("")

    /** A guest who went on once is not sent back to sign-in: a later step is already done. */
    private fun passedSignIn(): Boolean =
        AppPreferenceUseCase.isSetupConfirmed || AppPreferenceUseCase.isOneAppComparisonShown ||
            AppPreferenceUseCase.isTutorialShown

    private fun homeClass(): Class<*> =
        if (AppPreferenceUseCase.isTutorialShown) MainActivity::class.java else TutorialActivity::class.java

    private fun start(context: Context, intent: Intent, needToCallFinish: Boolean, finishAll: Boolean) {
        if (finishAll) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        else if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (needToCallFinish && context is Activity) context.finish()
    }

    /** True while this app runs [serviceClass] as a foreground service. */
    @Suppress("DEPRECATION")
    fun isServiceRunningInForeground(context: Context, serviceClass: Class<*>): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager)
            .getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClass.name && it.foreground }

    /** The app's no-internet dialog: its button opens the Wi-Fi settings. */
    @JvmStatic
    fun showNoInternetDialog(activity: Activity) {
        android.app.AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.common_message_no_internet))
            .setMessage(activity.getString(R.string.common_message_Please_connect_to_the_internet))
            .setPositiveButton(activity.getString(R.string.common_message_Connect)) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            .show()
    }
}
