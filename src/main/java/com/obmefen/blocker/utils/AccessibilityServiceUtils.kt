/*
 * Holds process-wide blocking state and the matching logic that an accessibility service uses to
 * decide whether a URL, search query, app or system dialog should be blocked. Flags and concurrent
 * sets in the companion object are filled by suspend loaders from preferences and databases. The
 * block-list and whitelist loaders also rebuild their Aho-Corasick tries, which start out built
 * from the still-empty sets when the companion initialises. processBlockPAlgorithm is the main
 * decision path: a whitelist hit wins first, then the user block list (domain, then search query,
 * then whole URL), then the built-in word tries, confirmed on whole words. Helpers cover domain
 * extraction, URL normalisation, split-screen and power-menu detection, and a bounded cache of
 * recent browser events.
 */
package com.obmefen.blocker.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import com.blocking.sites.R
import org.ahocorasick.trie.Emit
import org.ahocorasick.trie.Trie
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.BlockListProducer
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases.SettingsListUseCase
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.whitelist.WhiteListProducer
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import java.net.IDN
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.java.KoinJavaComponent
import com.obmefen.blocker.utils.AccessibilityNodeExtensionsKt.nodesByViewId
import timber.log.Timber

/**
 * Has no instance members; all state and functions live in the companion object, so every caller
 * in the process shares one copy of each flag, set and trie.
 */
