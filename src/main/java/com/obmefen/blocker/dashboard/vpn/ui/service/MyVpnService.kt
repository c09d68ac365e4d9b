/*
 * Runs a VpnService that puts a chosen set of browser, search and social apps on a tunnel whose
 * DNS servers come from VPNUseCases, and keeps it alive as a foreground service. Start commands
 * and the network callback both lead into establishIfNeeded. That method checks the dashboard
 * switch and system consent, builds the allowed-app list with resolveFilteredPackages, and stores
 * the result in fileDescriptor, whose null value is the shared signal that no tunnel is up. A
 * failure closes the tunnel, reports VPN_ERROR and retries with exponential backoff. Stop, revoke
 * and destroy all close the tunnel through safeCloseTun and clear the status flags in
 * OnBlockerService and OnVpnStatus.
 */
package com.obmefen.blocker.dashboard.vpn.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.OnVpnStatus
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.ReconnectVPNHelper
import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import org.koin.android.ext.android.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

class MyVpnService : VpnService() {
    private val TAG = "MyVpnService"

    /**
     * The open tunnel. establishIfNeeded returns early while it is set, and the network callback
     * starts a new attempt only while it is null. safeCloseTun is the only place that resets it to
     * null.
     */
    private var fileDescriptor: ParcelFileDescriptor? = null

    private lateinit var serviceChannel: NotificationChannel
    private lateinit var manager: NotificationManager
    private lateinit var notification: Notification

    private val reconnectVPNHelper: ReconnectVPNHelper by inject()
    private val vpnUseCases: VPNUseCases by inject()
    var cleanServer1: String = "185.228.168.168"
    var cleanServer2: String = "185.228.168.169"
    var cloudServer1: String = "1.1.1.3"
    var cloudServer2: String = "1.0.0.3"
    var adGuard1: String = "176.103.130.132"
    var adGuard2: String = "176.103.130.134"
    var openDns: String = "208.67.222.123"
    var openDns2: String = "208.67.220.123"

    /**
     * Read from the RECONNECT_KEY extra on every start command, defaulting to false when the extra
     * or the intent is missing, and cleared on STOP. stopThisService consults it only for stops
     * the user did not request.
     */
    private var reconnectValue = true

    // Static list of known browser packages
    private val staticBrowserPackages = setOf(
        "com.android.chrome",
        "com.chrome.beta",
        "com.chrome.dev",
        "com.chrome.canary",
        "com.android.browser",
        "com.brave.browser",
        "com.kiwibrowser.browser",
        "com.vivaldi.browser",
        "org.bromite.bromite",
        "acr.browser.lightning",
        "org.mozilla.firefox",
        "org.mozilla.firefox_beta",
        "org.mozilla.fenix",
        "org.mozilla.focus",
        "org.mozilla.klar",
        "org.torproject.torbrowser",
        "com.microsoft.emmx",
        "com.opera.browser",
        "com.opera.browser.beta",
        "com.opera.mini.native",
        "com.opera.gx",
        "com.opera.touch",
        "com.duckduckgo.mobile.android",
        "com.sec.android.app.sbrowser",
        "com.sec.android.app.sbrowser.beta",
        "com.mi.globalbrowser",
        "com.heytap.browser",
        "com.coloros.browser",
        "com.nearme.browser",
        "com.vivo.browser",
        "com.huawei.browser",
        "com.transsion.phoenix",
        "com.jio.web",
        "com.UCMobile.intl",
        "com.uc.browser.en",
        "com.yandex.browser",
        "com.ecosia.android",
        "com.cloudmosa.puffinFree",
        "com.phoenix.browser",
        "com.tencent.mtt",
        "mark.via.gp",
        "mark.via"
    )

    // Search and social apps filtered alongside the browsers
    private val additionalFilteredPackages = setOf(
        "com.google.android.googlequicksearchbox", // Google App
        "com.google.android.apps.searchlite", // Google Go
        "com.instagram.android", // Instagram
        "com.twitter.android", // Twitter / X
        "com.reddit.frontpage", // Reddit
        "org.telegram.messenger", // Telegram
        "com.facebook.katana", // Facebook
        "com.facebook.lite", // Facebook Lite
    )

    /**
     * Removed last in resolveFilteredPackages, so these packages stay out even if a static list or
     * dynamic detection adds them.
     */
    private val excludedPackages = setOf(
        "com.google.android.projection.gearhead", // Android Auto
        "com.blocking.sites", // This app
    )

    /**
     * Counts consecutive failed establish attempts to size the backoff. It is reset to 0 when a
     * tunnel comes up and on STOP.
     */
    private var reconnectAttempt: Int = 0

