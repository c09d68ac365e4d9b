/*
 * Stores VPN settings in preferences and controls MyVpnService by sending it START or STOP command
 * intents. startVPN and stopVPN first record the dashboard flag, then schedule or cancel the
 * watchdog, and then send the command to the service. Setters launch writes on repoScope and
 * return at once, while getters are suspend functions that read on the IO dispatcher. A read made
 * right after a set can therefore return the old value. Running state is taken from OnVpnStatus
 * first, then from the system's VPN transport flags.
 */
package com.obmefen.blocker.dashboard.vpn.domain.repo

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import com.obmefen.blocker.OnVpnStatus
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.VpnWatchdogScheduler
import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.dashboard.vpn.ui.service.MyVpnService
import com.obmefen.blocker.dashboard.vpn.ui.service.VpnServiceConstants
import com.obmefen.blocker.model.DnsServer
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class VPNRepoImpl : VPNRepo {

    val appContext: Context by inject(Context::class.java)
    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later launches still run.
     * Nothing here cancels the scope, so it lasts as long as this object.
     */
    private val repoScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override fun startVPN() {
        setVPNEnabledFromDashboard(true)
        VpnWatchdogScheduler.INSTANCE.schedule(appContext)
        startStopService(Constants.START)
    }

    /**
     * Sends START only, leaving the dashboard flag and the watchdog schedule as they are.
     */
    override fun restartVPN() {
        startStopService(Constants.START)
    }

    override fun stopVPN() {
        setVPNEnabledFromDashboard(false)
        VpnWatchdogScheduler.INSTANCE.cancel(appContext)
        startStopService(Constants.STOP)
    }

    /**
     * VpnService.prepare returns null once the user has granted VPN consent; otherwise it returns
     * the system consent intent. That intent needs NEW_TASK because appContext is not an Activity.
     */
    override fun prepareVPN() {
        VpnService.prepare(appContext)?.let { consentIntent ->
            consentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(consentIntent)
        }
    }

    override fun isVpnPrepared(): Boolean {
        val intent = VpnService.prepare(appContext)
        return intent == null
    }

    /**
     * Returns false when the key has never been written.
     */
    override suspend fun isVPNEnabledFromDashboard(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferenceUseCases.getBoolean("isvpnenabledfromdash", false)
    }

    override fun setVPNEnabledFromDashboard(isEnabled: Boolean) {
        repoScope.launch {
            sharedPreferenceUseCases.saveBoolean("isvpnenabledfromdash", isEnabled)
        }
    }

    /**
     * Runs three checks in order and returns at the first one that finds a VPN: the app's own
     * status, then the active network's transport, then every network ConnectivityManager lists.
     * The last check also finds a VPN that is not the active network.
     */
    override fun isVPNRunning(): Boolean {
        if (OnVpnStatus.getInstance().isVpnConnected()) {
            return true
        }

        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        if (network != null) {
            connectivityManager.getNetworkCapabilities(network)
                ?.let { capabilities ->
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true
                    }
                }
        }

        return connectivityManager.allNetworks.any { candidate ->
            connectivityManager.getNetworkCapabilities(candidate)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }

    override suspend fun getVPNDisAllowedApps(): List<String> =
        withContext(Dispatchers.IO) {
            AppPreferenceUseCase.getDisAllowedApps()
        }

    override fun setVPNDisAllowedApps(packages: List<String>) {
        repoScope.launch {
            AppPreferenceUseCase.setDisAllowedApps(packages)
        }
    }

    override suspend fun getAllowedApps(): List<String> =
        withContext(Dispatchers.IO) {
            sharedPreferenceUseCases.getSetString("allowedapps", setOf()).toList()
        }

    /**
     * Turning the list into a set drops duplicates and the list order, so getAllowedApps can
     * return the packages in a different order.
     */
    override fun setAllowedApps(list: List<String>) {
        repoScope.launch {
            val set = list.toSet()
            sharedPreferenceUseCases.saveSetString("allowedapps", set)
        }
    }

    override suspend fun getVPNMode(): VPNModeEnum =
        withContext(Dispatchers.IO) {
            // valueOf throws IllegalArgumentException when the stored text matches no constant, so
            // the default "VPN_OFF" must stay a VPNModeEnum name.
            VPNModeEnum.valueOf(sharedPreferenceUseCases.getString("vpnmode", "VPN_OFF"))
        }

    override fun setVPNMode(mode: VPNModeEnum) {
        repoScope.launch {
            sharedPreferenceUseCases.saveString("vpnmode", mode.name)
        }
    }

    override suspend fun getServerType(): DnsServer =
        withContext(Dispatchers.IO) {
            AppPreferenceUseCase.getDNSServerForVPN()
        }

    /**
     * Server codes map as follows: 1 gives the Cloudflare pair, 2 gives OpenDNS and 3 gives
     * CleanBrowsing. Any other code, such as 0, stores a DnsServer built with its defaults.
     */
    override fun setServerType(serverType: Int) {
        repoScope.launch {
            val dnsServer =
                when (serverType) {
                    2 -> DnsServer().apply {
                        firstServer = VpnServiceConstants.openDNS1
                        secondServer = VpnServiceConstants.openDNS2
                    }

                    3 -> DnsServer().apply {
                        firstServer = VpnServiceConstants.cleanBrowsingDNS1
                        secondServer = VpnServiceConstants.cleanBrowsingDNS2
                    }

                    1 -> DnsServer().apply {
                        firstServer = VpnServiceConstants.cloudFlareDNS1
                        secondServer = VpnServiceConstants.cloudFlareDNS2
                    }

                    else -> DnsServer()
                }
            AppPreferenceUseCase.setDNSServerForVPN(dnsServer)
        }
    }


    override suspend fun getCustomVPNNotification(): String =
        withContext(Dispatchers.IO) {
            // Returns an empty string when no custom text has been saved.
            sharedPreferenceUseCases.getString("customvpnnotification", "")
        }

    override fun setCustomVPNNotification(notificationText: String) {
        repoScope.launch {
            sharedPreferenceUseCases.saveString("customvpnnotification", notificationText)
        }
    }

    /**
     * START is sent only when consent is already granted; without it the call does nothing, so
     * prepareVPN must run first. STOP skips the consent check and is also sent through
     * startForegroundService.
     */
    private fun startStopService(cmd: String) {
        try {
            if (cmd.equals(Constants.START, ignoreCase = true)) {
                val vpnIntent = VpnService.prepare(appContext)
                if (vpnIntent == null) {
                    val startIntent = Intent(appContext, MyVpnService::class.java)
                    startIntent.putExtra(VpnServiceConstants.COMMAND, Constants.START)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appContext.startForegroundService(startIntent)
                }
            } else {
                val stopIntent = Intent(appContext, MyVpnService::class.java)
                stopIntent.putExtra(VpnServiceConstants.COMMAND, Constants.STOP)
                stopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startForegroundService(stopIntent)
            }
        } catch (e: Exception) {
            // Failures to start or stop the service are ignored
        }
    }
}