class AccessibilityServiceUtils {
    companion object {
        //for system farcement
        @Volatile
        var isMainSwitchEnabled = false
        @Volatile
        var isPreventUninstallEnabled = false
        @Volatile
        var isRepeatAttemptLockEnabled = true
        @Volatile
        var isBlockPEnabled = true
        var isBlockUltraPowerMode = false
        var isBlockSemiNudeBlockingEnabled = false
        var isBlockWithAIBlockingEnabled = false
        var isPasswordProtectionEnabled = false
        //for blocking apps
        @Volatile
        var isBlockerModeOff = true
        @Volatile
        var isBlockerEnabled = true
        @Volatile
        var isAppsAndWebsiteBlockEnabled = false

        //dragging timer
        var isDraggingTimer = false

        var isBlockSocialMediaSites = false
        var isBlockInstaAndFacebookReels = false
        var isBlockYoutubeShorts = false
        var isBlockWhatsappChannels = false
        @Volatile
        var isBlockYoutubeSearch = false
        @Volatile
        var isBlockSearchOnInsta = false
        @Volatile
        var isBlockSearchOnTele = false
        @Volatile
        var isBlockFacebookSearch = false
        var isBlockTwitterSearch = false
        var isBlockSnapChatStories = false
        var isBlockSnapChatSearch = false
        @Volatile
        var isBlockYoutubeIncognitoEnabled = false
        var isBlockGamblingSites = false
        var isBlockUnsupportedBrowsers = false
        //for browser blocker
        var blockEvents = false
        var instaSearchFound = false
        @Volatile
        var isBlockRestartEnabled: Boolean = false
        var isTextFoundInRootDFSForAdultWords: Boolean = false
        @Volatile
        var isBlockScreenVisible: Boolean = false
        @Volatile
        var lastBlockScreenTime: Long = 0L
        /**
         * Kept next to lastBlockScreenTime; neither value is read anywhere in this file.
         */
        const val BLOCK_SCREEN_COOLDOWN = 2000L

        var isRatingGiven = false
        var isScreenCountIncremented = true

        //for split screen
        var isBlockSplitScreenEnabled = false

        //for newly installed apps blocker
        var isBlockNewlyInstalledApps = false

        //for newly installed browser blocker
        var isBlockNewlyInstalledBrowsers = false
        @Volatile
        var isCustomBrowserForeground : Boolean = false

        /**
         * Resolved lazily from Koin on first access, and every getString call that builds a
         * BlockResult message goes through it, so Koin must already have a Context registered
         * before any check runs.
         */
        val appContext: Context by KoinJavaComponent.inject(Context::class.java)

        /**
         * Maps package name to a Boolean; it is filled either from the saved preference map or
         * from a snapshot of the launchable apps.
         */
        var blockNewlyInstalledBrowsersList: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

        /**
         * Sets the feature flag, then replaces the map contents. A saved map wins; only when
         * nothing is saved yet does it snapshot the launchable apps, persist that snapshot and use
         * it, so the first call fixes a baseline and later calls reload it. The map is cleared
         * before the suspending load, so readers on other threads can briefly see it empty.
         */
        suspend fun addBlockNewlyInstalledBrowsers(checkBoolean:Boolean){
            isBlockNewlyInstalledBrowsers = checkBoolean
            blockNewlyInstalledBrowsersList.clear()
            val hashMapFromDataStore = AppPreferenceUseCase.getHashMapDataToBlockNewlyInstalledBrowser()
            if (hashMapFromDataStore.isNotEmpty()){
                blockNewlyInstalledBrowsersList.putAll(hashMapFromDataStore)
            }else{
                val installedBrowsers = BrowserUtils.getAllLaunchableAppsHashMap()
                AppPreferenceUseCase.saveHashMapDataForNewlyInstalledBrowser(installedBrowsers)
                blockNewlyInstalledBrowsersList.putAll(installedBrowsers)
            }
        }

        /**
         * Performs the same reload as the overload above but leaves isBlockNewlyInstalledBrowsers
         * unchanged, for refreshing the map when the flag is already set.
         */
        suspend fun addBlockNewlyInstalledBrowsers(){
            blockNewlyInstalledBrowsersList.clear()
            val hashMapFromDataStore = AppPreferenceUseCase.getHashMapDataToBlockNewlyInstalledBrowser()
            if (hashMapFromDataStore.isNotEmpty()){
                blockNewlyInstalledBrowsersList.putAll(hashMapFromDataStore)
            }else{
                val installedBrowsers = BrowserUtils.getAllLaunchableAppsHashMap()
                AppPreferenceUseCase.saveHashMapDataForNewlyInstalledBrowser(installedBrowsers)
                blockNewlyInstalledBrowsersList.putAll(installedBrowsers)
            }
        }

        /**
         * Merges the saved entries without clearing first, so keys missing from the saved map
         * survive, and an empty saved map changes nothing.
         */
        suspend fun getBlockNewlyInstalledBrowsersSavedList(){
            blockNewlyInstalledBrowsersList.putAll(AppPreferenceUseCase.getHashMapDataToBlockNewlyInstalledBrowser())
        }

        /**
         * Empties both the in-memory map and the persisted map, so the next
         * addBlockNewlyInstalledBrowsers call finds nothing saved and takes a fresh snapshot.
         */
        fun clearBlockNewlyInstalledBrowsers(){
            blockNewlyInstalledBrowsersList.clear()
            AppPreferenceUseCase.saveHashMapDataForNewlyInstalledBrowser(emptyMap())
        }

        /**
         * Backed by a ConcurrentHashMap key set, so the service can read it while a loader on
         * another thread writes to it.
         */
        var blockNewlyInstalledAppsList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        /**
         * Uses the same baseline pattern as the browser map: a saved list is reused, and only when
         * it is empty are the currently installed and system apps captured, saved and loaded.
         */
        suspend fun addBlockNewlyInstalledApps(){
            blockNewlyInstalledAppsList.clear()
            val appsToBlock = AppPreferenceUseCase.getListOfAppsForNewlyInstalledApps()
            if (appsToBlock.isNotEmpty()){
                blockNewlyInstalledAppsList.addAll(appsToBlock)
            }else{
                val installedApps = BrowserUtils.getInstalledAndSystemApps()
                AppPreferenceUseCase.saveListOfAppsForNewlyInstalledApps(installedApps.toList())
                blockNewlyInstalledAppsList.addAll(installedApps)
            }
        }

        var alreadyInstalledAppsList: MutableList<String> = mutableListOf()

        /**
         * Clears blockNewlyInstalledAppsList, not alreadyInstalledAppsList, and saves an empty
         * list, so the next addBlockNewlyInstalledApps call re-snapshots the installed apps.
         */
        fun clearAlreadyAppsListToBlockNewApps() {
            blockNewlyInstalledAppsList.clear()
            AppPreferenceUseCase.saveListOfAppsForNewlyInstalledApps(emptyList())
        }

        //for inAppBrowsing blocker
        @Volatile
        var isInAppBrowsingDisabledFromDialog : Boolean = false
        var blockInAppBrowserFirstPackage : String = ""
        var blockInAppBrowserSecondPackage : String = ""
        /**
         * Derived from a stored expiry on the monotonic clock rather than a stored Boolean.
         * Setting true stores now plus the five-minute window; setting false stores 0, which
         * always reads back false. Example: set at elapsedRealtime 1,000,000 ms, it expires at
         * 1,300,000, so a read at 1,299,999 is true and a read at 1,300,001 is false. Wall-clock
         * changes do not move the window.
         */
        var isTutorialMode: Boolean
            get() = tutorialModeExpiresAt != 0L && SystemClock.elapsedRealtime() <= tutorialModeExpiresAt
            set(value) {
                tutorialModeExpiresAt = if (value) SystemClock.elapsedRealtime() + TUTORIAL_MODE_WINDOW_MS else 0L
            }

        //for caching recent events in browsers
        private const val TEMP_EVENT_CACHE_MAX = 500
        val tempListEventSourceForBrowsers = CopyOnWriteArrayList<String>()

        /**
         * The LinkedHashSet keeps insertion order, which addRecentBrowserEvent relies on to evict
         * the oldest entries first. TEMP_EVENT_CACHE_MAX here is only the initial capacity; the
         * size limit is enforced in addRecentBrowserEvent. The overrides simply delegate to the
         * superclass.
         */
        val tempListEventForBrowsers: MutableSet<String> =
            Collections.synchronizedSet(object : LinkedHashSet<String>(TEMP_EVENT_CACHE_MAX) {
                override val size: Int
                    get() = super.size

                override fun contains(element: String): Boolean {
                    return  super.contains(element)
                }

                override fun remove(element: String): Boolean {
                    return super.remove(element)
                }
            })

        private const val TAG = "AccessibilityServiceUtils"
        private val NON_ALPHABET_REGEX = Regex("")


        //for launcher apps list
        val launcherAppsList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //list of installed browsers on user device
        val browserList = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        //for in-app browsers list
        val blockInAppBrowserList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for users blocking list
        val blockList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for users whitelist
        val whiteList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for blocking device settings
        val settingsKeyWordList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //all launchable apps list
        val allLaunchableAppsList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //to store youtube apps list
        val youtubeAppsList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for blocking Calls , Sms and Email
        var callSmsEmailContactAppsList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for block vpn apps
        var blockVPNOverrideByOtherAppsList : ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
        @Volatile
        var isBlockVPNOverrideByOtherAppsOn: Boolean = false

        var isAIProcessingFinished: AtomicBoolean = AtomicBoolean(true)
        var splitScreenDividerWindowId = -1

        //for in app browser ignore list
        val blockInAppIgnoreList: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for installed and system apps
        val installedAndSystemApps: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        //for ignoring certain apps
        val ignoreApps: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        @Volatile
        var settingsKeywordsLower: Set<String> = emptySet()

        /**
         * Package names in this set bypass the media gate unconditionally. Input is lowercased
         * before lookup, so entries must stay lowercase to match.
         */
        private val ALWAYS_BYPASS_PACKAGES = setOf(
            "com.google.android.youtube",
            "app.rvx.android.youtube",
            "com.instagram.android",
            "com.instapro.android"
        )

        /**
         * Package names in this set bypass the media gate only when the class name or the active
         * URL carries a media hint.
         */
        private val CONDITIONAL_BYPASS_PACKAGES = setOf(
            "com.android.chrome",
            "com.brave.browser",
            "org.mozilla.firefox",
            "",
            "com.opera.browser",
            "com.sec.android.app.sbrowser",
            "com.duckduckgo.mobile.android",
            "com.reddit.frontpage",
            "com.twitter.android",
            "com.facebook.katana",
            "org.telegram.messenger",
            "com.whatsapp",
            "com.snapchat.android"
        )

        /**
         * Returns true when the lowercased package is in either bypass set; null or blank gives
         * false. Unlike shouldBypassMediaGate, it ignores the class name and URL.
         */
        fun isMediaCapablePackage(packageName: String?): Boolean {
            if (packageName.isNullOrBlank()) return false
            val pkg = packageName.lowercase()
            return ALWAYS_BYPASS_PACKAGES.contains(pkg) || CONDITIONAL_BYPASS_PACKAGES.contains(pkg)
        }

        /**
         * Checks in a fixed order, and the first decisive check returns. The custom-browser check
         * runs before the blank test, passing "" for a null package. Then blank gives false, the
         * always-set gives true, and the conditional set gives true only with a media hint. Every
         * other package gives false. Example: a conditional-set package whose URL ends in ".png"
         * bypasses through the URL hint.
         */
        fun shouldBypassMediaGate(packageName: String?, className: String?, activeUrl: String?): Boolean {
            if (isCustomBrowserForeground && AppPackageUtils.isPackageNameFromBlockP(packageName ?: "")){
                return true
            }
            if (packageName.isNullOrBlank()) return false
            val pkg = packageName.lowercase()

            // Always bypass
            if (ALWAYS_BYPASS_PACKAGES.contains(pkg)) return true

            // Conditional bypass: bypass only when a static-media hint is present
            if (CONDITIONAL_BYPASS_PACKAGES.contains(pkg)) {
                val mediaLike = isMediaClassHint(className) || isMediaUrlHint(activeUrl)
                return mediaLike
            }

            // All other apps: no bypass
            return false
        }

        /**
         * Each entry is searched as a substring of the lowercased URL; any single hit counts as a
         * media hint.
         */
        private val MEDIA_URL_HINTS = listOf(
            "/reel", "/reels", "/shorts", "/watch", "/video", "/videos", "",
            "youtube.com/shorts", "youtube.com/watch", "instagram.com/reel", "instagram.com/stories",
            "reddit.com/r/", "v.redd.it", "i.redd.it", ".jpg", ".jpeg", ".png", "", ".gif",
            "", ""
        )

        /**
         * Works by lowercased substring matching, so subclass names such as AppCompatImageView
         * match "imageview". A null or blank class name gives false.
         */
        private fun isMediaClassHint(className: String?): Boolean {
            if (className.isNullOrBlank()) return false
            val c = className.lowercase()
            return c.contains("imageview") || c.contains("videoview") || c.contains("textureview") || c.contains("surfaceview") || c.contains("")
        }

        private fun isMediaUrlHint(activeUrl: String?): Boolean {
            if (activeUrl.isNullOrBlank()) return false
            val u = activeUrl.lowercase()
            return MEDIA_URL_HINTS.any { u.contains(it) }
        }

        /**
         * Confirms a candidate word only when the whole-word trie or the regional whole-word trie
         * finds a match inside it. processBlockPAlgorithm passes in the match already widened to
         * its surrounding letters.
         */
        private fun checkIfExistInWholeWords(text: String): Boolean {
            if (blockwordsWhole.firstMatch(text) != null) {
                return true
            }

            if (blockwordsRegionalWholewords.firstMatch(text) != null) {
                return true
            }

            return false
        }

        //Search Query detection (Used in WhiteList and BlockList)
        fun extractSearchQuery(url: String): String? {
            val trimmed = url.trim()
            if (trimmed.isEmpty()) return null

            // Without "://", the whole trimmed string is treated as host plus path.
            val withoutScheme = trimmed.substringAfter("://", trimmed)
            val hostAndPort = withoutScheme.substringBefore("/").substringBefore("?")
            val host = hostAndPort.lowercase()
            val path = withoutScheme.indexOf('/').takeIf { it >= 0 }?.let { idx ->
                withoutScheme.substring(idx).substringBefore("?")
            }.orEmpty()
            val queryString = withoutScheme.substringAfter("?", "").substringBefore("#")

            // A path shaped like /explore/tags/<tag> on this host returns the tag directly, before
            // any query parameter is read. Example: "/explore/tags/sunset/" splits into [explore,
            // tags, sunset] and returns "sunset".
            if (host.contains("instagram.com")) {
                val segments = path.trimStart('/').split('/').filter { it.isNotEmpty() }
                val exploreIndex = segments.indexOfFirst { it.equals("explore", ignoreCase = true) }
                if (exploreIndex >= 0 && exploreIndex + 2 < segments.size && segments[exploreIndex + 1].equals("tags", ignoreCase = true)) {
                    val tag = segments[exploreIndex + 2]
                    if (tag.isNotBlank()) {
                        return tag.replace("+", " ").trim()
                    }
                }
            }

            // Keys are lowercased and the first occurrence of a key wins. An entry without "="
            // gets an empty value, which firstNonBlankParam later skips. Example: "a=1&A=2&b"
            // becomes {a=1, b=}.
            val params = mutableMapOf<String, String>()
            if (queryString.isNotEmpty()) {
                queryString.split('&').forEach { entry ->
                    if (entry.isEmpty()) return@forEach
                    val eqIdx = entry.indexOf('=')
                    val key = (if (eqIdx >= 0) entry.substring(0, eqIdx) else entry).lowercase()
                    val value = if (eqIdx >= 0) entry.substring(eqIdx + 1) else ""
                    if (key.isNotEmpty() && !params.containsKey(key)) {
                        params[key] = value
                    }
                }
            }

            // Tries the keys in the order given and returns the first non-blank value, with "+"
            // turned into spaces and trimmed. The return inside forEach exits this helper because
            // forEach is inline.
            fun firstNonBlankParam(vararg keys: String): String? {
                keys.forEach { key ->
                    val value = params[key.lowercase()]
                    if (!value.isNullOrBlank()) {
                        return value.replace("+", " ").trim()
                    }
                }
                return null
            }

            // Host tests are substring checks on the lowercased host, so more than one may apply;
            // each tries its own key order, and a null result falls through to the next test.
            if (host.contains("google.")) {
                firstNonBlankParam("", "", "query")?.let { return it }
            }
            if (host.contains("")) {
                firstNonBlankParam("")?.let { return it }
            }
            if (host.contains("duckduckgo.com")) {
                firstNonBlankParam("")?.let { return it }
            }
            if (host.contains("yandex.")) {
                firstNonBlankParam("text", "")?.let { return it }
            }
            if (host.contains("youtube.com")) {
                firstNonBlankParam("search_query", "query", "")?.let { return it }
            }
            if (host.contains("instagram.com")) {
                firstNonBlankParam("query", "", "search")?.let { return it }
            }
            // Generic key list for every host, reached when no host-specific key produced a value;
            // null means the URL carries no recognisable query.
            firstNonBlankParam("", "query", "search", "text", "keyword")?.let { return it }
            return null
        }

        /**
         * Tries three stages and returns at the first hit, with isFound and blockIt both true.
         * First, the extracted domain is compared against each block-list entry through
         * domainMatchesKeyword; the order in which the concurrent set is iterated decides which
         * entry is reported. Second, the search query is matched against the trie. Third, the
         * whole URL is matched against the trie. An empty URL returns not-found with the
         * empty-data message.
         */
        fun checkInUserBlockList(url: String): BlockResult {
            if (url.isNotEmpty()) {
                val extractedDomainName = extractDomain(url)
                if (extractedDomainName != null) {
                    for (blockedSite in blockList) {
                        if (domainMatchesKeyword(extractedDomainName, blockedSite, url)) {
                            return BlockResult(
                                true,
                                extractedDomainName,
                                appContext.getString(R.string.found_in_blocklist_text, blockedSite),
                                true,
                                blockedSite
                            )
                        }
                    }
                }

                // Matching the query separately lets a one- or two-word entry hit a search such as
                // "red shoes" that the domain stage could not catch.
                val searchQuery = extractSearchQuery(url)
                if (searchQuery != null) {
                    //for one or two word checking
                    val keyword = userBlockListTrie.firstMatch(searchQuery)
                    if (keyword != null) {
                        return BlockResult(true,
                            searchQuery,
                            appContext.getString(R.string.found_in_blocklist_text, keyword.keyword),
                            true,
                            keyword.keyword
                        )
                    }
                }

                userBlockListTrie.containsMatch(url)
                val word = userBlockListTrie.firstMatch(url)
                if (word != null) {
                    return BlockResult(
                        true,
                        url,
                        appContext.getString(R.string.found_in_blocklist_text, word.keyword),
                        true,
                        word.keyword
                    )
                }
                return BlockResult(
                    false,
                    url,
                    appContext.getString(R.string.not_found_in_blocklist_text),
                    false,
                    ""
                )
            } else {
                return BlockResult(
                    false,
                    url,
                    appContext.getString(R.string.data_string_empty_text),
                    false,
                    ""
                )
            }
        }

        /**
         * Lowercases and trims the keyword, then removes a leading scheme before stripping the TLD
         * suffixes.
         */
        private fun normalizeKeywordToCoreDomain(keyword: String): String {
            var k = keyword.trim().lowercase()
            k = k.removePrefix("https://").removePrefix("http://").removePrefix("")
                .trimEnd('/')
            val tlds = listOf(
                "", "", "", "", "", "", "",
                "", "", "", "", "", "", "",
                "", "", "", "", "", ""
            )
            for (tld in tlds) {
                if (k.endsWith(tld)) {
                    k = k.removeSuffix(tld)
                    break
                }
            }
            return k.trimEnd('.').trim()
        }

        private fun keywordHasPath(keyword: String): Boolean {
            var value = keyword.trim().lowercase()
            value = value.removePrefix("https://").removePrefix("http://").removePrefix("")
            val uncommented = value.substringBefore('?').substringBefore('#')
            return uncommented.indexOf('/') >= 0
        }

        /**
         * Looks for "?" after the scheme is stripped. Example: "site.com/watch?v=1" gives true.
         */
        private fun keywordHadQueryParams(keyword: String): Boolean {
            val value = keyword.trim().lowercase()
            val noScheme = value.removePrefix("https://").removePrefix("http://").removePrefix("")
            return noScheme.indexOf('?') >= 0
        }

        /**
         * First-path-segment values, in several languages, that mark a site-wide section page
         * rather than one specific page.
         */
        private val NAVIGATION_PATH_SEGMENTS = setOf(
            "home", "feed", "explore", "reels", "shorts", "search",
            "trending", "watch", "notifications", "messages", "inbox",
            "settings", "profile", "discover", "timeline",
            "news", "videos", "photos", "live",
            "inicio", "buscar", "tendencias", "accueil", "recherche",
            "startseite", "suche", "", "",
            "", "", "", "", "", "",
            "", "", "inicio", "explorar"
        )

        private fun isNavigationPath(keyword: String): Boolean {
            val norm = normalizeUrlForComparison(keyword)
            val slashIdx = norm.indexOf('/')
            if (slashIdx < 0) return false
            val pathPart = norm.substring(slashIdx + 1).substringBefore('/')
                .lowercase(Locale.ROOT)
            if (pathPart.isEmpty()) return false
            if (pathPart in NAVIGATION_PATH_SEGMENTS) return true
            return false
        }

        //for checking exact domain match
        fun domainMatchesKeyword(extractedDomain: String, keyword: String, originalUrl: String = ""): Boolean {
            // Has three modes. A keyword with a path is compared against the whole original URL. A
            // keyword without a dot must equal one dot-separated label of the domain. A dotted
            // keyword must equal the domain or be a suffix of it at a label boundary. A blank
            // keyword never matches.
            if (keyword.isBlank()) return false

            val normalizedDomain = normalizeUrlForComparison(extractedDomain)
            val normalizedKeyword = normalizeUrlForComparison(keyword)

            if (keywordHasPath(keyword)) {
                // A path keyword can only match against a full URL, so calls made without
                // originalUrl never match one.
                if (originalUrl.isBlank()) return false
                val normalizedOriginalUrl = normalizeUrlForComparison(originalUrl)
                // The trailing slash keeps prefix matches on segment boundaries. Example:
                // "site.com/a" matches "site.com/a/b" but not "site.com/ab".
                if (normalizedOriginalUrl == normalizedKeyword || normalizedOriginalUrl.startsWith("$normalizedKeyword/")) return true
                if (keywordHadQueryParams(keyword) || isNavigationPath(keyword)) {
                    val kwHost = normalizedKeyword.substringBefore('/')
                    val urlHost = normalizedOriginalUrl.substringBefore('/')
                    return urlHost == kwHost || 
                           urlHost.endsWith(".$kwHost")
                }
                return false
            }

            // Example: keyword "example" matches "m.example.org" through its labels but not
            // "myexample.org".
            if (!normalizedKeyword.contains('.')) {
                val domainParts = normalizedDomain.split(".")
                return domainParts.contains(normalizedKeyword)
            }

            // Example: "example.org" matches "a.example.org" but not "badexample.org", because the
            // suffix must be preceded by a dot.
            return normalizedDomain == normalizedKeyword || 
                   normalizedDomain.endsWith(".$normalizedKeyword")
        }

        /**
         * Tries the extracted domain, then the search query, then the whole URL. Unlike the block
         * list's domain stage, each stage uses the whitelist trie's firstMatch, not the label and
         * suffix rule. A hit returns isFound true and blockIt false; a miss or empty URL returns
         * isFound false.
         */
        fun checkInUserWhiteList(url: String): BlockResult {
            return if (url.isNotEmpty()){
                val extractedDomainName = extractDomain(url)

                // check extracted domain first (better for multi-part domains)
                if (extractedDomainName != null) {
                    val word = userWhiteListTrie.firstMatch(extractedDomainName)
                    if (word != null) {
                        val keyword = word.keyword
                        return BlockResult(true,
                            extractedDomainName,
                            appContext.getString(R.string.keyword_exist_message, keyword),
                            false,
                            keyword
                        )
                    }
                }

                // check explicit search query
                val searchQuery = extractSearchQuery(url)
                if (searchQuery != null) {
                    val word = userWhiteListTrie.firstMatch(searchQuery)
                    if (word != null) {
                        val keyword = word.keyword
                        return BlockResult(true,
                            searchQuery,
                            appContext.getString(R.string.keyword_exist_message, keyword),
                            false,
                            keyword
                        )
                    }
                }

                // fallback: check entire URL
                val word = userWhiteListTrie.firstMatch(url)
                if (word != null) {
                    val keyword = word.keyword
                    return BlockResult(true,
                        url,
                        appContext.getString(R.string.keyword_exist_message, keyword),
                        false,
                        keyword
                    )
                }

                BlockResult(
                    false,
                    url,
                    appContext.getString(R.string.whitelist_not_found_text),
                    false,
                    ""
                )
            }else{
                BlockResult(false,
                    url,
                    appContext.getString(R.string.empty_whitelist_text),
                    false,
                    ""
                )
            }
        }

        /**
         * Precedence is whitelist, then user block list, then built-in word tries. A whitelist hit
         * returns isFound false, so callers read it as not blocked. A built-in trie hit is widened
         * to the whole surrounding word and blocks only if a whole-word trie confirms it and
         * isBlockerEnabled is set. Example: a fragment "abc" found inside "x.com/abcdef" is
         * widened to "abcdef", which must then match a whole-word trie to block.
         */
        fun processBlockPAlgorithm(url: String): BlockResult {
            if (url.isNotEmpty()) {
                val whiteListResult = checkInUserWhiteList(url)
                if (whiteListResult.isFound) {
                    return BlockResult(
                        false,
                        url,
                        "Found in whiteList",
                        false,
                        ""
                    )
                }else{
                    val blockListResult = checkInUserBlockList(url)
                    // Both conditions are required. A block-list hit while
                    // isAppsAndWebsiteBlockEnabled is off does not stop processing; the URL still
                    // goes through the built-in lists.
                    if (blockListResult.blockIt && isAppsAndWebsiteBlockEnabled) {
                        return BlockResult(
                            true,
                            url,
                            appContext.getString(R.string.found_in_blocklist_text, blockListResult.wordFound),
                            true,
                            blockListResult.wordFound
                        )
                    }else{
                        val internalBlockListResult = checkInInternalBlockList(url)
                        if (internalBlockListResult.isFound) {
                            // The Emit comes from whichever internal trie matched first, and its
                            // indexes refer to this same URL string.
                            val foundWord = getTheWordFromUrl(url, internalBlockListResult.emit)
                            //for checking the word in whole words trie
                            val checkInWholeWordTrie = checkIfExistInWholeWords(foundWord)
                            if (checkInWholeWordTrie && isBlockerEnabled) {
                                return BlockResult(
                                    true,
                                    url,
                                    "${foundWord} ${appContext.getString(R.string.detected_adult_words_text)}",
                                    true,
                                    foundWord
                                )
                            } else {
                                return BlockResult(
                                    false,
                                    url,
                                    "$foundWord is safe",
                                    false,
                                    foundWord
                                )
                            }
                        }
                        return BlockResult(false,
                            url,
                            "Not Found in any list",
                            false,
                            ""
                        )
                    }
                }
            }else{
                return BlockResult(false,
                    url,
                    "Data string empty",
                    false,
                    ""
                )
            }
        }

        /**
         * Reassigns only the two regional tries; call it when the regional language choice
         * changes. The other built-in tries are never rebuilt.
         */
        fun changeRegionalLanguageTrie() {
            blockwordsRegionalNonWholewords = AhoCorasickTrieHelper.getRegionalLanguageTrieForNonWholeWords()
            blockwordsRegionalWholewords = AhoCorasickTrieHelper.getRegionalLanguageTrieForWholeWords()
        }

        /**
         * Obtains the trie from AhoCorasickTrieHelper on every call and reports its first match,
         * with blockIt true on a hit.
         */
        fun checkInRedditBlockList(text: String): BlockResult {
            val trie = AhoCorasickTrieHelper.getTrieRedditList()
            val word = trie.firstMatch(text)
            if (word != null) {
                val keyword = word.keyword
                return BlockResult(true,
                    text,
                    appContext.getString(R.string.reddit_word_found_text, keyword),
                    true,
                    keyword
                )
            }
            return BlockResult(false,
                text,
                "Not found in reddit",
                false,
                ""
            )
        }

        /**
         * Checks four tries in order (non-whole, whole, regional non-whole, regional whole); the
         * first match wins and its Emit is returned. With no match, the returned Emit is only a
         * placeholder and must not be used, because isFound is false.
         */
        fun checkInInternalBlockList(urlOrString : String): InternalBlockListResult {
            //yhan hame kuch nhi bhejna hai jo mill gya vo bhej denge
            //non-whole words
            blockwords.firstMatch(urlOrString)?.let { word ->
                return InternalBlockListResult(true, urlOrString, word)
            }
            //whole words
            blockwordsWhole.firstMatch(urlOrString)?.let { word ->
                return InternalBlockListResult(true, urlOrString, word)
            }
            //bad word all languages

            blockwordsRegionalNonWholewords.firstMatch(urlOrString)?.let { word ->
                return InternalBlockListResult(true, urlOrString, word)
            }

            //bad word all languages whole words only
            blockwordsRegionalWholewords.firstMatch(urlOrString)?.let { word ->
                return InternalBlockListResult(true, urlOrString, word)
            }
            //nothing found
            return InternalBlockListResult(false, urlOrString, Emit(0, 0, ""))
        }

        // Extends the match to the surrounding letters, starting from the matched characters themselves
        private fun getTheWordFromUrl(url: String, emit: Emit): String {
            // Treats emit.start and emit.end as indexes of the first and last matched characters,
            // then widens the range outward while the neighbouring characters are letters.
            // Example: in "site/xabcy-z", a match "abc" at 6..8 widens back to index 5 ('x') and
            // forward to index 9 ('y'), giving "xabcy". A non-letter at emit.start leaves the
            // start where it is.
            var start = emit.start
            var end = emit.end
            var index = emit.start
            while (index >= 0 && url[index].isLetter()) {
                start = index
                index--
            }
            index = emit.end
            while (index < url.length && url[index].isLetter()) {
                end = index + 1
                index = end
            }
            return url.substring(start, end)
        }

        /**
         * Built once when the companion initialises and never reassigned.
         */
        private val blockwords = AhoCorasickTrieHelper.getTrieForNonWholeWords()

        private val blockwordsWhole = AhoCorasickTrieHelper.getTrieForWholeWords()

        /**
         * The regional tries are vars so that changeRegionalLanguageTrie can swap them in place.
         */
        private var blockwordsRegionalNonWholewords = AhoCorasickTrieHelper.getRegionalLanguageTrieForNonWholeWords()

        private var blockwordsRegionalWholewords = AhoCorasickTrieHelper.getRegionalLanguageTrieForWholeWords()

        /**
         * Built at initialisation from blockList, which is still empty at that point;
         * addBlockListData replaces it with a trie built from the loaded entries.
         */
        internal var userBlockListTrie: Trie = AhoCorasickTrieHelper.getTrieForUserBlockList(blockList.toList())

        /**
         * Starts empty for the same reason; addWhiteListData replaces it.
         */
        internal var userWhiteListTrie : Trie = AhoCorasickTrieHelper.getTrieForUserWhitelist(whiteList.toList())

        //Re-checking trie for WhiteList
        private val reCheckWhiteListTrieEnglish = AhoCorasickTrieHelper.getReCheckWhiteListEnglish()
        private val reCheckWhiteListTrieRegional = AhoCorasickTrieHelper.getReCheckWhiteListWordsRegional()

        // Check if accessibility service is enabled
        fun isAccessibilityServiceEnabled(): Boolean {
            // Asks AccessibilityManager for enabled services of every feedback type and matches
            // both this app's package and MyAccessibilityService's class name. A service with the
            // same class name in another package does not count.
            val enabledServices = appContext.getSystemService(
                Context.ACCESSIBILITY_SERVICE)
            val enabledServicesList = (enabledServices as AccessibilityManager).getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

            for (serviceInfo in enabledServicesList) {
                val info = serviceInfo.resolveInfo.serviceInfo
                if (info.packageName == appContext.packageName && info.name == MyAccessibilityService::class.java.name) {
                    return true
                }
            }
            return false
        }

        /**
         * Turns the flag on and reloads the map, preferring saved data. When nothing is saved, the
         * helper's map is used but, unlike the browser loader, it is not persisted here.
         */
        suspend fun addBlockVpnApps(){
            isBlockVPNOverrideByOtherAppsOn = true
            blockVPNOverrideByOtherAppsList.clear()
            val vpnAppsFromDataStore = AppPreferenceUseCase.getHashmapToBlockVPNAppsList()
            if (vpnAppsFromDataStore.isNotEmpty()){
                blockVPNOverrideByOtherAppsList.putAll(vpnAppsFromDataStore)
            }else{
                val vpnHashMap = BlockVPNAppsHelper.getInstance().vpnAppsAndNonVPNAppsWithTrueAndFalseAssignedValues
                blockVPNOverrideByOtherAppsList.putAll(vpnHashMap)
            }

        }

        // Check if user interacts with block list
        fun isAppInBlockList(packageName: String, eventType : Int, isCheckedBoolean: Boolean): Boolean {
            // Requires all three conditions: the package is listed, the event is not a
            // notification-state change, and the caller's flag is set. A notification from a
            // listed app therefore never counts.
            return (blockList.contains(packageName) &&
                    eventType != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED && isCheckedBoolean)
        }

        // Check if user interacts with white list
        fun isAppInWhiteList(packageName: String, eventType: Int): Boolean {
            // Same membership rule as isAppInBlockList, without the caller flag.
            return (whiteList.contains(packageName) &&
                    eventType != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
        }

        // Function to check if the event contains the "Restart" text
        fun isEventContainRestartText(
            packageName: String?,
            className: String?,
            text: String?,
            contentDescription: List<String>
        ): Boolean {
            // Only events from the system UI package or "android" are examined; every other
            // package returns false. Text, class name and content descriptions are checked in that
            // order against localised restart, power-off and reboot strings.
            if (packageName != null
                && (packageName.equals("com.android.systemui", ignoreCase = true) || packageName.equals(
                    "android", ignoreCase = true))
            ) {
                // Check if the text exactly matches or is similar to "Restart" or "Power off"
                if (text != null) {
                    // Matches when the text equals or contains any of the three strings, ignoring
                    // case. Text that holds the restart string plus other words still matches.
                    if (text.equals(
                            appContext.getString(R.string.restart_text),
                            ignoreCase = true
                        )
                        || text.equals(
                            appContext.getString(R.string.power_off_text),
                            ignoreCase = true
                        )
                        || text.equals(
                            appContext.getString(R.string.reboot_text),
                            ignoreCase = true
                        )
                        || containsIgnoreCase(
                            text,
                            appContext.getString(R.string.restart_text)
                        )
                        || containsIgnoreCase(
                            text,
                            appContext.getString(R.string.power_off_text)
                        )
                        || containsIgnoreCase(
                            text,
                            appContext.getString(R.string.reboot_text)
                        )
                    ) {
                        return true
                    }
                }

                // Check if the class name matches or contains "Restart" or "Power off"
                if (className != null && (className.equals(
                        appContext.getString(R.string.restart_text),
                        ignoreCase = true
                    )
                            || className.equals(
                        appContext.getString(R.string.power_off_text),
                        ignoreCase = true
                    )
                            || containsIgnoreCase(
                        className,
                        appContext.getString(R.string.restart_text)
                    )
                            || containsIgnoreCase(
                        className,
                        appContext.getString(R.string.power_off_text)
                    ))
                ) {
                    return true
                }

                // Check if the content description list contains "Restart" or "Power off"
                if (contentDescription.isNotEmpty()) {
                    // Unlike the text checks, this is exact and case-sensitive list membership,
                    // and the reboot string is not included. A non-empty list returns this result
                    // directly.
                    return (contentDescription.contains(appContext.getString(R.string.restart_text))
                            || contentDescription.contains(appContext.getString(R.string.power_off_text)))
                }
                return false
            }
            return false
        }

        // Helper method to check if a string contains another string ignoring case
        fun containsIgnoreCase(str: String?, subString: String?): Boolean {
            // A null on either side gives false. An empty substring gives true, matching
            // String.contains.
            if (str == null || subString == null) {
                return false
            }
            if (subString.isEmpty()) {
                return true
            }
            return str.contains(subString, ignoreCase = true)
        }

        // Function to check if device is in split screen mode
        fun inSplitScreenMode(windows: List<AccessibilityWindowInfo>): Boolean {
            // An empty list gives false. Otherwise it returns true on the first divider-type
            // window, or on a window whose title contains "Canvas Window" in any case.
            if (windows.isEmpty()) return false

            // Loop to check all windows in the current display for split-screen mode
            for (window in windows) {
                // Check for SPLIT_SCREEN_DIVIDER window type
                if (window.type == AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER) {
                    return true
                }

                // Every Throwable from reading the title is caught and treated as no title, so one
                // failing window does not stop the loop.
                val title = try {
                    window.title?.toString()
                } catch (tr: Throwable) {
                    null
                }

                if (title != null && title.contains("Canvas Window", ignoreCase = true)) {
                    return true
                }
            }

            // If no split-screen windows are found
            return false
        }

        //function returns list of text and content description from touch event
        fun returnTextAndCDFromTouchEvent(node: AccessibilityNodeInfo?): List<String> {
            // Recurses through all descendants. The result has the node's text first, then each
            // child's full list in child order, then the node's own content description. Example:
            // a root with text "A" and description "a", and one child with "B" and "b", gives
            // ["A", "B", "b", "a"]. Values are trimmed but empty strings are kept; a null node
            // gives an empty list.
            val TextList : MutableList<String> = mutableListOf()
            val ContentDescriptionList : MutableList<String> = mutableListOf()

            // Recursively collects text and contentDescription from the node and its children.
            if (node == null) return emptyList()

            if (node.text != null){
                TextList.add(node.text.toString().trim())
            }
            if (node.contentDescription != null){
                ContentDescriptionList.add(node.contentDescription.toString().trim())
            }

            val childCount = node.childCount
            for (i in 0 until childCount){
                val childNode = node.getChild(i)
                if (childNode != null){
                    val childTextList = returnTextAndCDFromTouchEvent(childNode)
                    TextList.addAll(childTextList)
                }
            }
            return TextList + ContentDescriptionList
        }
        /**
         * Returns the package name of the system's default launcher.
         */
        fun getLauncherPackageName(): String? {
            // Resolves the activity for a HOME intent with MATCH_DEFAULT_ONLY. When no default
            // launcher is chosen, the platform may resolve to its chooser, so the result is not
            // always a launcher package; null when nothing resolves.
            val context: Context = KoinJavaComponent.inject<Context>(Context::class.java).value
            val homeIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
            }
            val resolved = context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            return resolved?.activityInfo?.packageName
        }

        fun setBlockListListener (){
            // Hands a new BlockListListener to BlockListProducer.
            BlockListProducer.setBlockListListener(BlockListListener())
        }

        /**
         * Clears the set, then refills it from the database: package names for app rows and names
         * for site rows. While the database call suspends, the set is empty but the old trie still
         * holds the previous entries. The trie is rebuilt only after the set is refilled.
         */
        suspend fun addBlockListData(){
            blockList.clear()
            val blockListDataFromDB = blockListUsecase.getDataFromBlocklistDb()
            val appDataList = blockListDataFromDB.map { data ->
                if (data.isApp){
                    data.appPackageName
                }else{
                    data.appName
                }
            }
            blockList.addAll(appDataList)
            userBlockListTrie = AhoCorasickTrieHelper.getTrieForUserBlockList(blockList.toList())
        }

        /**
         * A lazy Koin lookup, so it is declared after its first use in source order but resolved
         * on first access.
         */
        private val blockListUsecase: BlockListUseCase by KoinJavaComponent.inject(BlockListUseCase::class.java)

        //White list functions
        fun setWhiteListListener(){
            WhiteListProducer.setWhiteListListener(WhiteListListener())
        }
        /**
         * Same clear, load and rebuild sequence as addBlockListData, applied to the whitelist set
         * and trie.
         */
        suspend fun addWhiteListData(){
            whiteList.clear()
            val whiteListDataFromDB = whitelistUsecase.getWhiteList()
            val appDataList = whiteListDataFromDB.map { data ->
                if (data.isApp){
                    data.appPackageName
                }else{
                    data.appName
                }
            }

            whiteList.addAll(appDataList)
            userWhiteListTrie = AhoCorasickTrieHelper.getTrieForUserWhitelist(whiteList.toList())
        }

        private val whitelistUsecase : WhiteListUseCase by KoinJavaComponent.inject(WhiteListUseCase::class.java)

        //Below are setting keywords related functions
        fun blockKeyWordWithViewId(viewId: String): Boolean {
            //directly checking viewId into blockKeyWordList
            if (viewId.isEmpty()) return false
            // Exact equality after lowercasing, not substring matching, and empty keywords are
            // skipped. Example: "Foo" matches a cached keyword "foo" but not "foobar".
            val viewIdLower = viewId.lowercase()
            return settingsKeywordsLower.any { it.isNotEmpty() && viewIdLower == it }
        }

        // function to check whether the given sentence has the keyword or not
        // for example :- if there is 'airplane mode' in keywords list then will return true for the following sentence 'Airplane mode settings'
        private fun isSettingSentenceHasTheWord(matchParam: String): Boolean {
            return settingsKeyWordList
                .map { it.lowercase(Locale.getDefault()) }
                .toList()
                .contains(matchParam)
        }

        /**
         * Clears the set, loads keywords from the database, lowercases and logs each one, and
         * rebuilds the cache. Until that rebuild, blockKeyWordWithViewId keeps using the previous
         * snapshot.
         */
        suspend fun settingsBlockKeyWordListData() {
            settingsKeyWordList.clear()
            val settingsListData = settingsListUseCase.getDataFromSettingsListDb()

            for (value in settingsListData) {
                val keyword = value.keyWord
                Timber.tag("settingsBlockKeyWordListData").d(keyword)
                settingsKeyWordList.add(keyword.lowercase(Locale.getDefault()))
            }
            rebuildSettingsKeywordsCache()
        }

        fun rebuildSettingsKeywordsCache() {
            // Lowercasing again is idempotent. The new set is published with a single volatile
            // write, so readers see either the old set or the new one, never a partial set.
            settingsKeywordsLower = settingsKeyWordList
                .map { it.lowercase(Locale.getDefault()) }
                .toSet()
        }

        private val settingsListUseCase: SettingsListUseCase by KoinJavaComponent.inject(SettingsListUseCase::class.java)
        //Block p related functions here
        fun getBlockPSupportedBrowsers(): List<String> {
            // Returns a copy; setOf keeps insertion order, so the list order follows the
            // declaration.
            return SUPPORTED_BROWSERS.toList()
        }

        private val SUPPORTED_BROWSERS: Set<String> = setOf(
            "com.android.chrome",
            "",
            "com.opera.browser",
            "com.brave.browser",
            "org.mozilla.firefox",
            "com.blocking.sites",
            "com.google.android.googlequicksearchbox"
        )

        fun normalizeUrlForComparison(url: String): String {
            var normalized = url.trim().lowercase()
            normalized = normalized.removePrefix("https://").removePrefix("http://")
            var changed = true
            while (changed) {
                val before = normalized
                normalized = normalized.removePrefix("").removePrefix("")
                changed = before != normalized
            }
            normalized = normalized.substringBefore('?').substringBefore('#').trimEnd('/')
            return normalized
        }

        //Block gambling sites more pro version related function are here
        fun isGamblingSite(userInput: String): String? {
            return try {
                val uri = Uri.parse(userInput)
                val hostRaw = uri.host?.lowercase() ?: return null

                // Direct / suffix match
                gamblingDomainsLower.find { domain ->
                    hostRaw == domain || hostRaw.endsWith(".$domain")
                }
            } catch (e: Exception) {
                null
            }
        }

        // For Safe Browser
        fun isSocialMediaSite(userInput: String): String? {
            // Same host rule as isGamblingSite, applied to the social domain set.
            return try {
                val uri = Uri.parse(userInput)
                val hostRaw = uri.host?.lowercase() ?: return null

                // direct / suffix match
                socialDomainsLower.find { domain ->
                    hostRaw == domain || hostRaw.endsWith(".$domain")
                }
            } catch (e: Exception) {
                null
            }
        }

        // ---------- helper: compute registrable domain without heavy dependency ----------
        private fun computeRegistrableDomain(host: String): String {
            val parts = host.split('.')
            if (parts.size < 2) return host

            // common eTLDs that are two labels
            val commonTwoLabelSuffixes = setOf(
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", ""
            )
            val last2 = parts.takeLast(2).joinToString(".")
            val last3 = if (parts.size >= 3) parts.takeLast(3).joinToString(".") else null

            return if (commonTwoLabelSuffixes.contains(last2) && last3 != null) {
                last3
            } else {
                last2
            }
        }


        // Safe Browser related functions
        fun isSupportedBrowser(packageName: String): Boolean {
            // Exact, case-sensitive lookup in SUPPORTED_BROWSERS.
            return SUPPORTED_BROWSERS.contains(packageName)
        }

        // Extracts the host from a url or a bare domain
        fun extractDomain(url: String, includeUnicode: Boolean = true): String? {
            if (url.isBlank()) return null
            val trimmed = url.trim()
            val normalized = if (!trimmed.contains("://")) "https://$trimmed" else trimmed

            val host = try {
                Uri.parse(normalized).host
            } catch (e: Exception) {
                null
            } ?: return null
            // Localhost, hosts matched by IPV4_REGEX and hosts containing a colon are returned
            // lowercased, skipping sanitising and IDN conversion.
            if (host.equals("localhost", ignoreCase = true)) return host.lowercase(Locale.ROOT)
            if (IPV4_REGEX.matches(host)) return host.lowercase(Locale.ROOT)
            if (host.contains(':')) return host.lowercase(Locale.ROOT)

            val sanitized = sanitizeHost(host) ?: return null
            // With includeUnicode, punycode labels are converted to Unicode; otherwise to ASCII. A
            // failed conversion returns the sanitised host unchanged.
            return if (includeUnicode) safeIdnToUnicode(sanitized) else safeIdnToAscii(sanitized)
        }

        /**
         * Bounds-checks the index against childCount before calling getChild, and returns null for
         * an out-of-range index or any exception.
         */
        fun getChildSafely(info: AccessibilityNodeInfo, index: Int): AccessibilityNodeInfo? {
            return try {
                if (index < 0 || index >= info.childCount) return null
                info.getChild(index)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Trims leading dots and lowercases with the root locale, collapses each run of dots to
         * one, and drops empty labels, so a trailing dot disappears. Returns null when nothing is
         * left.
         */
        private fun sanitizeHost(host: String): String? {
            val trimmed = host.trimStart('.').lowercase(Locale.ROOT)
            val normalizedDots = MULTI_DOT_REGEX.replace(trimmed, ".")
            val sanitized = HOST_SANITIZE_REGEX.replace(normalizedDots, "").removePrefix("")
            if (sanitized.isEmpty()) return null
            val labels = sanitized.split('.').filter { it.isNotEmpty() }
            if (labels.isEmpty()) return null
            val domain = labels.joinToString(".")
            return domain
        }

        //for exact domain match
        fun isExactDomainMatch(url: String): String? {
            // Uses the same social set and suffix rule as isSocialMediaSite, so subdomains also
            // match; it is not limited to exact hosts.
            return try {
                val uri = Uri.parse(url)
                val host = uri.host?.lowercase() ?: return null
                socialDomainsLower.find { host == it || host.endsWith(".$it") }
            } catch (_: Exception) { null }
        }


        // Function to check if it's in incognito mode
        fun isIncognitoMode(identifier: AccessibilityNodeInfo?): Boolean {
            // Looks under the given node for one fixed browser view id and returns true when at
            // least one node has it. Other browsers' private modes are not detected by this check.
            if (identifier == null) return false

            val viewId = "com.android.chrome:id/location_bar_incognito_badge"

            // Using the helper function to get child views by viewId
            val nodes = nodesByViewId(identifier, viewId)

            // Return true if nodes are not null or empty
            return !nodes.isNullOrEmpty()
        }

        /**
         * 5 × 60 × 1000 = 300,000 ms, the five-minute window used by isTutorialMode.
         */
        private const val TUTORIAL_MODE_WINDOW_MS = 5L * 60L * 1000L
        // Public APIs
        @Volatile
        private var tutorialModeExpiresAt: Long = 0L

        /**
         * Adds a string to the recent browser events cache and evicts the oldest
         * entries once the cache grows beyond its limit.
         */
        fun addRecentBrowserEvent(stringToContain: String): Boolean {
            // An empty string is rejected with false. The block locks the synchronized set itself,
            // the same monitor the wrapper uses, so the add, size check and iterator removal
            // happen as one step. A duplicate returns false and keeps its original position. On
            // reaching 501 entries, the 50 oldest are removed, leaving 451. The "evict-- > 0" test
            // runs the loop body exactly 50 times.
            if (stringToContain.isEmpty()) return false

            synchronized(tempListEventForBrowsers) {
                val added = tempListEventForBrowsers.add(stringToContain)
                if (added && tempListEventForBrowsers.size > TEMP_EVENT_CACHE_MAX) {
                    var evict = TEMP_EVENT_CACHE_MAX / 10
                    val iterator = tempListEventForBrowsers.iterator()
                    while (iterator.hasNext() && evict-- > 0) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                return added
            }
        }

        private const val MULTI_DOT_REGEX_VALUE = "\\.+"
        /**
         * Matches one or more consecutive dots, which sanitizeHost replaces with one.
         */
        private val MULTI_DOT_REGEX = MULTI_DOT_REGEX_VALUE.toRegex()
        private val HOST_SANITIZE_REGEX = "".toRegex()
        private val IPV4_REGEX = "".toRegex()

        /**
         * Any exception from IDN, such as invalid input, falls back to the domain as given.
         */
        private fun safeIdnToUnicode(domain: String): String {
            return runCatching { IDN.toUnicode(domain) }.getOrElse { domain }
        }
        private fun safeIdnToAscii(domain: String): String {
            return runCatching { IDN.toASCII(domain) }.getOrElse { domain }
        }

        //Block Gambling More pro version functions here

        private val gamblingDomains = listOf(
            "stake.com","sportybet.com","","pari-matchin.com",
            "stake.bet","stake.games","batery-bet.in","",
            "caliente.mx","hollywoodbets.net","betway.co.za",
            "gamdom.com","betano.com","national-lottery.co.uk",
            "bovada.lv","","",
            "pokerstars.com","partypoker.com","","bovada.lv",
            "pulszcasino.com","","",
            "casumo.com","pinupcasino.com","parimatch.com",
            "melbet.com","","bc.game"
        )

        //using for safe browser data set and fast lookup
        private val gamblingDomainsLower = gamblingDomains.map { it.lowercase() }.toSet()

        /**
         * Public list; lookups go through socialDomainsLower, where entries are lowercased and
         * duplicates collapse.
         */
        val socialDomains = listOf(
            // Mainstream social networks
            "facebook.com","","linkedin.com","instagram.com",
            "pinterest.com", "reddit.com", "tumblr.com", "flickr.com",
            "snapchat.com","youtube.com",
            "whatsapp.com", "wechat.com",

            // Blogging / microblogging
            "quora.com","vimeo.com","medium.com","blogger.com","wordpress.com","livejournal.com",
            "","","stumbleupon.com",

            // Niche / community platforms
            "slashdot.org","","diigo.com","scoop.it",
            "plurk.com", "bibsonomy.org", "folkd.com","pearltrees.com","dzone.com",
            "hubpages.com",

            // Presentation / content-sharing
            "scribd.com","slideshare.net","","authorstream.com",
            "slideboom.com",

            // Event / dating / community
            "myspace.com","tagged.com","meetup.com","classmates.com","myheritage.com",

            // Decentralized / privacy-focused or smaller networks
            "minds.com","vero.co", "mastodon.social","steemit.com","diasporafoundation.org","raftr.com",
            "","",

            // Creator / art / creative networks
            "deviantart.com","behance.net","dribbble.com",
            "", "artstation.com", "pixiv.net", "newgrounds.com",

            // Music / audio / video niches
            "soundcloud.com","bandcamp.com","reverbnation.com","mixcloud.com",
            "last.fm",

            // book / review / reading social networks
            "goodreads.com","librarything.com","booklikes.com","","litsy.com"
        )

        private val socialDomainsLower = socialDomains.map { it.lowercase() }.toSet()

        /**
         * isFound reports whether an entry matched, and blockIt whether the caller should block.
         * They differ for whitelist hits from checkInUserWhiteList and for the "safe" result of
         * processBlockPAlgorithm. url holds the matched domain, query or full input, depending on
         * the stage that decided. wordFound is the matched entry, or empty.
         */
        data class BlockResult(
            val isFound: Boolean,
            val url: String,
            val reason: String,
            val blockIt : Boolean,
            val wordFound: String
        )

        /**
         * emit carries the start and end indexes into url that getTheWordFromUrl widens; it is
         * meaningful only when isFound is true.
         */
        data class InternalBlockListResult(
            val isFound: Boolean,
            val url: String,
            val emit: Emit
        )

    }

}