    private fun computeBackoffDelayMs(attempt: Int): Long {
        // The attempt is clamped to 1..6, so 0 or a negative count behaves like 1.
        val exp = min(attempt.coerceAtLeast(1), 6) // cap growth
        val base = 1000L * (1L shl exp) // 2s,4s,8s,16s,32s,64s
        // The cap takes effect only at the top step. For example, attempt 1 waits 2000 ms and
        // attempt 3 waits 8000 ms. Attempt 6 or higher gives exp 6 and 64000 ms, which is cut to
        // 60000 ms.
        return minOf(base, 60_000L)
    }

    /**
     * Set while one establishIfNeeded call is running. onAvailable, onCapabilitiesChanged, start
     * commands and backoff retries can all call in at the same time, and this flag keeps them from
     * building two tunnels at once.
     */
    private var establishing = false
    private val establishingLock = Any()
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others. Cancelling the scope
     * in onDestroy also ends any pending backoff delay.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Every notification is posted under id 100. Ongoing with only-alert-once lets the custom-text
     * update replace it without a second alert, and BigTextStyle shows long text in full when
     * expanded.
     */
    private fun buildNotification(channelId: String, text: String): Notification =
        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.blocker_dog_with_logo)
            .setContentTitle(getText(R.string.blocker_is_on_text))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    /**
     * Accepts only intent filters that look like a general web browser: they must handle VIEW with
     * BROWSABLE, declare no authorities, and list both http and https schemes. An app that opens
     * links for specific hosts, or handles only one of the two schemes, is rejected. The filter
     * exists only when the query asked for GET_RESOLVED_FILTER.
     */
    private fun isFullBrowser(app: ResolveInfo): Boolean {
        val filter = app.filter ?: return false
        if (!filter.hasAction(Intent.ACTION_VIEW)) return false
        if (!filter.hasCategory(Intent.CATEGORY_BROWSABLE)) return false
        // Exclude apps with authority-restricted data schemes (ad-hoc handlers)
        if (filter.authoritiesIterator() != null) return false
        // Browser must accept both http and https schemes
        var hasHttp = false
        var hasHttps = false
        // A filter that declares no schemes cannot handle web links, so it is rejected.
        val schemes = filter.schemesIterator() ?: return false
        while (schemes.hasNext()) {
            when (schemes.next()) {
                "http" -> hasHttp = true
                "https" -> hasHttps = true
            }
        }
        if (!hasHttp || !hasHttps) return false
        return true
    }

    /**
     * Called from both onCreate and onStartCommand, so the channel is created again and
     * startForeground is repeated with the same id each time. Android 14 and later require the
     * foreground service type, which is why the call is split by version.
     */
    private fun promoteToForeground() {
        val channelId = "com.blocking.sites.vpn.channel"
        serviceChannel = NotificationChannel(
            channelId,
            "VPN Service",
            NotificationManager.IMPORTANCE_LOW
        )

        manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(serviceChannel)

        val defaultMessage = getString(R.string.setting_activity_not_set)

        notification = buildNotification(
            channelId,
            defaultMessage.ifBlank { "VPN is active" }
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                100,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(100, notification)
        }

        // The custom text is loaded after the service is already in the foreground. If the lookup
        // throws or returns blank, the default notification stays.
        serviceScope.launch(Dispatchers.Main) {
            val customVPNNotification = runCatching {
                vpnUseCases.getCustomVPNNotification()
            }.getOrDefault("")
            if (customVPNNotification.isNotBlank()) {
                manager.notify(100, buildNotification(channelId, customVPNNotification))
            }
        }
    }

    /**
     * onLost only calls super, so a lost network does not tear down an existing tunnel. A
     * returning network triggers a new attempt only through onAvailable or onCapabilitiesChanged.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            serviceScope.launch { establishIfNeeded() }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (hasInternet) {
                // This check is read without the lock. It only avoids launching a needless
                // coroutine, because establishIfNeeded checks the tunnel again under its own
                // guard.
                val tunExists = fileDescriptor != null
                if (!tunExists) {
                    serviceScope.launch { establishIfNeeded() }
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Any registration error is swallowed,
     * so the service still runs and relies on start commands and retries instead.
     */
    private fun registerNetworkCallback() {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * Resolves the final ordered set of package names to allow through the VPN.
     *
     * Step 1 — Static browser list: always included.
     * Step 2 — Additional curated packages: always included (search apps, social apps).
     * Step 3 — Dynamic detection: query the system for any app with a full HTTP/HTTPS VIEW
     *          intent, catching browser-like apps missing from the static list.
     * Step 4 — Subtract excluded packages (blocker itself, Android Auto).
     */
    private fun resolveFilteredPackages(): Set<String> {
        // A linked set keeps insertion order and drops duplicates. A browser that is both in the
        // static list and found by the query therefore appears once, in its static position.
        val result = linkedSetOf<String>()

        // Step 1 & 2 — Static lists
        result.addAll(staticBrowserPackages)
        result.addAll(additionalFilteredPackages)

        // Step 3 — Dynamic detection via PackageManager
        try {
            val pm = packageManager
            // The URL only probes for activities that handle plain http VIEW intents.
            // isFullBrowser then also requires https support.
            val testUrl = "http://www.google.com"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(testUrl))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // MATCH_ALL returns every matching activity rather than only the default handler.
            // GET_RESOLVED_FILTER fills ResolveInfo.filter, which isFullBrowser needs.
            val matches = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)
            // If the query throws, the result keeps only the two static lists before exclusions.
            matches.filter { isFullBrowser(it) }.map { it.activityInfo.packageName }.let { result.addAll(it) }
        } catch (e: Exception) {
        }

        // Step 4 — Remove apps that must never be tunnelled
        result.removeAll(excludedPackages)

        return result
    }

    /**
     * Safe to call repeatedly. Close errors are ignored and the field is cleared either way, so
     * the next establish attempt sees no tunnel.
     */
    private fun safeCloseTun() {
        try {
            fileDescriptor?.close()
        } catch (_: Exception) {
        }
        fileDescriptor = null
    }

    /**
     * Checks the switch and consent before counting the attempt, so an abandoned retry does not
     * grow the backoff. The recursive establishIfNeeded call checks everything again. If it fails,
     * its catch comes back here with a higher count, for example 8 s before the third retry, until
     * it succeeds or a check stops the chain.
     */
    private suspend fun scheduleReconnectIfAllowed(reason: String) {
        // Respect the user switch
        val vpnEnabled = runCatching { AppPreferenceUseCase.isVPNEnabledFromDashboard }
            .getOrDefault(false)
        if (!vpnEnabled) return

        // Respect system consent
        if (prepare(this) != null) return

        // Exponential backoff
        reconnectAttempt += 1
        val delayMs = computeBackoffDelayMs(reconnectAttempt)

        // This delay can be cancelled, and it ends when onDestroy cancels serviceScope.
        delay(delayMs)

        // Finally attempt re-establish
        establishIfNeeded()
    }

    /**
     * fromUser is true for the STOP command and false for onRevoke. Only for a stop the user did
     * not request, and with reconnectValue set, does it either hand a reconnect to
     * ReconnectVPNHelper (switch still on) or record VPN_OFF.
     */
    private fun stopThisService(fromUser: Boolean) {
        OnBlockerService.setVpnEnabled(false)
        OnVpnStatus.getInstance().setVpnStatus(false)

        safeCloseTun()

        if (!fromUser && reconnectValue) {
            val vpnEnabled = runCatching { AppPreferenceUseCase.isVPNEnabledFromDashboard }
                .getOrDefault(false)
            if (vpnEnabled) {
                reconnectVPNHelper.onVpnChangedFromNoti(true)
            } else {
                vpnUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
            }
        }
        stopSelf()
    }

    /**
     * Errors are swallowed, including the case where registration had failed earlier.
     */
    private fun unregisterNetworkCallback() {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The service goes to the foreground before the callback is registered, because the
        // callback can fire onAvailable at once and start establishing.
        promoteToForeground()
        registerNetworkCallback()
    }

    override fun onDestroy() {
        // The callback is unregistered before the scope is cancelled, so no new establish
        // coroutines are launched while it shuts down.
        unregisterNetworkCallback()
        serviceScope.cancel()
        safeCloseTun()
        OnBlockerService.setVpnEnabled(false)
        super.onDestroy()
    }

    override fun onRevoke() {
        super.onRevoke()
        stopThisService(false)
        // Runs the switch check again in a coroutine. If the dashboard switch is still on, it asks
        // the helper to reconnect; otherwise it records VPN_OFF.
        serviceScope.launch {
            val vpnEnabled = runCatching { AppPreferenceUseCase.isVPNEnabledFromDashboard }
                .getOrDefault(false)
            if (vpnEnabled) {
                reconnectVPNHelper.onVpnChangedFromNoti(true)
            } else {
                vpnUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        promoteToForeground()

        // A null intent, as on a sticky restart by the system, or a missing command is treated as
        // START with reconnectValue false.
        val action = intent?.getStringExtra(VpnServiceConstants.COMMAND) ?: VpnServiceConstants.START
        reconnectValue = intent?.getBooleanExtra(VpnServiceConstants.RECONNECT_KEY, false) ?: false

        when (action) {
            VpnServiceConstants.START -> {
                serviceScope.launch { establishIfNeeded() }
                // START_STICKY asks the system to restart the service if it is killed, and the
                // restart comes back here as a plain START.
                return START_STICKY
            }
            VpnServiceConstants.STOP -> {
                // The switch is cleared first. An attempt still in progress then closes its new
                // tunnel at the stillEnabled check, and a pending retry gives up at its switch
                // check.
                AppPreferenceUseCase.isVPNEnabledFromDashboard = false
                reconnectValue = false
                reconnectAttempt = 0
                vpnUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
                stopThisService(true)
                return START_NOT_STICKY
            }
        }
        // Unknown commands do nothing beyond the foreground promotion.
        return START_NOT_STICKY
    }

    // Single place that configures the tunnel with filtering
    suspend fun establishIfNeeded() {
        // The flag is tested and set under the lock, so only one call proceeds. Other callers
        // return at once rather than wait. ownsGuard records whether this call must still clear
        // the flag in finally.
        synchronized(establishingLock) {
            if (establishing) return
            establishing = true
        }
        var ownsGuard = true

        try {
            // Early returns still pass through finally, which releases the guard.
            if (fileDescriptor != null) return  // already up

            // Respect the user’s switch; don’t establish if they turned VPN off
            val vpnEnabled = runCatching { AppPreferenceUseCase.isVPNEnabledFromDashboard }
                .getOrDefault(false)
            if (!vpnEnabled) return

            // Respect system consent every time
            if (prepare(this) != null) {
                // No VPN consent granted, set VPN mode to OFF
                vpnUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
                return
            }

            // firstServer also selects the extra IPv6 DNS servers added below.
            val servers = vpnUseCases.getSeverType()
            val dns1 = servers.firstServer
            val dns2 = servers.secondServer

            val builder = Builder()

            val pm = packageManager
            val filteredPackages = resolveFilteredPackages()
            var anyAdded = false
            for (pkg in filteredPackages) {
                try {
                    // A missing package makes this throw, which skips only that package. Once any
                    // package is allowed, only the allowed apps use the tunnel.
                    pm.getPackageInfo(pkg, 0) // Verify package exists
                    builder.addAllowedApplication(pkg)
                    anyAdded = true
                } catch (_: Exception) {
                    // Package not installed on this device — skip
                }
            }
            // Without any allowed application, establish() would put every app on the tunnel, so
            // the attempt ends with VPN_OFF instead.
            if (!anyAdded) {
                // No allowed apps found; switching off VPN
                vpnUseCases.setVPNMode(VPNModeEnum.VPN_OFF)
                return
            }

            // Single build — DNS and IPv6 addresses included before establish()
            builder
                .setSession(getText(R.string.app_name).toString())
                .addAddress("192.168.2.2", 24)
                .addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128)
                .addDnsServer(dns1)
                .addDnsServer(dns2)

            // Add the IPv6 DNS servers matching the primary server
            for (v6 in VpnServiceConstants.ipv6ServersFor(dns1)) {
                // An invalid IPv6 address is skipped so the IPv4 DNS servers still apply. An
                // invalid dns1 or dns2 above is not caught here and goes to the catch and retry
                // path.
                try { builder.addDnsServer(v6) } catch (_: IllegalArgumentException) { /* invalid — skip */ }
            }

            // establish() returns null when consent is missing or was revoked. Throwing here sends
            // the attempt into the catch, which reports VPN_ERROR and retries.
            fileDescriptor = builder.establish()
                ?: throw IllegalStateException("VPN establish() returned null")

            // The switch may have been turned off while the tunnel was being built.
            val stillEnabled = runCatching { AppPreferenceUseCase.isVPNEnabledFromDashboard }
                .getOrDefault(false)
            if (!stillEnabled) {
                safeCloseTun()
                return
            }

            // A working tunnel resets the backoff, so the next failure starts again at 2 s.
            reconnectAttempt = 0

            OnVpnStatus.getInstance().setVpnStatus(true)
            OnBlockerService.setVpnEnabled(true)

            vpnUseCases.setVPNEnabledFromDashboard(true)
            vpnUseCases.setVPNMode(VPNModeEnum.VPN_ON)
        } catch (e: Exception) {
            safeCloseTun()
            vpnUseCases.setVPNMode(VPNModeEnum.VPN_ERROR)
            // Release the guard so the scheduled retry can run
            establishing = false
            ownsGuard = false
            scheduleReconnectIfAllowed("establish failed")
        } finally {
            // Runs on every exit, including the early returns inside the try. Once the catch has
            // released the guard, it may belong to another attempt, so it is left alone here.
            if (ownsGuard) establishing = false
        }
    }
}
