package com.obmefen.blocker.accountibility_partner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.databinding.ActivityAccountabilityPartnerBinding
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupComposeDialog
import com.obmefen.blocker.utils.IosSwitch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Accountability-partner settings: the password-protection switch and the long-password
 * character limit. Turning protection on reuses the partner already stored on the server (after
 * the sync dialog) or sets a new partner e-mail with a mailed code; turning it off asks for the
 * partner's code.
 */
class AccountabilityPartnerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAccountabilityPartnerBinding
    private val viewModel: AccountabilityPartnerViewModel by viewModel()

    companion object {
        private const val FEATURE_NAME = "Password_Protection_Setting"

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
        binding.passwordProtectionSwitch.setOnCheckedChangeListener { switch, isChecked -> onSwitchChanged(switch, isChecked) }
        binding.characterLimitButton.setOnClickListener { showCharacterLimitDialog() }
        viewModel.getPasswordProtection()
        viewModel.getCharacterLimit()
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
