/*
 * Answers questions about the apps on the device by querying the platform PackageManager and
 * TelecomManager through an application-wide Context that Koin injects on first use. Everything
 * sits in the companion object, so callers use it as a static helper and never create an instance.
 * Several lookups resolve a sample Intent and collect the package names of the activities that
 * answer it, whether browsers, dialers, email, messaging, media viewers or launchers. App names,
 * icons and the sorted launchable list are kept in process-wide caches. Any code that knows
 * packages have been installed, removed or changed must call invalidateAppInfoCache, or stale
 * names, icons and lists stay in use.
 */
package com.obmefen.blocker.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.DeadSystemException
import android.provider.Settings
import android.provider.Telephony
import android.telecom.TelecomManager
import android.util.LruCache
import androidx.core.net.toUri
import com.blocking.sites.R
import com.obmefen.blocker.model.AppsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

class AppPackageUtils : KoinComponent {

    companion object {

        private const val TAG = "AppPackageUtils"

        /**
         * Resolved lazily from Koin on first access, so the Koin module that provides the Context
         * must be started before any member here is used.
         */
        val appContext: Context by inject(Context::class.java)

        /**
         * LruCache with the default sizeOf counts entries, so this keeps up to 400 labels keyed by
         * package name and evicts the least recently used one beyond that.
         */
        private val appNameCache = LruCache<String, String>(400)

        /**
         * Holds up to 150 original icon drawables; callers only ever get copies made by
         * copyForView, so the cached instances are never changed.
         */
        private val appIconCache = LruCache<String, Drawable>(150)

        /**
         * Volatile so that a list built on one thread is seen by the others. Null means "not built
         * yet", and invalidateAppInfoCache resets it to null.
         */
        @Volatile
        private var launchableAppsCache: List<ApplicationInfo>? = null

        /**
         * Invalidate caches for a given packageName or all entries when packageName is null.
         */
        fun invalidateAppInfoCache(packageName: String? = null) {
            // The launchable list is dropped on every call, even for a single package, because it
            // holds every package and its order depends on cached names.
            launchableAppsCache = null
            if (packageName == null) {
                appNameCache.evictAll()
                appIconCache.evictAll()
            } else {
                appNameCache.remove(packageName)
                appIconCache.remove(packageName)
            }
        }

        // Returns a mutable copy so callers don't alter the cached drawable's shared state
        private fun Drawable.copyForView(): Drawable =
            constantState?.newDrawable()?.mutate() ?: this

        /**
         * Suspending version: resolves the app icon off the main thread.
         * Falls back to R.mipmap.holder_icon when the icon can't be loaded.
         * Loaded icons are cached by packageName.
         */
        suspend fun getAppIconByPackageName(packageName: String): Drawable =
            withContext(Dispatchers.IO) {
                // Cache hit
                appIconCache[packageName]?.let { return@withContext it.copyForView() }
                // On a cache miss the PackageManager load runs on the IO dispatcher. A failed load
                // is never cached, so a missing package is looked up again on each call.
                try {
                    val drawable = appContext.packageManager
                        .getApplicationIcon(packageName)
                    // The original drawable goes into the cache and only a mutated copy is
                    // returned, so a view that tints or resizes it cannot change the next caller's
                    // icon.
                    appIconCache.put(packageName, drawable)
                    drawable.copyForView()
                } catch (_: PackageManager.NameNotFoundException) {
                    // Returns the placeholder mipmap directly, without copying or caching it, for
                    // a package that is not installed. The next catch does the same for any other
                    // failure.
                    val appIconR: Drawable = appContext.resources.getDrawable(R.mipmap.holder_icon, null)
                        ?: error("Default icon not found")
                    appIconR
                } catch (_: Exception) {
                    val appIconR: Drawable = appContext.resources.getDrawable(R.mipmap.holder_icon, null)
                        ?: error("Default icon not found")
                    appIconR
                }
            }


        /**
         * Reads versionName from this app's own PackageInfo. It gives "" both when the name is
         * null and when the lookup fails, whereas apkVersion returns null in those cases.
         */
        val appVersion: String
            get() {
                return try {
                    val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                    packageInfo.versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            }

        /**
         * Returns true only when three checks pass in this order: the package exists, it carries
         * neither system flag, and its recorded installer equals a fixed installer package name.
         */
        fun isInstalledFromPlayStoreAndNotSystem(packageName: String): Boolean {
            val pm = appContext.packageManager
            val appInfo = try {

                // API 33 added the ApplicationInfoFlags overload; older devices use the int-flag
                // form, which is deprecated there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    pm.getApplicationInfo(packageName, 0)
                }
            } catch (e: PackageManager.NameNotFoundException) {

                return false
            }


            // An updated system app carries FLAG_UPDATED_SYSTEM_APP. Checking both flags means
            // preinstalled apps count as system even after the user updates them.
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

            if (isSystem) return false


            // getInstallSourceInfo exists from API 30 (R). A null installer, such as for a
            // sideloaded app, fails the equality check below and gives false.
            val installerPackage = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pm.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    pm.getInstallerPackageName(packageName)
                }
            } catch (e: PackageManager.NameNotFoundException) {

                return false
            }

