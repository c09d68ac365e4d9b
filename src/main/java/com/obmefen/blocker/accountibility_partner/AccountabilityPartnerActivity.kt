package com.obmefen.blocker.accountibility_partner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityAccountabilityPartnerBinding
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.BlockerBotProtectionHelper
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.custom_app_browser.presentation.ui.guardCustomAppChange
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupComposeDialog
import com.obmefen.blocker.utils.IosSwitch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The protections that guard disabling: the password-protection switch, the long-sentence switch
 * with its character limit, and the blocker bot's switch with its delay. Turning password
 * protection on reuses the partner already stored on the server (after the sync dialog) or sets a
 * new partner e-mail with a mailed code; turning it off asks for the partner's code. The long
 * sentence turns on after its confirmation, the bot after its enrolment; both turn off, and the
 * bot's delay changes, only past the barrier of AppPreferenceUseCase.disableSwitchOption.
 */
class AccountabilityPartnerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAccountabilityPartnerBinding
    private val viewModel: AccountabilityPartnerViewModel by viewModel()

    companion object {
        private const val FEATURE_NAME = "Password_Protection_Setting"
        private const val LONG_SENTENCE_FEATURE_NAME = "Long_Sentence_Protection"

        @JvmStatic
        fun invokeCallback(callback: () -> Unit) = callback()

        /** The sync dialog was cancelled: the switch goes back off without asking again. */
        @JvmStatic
        fun updateSwitch(switch: IosSwitch) = switch.setCheckedProgrammatically(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountabilityPartnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.passwordProtection.observe(this) { binding.passwordProtectionSwitch.setCheckedProgrammatically(it) }
        viewModel.characterLimit.observe(this) { binding.characterLimitText.text = it.toString() }
        viewModel.longPasswordProtection.observe(this) { binding.longSentenceSwitch.setCheckedProgrammatically(it) }
        viewModel.blockerBotEnabled.observe(this) {
            binding.blockerBotSwitch.setCheckedProgrammatically(it)
            binding.blockerBotDelayButton.isVisible = it
            showBlockerBotDelay()
        }
        binding.passwordProtectionSwitch.setOnCheckedChangeListener { switch, isChecked -> onSwitchChanged(switch, isChecked) }
        binding.characterLimitButton.setOnClickListener { showCharacterLimitDialog() }
        binding.longSentenceSwitch.setOnCheckedChangeListener { switch, isChecked -> onLongSentenceSwitchChanged(switch, isChecked) }
        binding.blockerBotSwitch.setOnCheckedChangeListener { switch, isChecked ->
            BlockerBotProtectionHelper.onSwitchChanged(this, switch, isChecked, viewModel::getBlockerBotEnabled) {
                viewModel.setBlockerBotEnabled(false)
                viewModel.cancelAllTimers()
            }
        }
        binding.blockerBotDelayButton.setOnClickListener { BlockerBotProtectionHelper.changeDelay(this, ::showBlockerBotDelay) }
        viewModel.getPasswordProtection()
        viewModel.getCharacterLimit()
        viewModel.getLongPasswordsProtection()
        viewModel.getBlockerBotEnabled()
    }

    /** Only the confirmation turns the long sentence on; turning it off passes the barrier. */
    private fun onLongSentenceSwitchChanged(switch: IosSwitch, isChecked: Boolean) {
        switch.setCheckedProgrammatically(!isChecked)
        if (isChecked) {
            val dialog = LongSentenceConfirmationDialog.newInstance()
            dialog.setOnDismissListener { confirmed -> if (confirmed) viewModel.setLongPasswordProtection(true) }
            dialog.show(supportFragmentManager, "longSentenceConfirmationDialog")
        } else {
            guardCustomAppChange(this, LONG_SENTENCE_FEATURE_NAME) { viewModel.setLongPasswordProtection(false) }
        }
    }

    private fun showBlockerBotDelay() {
        binding.blockerBotDelayText.text = "${AppPreferenceUseCase.getBlockerBotDelayMinutes()} ${getString(R.string.blocker_bot_unit_min)}"
    }

    private fun onSwitchChanged(switch: IosSwitch, isChecked: Boolean) {
        if (isChecked) {
            checkExistingPartnerEmailAndShowDialog(switch) { showPartnerSetup(switch) }
        } else {
            val dialog = get<CheckPasswordDialog> { parametersOf(FEATURE_NAME) }
            dialog.setOnDismissListener(object : CheckPasswordDialog.CheckPasswordDialogListener {
                override fun onDismiss(isPinCorrect: Boolean, isPasswordProtectionEnabled: Boolean, isDismissedByCancelIcon: Boolean) {
                    if (isPinCorrect) viewModel.setPasswordProtection(false) else switch.setCheckedProgrammatically(true)
                }
            })
            dialog.show(supportFragmentManager, "CheckPasswordDialog")
        }
    }

    /**
     * A partner already stored for this account (set here or on another platform) is offered
     * first; with none, or when the user wants a new one, onNewPartner runs.
     */
    private fun checkExistingPartnerEmailAndShowDialog(switch: IosSwitch, onNewPartner: () -> Unit) {
        lifecycleScope.launch {
            val response = viewModel.fetchAccountabilityPartnerEmail()
            val email = response.email
            if (response.status != 200L || email.isNullOrEmpty()) {
                onNewPartner()
                return@launch
            }
            val dialog = SyncAccountabilityPartnerDialog.newInstance(email, response.setFrom?.deviceType ?: "android")
            dialog.setOnListeners(
                onUseSameId = {
                    AppPreferenceUseCase.partnerEmailId = email
                    viewModel.setPasswordProtection(true)
                },
                onSetNewId = DispatchFunction0(onNewPartner, 0),
                onCancel = DispatchFunction0(switch, 1),
            )
            dialog.show(supportFragmentManager, SyncAccountabilityPartnerDialog.TAG)
        }
    }

    private fun showPartnerSetup(switch: IosSwitch) {
        val dialog = AccountabilityPartnerSetupComposeDialog.newInstance()
        dialog.setOnSetupResultListener { success ->
            if (success) viewModel.setPasswordProtection(true) else switch.setCheckedProgrammatically(false)
        }
        dialog.show(supportFragmentManager, AccountabilityPartnerSetupComposeDialog.TAG)
    }

    private fun showCharacterLimitDialog() {
        val dialog = CharacterLimitComposeDialog.newInstance()
        dialog.setOnLimitSavedListener { count ->
            // The preference is written in the background, so the shown value is set directly.
            AppPreferenceUseCase.longPasswordCharacterLimit = count
            viewModel.characterLimit.value = count
        }
        dialog.show(supportFragmentManager, CharacterLimitComposeDialog.TAG)
    }
}
