/*
 * Runs as the device's accessibility service and turns on-screen activity into block screens. Each
 * incoming event is copied and handed, on the main coroutine scope, first to
 * AccessibilityEventHandler and then to delayedAccessibilityEventCheck. Those steps call the
 * checks in this class, which read the shared event and source fields and walk the active window's
 * node tree held in rootNode. The checks cover browser URLs, words on the block and allow lists,
 * features of particular social apps, uninstall and restart paths, and AI screenshot scans. A
 * check that matches goes through pullViewAndDismiss, which leaves the screen with a global back
 * or home action and asks BlockScreenUtil to show the block screen. onServiceConnected must run
 * first, because it fills sStr, the keyboard and settings package names, and the loaded rules that
 * later events depend on.
 */
package com.obmefen.blocker.service

import com.obmefen.blocker.stats_analytics.website_usage.domain.WebsiteDomain
import com.obmefen.blocker.stats_analytics.website_usage.domain.tracker.WebsiteUsageTracker
import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Display
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenType
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository
import com.obmefen.blocker.data.database.BlockerDatabase
import com.obmefen.blocker.punishment.domain.usecase.HandleViolationUseCase
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay
import com.obmefen.blocker.punishment.presentation.ui.ViolationWarningOverlay
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AhoCorasickTrieHelper
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.BrowserUtils
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import com.obmefen.blocker.tutorial.TutorialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.jvm.internal.Ref

/**
 * The blocking service. Each accessibility event is read into the fields below and handed to
 * AccessibilityEventHandler, whose steps call the members here and the
 * extension functions in this package.
 */
class MyAccessibilityService : AccessibilityService() {

    /** Texts of the device's settings screens that the uninstall guard looks for. */
    class ServiceStrings(
        val usersText: String,
        val accountsText: String,
        val appName: String,
        val batteryText: String,
        val playStore: String,
        val searchTele: String,
        val secondSpace: String,
    )

    // Event state
    var eventPackageName = ""
    /**
     * Text of the current event as the handler stores it. Checks such as the Reset, Add user and
     * Maintenance mode guards compare it ignoring case, and resetInitValues clears it after a
     * block screen closes.
     */
    var eventText = ""
    var eventContextDesc = ""
    var eventClassName = ""
    /**
     * Copy-on-write lists let one coroutine iterate while another replaces or appends entries
     * without a ConcurrentModificationException. Each write copies the backing array.
     */
    var eventListText: MutableList<String?> = CopyOnWriteArrayList()
    var eventListContentDesc: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    // Window root; source* are read off the view that sent the event
    var rootNode: AccessibilityNodeInfo? = null
    /**
     * The package most checks guard and most block screens report. showPreventUninstallScreen
     * falls back to it when it is given an empty package.
     */
    var sourcePackageName = ""
    var sourceText = ""
    var sourceContentDesc = ""
    var sourceViewIdResName = ""
    var sourceClassName = ""

    // Foreground tracking
    var currentActivePackage = ""
    /**
     * Set on every event that carries a non-empty package other than the keyboard's, so typing
     * does not make the keyboard look like the app in front.
     */
    var lastForegroundPackage = ""
    /**
     * Filled in onServiceConnected. It stays empty when no default input method is set, and then
     * no package is skipped.
     */
    var inputMethodPackage = ""
    var launcherPackageName = ""
    /**
     * The default is replaced by the package that resolves Settings.ACTION_SETTINGS. The uninstall
     * guards compare source packages against this value ignoring case, so a settings app that
     * lives under another package is still recognised.
     */
    var settingPackageName = "com.android.settings"
    var applicationPackageName = ""

    // URL state
    var currentEventUrl = ""
    /**
     * The last URL sent to the gambling lookup. Clearing it in resetInitValues lets the same URL
     * be checked again once a block screen has closed.
     */
    var previousGamblingUrl = ""
    /**
     * The last URL sent to the social media match. resetInitValues clears it for the same reason
     * as previousGamblingUrl.
     */
    var lastSocialUrl = ""

    /**
     * Chooses the path in preventUninstallBlockScreenView: true takes the once-per-service path,
     * and false shows the block screen.
     */
    var isForPlayStoreBuild = false
    /**
     * Overwritten on every getUltraSavingPowerText call, so it reflects only the last pane that
     * was scanned.
     */
    var ultraPowerSavingTextFound = false
    /**
     * Compared with Build.MANUFACTURER ignoring case, so any capitalisation of the manufacturer
     * name passes the device-specific guards.
     */
    val SAMSUNG_PHONE_MANUFACTURE = "samsung"

    /**
     * With SupervisorJob, a child coroutine that fails does not cancel its siblings or the scope.
     * Block screens and overlays run on this main scope, and onDestroy cancels it.
     */
    val mainCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Background work runs here, such as loading rules, watching the table and handling
     * screenshots. It is cancelled in onDestroy along with the main scope.
     */
    val defaultCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Koin resolves the manager lazily, on first access, and keeps that one instance. It holds the
     * block rules and the word-matching algorithm that every list check calls.
     */
    val appBlockingManager: AppBlockingManager by KoinJavaComponent.inject(AppBlockingManager::class.java)
    /** Apps replaced by their custom app (null while the custom app browser's module is not loaded). */
    val replacedApps: ReplacedAppRepository?
        get() = KoinJavaComponent.getKoin().getOrNull(ReplacedAppRepository::class)
    /**
     * Resolved lazily. showBlockWithPunishment calls it on Dispatchers.IO to count a violation and
     * decide what to show.
     */
    private val handleViolationUseCase: HandleViolationUseCase by KoinJavaComponent.inject(HandleViolationUseCase::class.java)
    /**
     * Shown on the main scope when the violation count reaches the warning step.
     */
    private val violationWarningOverlay: ViolationWarningOverlay by KoinJavaComponent.inject(ViolationWarningOverlay::class.java)
    /**
     * Shown on the main scope when the violation use case returns BlockPhone.
     */
    private val phoneBlockOverlay: PhoneBlockOverlay by KoinJavaComponent.inject(PhoneBlockOverlay::class.java)

    /**
     * Assigned in onServiceConnected. Any guard that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sStr: ServiceStrings

    // AI scan state (nudeDetector: the ONNX detector, null until a model is loaded)
    var nudeDetector: Any? = null
    /**
     * runAiScan does nothing until the clock reaches this time. Starting at 0 lets the first scan
     * run at once.
     */
    var nextAiAllowedAtMs = 0L
    /**
     * Cool-down lengths in milliseconds, 10 s and 3 s. The clean value is also how long
     * ensureAiHeartbeat waits before it retries a scan.
     */
    val AI_COOLDOWN_ALERT_MS = 10_000L
    val AI_COOLDOWN_CLEAN_MS = 3_000L
    /**
     * Stamped when a scan claims the processing flag. resetAiFlagIfStuck measures how long that
     * scan has been running from this time.
     */
    private var aiScanStartedAtMs = 0L

    /**
     * Set on the first call of sendPreventUninstallEmailIfNotSent. Nothing in this class sets it
     * back, so later calls return at once while this instance lives.
     */
    private var preventUninstallEmailSent = false
    /**
     * The last subreddit name findSubreddits handled. resetInitValues clears it.
     */
    private var lastRedditSubreddit = ""

