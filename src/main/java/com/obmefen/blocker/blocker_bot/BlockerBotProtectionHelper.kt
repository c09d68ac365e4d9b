package com.obmefen.blocker.blocker_bot

import androidx.appcompat.app.AppCompatActivity
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialog
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialog
import com.obmefen.blocker.custom_app_browser.presentation.ui.guardCustomAppChange
import com.obmefen.blocker.utils.IosSwitch

/**
 * The blocker bot's switch and delay. Turning the bot on runs the enrolment (name, delay, server
 * start); turning it off or changing the delay passes the barrier of
 * AppPreferenceUseCase.disableSwitchOption (with the bot on, its unlock code) first. The switch
 * shows only what a dialog reports.
 */
object BlockerBotProtectionHelper {
    private const val FEATURE_NAME = "BlockP_Bot_Setting"
    private const val DELAY_FEATURE_NAME = "BlockP_Bot_Delay_Setting"

    /** [onEnrolment] runs when the enrolment closes, finished or not; [onDisabled] once the barrier lets the bot go off. */
    fun onSwitchChanged(activity: AppCompatActivity, switch: IosSwitch, isChecked: Boolean, onEnrolment: () -> Unit, onDisabled: () -> Unit) {
        switch.setCheckedProgrammatically(!isChecked)
        if (isChecked) {
            val dialog = BlockerBotEnrollmentDialog.newInstance()
            dialog.setOnEnrollmentListener(object : BlockerBotEnrollmentDialog.EnrollmentListener {
                override fun onCancelled() = onEnrolment()
                override fun onCompleted() = onEnrolment()
            })
            dialog.show(activity.supportFragmentManager, BlockerBotEnrollmentDialog.TAG)
        } else {
            guardCustomAppChange(activity, FEATURE_NAME) { onSwitchAction(switch, onDisabled) }
        }
    }

    /** The barrier let the bot go off: the switch shows it off, then [onDisabled] turns the bot off. */
    @JvmStatic
    fun onSwitchAction(switch: IosSwitch, onDisabled: () -> Unit) {
        switch.setCheckedProgrammatically(false)
        onDisabled()
    }

    /** A new delay, chosen in the delay dialog once the barrier lets it change; [onSaved] after the server took it. */
    fun changeDelay(activity: AppCompatActivity, onSaved: () -> Unit) {
        guardCustomAppChange(activity, DELAY_FEATURE_NAME) {
            val dialog = BlockerBotDelayDialog.newInstance()
            dialog.setOnDelaySavedListener(onSaved)
            dialog.show(activity.supportFragmentManager, BlockerBotDelayDialog.TAG)
        }
    }
}
