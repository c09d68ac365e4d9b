/*
 * Guards a change by picking a lock from the disable-switch preference, showing that lock's dialog
 * on the host activity's fragment manager, and running the callback only when the dialog reports
 * success. Each dialog is shown only when no fragment with its tag is present, so repeated calls
 * do not stack dialogs. The callback runs at once for NONE and for any option without its own
 * branch.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotOtpDialog
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

private const val TAG = "CustomAppGuard"
/**
 * The same tag is used both for the lookup and for show, so the duplicate check finds the dialog
 * this code added.
 */
private const val LONG_SENTENCE_TAG = "LongPasswordProtectionDialog"

/**
 * Guards a change to a custom app's state: depending on "Disable Switch Option" it asks for a
 * Blocker Bot OTP, the password, or a typed sentence before [onAllowed] runs.
 * [DisableSwitchOption.NONE] applies it immediately.
 * Does nothing if a lock is needed but no host activity is found.
 */
fun guardCustomAppChange(context: Context, reason: String, onAllowed: () -> Unit) {
    // The preference is read on every call, so a changed option applies to the next guarded
    // change.
    val option = AppPreferenceUseCase.disableSwitchOption
    if (option == DisableSwitchOption.NONE) {
        onAllowed(); return
    }
    // An application or service context has no activity in its wrapper chain, so the call stops
    // here and the callback is dropped.
    val activity = findHostActivity(context) ?: return
    val fm = activity.supportFragmentManager
    when (option) {
        DisableSwitchOption.TIME_DELAY, DisableSwitchOption.TIME_DELAY_ACTIVE -> {
            // The lookup and the show use the same literal tag; if they differed, a second tap
            // would open another OTP dialog.
            if (fm.findFragmentByTag("BlockerBotOtpDialog") == null) {
                BlockerBotOtpDialog.newInstance(reason).apply {
                    // The callback is handed to the dialog as is, so it runs only when the dialog
                    // reports verification.
                    setOnVerifiedListener(onAllowed)
                }.show(fm, "BlockerBotOtpDialog")
            }
        }

        DisableSwitchOption.PASSWORD_PROTECTION -> {
            if (fm.findFragmentByTag("checkPasswordDialog") == null) {
                // The dialog is resolved with the reason as its parameter
                KoinJavaComponent.get<CheckPasswordDialog>(
                    CheckPasswordDialog::class.java,
                    null
                ) { parametersOf(reason) }
                    .apply {
                        this.setOnDismissListener(object :
                            CheckPasswordDialog.CheckPasswordDialogListener {
                            override fun onDismiss(
                                isPinCorrect: Boolean,
                                isPasswordProtectionEnabled: Boolean,
                                isDismissedByCancelIcon: Boolean
                            ) {
                                // Cancelling or a wrong password runs nothing.
                                if (isPinCorrect) onAllowed()
                            }
                        })
                    }.show(fm, "checkPasswordDialog")
            }
        }

        DisableSwitchOption.LONG_SENTENCE -> {
            if (fm.findFragmentByTag(LONG_SENTENCE_TAG) == null) {
                KoinJavaComponent.get<LongSentencePasswordProtectionDialog>(LongSentencePasswordProtectionDialog::class.java).apply {
                    this.setOnDismissListener(object : LongPasswordDialogInterface {
                        override fun onDismiss(
                            istFordelete: Boolean,
                            passwordIsWrong: Boolean,
                            canApply: Boolean,
                        ) {
                            // Only canApply decides; istFordelete and passwordIsWrong are not used
                            // here.
                            if (canApply) onAllowed()
                        }
                    })
                }.show(fm, LONG_SENTENCE_TAG)
            }
        }

        else -> onAllowed()
    }
}

/**
 * Follows baseContext links until an AppCompatActivity turns up, so a theme wrapper around the
 * activity yields the activity after one step, and a context that is not a ContextWrapper ends the
 * walk with null.
 */
private fun findHostActivity(context: Context): AppCompatActivity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