    companion object {
        /**
         * Set in onServiceConnected and set to null in onDestroy, so it is null whenever the
         * service is not connected.
         */
        @JvmStatic
        var INSTANCE: MyAccessibilityService? = null

        /** True while a focus session is on. */
        @JvmStatic
        fun isFocusModeEnabled(): Boolean =
            AppPreferenceUseCase.focusMode && System.currentTimeMillis() < AppPreferenceUseCase.focusModeEndTimeStamp

        /**
         * Puts the app on (true: its in-app browser is blocked) or takes it off the in-app-browser
         * block list; an app taken off is also remembered so it is not asked about again.
         */
        @JvmStatic
        fun addAppToBlockInAppIgnoreList(packageName: String, isBlocked: Boolean) {
            // The two lists are kept apart: each call adds the package to one list and removes it
            // from the other, so the later call wins.
            if (isBlocked) {
                AccessibilityServiceUtils.blockInAppIgnoreList.remove(packageName)
                AccessibilityServiceUtils.blockInAppBrowserList.add(packageName)
            } else {
                AccessibilityServiceUtils.blockInAppIgnoreList.add(packageName)
                AccessibilityServiceUtils.blockInAppBrowserList.remove(packageName)
            }
        }
    }

    // ---------------------------------------------------------------- lifecycle

    override fun onServiceConnected() {
        // The order matters: INSTANCE and the configuration come first, then the package names and
        // strings that the checks read, and only then the loads that fill the lists.
        super.onServiceConnected()
        INSTANCE = this
        // Writing serviceInfo back applies the new event types and flags while the service runs.
        // When no info is available, the configuration from the manifest stays.
        serviceInfo?.let { info ->
            serviceInfo = info.apply {
                // Click, long click, focus, text, window, notification and context-click events
                // are requested. The handler and the guards tell them apart by their event type.
                eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED or AccessibilityEvent.TYPE_VIEW_LONG_CLICKED or
                        AccessibilityEvent.TYPE_VIEW_FOCUSED or AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED or
                        AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED or
                        AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or AccessibilityEvent.TYPE_WINDOWS_CHANGED or
                        AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED
                feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC
                // Views that are not important for accessibility are included, so tree walks see
                // every node. View ids are reported, so the checks on viewIdResourceName, such as
                // url_bar and channel_title, can match. Interactive windows can also be read.
                flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS or
                        AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS or
                        AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS
            }
        }
        // This app's own package name.
        applicationPackageName = packageName
        // When nothing resolves the settings intent, the stock settings package is used instead.
        settingPackageName = packageManager.resolveActivity(Intent(Settings.ACTION_SETTINGS), 0)
            ?.activityInfo?.packageName ?: "com.android.settings"
        // The setting holds a component of the form package/class, and only the package part is
        // kept. For example "a.b.ime/.Svc" becomes "a.b.ime".
        inputMethodPackage = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?.substringBefore('/') ?: ""
        // Built from resources, so the settings texts the guards match follow the device language.
        sStr = ServiceStrings(
            usersText = getString(R.string.service_settings_users_text),
            accountsText = getString(R.string.service_settings_accounts_text),
            appName = getString(R.string.app_name),
            batteryText = getString(R.string.service_settings_battery_text),
            playStore = getString(R.string.service_play_store_text),
            searchTele = getString(R.string.service_telegram_search_text),
            secondSpace = getString(R.string.service_second_space_text),
        )
        // The block list and allow list listeners are registered before the lists load.
        AccessibilityServiceUtils.setBlockListListener()
        AccessibilityServiceUtils.setWhiteListListener()
        // These steps run one after another on the default scope: rules are loaded, then service
        // data, then the browser list, then the accessibility lists. Events that arrive before
        // they finish see empty or partial data.
        defaultCoroutineScope.launch {
            appBlockingManager.loadRules()
            initServiceData()
            AccessibilityServiceUtils.browserList.addAll(BrowserUtils.getBrowserList())
            loadAccessibilityListData()
        }
        // App rules are read again once each write to the block list table has landed, whichever
        // path wrote it.
        defaultCoroutineScope.launch {
            // The flow emits after each change to the blocklist table. With emitInitialState false
            // there is no extra load at start, because the coroutine above already loads the
            // rules.
            KoinJavaComponent.get<BlockerDatabase>(BlockerDatabase::class.java).invalidationTracker
                .createFlow("blocklist", emitInitialState = false).collect { appBlockingManager.loadRules() }
        }
        // Tutorial guidance is collected on the main scope for as long as the service lives.
        mainCoroutineScope.launch { TutorialManager.guidanceState.collect(TutorialGuidanceCollector(this@MyAccessibilityService)) }
        showFreshRebootScreen()
    }

    /**
     * This method only records the window root and the foreground package. All the checks run
     * later, in a coroutine.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null) return
        // rootInActiveWindow can throw. Any failure leaves rootNode null, so every tree helper
        // treats the window as empty for this event.
        rootNode = try { rootInActiveWindow } catch (e: Exception) { null }
        // An event with no package name becomes an empty string, and then the foreground package
        // is left as it was.
        val packageOfEvent = event.packageName?.toString() ?: ""
        if (packageOfEvent.isNotEmpty() && packageOfEvent != inputMethodPackage) {
            lastForegroundPackage = packageOfEvent
            // Another app in front closes the open website session.
            KoinJavaComponent.getKoin().getOrNull<WebsiteUsageTracker>()?.onForegroundPackage(packageOfEvent)
        }
        // The handler runs after this method has returned, so it works on its own copy rather than
        // on the event the system passed in.
        val copy = AccessibilityEvent(event)
        // Each event gets its own coroutine, in which the handler and the delayed check run in
        // order. Coroutines from different events can interleave at suspension points while
        // sharing this object's fields.
        mainCoroutineScope.launch {
            AccessibilityEventHandler(this@MyAccessibilityService, copy).run()
            delayedAccessibilityEventCheck(copy, this@MyAccessibilityService)
        }
    }

    /**
     * Interruptions need no handling here.
     */
    override fun onInterrupt() {}

    /**
     * INSTANCE is cleared before the scopes are cancelled, so no pending coroutine reaches this
     * instance through the companion once teardown starts.
     */
    override fun onDestroy() {
        INSTANCE = null
        mainCoroutineScope.cancel()
        defaultCoroutineScope.cancel()
        super.onDestroy()
    }