            return installerPackage == "com.android.vending"
        }

        /**
         * The result depends only on whether the package is installed without FLAG_SYSTEM; the
         * installer is not checked. Blank names, missing packages and a null applicationInfo all
         * give false.
         */
        fun isPackageInstalledFromPlayStore(packageName: String): Boolean {
            if (packageName.isBlank()) return false
            return try {
                val appInfo = appContext.packageManager.getPackageInfo(packageName, 0).applicationInfo
                if (appInfo != null) {
                    (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                } else {
                    false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Treats a package as a VPN app when any declared service requires BIND_VPN_SERVICE,
         * compared ignoring case. A null services array and any exception both give false.
         */
        fun isAppVPN(packageName: String): Boolean {
            return try {
                val info = appContext.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SERVICES or PackageManager.GET_PERMISSIONS
                )
                info.services?.any {
                    @Suppress("DEPRECATION")
                    it.permission.equals("android.permission.BIND_VPN_SERVICE", ignoreCase = true)
                } ?: false
            } catch (e: Exception) {

                e.printStackTrace()
                false
            }
        }


        /**
         * Builds the set of packages whose activities can VIEW a sample https URI in the BROWSABLE
         * category. Because it is a Set, a browser with several such activities appears once.
         */
        @get:SuppressLint("QueryPermissionsNeeded")
        val installedBrowsers: Set<String>
            get() {
                val pm = appContext.packageManager
                val url = "https://example.com"
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                intent.addCategory(Intent.CATEGORY_BROWSABLE)

                val browsers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    pm.queryIntentActivities(intent, 0)
                }

                return browsers
                    .mapNotNull { it.activityInfo?.packageName }
                    .toSet()
            }

        /**
         * Returns the package of the single activity that resolveActivity picks for an http VIEW
         * intent with MATCH_DEFAULT_ONLY. The !! throws NullPointerException when nothing
         * resolves.
         */
        val defaultBrowsers: String
            @SuppressLint("QueryPermissionsNeeded") get() {
                val browserIntent = Intent(Intent.ACTION_VIEW, "http://".toUri())
                val resolveInfo =
                    appContext.packageManager.resolveActivity(
                        browserIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                return resolveInfo!!.activityInfo.packageName


            }

        /**
         * Returns "" when the device reports no default dialer, which addDataForCallsAndSmsList
         * later strips out.
         */
        val defaultCallingApp: String
            @SuppressLint("HardwareIds") get() {
                val telecomManager = appContext.getSystemService(
                    Context.TELECOM_SERVICE
                ) as TelecomManager
                // Get the default dialer package
                return telecomManager.defaultDialerPackage ?: ""
            }

        /**
         * Lists every package that handles ACTION_DIAL with MATCH_DEFAULT_ONLY, keeping one entry
         * per activity, so duplicates are possible.
         */
        val allCallingApps: List<String>
            get() {
                val packageManager = appContext.packageManager

                // Create an intent to open any dialer
                val intent = Intent(Intent.ACTION_DIAL)

                // Query all activities that can handle this intent
                @SuppressLint("QueryPermissionsNeeded") val resolveInfoList = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                return resolveInfoList.map { it.activityInfo.packageName }
            }


        /**
         * Gathers the default dialer, home launcher and SMS app, the contacts and email handlers,
         * and a few fixed package names into one insertion-ordered set. The set removes repeats,
         * so a dialer that is also the contacts app is stored once.
         */
        fun addDataForCallsAndSmsList(): MutableSet<String> {
            // Use LinkedHashSet to preserve insertion order if needed
            val appsSet: MutableSet<String> = LinkedHashSet()

            appsSet.add(this.defaultCallingApp)

            appsSet.add(this.defaultSystemLauncher)

            appsSet.add(this.defaultSmsApp)

            appsSet.addAll(contactAppsPackageName)

            appsSet.addAll(this.emailApps)

            //for android always allow gmail
            appsSet.add("com.google.android.gm")

            //google maps
            appsSet.add("com.google.android.apps.maps")
            appsSet.add("com.google.android.apps.mapslite")

            // The removals run after every addition, so this fixed package stays out even if a
            // lookup above returned it.
            appsSet.remove("com.brave.browser")

            //drop empty entries left by missing default apps
            appsSet.remove("")

            // The returned set is a fresh LinkedHashSet on each call, so the caller may change it
            // freely.
            return appsSet
        }


        /**
         * Any exception from the platform lookup is replaced by a fixed text label instead of a
         * package name.
         */
        @get:SuppressLint("HardwareIds", "QueryPermissionsNeeded")
        val defaultSmsApp: String
            get() = try {
                Telephony.Sms.getDefaultSmsPackage(appContext)
            } catch (e: Exception) {
                "DEFAULT SMS App"
            }

        /**
         * Resolves the current HOME activity. When nothing resolves it returns "", which the
         * calls-and-SMS list drops.
         */
        val defaultSystemLauncher: String
            get() {
                val packageManager: PackageManager = appContext.packageManager
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_HOME)
                val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                return resolveInfo?.activityInfo?.packageName ?: ""
            }


        /**
         * checks if user has any installed app with this package
         *
         * @param packageName pass package name need to check app launcher
         * @return boolean
         */
        @SuppressLint("WrongConstant")
        fun isPackageNameLaunchable(packageName: String): Boolean {
            val pm = appContext.packageManager
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Lists every launcher activity on the device and returns on the first exact,
            // case-sensitive package match. An empty list or no match gives false.
            @Suppress("DEPRECATION") val activities = pm.queryIntentActivities(intent, 0)
            // Each ResolveInfo is one launcher activity, so an app with several launcher icons is
            // seen more than once, but the first match already returns.
            for (activityInfo in activities) {
                if (activityInfo.activityInfo.packageName == packageName) return true
            }
            return false
        }

        /**
         * Reports the result through the listener exactly once, on the calling thread. A match
         * passes true, the activity's label and its package name as the third argument. No match
         * or any exception passes false with two nulls.
         */
        @SuppressLint("WrongConstant")
        fun isPackageNameLaunchAble(
            packageName: String,
            onPackageNameLauchableListener: Helper.OnPackageNameLauchableListener
        ) {
            try {
                val pm = appContext.packageManager
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)

                val activities = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)

                // Check if at least one activity matches the given package name
                val matchingActivity = activities.firstOrNull {
                    // Unlike isPackageNameLaunchable, this comparison ignores case, so
                    // "Com.Example" matches a package named com.example.
                    it.activityInfo.packageName.equals(packageName, ignoreCase = true)
                }

                if (matchingActivity != null) {
                    // Retrieve the user-friendly app name
                    val appName = matchingActivity.loadLabel(appContext.packageManager).toString()
                    // The third listener argument carries the package name rather than a drawable,
                    // so the receiver has to load the icon itself.
                    val appIcon = matchingActivity.activityInfo.packageName
                    onPackageNameLauchableListener.onPackageNameLaunchable(true, appName, appIcon)
                } else {
                    onPackageNameLauchableListener.onPackageNameLaunchable(false, null, null)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                onPackageNameLauchableListener.onPackageNameLaunchable(false, null, null)
            }
        }


        /**
         * Coroutine form of the same check: it runs the launcher query on the IO dispatcher,
         * matches ignoring case, and gives false on any exception.
         */
        suspend fun isPackageNameLaunchAble(packageName: String): Boolean =
            withContext(Dispatchers.IO) {
                try {
                    val packageManager = appContext.packageManager

                    val intent = Intent(Intent.ACTION_MAIN, null).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }

                    val activities = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)

                    activities.any { activity ->
                        activity.activityInfo.packageName.equals(packageName, ignoreCase = true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }


        private fun isSystemApp(pkgInfo: ApplicationInfo): Boolean {
            return (pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        }

        /**
         * Maps every installed application to AppsData(package, FLAG_SYSTEM set, label). The label
         * is loaded directly for each app and bypasses appNameCache. If anything throws, the whole
         * list is returned empty.
         */
        val installedAndSystemApps: List<AppsData>
            get() {
                try {
                    val packageManager = appContext.packageManager
                    return packageManager.getInstalledApplications(0).map {
                        val label = (packageManager.getApplicationLabel(it)).toString()
                        AppsData(it.packageName, isSystemApp(it), label)
                    }
                } catch (e: Exception) {
                    return emptyList()
                }
            }

        // On Android 13+ the package list is only read when QUERY_ALL_PACKAGES is granted
        val installedApps: List<PackageInfo>
            get() {
                // From API 33 this returns the package list only when QUERY_ALL_PACKAGES is
                // granted, and otherwise an empty list. On older releases it always queries.
                val pm = appContext.packageManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (pm.checkPermission(
                            "android.permission.QUERY_ALL_PACKAGES",
                            appContext.packageName
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        return pm.getInstalledPackages(0)
                    }
                    return emptyList()
                }
                return pm.getInstalledPackages(0)
            }

        /**
         * Counts applications without FLAG_SYSTEM. Updated system apps keep that flag, so they are
         * not counted.
         */
        val intalledNumberOfApps: Int
            get() {
                val pm = appContext.packageManager
                val packages = pm.getInstalledApplications(0)
                // Kotlin's infix and binds tighter than ==, so this tests (flags and FLAG_SYSTEM)
                // == 0.
                return packages.count { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            }


        // full list of launchable apps, sorted by app name
        @get:SuppressLint("WrongConstant")
        val launchableApps: List<ApplicationInfo>
            get() {
                // Returns the cached list when it exists, so later calls skip both the query and
                // the label lookups until invalidateAppInfoCache clears it.
                launchableAppsCache?.let { return it }
                val pm = appContext.packageManager
                val mainIntent = Intent(Intent.ACTION_MAIN, null)
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                return try {
                    @Suppress("DEPRECATION") val resolveInfos = pm.queryIntentActivities(mainIntent, 0)
                    // Each launcher activity adds its ApplicationInfo once, so an app with two
                    // launcher activities appears twice. Sorting by getAppName fills appNameCache
                    // as a side effect. For example, labels "Maps" and "Clock" put Clock first; an
                    // app whose label cannot be loaded sorts by its package name.
                    val info = resolveInfos.asSequence().map { it.activityInfo.applicationInfo }
                        .map { it to getAppName(it.packageName) }
                        .sortedBy { it.second }
                        .map { it.first }
                        .toList()
                    // Only a successful query is cached. The empty list from the catch branch is
                    // not stored, so the next access tries again.
                    launchableAppsCache = info
                    info
                } catch (ex: Exception) {
                    emptyList()
                }
            }


        /**
         * Lists every package with a HOME activity, giving one entry per matching activity, not
         * only the current default launcher.
         */
        val allPhoneLauncherApps: List<String>
            get() {

                val manager = appContext.packageManager
                val mainIntent = Intent(Intent.ACTION_MAIN, null)
                mainIntent.addCategory(Intent.CATEGORY_HOME)
                val info = manager.queryIntentActivities(mainIntent, PackageManager.GET_META_DATA)
                val appList: MutableList<String> = mutableListOf()
                for (i in info.indices) {
                    val realName = info[i].activityInfo.packageName
                    appList.add(realName)
                }
                return appList
            }


        /**
         * Awaits AppCategoryService.fetchCategory for each package in turn, so the total time
         * grows with the number of installed packages. It relies on installedApps, so on API 33+
         * without QUERY_ALL_PACKAGES it returns an empty list.
         */
        suspend fun getAllFinanceAppsOnPhone(): List<String> {
            val financeApps = mutableListOf<String>()

            installedApps.forEach { packageInfo ->

                val packageName = packageInfo.packageName
                // Only packages whose category equals AppCategory.FINANCE are kept, and they keep
                // their installedApps order.
                val category = AppCategoryService.fetchCategory(packageName)

                if (category == AppCategory.FINANCE) {
                    financeApps.add(packageInfo.packageName)
                }
            }

            return financeApps
        }



        // app's version
        val apkVersion: String?
            get() {
                // Stays null when the lookup fails or versionName is null; appVersion maps both of
                // those cases to "".
                var version: String? = null
                try {

                    val packageName = appContext.packageName
                    val packageManager = appContext.packageManager
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    version = packageInfo.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                return version
            }

        /**
         * Collects every package with an activity for SENDTO on a bare mailto: URI, one entry per
         * activity, keeping the order in which the system returned them.
         */
        val emailApps: ArrayList<String>
            get() {
                val emailApps = ArrayList<String>()
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = "mailto:".toUri()
                val activities = appContext.packageManager.queryIntentActivities(intent, 0)
                for (app in activities) {
                    emailApps.add(app.activityInfo.packageName)
                    app.activityInfo.packageName
                }
                return emailApps
            }


        /**
         * Same query as allCallingApps, but with the GET_META_DATA flag and no default-only
         * filter, so more handlers can be returned.
         */
        val callsAppsPackageName: ArrayList<String>
            get() {
                val packageManager = appContext.packageManager
                val intent = Intent(Intent.ACTION_DIAL, null)
                val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
                val list = ArrayList<String>()
                for (launcheableApps in resolveInfos) {
                    list.add(launcheableApps.activityInfo.packageName)
                }
                return list
            }


        /**
         * Lists packages whose MAIN activities declare the CATEGORY_APP_CONTACTS category.
         */
        val contactAppsPackageName: ArrayList<String>
            get() {
                val packageManager = appContext.packageManager
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_APP_CONTACTS)
                val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
                val list = ArrayList<String>()
                for (launcheableApps in resolveInfos) {
                    list.add(launcheableApps.activityInfo.packageName)
                }
                return list
            }


        /**
         * Finds handlers of ACTION_SEND for the message/rfc822 MIME type, the type used for mail
         * messages.
         */
        @get:SuppressLint("QueryPermissionsNeeded")
        val sendFilesApps: ArrayList<String>
            get() {
                val intent = Intent(Intent.ACTION_SEND)
                // Setting only the type leaves the data URI null, so matching here depends only on
                // the MIME type.
                intent.type = "message/rfc822"
                val activities = appContext.packageManager.queryIntentActivities(intent, 0)
                val appsList = ArrayList<String>()
                for (app in activities) {
                    appsList.add(app.activityInfo.packageName)
                    app.activityInfo.packageName
                }
                return appsList
            }

        /**
         * Returns the running app's own package name at runtime, whereas isPackageNameFromBlockP
         * compares against a fixed string.
         */
        val blockPPackageName: String
            get() = appContext.packageName

        val blockPAppName: String
            get() = appContext.getString(R.string.app_name)

        val imageVideoViewerApps: Set<String>
            get() {
                val pm = appContext.packageManager

                val imageIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType("content://com.android.providers.media.documents/document/image%3A1".toUri(), "image/*")
                    addCategory(Intent.CATEGORY_DEFAULT)
                }

                val videoIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType("content://com.android.providers.media.documents/document/video%3A1".toUri(), "video/*")
                    addCategory(Intent.CATEGORY_DEFAULT)
                }

                val imageApps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.queryIntentActivities(imageIntent, PackageManager.ResolveInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    pm.queryIntentActivities(imageIntent, 0)
                }.mapNotNull { it.activityInfo?.packageName }.toSet()

                val videoApps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.queryIntentActivities(videoIntent, PackageManager.ResolveInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    pm.queryIntentActivities(videoIntent, 0)
                }.mapNotNull { it.activityInfo?.packageName }.toSet()

                // Set union, so an app that views both images and videos appears once.
                return imageApps + videoApps
            }


        /**
         * Queries SENDTO handlers for both the smsto: and sms: schemes with a sample number, since
         * an app may register only one of them.
         */
        val messagingApps: MutableSet<String>
            get() {
                val pm = appContext.packageManager
                val schemes = listOf("smsto:12345", "sms:12345")

                val apps = schemes.flatMap { url ->
                    val intent = Intent(Intent.ACTION_SENDTO, url.toUri())

                    val resolved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
                    } else {
                        @Suppress("DEPRECATION")
                        pm.queryIntentActivities(intent, 0)
                    }

                    // Package names are lowercased with the default locale before the set merges
                    // the results from both schemes.
                    resolved.mapNotNull { it.activityInfo?.packageName }.map { it.lowercase(Locale.getDefault()) }
                }.toMutableSet()

                return apps
            }



        /**
         * Union of the browsers, messaging apps and media viewers found on the device with a fixed
         * list of package names. Each access runs all the underlying queries again.
         */
        val aiCandidatePackages: Set<String>
            get() = (
                    installedBrowsers
                            + messagingApps
                            + setOf(
                        "com.pinterest",
                        "org.telegram.messenger",
                        "com.whatsapp", "com.whatsapp.w4b",
                        "com.instagram.android",
                        "com.facebook.katana", "com.facebook.lite",
                        "com.snapchat.android",
                        "com.reddit.frontpage",
                        "com.twitter.android",
                        "com.zhiliaoapp.musically", "com.ss.android.ugc.trill",
                        "com.google.android.youtube"
                    )
                            + imageVideoViewerApps
                    )

        /**
         * Opens this app's page in the Play Store app, falling back to the browser.
         */
        fun takeToBlockerAppPageInPlayStore() {
            // Tries the market: URI first; if no activity takes it, an https store page is tried,
            // and if that also throws, a toast is shown.
            val blockerPackage = appContext.packageName
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    ("market://details?id=$blockerPackage").toUri()
                )
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity, such as the injected one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
            } catch (e: Exception) {
                try {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        ("https://play.google.com/store/apps/details?id=$blockerPackage").toUri()
                    )
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appContext.startActivity(webIntent)
                } catch (ex: Exception) {
                    ToastHelper.instance.showToast(appContext, "App not found")
                }
            }
        }


        /**
         * Returns package name of the app responsible for system Settings on this device.
         */
        private val settingPkg: String
            get() {
                // Injects its own Context instead of using appContext; both come from the same
                // Koin definition.
                val context: Context by inject(Context::class.java)

                // Resolve the standard Settings action
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                try {
                    val resolvers = context.packageManager
                        .queryIntentActivities(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Takes the first resolver. When nothing resolves, or any exception is thrown,
                    // the result is "".
                    if (resolvers.isEmpty()) return ""
                    return resolvers[0].activityInfo.packageName
                } catch (_: DeadSystemException) {
                    // DeadSystemException means the system process has died, so it is swallowed
                    // without a stack trace and "" is returned.
                    return ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }

        /**
         * Public entry point for the private settingPkg lookup; it runs the query again on every
         * call.
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun querySettingPkgName(): String = settingPkg

        private fun toSortedMap(map: HashMap<AppsData, Boolean>): HashMap<AppsData, Boolean> {
            return HashMap(
                map.entries.sortedBy { it.key.appName }.associate { it.key to it.value }
            )
        }

        fun isPackageNameFromBlockP(packageName: String): Boolean {
            return packageName.equals("com.blocking.sites", ignoreCase = true)
        }

        /**
         * Returns the cached label when there is one. Otherwise it loads the label and caches it,
         * and on failure it returns the package name itself, which is not cached.
         */
        fun getAppName(packageName: String): String {
            appNameCache[packageName]?.let { return it }
            val pm = appContext.packageManager
            try {
                // A missing package is the expected failure and is silent; any other exception
                // prints its stack trace before the same fallback.
                val appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val appName = pm.getApplicationLabel(appInfo).toString()
                appNameCache.put(packageName, appName)
                return appName
            } catch (_: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // For example, an uninstalled "com.example.app" gives "com.example.app" back, so
            // callers always get a non-empty label for a non-empty name.
            return packageName
        }
    }
}
