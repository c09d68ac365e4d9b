/*
 * Gathers package names from the Koin-injected Android context and AppPackageUtils, mainly to
 * decide whether an app is a web browser. The suspend list builders run on the IO dispatcher and
 * only copy package names out of AppPackageUtils collections. isAppBrowser first checks the
 * fixed-plus-queried list from getBrowserList, then falls back to a second package manager query
 * for browsable https handlers. Koin resolves the Context lazily on first use, so it must have one
 * registered before any lookup touches the package manager.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

class BrowserUtils {
    companion object {
        /**
         * Interface to communicate whether the app is a browser
         */
        interface IsAppBrowserListener {
            fun isAppBrowser(isBrowser: Boolean)
        }

        /**
         * Main context
         */
        @JvmStatic
        private val appContextLazy: Lazy<Context> = inject(Context::class.java)

        /**
         * The first read resolves the Koin injection, and every later read reuses that Context.
         */
        private val appContext get() = appContextLazy.value

        /**
         * All app packages with launcher intent
         */
        suspend fun getAllLaunchableAppsHashMap(): Map<String, Boolean> =
            withContext(Dispatchers.IO) {
                val installedApps = AppPackageUtils.launchableApps
                // The map keeps the iteration order of AppPackageUtils, and a repeated package
                // collapses into one key that is always mapped to true, so callers can use it for
                // membership checks.
                val applicationList = LinkedHashMap<String, Boolean>()

                installedApps.forEach {
                    applicationList[it.packageName] = true
                }

                applicationList
            }

        /**
         * All app packages with launcher intent
         */
        suspend fun getAllLaunchableAppsList(): List<String> = withContext(Dispatchers.IO) {
            val installedApps = AppPackageUtils.launchableApps
            // Unlike the map version, this list keeps a package twice if AppPackageUtils yields it
            // twice.
            val applicationList = mutableListOf<String>()

            installedApps.forEach {
                applicationList.add(it.packageName)
            }

            applicationList
        }

        /**
         * A list of web browsers by package name: a few fixed packages plus
         * every app that handles http view intents.
         */
        fun getBrowserList(): ArrayList<String> {
            // The three fixed entries are not lowercased and are not deduplicated against the
            // queried results.
            val listOfBlockers = ArrayList<String>()

            listOfBlockers.add("com.google.android.apps.searchlite")
            listOfBlockers.add("com.google.android.googlequicksearchbox") // Quick Search App
            listOfBlockers.add("net.upx.proxy.browser")

            try {
                val pm = appContext.packageManager
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://www.google.com")
                // MATCH_ALL turns off the package manager's usual result filtering, so every
                // activity that handles the http view intent is listed.
                val flag = PackageManager.MATCH_ALL
                val list = pm.queryIntentActivities(intent, flag)
                val iterator: Iterator<*> = list.iterator()

                while (iterator.hasNext()) {
                    // An app with several matching activities adds its package once per activity.
                    val info = iterator.next() as ResolveInfo
                    listOfBlockers.add(info.activityInfo.packageName.lowercase(Locale.getDefault()))
                }
            } catch (e: Exception) {
            }

            // If the query throws, the result keeps the fixed entries plus whatever was added
            // before the failure.
            return listOfBlockers
        }

        /**
         * All app packages with launcher intent and system apps
         */
        suspend fun getInstalledAndSystemApps(): List<String> = withContext(Dispatchers.IO) {
            val installedApps = AppPackageUtils.installedAndSystemApps
            val applicationList = mutableListOf<String>()

            installedApps.forEach {
                applicationList.add(it.packageName)
            }

            return@withContext applicationList
        }

        /**
         * Check if the app is a web browser
         *
         * @param packageName of app
         */
        suspend fun isAppBrowser(packageName: String?) =
            when {
                // A null, empty or whitespace-only name returns false before any package manager
                // query.
                packageName.isNullOrBlank() -> false
                // Only the input is lowercased here, and getBrowserList is rebuilt on every call
                // and runs on the caller's dispatcher, not IO.
                getBrowserList().contains(packageName.lowercase(Locale.getDefault())) -> true
                else -> withContext(Dispatchers.IO) {
                    val pm = appContext.packageManager

                    // This fallback looks for https handlers in the browsable category, which can
                    // catch apps the plain http query missed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)

                    // API 33 and above take the ResolveInfoFlags overload, and older versions use
                    // the int flag overload.
                    val handlers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.queryIntentActivities(
                            intent,
                            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
                    }

                    handlers.isNotEmpty() && handlers.any {
                        // This comparison is case-sensitive, so "Com.Example.Web" does not match
                        // an activity in "com.example.web" here, although it would match at the
                        // list check above.
                        packageName == it.activityInfo.packageName
                    }
                }
            }
    }
}