    /** Reads the saved switches into the flags the event steps read. */
    suspend fun loadSharedPreferenceData() {
        // Each saved preference is copied into a static flag once per call. A preference changed
        // afterwards is not seen until this method runs again.
        AccessibilityServiceUtils.isMainSwitchEnabled = AppPreferenceUseCase.mainSwitch
        AccessibilityServiceUtils.isBlockerEnabled = AppPreferenceUseCase.blockWithAccessibility
        AccessibilityServiceUtils.isBlockPEnabled = AppPreferenceUseCase.blockPEnabled
        AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled = AppPreferenceUseCase.blockAppsAndWebsitesEnabled
        AccessibilityServiceUtils.isPreventUninstallEnabled = AppPreferenceUseCase.preventUninstall
        AccessibilityServiceUtils.isBlockRestartEnabled = AppPreferenceUseCase.preventRestart
        AccessibilityServiceUtils.isPasswordProtectionEnabled = AppPreferenceUseCase.passwordProtection
        AccessibilityServiceUtils.isRepeatAttemptLockEnabled = AppPreferenceUseCase.repeatAttemptLockEnabled
        AccessibilityServiceUtils.isBlockWithAIBlockingEnabled = AppPreferenceUseCase.blockWithAIBlocking
        AccessibilityServiceUtils.isBlockSemiNudeBlockingEnabled = AppPreferenceUseCase.blockSemiNudeBlocking
        AccessibilityServiceUtils.isBlockSocialMediaSites = AppPreferenceUseCase.blockSocialMediaSites
        AccessibilityServiceUtils.isBlockGamblingSites = AppPreferenceUseCase.blockGamblingSites
        AccessibilityServiceUtils.isBlockFacebookSearch = AppPreferenceUseCase.blockFacebookSearch
        AccessibilityServiceUtils.isBlockYoutubeShorts = AppPreferenceUseCase.blockYoutubeShorts
        AccessibilityServiceUtils.isBlockYoutubeIncognitoEnabled = AppPreferenceUseCase.blockYoutubeIncognitoMode
        AccessibilityServiceUtils.isBlockUltraPowerMode = AppPreferenceUseCase.blockUltraPowerMode
        AccessibilityServiceUtils.isBlockSearchOnTele = AppPreferenceUseCase.blockTelegramSearch
        AccessibilityServiceUtils.isBlockWhatsappChannels = AppPreferenceUseCase.blockWhatsappChannels
        AccessibilityServiceUtils.isBlockTwitterSearch = AppPreferenceUseCase.blockTwitterSearch
        AccessibilityServiceUtils.isBlockSearchOnInsta = AppPreferenceUseCase.blockInstaSearch
        AccessibilityServiceUtils.isBlockSnapChatSearch = AppPreferenceUseCase.blockSnapchatSearch
        AccessibilityServiceUtils.isBlockSnapChatStories = AppPreferenceUseCase.blockSnapchatStories
        AccessibilityServiceUtils.isBlockInstaAndFacebookReels = AppPreferenceUseCase.blockInstaFacebookReels
        AccessibilityServiceUtils.isBlockUnsupportedBrowsers = AppPreferenceUseCase.blockUnSupportedBrowsers
        AccessibilityServiceUtils.isBlockSplitScreenEnabled = AppPreferenceUseCase.blockSplitScreen
        AccessibilityServiceUtils.isBlockNewlyInstalledApps = AppPreferenceUseCase.blockNewlyInstalledApps
        AccessibilityServiceUtils.isBlockNewlyInstalledBrowsers = AppPreferenceUseCase.blockNewlyInstalledBrowser
        AccessibilityServiceUtils.isBlockVPNOverrideByOtherAppsOn = AppPreferenceUseCase.blockVPNApps
        // Unlike the lines above, this flag is read through a getter method.
        AccessibilityServiceUtils.isInAppBrowsingDisabledFromDialog = AppPreferenceUseCase.getIsInAppBrowsingDisabledFromDialog()
    }

    /** Called when the block screen closes: the page and app under it are looked at afresh. */
    fun resetInitValues() {
        // Clearing the remembered URLs means the page under the closed block screen is checked
        // again, instead of being skipped as a repeat.
        currentEventUrl = ""
        previousGamblingUrl = ""
        lastSocialUrl = ""
        eventText = ""
        sourceText = ""
        currentActivePackage = ""
        lastRedditSubreddit = ""
    }

    /**
     * A list changed: its matcher is built again from the service's list; with the block list the
     * rules of apps no longer on the list go (the rules themselves are read again once the block
     * list table is written).
     */
    fun onListsChanged(isBlockList: Boolean) {
        // Each trie is built from a snapshot taken with toList, so changes made to the list during
        // the build do not affect it.
        if (isBlockList) {
            AccessibilityServiceUtils.userBlockListTrie = AhoCorasickTrieHelper.getTrieForUserBlockList(AccessibilityServiceUtils.blockList.toList())
            // retainAll on the key view removes rules of apps no longer on the block list. For
            // example, rules for a and b with a block list of only a leave just a's rule.
            appBlockingManager.blockRulesMap.keys.retainAll(AccessibilityServiceUtils.blockList)
        } else {
            // The allow list has no rules to trim, so only its trie is rebuilt.
            AccessibilityServiceUtils.userWhiteListTrie = AhoCorasickTrieHelper.getTrieForUserWhitelist(AccessibilityServiceUtils.whiteList.toList())
        }
    }

    // ---------------------------------------------------------------- block screens

    /**
     * Leaves the blocked content (back in a browser, home elsewhere) and shows the block screen.
     * The matched keyword, when given, is what the block is counted under.
     */
    fun pullViewAndDismiss(
        header: String,
        desc: String,
        packageName: String,
        blockType: String,
        blockingKeyword: String? = null,
        wordDetected: Boolean = false,
    ) {
        // The time is stamped before the screen leaves, so it marks when the block started.
        AccessibilityServiceUtils.lastBlockScreenTime = System.currentTimeMillis()
        // In a browser, back leaves the page but keeps the browser open. For any other package,
        // home leaves the app completely.
        performGlobalAction(
            if (AccessibilityServiceUtils.browserList.contains(packageName)) GLOBAL_ACTION_BACK else GLOBAL_ACTION_HOME
        )
        // When no keyword is given, the header is recorded as the keyword. For example,
        // keyWordFoundBlockScreen passes the same text as both the header and the keyword.
        BlockScreenUtil.pullView(header, desc, packageName, blockType, blockingKeyword ?: header)
    }

    /**
     * Shows the block screen and counts the violation: the 4th within the window shows the
     * warning, the 5th locks the phone.
     */
    fun showBlockWithPunishment(title: String, desc: String, pkg: String, blockingType: String) {
        // The block screen always appears. Counting follows only for block types that
        // BlockScreenType recognises.
        pullViewAndDismiss(title, desc, pkg, blockingType)
        // An unknown block type string ends the method here, and no violation is recorded.
        val type = BlockScreenType.fromValue(blockingType) ?: return
        mainCoroutineScope.launch {
            // The counting runs on IO. The overlays are shown afterwards on the main scope, and
            // any other action shows nothing more.
            when (val action = withContext(Dispatchers.IO) { handleViolationUseCase.execute(type) }) {
                is HandleViolationUseCase.ViolationAction.Warn -> violationWarningOverlay.show(
                    AppPackageUtils.getAppName(pkg), action.count, action.elapsedMs, action.remainingMs,
                    HandleViolationUseCase.PHONE_LOCK_MS
                )
                is HandleViolationUseCase.ViolationAction.BlockPhone -> phoneBlockOverlay.show()
                else -> {}
            }
        }
    }

    /**
     * Routes a prevent-uninstall hit according to the build flag passed in. The code is forwarded
     * only on the block screen path.
     */
    fun preventUninstallBlockScreenView(isForPlayStoreBuild: Boolean, pkg: String, code: Int) {
        // This branch does not use pkg or code.
        if (isForPlayStoreBuild) {
            sendPreventUninstallEmailIfNotSent()
        } else {
            showPreventUninstallScreen(pkg, code)
        }
    }

    /** The prevent-uninstall block screen; code names the guard that fired. */
    fun showPreventUninstallScreen(pkg: String, code: Int) {
        // The title and text come from resources, and the block type string decides whether a
        // violation is counted. For example, an empty pkg from reportXiomiSecondSpaceEvent is
        // reported as sourcePackageName.
        showBlockWithPunishment(
            getString(R.string.prevent_disabling_of_blockp),
            getString(R.string.prevent_disabling_blockp_desc),
            pkg.ifEmpty { sourcePackageName },
            "block_screen_prevent_uninstall"
        )
    }

    /** The system uninstall dialog for this app is blocked. */
    fun handlePreventUninstallScreen(pkg: String) {
        // Matches any package whose name contains packageinstaller, so installers under different
        // package prefixes are caught.
        if (!pkg.contains("packageinstaller")) return
        val texts = collectTexts(rootNode)
        // Any text or content description anywhere in the window that contains the app name,
        // ignoring case, counts as this app's dialog.
        if (texts.any { it.contains(sStr.appName, true) }) {
            showPreventUninstallScreen(pkg, 1)
        }
    }

