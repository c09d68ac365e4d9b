/*
 * Settings screen for the VPN. A lifecycle coroutine loads the switch state and the checked DNS
 * radio from the view model, and their listeners are attached only after that. Turning the switch
 * on passes through the system VPN consent into handleVpnResult, which sets the dashboard flag and
 * starts the VPN. The message text follows the view model's customMessage. A change of server or
 * message calls prepareVPN only while isVPNEnabled is true.
 */
package com.obmefen.blocker.dashboard.vpn.ui.activity

import android.app.Activity
import android.net.VpnService
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.blocking.sites.databinding.ActivityVpnSettingBinding
import com.obmefen.blocker.dashboard.vpn.ui.dialog.VPNMessageEditBottomDialog
import com.obmefen.blocker.dashboard.vpn.ui.service.VpnServiceConstants
import com.obmefen.blocker.dashboard.vpn.ui.view_model.VPNSettingViewModel
import com.obmefen.blocker.no_internet.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The VPN's settings: the filtering VPN on or off (asking for the VPN consent first), the DNS
 * filter it uses and the text of its notification (edited in VPNMessageEditBottomDialog).
 */
class VPNSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityVpnSettingBinding
    private val vpnSettingViewModel: VPNSettingViewModel by viewModel()

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started. The consent screen's result goes to
     * handleVpnResult.
     */
    private val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleVpnResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vpnSettingViewModel.customMessage.observe(this) { binding.customMessageText.text = it }
        vpnSettingViewModel.refreshCustomNotification()
        lifecycleScope.launch {
            binding.vpnSwitch.isChecked = vpnSettingViewModel.isVPNEnabledFromDashboard()
            val firstServer = vpnSettingViewModel.getServerType().firstServer
            // Checks the radio whose first IPv4 resolver equals the stored one; for example,
            // openDNS1 checks dnsServerTwo. A stored address that matches none leaves the group
            // unchecked.
            SERVERS.entries.firstOrNull { it.value == firstServer }?.let { binding.dnsServerGroup.check(it.key) }
            // The listeners are attached only after the stored state is applied, so the isChecked
            // and check() calls above do not fire onVpnSwitched or onServerChosen.
            binding.vpnSwitch.setOnCheckedChangeListener { _, isChecked -> onVpnSwitched(isChecked) }
            binding.dnsServerGroup.setOnCheckedChangeListener { _, checkedId -> onServerChosen(checkedId) }
        }
        binding.editMessageButton.setOnClickListener {
            val dialog = VPNMessageEditBottomDialog.newInstance(binding.customMessageText.text.toString())
            // The dialog saves through its own view model: this screen reads the new text back, and
            // the running VPN's notification shows it once the VPN restarts.
            dialog.setOnItemClickListener {
                vpnSettingViewModel.refreshCustomNotification()
                if (vpnSettingViewModel.isVPNEnabled()) vpnSettingViewModel.prepareVPN()
            }
            dialog.show(supportFragmentManager, VPNMessageEditBottomDialog::class.java.simpleName)
        }
    }

    private fun onVpnSwitched(isChecked: Boolean) {
        if (!isChecked) {
            // The flag is cleared before stopping. VpnWatchdogWorker starts the VPN when the flag
            // is on but the VPN is not running, so with the flag already off it finds nothing to
            // restart.
            vpnSettingViewModel.setVPNEnabledFromDashboard(false)
            vpnSettingViewModel.stopVPN()
            return
        }
        // VpnService.prepare returns an Intent while the user has not yet consented, and null once
        // consent is in place. The null case skips the consent screen and is handled as RESULT_OK.
        val consent = VpnService.prepare(this)
        if (consent != null) vpnConsent.launch(consent) else handleVpnResult(ActivityResult(Activity.RESULT_OK, null))
    }

    private fun onServerChosen(checkedId: Int) {
        // An id that is not in SERVER_TYPES, such as -1 when the group is cleared, changes
        // nothing; dnsServerTwo stores 2.
        val serverType = SERVER_TYPES[checkedId] ?: return
        vpnSettingViewModel.setServerType(serverType)
        if (vpnSettingViewModel.isVPNEnabled()) vpnSettingViewModel.prepareVPN()
    }

    private fun handleVpnResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            vpnSettingViewModel.setVPNEnabledFromDashboard(true)
            vpnSettingViewModel.startVPN()
        } else {
            // Refused consent unchecks the switch. Because the listener is attached, this fires
            // onVpnSwitched(false), which also clears the dashboard flag and calls stopVPN.
            binding.vpnSwitch.isChecked = false
        }
    }

    companion object {
        /** Radio button -> the server type VPNRepoImpl.setServerType stores (1, 2, 3). */
        private val SERVER_TYPES = mapOf(R.id.dnsServerOne to 1, R.id.dnsServerTwo to 2, R.id.dnsServerThree to 3)
        private val SERVERS = mapOf(R.id.dnsServerOne to VpnServiceConstants.cloudFlareDNS1, R.id.dnsServerTwo to VpnServiceConstants.openDNS1, R.id.dnsServerThree to VpnServiceConstants.cleanBrowsingDNS1)
    }
}