    /** On Play builds the partner is mailed once a session instead of a block screen. */
    fun sendPreventUninstallEmailIfNotSent() {
        // The flag is set before the home action, so events that arrive in the meantime do not
        // repeat the action.
        if (preventUninstallEmailSent) return
        preventUninstallEmailSent = true
        performGlobalAction(GLOBAL_ACTION_HOME)
    }

    /**
     * The matched text is used as the header, is filled into the description, and is passed as the
     * keyword the block is counted under.
     */
    fun keyWordFoundBlockScreen(text: String) {
        pullViewAndDismiss(
            text,
            getString(R.string.service_settings_keyword_block_desc, text),
            sourcePackageName,
            "block_screen_setting_section",
            blockingKeyword = text
        )
    }

    /**
     * Blocks split screen for the package that sent the event.
     */
    fun pullSplitScreenView() {
        pullViewAndDismiss(
            getString(R.string.service_split_screen_block_title),
            getString(R.string.service_split_screen_block_desc),
            sourcePackageName,
            "block_screen_split_screen"
        )
    }

    /**
     * Back is issued first, then pullViewAndDismiss issues its own back or home, so two global
     * actions run one after the other.
     */
    fun pullRestartView() {
        performGlobalAction(GLOBAL_ACTION_BACK)
        pullViewAndDismiss(
            getString(R.string.service_restart_block_title),
            getString(R.string.service_restart_block_desc),
            sourcePackageName,
            "block_screen_phone_reboot"
        )
    }

    /**
     * Blocks the Telegram search for the package that sent the event.
     */
    fun pullViewTelegramSearchBlock() {
        pullViewAndDismiss(
            getString(R.string.service_telegram_search_block_title),
            getString(R.string.service_telegram_search_block_desc),
            sourcePackageName,
            "block_screen_telegram_search"
        )
    }

    // ---------------------------------------------------------------- URL pipeline

    /** Reads the address bar of the browser in front and passes a new URL on. */
    fun processEventSource(eventType: Int) {
        // With no window root there is nothing to read, and no URL is passed on.
        val root = rootNode ?: return
        // The package is captured now, because sourcePackageName can change before the coroutine
        // below runs.
        val pkg = sourcePackageName
        // A window with no address bar text and no URL-like edit field stops the pipeline here.
        val url = findUrl(root) ?: return
        // The collector is created per URL and emits on the main scope.
        mainCoroutineScope.launch {
            AccessibilityEventUrlCollector(this@MyAccessibilityService, pkg).emit(url)
        }
    }

    /**
     * The first pass looks for known address bar view ids and takes the first one with non-blank
     * text. Only when none is found does the second pass scan every EditText for text that looks
     * like a URL.
     */
    private fun findUrl(root: AccessibilityNodeInfo): String? {
        val bar = findNodes(root) { node ->
            val id = node.viewIdResourceName ?: ""
            id.endsWith(":id/url_bar") || id.endsWith(":id/url") || id.endsWith("url_field") ||
                    id.endsWith("mozac_browser_toolbar_url_view") || id.endsWith(":id/location_bar_edit_text")
        }.firstOrNull { !it.text.isNullOrBlank() }
        val text = bar?.text?.toString()
            ?: findNodes(root) { it.className?.toString() == "android.widget.EditText" }
                .mapNotNull { it.text?.toString() }
                .firstOrNull { looksLikeUrl(it) }
        // The result is trimmed, and a blank result becomes null.
        return text?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * A space rules the text out. Otherwise "://" or a dot is enough: "example.com" passes, while
     * "two words.com" and "settings" do not.
     */
    private fun looksLikeUrl(text: String): Boolean =
        !text.contains(' ') && (text.contains("://") || text.contains('.'))

    /** Website usage statistics: the site in front of the browser. */
    fun trackWebsiteUsage(url: String, pkg: String) {
        // A URL with no domain records nothing at all.
        val domain = AccessibilityServiceUtils.extractDomain(url) ?: return
        AccessibilityServiceUtils.addRecentBrowserEvent(domain)
        // The domain was already recorded as a recent browser event, even when the site lookup
        // below returns null and no usage is tracked.
        val site = WebsiteDomain.INSTANCE.fromUrl(url) ?: return
        // When no tracker is registered in Koin, usage is not tracked.
        KoinJavaComponent.getKoin().getOrNull<WebsiteUsageTracker>()?.onSiteVisible(site, pkg)
    }

    /** Block list / adult words, social media and gambling checks of a new URL. */
    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun triggerUrlDependentFeatures(url: String, pkg: String) {
        // The block list check always runs. The social media and gambling checks run after it, in
        // order, only when their switches are on.
        processUrlFromSearchBar(url, pkg)
        if (AccessibilityServiceUtils.isBlockSocialMediaSites) processUrlForSocialMediaSites(url, pkg)
        if (AccessibilityServiceUtils.isBlockGamblingSites) processUrlForGamblingSites(url, pkg)
    }

    /** A YouTube Shorts page played inside a browser. */
    fun processInlineVideoPlayer(url: String, pkg: String) {
        // Matching ignores case, so "YouTube.com/Shorts/x" also counts.
        if (AccessibilityServiceUtils.isBlockYoutubeShorts && url.contains("youtube.com/shorts", true)) {
            blockYoutubeShorts(url, pkg)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun processUrlFromSearchBar(url: String, pkg: String) {
        try {
            // An empty URL is not checked.
            if (url.isEmpty()) return
            // There is no repeat filter here, so every non-empty URL runs the full algorithm.
            val result = appBlockingManager.processBlockPAlgorithm(
                url,
                isDistractionBlockingOn = AccessibilityServiceUtils.isMainSwitchEnabled || AccessibilityServiceUtils.isBlockerEnabled,
                isWebsitesListBlockingOn = AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
            )
            // The block screen is launched in its own coroutine, so this check returns without
            // waiting for it.
            if (result.blockIt) {
                mainCoroutineScope.launch {
                    showSearchBarBlockScreen(result, pkg)
                }
            } else {
                // The inline video check only runs for URLs the algorithm did not block.
                processInlineVideoPlayer(url, pkg)
            }
        } catch (e: Exception) {
            // Any exception ends this check without a block screen.
            e.message
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun showSearchBarBlockScreen(res: AppBlockingManager.BlockResult, pkg: String) {
        // The matched word is the header and the reason is the text. When the result has no block
        // type, the website block list type is used.
        pullViewAndDismiss(
            header = res.wordFound,
            desc = res.reason,
            packageName = pkg,
            blockType = res.blockType ?: "website_in_block_list_blocking",
        )
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun processUrlForSocialMediaSites(url: String, pkg: String) {
        try {
            if (url.isEmpty()) return
            val doesUrlContainAnyWebsite = lastSocialUrl
            // Only a URL that differs from the last one, ignoring case, is checked. Repeats are
            // dropped.
            if (!url.equals(doesUrlContainAnyWebsite, ignoreCase = true)) {
                // Updated before matching, so a URL that does not match is not checked again next
                // time.
                lastSocialUrl = url
                // Returns the matched domain, or null when the URL matches no listed social media
                // domain.
                val currentMatchedWebsite = AccessibilityServiceUtils.isExactDomainMatch(url)
                // Only a non-null match launches the block screen.
                if (currentMatchedWebsite != null) {
                    mainCoroutineScope.launch {
                        showSocialMediaBlockScreen(currentMatchedWebsite, pkg)
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun showSocialMediaBlockScreen(matchedDomain: String, pkg: String) {
        // Shows the matched domain as the header above a fixed social media message.
        pullViewAndDismiss(
            header = matchedDomain,
            desc = "Social media site blocked",
            packageName = pkg,
            blockType = "block_social_media_sites",
        )
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun processUrlForGamblingSites(url: String, pkg: String) {
        try {
            // Empty URLs and repeats of the last URL, compared ignoring case, are skipped.
            if (url.isEmpty() || url.equals(previousGamblingUrl, ignoreCase = true)) return
            // Stored before the lookup, so a URL that does not match is not checked again.
            previousGamblingUrl = url
            // Returns the matched gambling domain, or null when there is none.
            val matchedDomain = AccessibilityServiceUtils.isGamblingSite(url)
            // A match launches the block screen on the main scope.
            if (matchedDomain != null) {
                mainCoroutineScope.launch {
                    showGamblingBlockScreen(matchedDomain, pkg)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private suspend fun showGamblingBlockScreen(matchedDomain: String, pkg: String) {
        // Shows the matched domain as the header above a fixed gambling message, for the app in pkg.
        pullViewAndDismiss(
            header = matchedDomain,
            desc = "Gambling site blocked",
            packageName = pkg,
            blockType = "block_social_media_sites",
        )
    }

    // ---------------------------------------------------------------- uninstall guard

    /**
     * True when an uninstall or disable path of this app is on screen: its page in Settings or
     * the package installer, its battery page, or its Play Store page.
     */
    fun checkForUninstall(eventType: Int, text: String, pkg: String, contentDesc: String): Boolean {
        // Notification events never count as an uninstall path.
        if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) return false
        // Only the settings app, any package installer, a security center package or the Play
        // Store package can qualify.
        val inSettings = pkg.equals(settingPackageName, true) || pkg.contains("packageinstaller") ||
                pkg.contains("securitycenter") || pkg == "com.android.vending"
        if (!inSettings) return false
        // The app name is matched as a substring of the text or the content description, ignoring
        // case. "Blocker" must be the whole text.
        val aboutThisApp = text.contains(sStr.appName, true) || text.equals("Blocker", true) ||
                contentDesc.contains(sStr.appName, true)
        // The battery text is matched with case. For example, pkg "com.android.vending" with a
        // text equal to sStr.playStore returns true even when the app name is not on screen.
        return aboutThisApp || text.contains(sStr.batteryText) || text.equals(sStr.playStore, true)
    }

    /** Samsung, Android 12: this app's entry under the installed accessibility services. */
    fun processPreventUninstallForV12SamsungFromAccessibility() {
        // Only runs on devices whose manufacturer matches SAMSUNG_PHONE_MANUFACTURE.
        if (!Build.MANUFACTURER.equals(SAMSUNG_PHONE_MANUFACTURE, true)) return
        // Only runs inside the settings app.
        if (!sourcePackageName.equals(settingPackageName, true)) return
        // All three conditions must hold in the same window: the exact app name, an Accessibility
        // text, and an installed apps or services heading. The screen is reported with code 2.
        val texts = collectTexts(rootNode)
        if (texts.any { it.equals(sStr.appName, true) } && texts.any { it.contains("Accessibility", true) } &&
            texts.any { it.contains("Installed apps", true) || it.contains("Installed services", true) }) {
            showPreventUninstallScreen(sourcePackageName, 2)
        }
    }

    /** Xiaomi security center: the uninstall dialog for this app. */
    fun processXioamiUninstallEvent() {
        // Any package whose name contains securitycenter qualifies.
        if (!sourcePackageName.contains("securitycenter")) return
        val texts = collectTexts(rootNode)
        // Both the app name and an Uninstall text must be present somewhere in the window. The
        // screen is reported with code 3.
        if (texts.any { it.contains(sStr.appName, true) } && texts.any { it.contains("Uninstall", true) }) {
            showPreventUninstallScreen(sourcePackageName, 3)
        }
    }

    /** "Turn off" notifications / disable from the notification's long-press menu. */
    fun processDisableAppFromNotificationEvents() {
        // Only the system UI package, which draws notifications and their menus, is checked.
        if (!sourcePackageName.equals("com.android.systemui", true)) return
        val texts = collectTexts(rootNode)
        // A text must equal "Turn off" or contain "Disable", and the app name must also be on
        // screen. The screen is reported with code 4.
        if (texts.any { it.contains(sStr.appName, true) } && texts.any { it.equals("Turn off", true) || it.contains("Disable", true) }) {
            showPreventUninstallScreen(sourcePackageName, 4)
        }
    }

    /** Samsung Settings > General management > Reset. */
    fun blockResetInSamsungSettingsUnderGeneralManagementToPreventUninstall() {
        // Only runs on devices whose manufacturer matches SAMSUNG_PHONE_MANUFACTURE.
        if (!Build.MANUFACTURER.equals(SAMSUNG_PHONE_MANUFACTURE, true)) return
        if (!sourcePackageName.equals(settingPackageName, true)) return
        // The event text must be exactly "Reset", ignoring case, and the window must show the
        // General management heading. The screen is reported with code 5.
        if (eventText.equals("Reset", true) && collectTexts(rootNode).any { it.contains("General management", true) }) {
            showPreventUninstallScreen(sourcePackageName, 5)
        }
    }

    /** Adding a user or guest profile (a way round the app). */
    fun getAddUserProfileText() {
        // Either the settings app or the system UI qualifies, because both can offer adding a
        // user.
        if (!sourcePackageName.equals(settingPackageName, true) && !sourcePackageName.equals("com.android.systemui", true)) return
        // The match is a substring of the event text, ignoring case. The screen is reported with
        // code 6.
        if (eventText.contains("Add user", true) || eventText.contains("Add guest", true)) {
            showPreventUninstallScreen(sourcePackageName, 6)
        }
    }

    /** Security & privacy > device admin apps, with this app on screen. */
    fun processSecurityAndPrivacyForUninstall(isLongClick: Boolean) {
        // Only runs in the settings app.
        if (!sourcePackageName.equals(settingPackageName, true)) return
        val texts = collectTexts(rootNode)
        // A long click is reported with code 8, any other event with code 7.
        if (texts.any { it.contains("Device admin", true) } && texts.any { it.contains(sStr.appName, true) }) {
            showPreventUninstallScreen(sourcePackageName, if (isLongClick) 8 else 7)
        }
    }

    /** Settings pages named in the settings keyword list. */
    fun processSettingsKeywordsForUninstall(isLongClick: Boolean) {
        if (!sourcePackageName.equals(settingPackageName, true)) return
        // The keyword check runs on the event text. A long click is reported with code 10, any
        // other event with code 9.
        if (AccessibilityServiceUtils.blockKeyWordWithViewId(eventText)) {
            showPreventUninstallScreen(sourcePackageName, if (isLongClick) 10 else 9)
        }
    }

    /** The app's own App info page, where Uninstall / Force stop / Disable live. */
    fun processUninstallEvent() {
        // Only runs in the settings app.
        if (!sourcePackageName.equals(settingPackageName, true)) return
        val texts = collectTexts(rootNode)
        // The app name must equal a whole text, not just appear inside one, and one of the three
        // action labels must also be present. The screen is reported with code 11.
        if (texts.any { it.equals(sStr.appName, true) } &&
            texts.any { it.equals("Uninstall", true) || it.equals("Force stop", true) || it.equals("Disable", true) }) {
            showPreventUninstallScreen(sourcePackageName, 11)
        }
    }

    /** Xiaomi Second Space, where the app would not run. */
    fun processXiomiSecondSpaceEvent() {
        // Without a window root the check does nothing.
        val root = rootNode ?: return
        // Only the security center and the settings app are checked.
        if (!sourcePackageName.contains("securitycenter") && !sourcePackageName.equals(settingPackageName, true)) return
        // Node texts are lowercased with Locale.ROOT before the match, so sStr.secondSpace can
        // only match if it is lowercase.
        if (findNodes(root) { it.text?.toString()?.lowercase(Locale.ROOT)?.contains(sStr.secondSpace) == true }.isNotEmpty()) {
            // The root node is passed to the coroutine, so the report uses the tree as it was at
            // detection time.
            mainCoroutineScope.launch { reportXiomiSecondSpaceEvent(root) }
        }
    }

    private suspend fun reportXiomiSecondSpaceEvent(nodeInfo: AccessibilityNodeInfo) {
        // A node with no package name is reported with an empty package string.
        preventUninstallBlockScreenView(isForPlayStoreBuild, nodeInfo.packageName?.toString() ?: "", 21)
    }

    // ---------------------------------------------------------------- social apps

    /** Block-list words in YouTube's screen texts (video titles, search). */
    fun processYoutubeBlockListWordBlock() {
        // Only packages in the YouTube list are checked.
        if (!AccessibilityServiceUtils.youtubeAppsList.contains(sourcePackageName)) return
        // Blank source text is not run through the algorithm.
        if (sourceText.isBlank()) return
        // Distraction blocking is passed as false, so only the lists and the apps and websites
        // switch decide.
        val res = appBlockingManager.processBlockPAlgorithm(sourceText, false, AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled)
        if (res.blockIt) mainCoroutineScope.launch { showYoutubeWordBlockScreen(res) }
    }

    /**
     * packageName here is the Context's own package, so the browser-list check in
     * pullViewAndDismiss sees this app's package, not the source app.
     */
    private suspend fun showYoutubeWordBlockScreen(res: AppBlockingManager.BlockResult) {
        // Marks the screen as word-triggered. It uses the adult-content screen when no block type is
        // set.
        pullViewAndDismiss(
            header = res.wordFound,
            desc = res.reason,
            packageName = packageName,
            blockType = res.blockType ?: "block_screen_adult_content_blocking",
            wordDetected = true,
        )
    }

    /**
     * Any one of four signals is enough: a Shorts URL, a reel view id, or a "Shorts" content
     * description on the event or on the source view.
     */
    fun blockYoutubeShorts(url: String, pkg: String) {
        val onShorts = url.contains("youtube.com/shorts", true) ||
                sourceViewIdResName.contains("reel", true) ||
                eventContextDesc.equals("Shorts", true) || sourceContentDesc.equals("Shorts", true)
        if (onShorts) {
            pullViewAndDismiss(
                getString(R.string.service_youtube_shorts_block_title),
                getString(R.string.service_youtube_shorts_block_desc),
                pkg,
                "block_screen_youtube_shorts"
            )
        }
    }

    fun processYoutubeSearchBlock() {
        // Only packages in the YouTube list are checked.
        if (!AccessibilityServiceUtils.youtubeAppsList.contains(sourcePackageName)) return
        // Either the search field's view id or the "Search YouTube" content description is enough.
        if (sourceViewIdResName.endsWith(":id/search_edit_text") || sourceContentDesc.equals("Search YouTube", true)) {
            pullViewAndDismiss(
                getString(R.string.service_youtube_search_block_title),
                getString(R.string.service_youtube_search_block_desc),
                sourcePackageName,
                "block_screen_youtube_search"
            )
        }
    }

    fun processYoutubeIncognitoBlock() {
        // Only packages in the YouTube list are checked.
        if (!AccessibilityServiceUtils.youtubeAppsList.contains(sourcePackageName)) return
        // Incognito anywhere in the event text, or the Turn on Incognito source text, is enough.
        if (eventText.contains("Incognito", true) || sourceText.contains("Turn on Incognito", true)) {
            pullViewAndDismiss(
                getString(R.string.service_youtube_incognito_block_title),
                getString(R.string.service_youtube_incognito_block_desc),
                sourcePackageName,
                "block_screen_youtube_search"
            )
        }
    }

    /** Typed or clicked text in YouTube matched against the lists. */
    fun processYoutubeEvents() {
        // Only packages in the YouTube list are checked.
        if (!AccessibilityServiceUtils.youtubeAppsList.contains(sourcePackageName)) return
        val res = appBlockingManager.processBlockPAlgorithm(
            eventText,
            AccessibilityServiceUtils.isMainSwitchEnabled || AccessibilityServiceUtils.isBlockerEnabled,
            AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
        )
        // The block screen comes from processEventBlockDismiss, launched on the main scope.
        if (res.blockIt) mainCoroutineScope.launch { processEventBlockDismiss(res) }
    }

    /** The channel name shown on a YouTube channel page. */
    fun processYoutubeChannelNameEvent() {
        if (!AccessibilityServiceUtils.youtubeAppsList.contains(sourcePackageName)) return
        // Only the channel title view is checked.
        if (!sourceViewIdResName.endsWith(":id/channel_title")) return
        // As with the screen texts, distraction blocking is passed as false.
        val res = appBlockingManager.processBlockPAlgorithm(sourceText, false, AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled)
        if (res.blockIt) mainCoroutineScope.launch { showYoutubeWordBlockScreen(res) }
    }

    fun blockSearchOnInstagram() {
        // Only the Instagram package is checked.
        if (sourcePackageName != "com.instagram.android") return
        // Only focus on the search field's view id triggers the block.
        if (sourceViewIdResName.endsWith(":id/action_bar_search_edit_text")) blockInstaSearchScreen()
    }

    /** True when Instagram's search tab came up. */
    fun processInstaSearchEvent(): Boolean {
        // Only the Instagram package is checked.
        if (sourcePackageName != "com.instagram.android") return false
        val found = eventContextDesc.equals("Search and explore", true) || sourceContentDesc.equals("Search and explore", true)
        // The flag is written on every Instagram event, so a false result clears an earlier true.
        AccessibilityServiceUtils.instaSearchFound = found
        return found
    }

    fun blockInstaReels() {
        // Both Instagram and Facebook are checked, with the same Reels signals.
        if (sourcePackageName != "com.instagram.android" && sourcePackageName != "com.facebook.katana") return
        if (eventContextDesc.equals("Reels", true) || sourceViewIdResName.endsWith(":id/clips_tab") ||
            sourceViewIdResName.endsWith(":id/clips_viewer_view_pager")) {
            blockInstaFacebookReelsScreen()
        }
    }

    /** Words and content descriptions in Instagram matched against the lists. */
    fun processInstaEvents() {
        if (sourcePackageName != "com.instagram.android") return
        // The switch value is computed once and used for both checks below.
        val flagOn = AccessibilityServiceUtils.isMainSwitchEnabled || AccessibilityServiceUtils.isBlockerEnabled
        // The event text is checked first. A match returns early, so at most one block screen is
        // shown per event.
        val textRes = appBlockingManager.processBlockPAlgorithm(eventText, flagOn, AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled)
        if (textRes.blockIt) {
            showInstaWordBlockScreen(this, textRes, sourcePackageName)
            return
        }
        // The content description is checked only when the text did not block.
        val cdRes = appBlockingManager.processBlockPAlgorithm(eventContextDesc, flagOn, AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled)
        if (cdRes.blockIt) showInstaCdBlockScreen(this, cdRes, sourcePackageName)
    }

    fun blockTwitterSearch() {
        // Only the X package is checked.
        if (sourcePackageName != "com.twitter.android") return
        // Either the query field's view id or the Search and Explore description triggers the
        // block.
        if (sourceViewIdResName.endsWith(":id/query") || eventContextDesc.equals("Search and Explore", true)) {
            blockTwitterSearchScreen()
        }
    }

    /** Typed search text in X matched against the lists. */
    fun processTwitterSearch() {
        // Only the X package is checked.
        if (sourcePackageName != "com.twitter.android") return
        val res = appBlockingManager.processBlockPAlgorithm(
            eventText,
            AccessibilityServiceUtils.isMainSwitchEnabled || AccessibilityServiceUtils.isBlockerEnabled,
            AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
        )
        // A match shows the search block screen for X.
        if (res.blockIt) showTwitterSearchBlockScreen(this, res, sourcePackageName)
    }

    fun blockSnapSearch() {
        // Only the Snapchat package is checked.
        if (sourcePackageName != "com.snapchat.android") return
        // Either the search bar's view id or a "Search" description triggers the block.
        if (sourceViewIdResName.endsWith(":id/search_bar") || eventContextDesc.equals("Search", true)) {
            pullViewAndDismiss(
                getString(R.string.service_snapchat_search_block_title),
                getString(R.string.service_snapchat_search_block_desc),
                sourcePackageName,
                "block_screen_snapchat_search"
            )
        }
    }

    fun blockSnapStories() {
        // Only the Snapchat package is checked.
        if (sourcePackageName != "com.snapchat.android") return
        // Stories or Spotlight, in the description or as the whole event text, triggers the block.
        if (eventContextDesc.equals("Stories", true) || eventText.equals("Stories", true) || eventContextDesc.equals("Spotlight", true)) {
            pullViewAndDismiss(
                getString(R.string.service_snapchat_stories_block_title),
                getString(R.string.service_snapchat_stories_block_desc),
                sourcePackageName,
                "block_screen_snapchat_stories"
            )
        }
    }

    fun processFacebookSearchBlock(eventType: Int) {
        // Only the Facebook package is checked.
        if (sourcePackageName != "com.facebook.katana") return
        // Only clicks and focus events count, so a "Search" label that merely scrolls into view
        // does not trigger the block.
        if ((eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) &&
            (eventContextDesc.equals("Search", true) || sourceContentDesc.equals("Search", true))) {
            // The block runs in a coroutine on the main scope.
            mainCoroutineScope.launch { facebookSearchBlockDismiss(sourcePackageName) }
        }
    }

    fun processWhatsappChannel() {
        // Both the regular and the business WhatsApp package are checked.
        if (sourcePackageName != "com.whatsapp" && sourcePackageName != "com.whatsapp.w4b") return
        if (eventText.equals("Channels", true) || eventContextDesc.equals("Channels", true) ||
            sourceViewIdResName.endsWith(":id/newsletter_directory")) {
            // The package is captured before launch, so the coroutine uses the package from
            // detection time.
            val pkg = sourcePackageName
            mainCoroutineScope.launch { showWhatsappChannelBlockScreen(pkg) }
        }
    }

    private suspend fun showWhatsappChannelBlockScreen(packageName: String) {
        // The header and text come from string resources, so they follow the device language.
        pullViewAndDismiss(
            header = getString(R.string.dash_activity_block_whatsapp_channel_header),
            desc = getString(R.string.my_accessibility_block_whatsapp_channel_desc_text),
            packageName = packageName,
            blockType = "block_screen_whatsapp_channels"
        )
    }

    /**
     * Shows the same strings and block type as showWhatsappChannelBlockScreen.
     */
    private suspend fun showWhatsappChannelBlockScreenAlt(packageName: String) {
        pullViewAndDismiss(
            header = getString(R.string.dash_activity_block_whatsapp_channel_header),
            desc = getString(R.string.my_accessibility_block_whatsapp_channel_desc_text),
            packageName = packageName,
            blockType = "block_screen_whatsapp_channels"
        )
    }

    /** Typed or clicked text in Reddit matched against the lists and the Reddit word list. */
    fun processRedditEvents() {
        // Only the Reddit package is checked.
        if (sourcePackageName != "com.reddit.frontpage") return
        val res = appBlockingManager.processBlockPAlgorithm(
            eventText,
            AccessibilityServiceUtils.isMainSwitchEnabled || AccessibilityServiceUtils.isBlockerEnabled,
            AccessibilityServiceUtils.isAppsAndWebsiteBlockEnabled
        )
        // A match from the general algorithm returns early, so the Reddit word list is checked
        // only when the general algorithm did not block.
        if (res.blockIt) {
            showRedditResultBlockScreen(this, res, sourcePackageName)
            return
        }
        val reddit = AccessibilityServiceUtils.checkInRedditBlockList(eventText)
        // The Reddit word list blocks only when the accessibility blocker is on. Its result is
        // rewrapped with the adult content type and blockIt set to true.
        if (reddit.blockIt && AccessibilityServiceUtils.isBlockerEnabled) {
            showRedditDetectedWordsBlockScreen(
                this,
                AppBlockingManager.BlockResult(reddit.wordFound, reddit.reason, "block_screen_adult_content_blocking", true),
                sourcePackageName
            )
        }
    }

    /** An "r/name" on screen whose name is in the Reddit word list. */
    fun findSubreddits() {
        // Only the Reddit package is checked.
        if (sourcePackageName != "com.reddit.frontpage") return
        // Only the first "r/name" in the source text is used. For example, "see r/Foo_1 now" gives
        // "Foo_1". A name may hold only letters, digits and underscores.
        val match = Regex("""\br/([A-Za-z0-9_]+)""").find(sourceText) ?: return
        val name = match.groupValues[1]
        // The same name again, ignoring case, is skipped. The name is stored before the lookup, so
        // a name that is not on the list is not looked up again until it changes.
        if (name.equals(lastRedditSubreddit, true)) return
        lastRedditSubreddit = name
        // A block also requires the accessibility blocker to be on.
        if (AccessibilityServiceUtils.checkInRedditBlockList(name).blockIt && AccessibilityServiceUtils.isBlockerEnabled) {
            showRedditNsfwBlockScreen(this, sourcePackageName)
        }
    }

    // ---------------------------------------------------------------- device guards, in-app browsers

    /** Packages that went away are dropped from the cached lists. */
    fun maintainPackageCaches(pkg: String) {
        // An empty package is ignored.
        if (pkg.isEmpty()) return
        // A package that is still known as installed or system needs no pruning.
        if (AccessibilityServiceUtils.installedAndSystemApps.contains(pkg)) return
        // Every newly installed browser that is no longer installed is dropped. For example, a
        // browser that was removed fails isInstalled and leaves the map.
        AccessibilityServiceUtils.blockNewlyInstalledBrowsersList.keys.filter { !isInstalled(it) }
            .forEach { AccessibilityServiceUtils.blockNewlyInstalledBrowsersList.remove(it) }
    }

    /** Looks for the ultra power saving text in the pane and sets ultraPowerSavingTextFound. */
    fun getUltraSavingPowerText(node: AccessibilityNodeInfo?) {
        // Texts and content descriptions are both searched, ignoring case.
        val texts = collectTexts(node)
        ultraPowerSavingTextFound = texts.any {
            it.contains("Ultra power saving", true) || it.contains("Maximum power saving", true) ||
                    it.contains("Ultra battery saver", true)
        }
    }

    /** True while Telegram's contact picker (share / forward dialog) is open. */
    fun isContactPicker(node: AccessibilityNodeInfo?): Boolean =
        collectTexts(node).any { it.equals("Choose contact", true) || it.equals("Forward to...", true) || it.equals("Share", true) }

    /**
     * Only runs in the settings app.
     */
    fun blockMaintenanceModeOnSamsung() {
        if (!sourcePackageName.equals(settingPackageName, true)) return
        // A substring match on the event text is reported with code 12.
        if (eventText.contains("Maintenance mode", true)) {
            showPreventUninstallScreen(sourcePackageName, 12)
        }
    }

    /** LINE's "open in browser" dialog. */
    fun inAppDialog() {
        // The check does not filter by package, so any app whose event text contains these phrases
        // gets the in-app browser block for its own package.
        if (eventText.contains("Open in browser", true) || eventText.contains("Open with", true)) {
            blockInAppBrowserScreenForPackage(sourcePackageName)
        }
    }

    /** LINE opens links in its own WebView activity. */
    fun lineAppBrowserIssue() {
        // Either a WebView source or any on-screen text that looks like a URL and contains "http"
        // is enough.
        if (sourceClassName.contains("WebView", true) || collectTexts(rootNode).any { looksLikeUrl(it) && it.contains("http") }) {
            blockInAppBrowserScreenForPackage("jp.naver.line.android")
        }
    }

    /** Snaptube's built-in browser pages. */
    fun snaptubeInAppBrowserIssue() {
        // Either the search input's view id or a WebView source is enough.
        if (sourceViewIdResName.endsWith(":id/search_input") || sourceClassName.contains("WebView", true)) {
            blockInAppBrowserScreenForPackage("com.snaptube.premium")
        }
    }

    /** Settings keywords on clicks in the settings app or the launcher. */
    fun processPhoneSettingsKeyWords() {
        // An empty view id is not checked, and a matching id is shown as the keyword.
        if (sourceViewIdResName.isNotEmpty() && AccessibilityServiceUtils.blockKeyWordWithViewId(sourceViewIdResName)) {
            keyWordFoundBlockScreen(sourceViewIdResName)
        }
    }

    /** The power menu's restart / power-off buttons, found by their view ids. */
    fun processRestartViewIds(pkg: String) {
        // Only the system UI package, which draws the power menu, is checked.
        if (!pkg.equals("com.android.systemui", true)) return
        // Without a window root the check does nothing.
        val root = rootNode ?: return
        // The button ids are matched by their suffix, so variants with different prefixes also
        // match.
        val ids = findNodes(root) { node ->
            val id = node.viewIdResourceName ?: ""
            id.endsWith("global_actions_restart") || id.endsWith("global_actions_power_off") ||
                    id.endsWith("sec_global_actions_restart")
        }
        // Finding any one of the buttons is enough.
        if (ids.isNotEmpty()) pullRestartView()
    }

    /** Samsung's "Stop" / force-stop sheet naming this app. */
    fun processForBlockPStopForSamsungDevice() {
        // This guard checks the prevent-uninstall switch itself.
        if (!AccessibilityServiceUtils.isPreventUninstallEnabled) return
        // Either the settings app or any package containing devicecare qualifies.
        if (!sourcePackageName.equals(settingPackageName, true) && !sourcePackageName.contains("devicecare")) return
        val texts = collectTexts(rootNode)
        // A Stop or Force stop label together with the app name is reported with code 13.
        if (texts.any { it.contains(sStr.appName, true) } && texts.any { it.equals("Stop", true) || it.equals("Force stop", true) }) {
            showPreventUninstallScreen(sourcePackageName, 13)
        }
    }

    // ---------------------------------------------------------------- AI

    /** A scan left unfinished for longer than the detector's timeout frees the flag. */
    fun resetAiFlagIfStuck() {
        // The flag is true while no scan is running.
        val finished = AccessibilityServiceUtils.isAIProcessingFinished
        // For example, a scan stamped at time t and still unfinished at t + 12,001 ms has its flag
        // set back to true, so the next runAiScan can claim it.
        if (!finished.get() && System.currentTimeMillis() - aiScanStartedAtMs > 12_000L) {
            finished.set(true)
        }
    }

    /** Takes a screenshot and runs it through the detector, once at a time and after the cool-down. */
    fun runAiScan(pkg: String, cls: String, url: String) {
        // takeScreenshot needs API level 30 (R), so older devices never scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // While the cool-down is running, no scan starts.
        if (System.currentTimeMillis() < nextAiAllowedAtMs) return
        // compareAndSet claims the flag from true to false. When two callers race, only one wins
        // and the other returns.
        if (!AccessibilityServiceUtils.isAIProcessingFinished.compareAndSet(true, false)) return
        // The stamp is taken right after the claim, so resetAiFlagIfStuck measures this scan.
        aiScanStartedAtMs = System.currentTimeMillis()
        // The callback runs on a new single-thread executor created for this scan.
        takeScreenshot(Display.DEFAULT_DISPLAY, Executors.newSingleThreadExecutor(), object : TakeScreenshotCallback {
            override fun onSuccess(screenshot: ScreenshotResult) {
                // Screenshot handling moves to the default scope, off the callback thread.
                defaultCoroutineScope.launch { onScreenshotSuccess(screenshot) }
            }

            override fun onFailure(errorCode: Int) {
                // A failed capture frees the flag at once, so the next event can try again.
                AccessibilityServiceUtils.isAIProcessingFinished.set(true)
            }
        })
    }

    /** Keeps scanning a page that stays in front (no new events) once the cool-down has passed. */
    fun ensureAiHeartbeat(pkg: String, cls: String, url: String) {
        // After the 3 s wait, the scan runs only if the same package is still the source and AI
        // blocking is still on. runAiScan applies its own cool-down and flag checks as well.
        mainCoroutineScope.launch {
            kotlinx.coroutines.delay(AI_COOLDOWN_CLEAN_MS)
            if (sourcePackageName == pkg && AccessibilityServiceUtils.isBlockWithAIBlockingEnabled) {
                runAiScan(pkg, cls, url)
            }
        }
    }

    /** A browser's incognito tab menu item, when AI blocking is on. */
    fun monitorIncognitoMenu() {
        // Only browsers are checked.
        if (!AccessibilityServiceUtils.browserList.contains(sourcePackageName)) return
        // Either the menu text or the incognito check on the window root triggers the block.
        if (eventText.contains("New Incognito tab", true) || eventText.contains("New private tab", true) ||
            AccessibilityServiceUtils.isIncognitoMode(rootNode)) {
            blockInAppBrowserScreenForPackage(sourcePackageName)
        }
    }

    /**
     * Delegates to processAiResult, passing this service and the alert flag through unchanged.
     */
    suspend fun applyAiResult(result: com.obmefen.blocker.nsfw_detector.NSFWResult, aiAlert: Ref.BooleanRef) {
        processAiResult(result, this, aiAlert)
    }

    /**
     * getPackageInfo throws when the package is not installed, and any exception returns false.
     */
    private fun isInstalled(pkg: String): Boolean =
        try {
            packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: Exception) {
            false
        }

    // ---------------------------------------------------------------- node helpers

    private fun findNodes(root: AccessibilityNodeInfo?, predicate: (AccessibilityNodeInfo) -> Boolean): List<AccessibilityNodeInfo> {
        // A null root returns an empty list.
        val found = ArrayList<AccessibilityNodeInfo>()
        if (root == null) return found
        // An explicit stack avoids recursion on deep trees. The last pushed node is visited first,
        // so children are visited last to first.
        val stack = ArrayDeque<AccessibilityNodeInfo>()
        stack.add(root)
        var visited = 0
        // The walk stops after 2,000 nodes, so nodes beyond that in a very large tree are never
        // tested.
        while (stack.isNotEmpty() && visited < 2_000) {
            val node = stack.removeLast()
            visited++
            if (predicate(node)) found.add(node)
            for (i in 0 until node.childCount) {
                // A child that cannot be fetched is skipped.
                node.getChild(i)?.let { stack.add(it) }
            }
        }
        return found
    }

    /**
     * A node with both text and a content description adds two entries, and an empty or null root
     * gives an empty list.
     */
    private fun collectTexts(root: AccessibilityNodeInfo?): List<String> =
        findNodes(root) { !it.text.isNullOrEmpty() || !it.contentDescription.isNullOrEmpty() }
            .flatMap { listOfNotNull(it.text?.toString(), it.contentDescription?.toString()) }
}
