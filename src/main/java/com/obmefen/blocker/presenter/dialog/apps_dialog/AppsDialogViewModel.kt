/*
 * Backs an app-picker dialog: it lists launchable apps that are not already on the local block
 * list or whitelist, tracks which app is selected and whether its options screen shows, and saves
 * per-app blocking settings. getAppsList reads both local lists on the IO dispatcher, builds an
 * AppsInfo for each launchable package, drops the listed ones and posts the rest to appsList while
 * isLoading marks the load. Each save method runs its use case on IO, then hands the Boolean
 * result to a callback on Main. The server methods sync single items, keyed by the user uid from
 * FirebaseUtils.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.blocklist.blocking_options.always.AlwaysBlockUseCase
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ScreenTimeLimitUseCase
import com.obmefen.blocker.blocklist.blocking_options.window.AllowDuringWindowUseCase
import com.obmefen.blocker.blocklist.blocking_options.window.BlockDuringWindowUseCase
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.IDGeneratorUtil
import com.obmefen.blocker.whitelist.data.database.WhiteList
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class AppsDialogViewModel : ViewModel() {
    /**
     * Stays null until a load finds at least one unlisted app; once it holds a non-empty list,
     * later getAppsList calls return at once.
     */
    val appsList = MutableLiveData<List<AppsInfo>>()
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Dependencies are resolved lazily through Koin on first access, not when the ViewModel is
     * built.
     */
    val alwaysBlockUseCase: AlwaysBlockUseCase by inject(AlwaysBlockUseCase::class.java)
    val blockDuringWindowUseCase: BlockDuringWindowUseCase by inject(BlockDuringWindowUseCase::class.java)
    val allowDuringWindowUseCase: AllowDuringWindowUseCase by inject(AllowDuringWindowUseCase::class.java)
    val screenTimeLimitUseCase: ScreenTimeLimitUseCase by inject(ScreenTimeLimitUseCase::class.java)
    private val syncItemToServerUseCase: SyncItemToServerUseCase by inject(
        SyncItemToServerUseCase::class.java)

    // Apps & options state
    val currentSelectedApp = MutableLiveData<AppsInfo?>(null)

    val showOptionsScreen = MutableLiveData<Boolean>(false)

    val packageManager: PackageManager by inject(PackageManager::class.java)
    val appContext: Context by inject(Context::class.java)
    private val blocklistUseCase: BlockListUseCase by inject(BlockListUseCase::class.java)
    private val whiteListUseCase: WhiteListUseCase by inject(WhiteListUseCase::class.java)

    private val gson = Gson()

    /**
     * Both branches store the app, but only openOptions also switches to the options screen. Both
     * write with value, so this must be called on the main thread.
     */
    fun onAppSelected(app: AppsInfo, openOptions: Boolean) {
        if (openOptions) {
            currentSelectedApp.value = app
            showOptionsScreen.value = true
        } else {
            currentSelectedApp.value = app
        }
    }

    /**
     * Resets both fields, so the next selection starts with no app and the list screen showing.
     */
    fun onBackFromOptions() {
        showOptionsScreen.value = false
        currentSelectedApp.value = null
    }

    fun getAppsList() {
        val currentAppsList = appsList.value
        // Only a non-empty cached list skips the load; a null or empty value triggers a fresh
        // read.
        if (currentAppsList != null && currentAppsList.isEmpty().not()) {

            return
        }
        // Set synchronously on the caller's thread before the IO work starts, so this call must
        // come from the main thread.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val blocklist = ArrayList<BlockList>()
            val whitelist = ArrayList<WhiteList>()
            blocklistUseCase.getDataFromBlocklistDb().forEach {
                blocklist.add(it)
            }

            whiteListUseCase.getWhiteList().forEach {
                whitelist.add(it)
            }
            val appList =
                AppPackageUtils.launchableApps

            val appsList2 = ArrayList<AppsInfo>()
            appList.forEach {
                // Icon and label are looked up per package, so cost grows with the number of
                // launchable apps.
                val appIconDrawable = AppPackageUtils.getAppIconByPackageName(it.packageName)
                val appName = AppPackageUtils.getAppName(it.packageName)
                val appInfo = AppsInfo(
                    appIcon = appIconDrawable,
                    appName = appName,
                    appPackageName = it.packageName,
                    isApp = true,
                    type = "App",
                    id = IDGeneratorUtil.randomAlphanumericString
                )
                appsList2.add(appInfo)
            }


            val filteredList = ArrayList<AppsInfo>()
            // For example, with launchable apps A, B and C, B on the block list and C on the
            // whitelist, only A reaches filteredList.
            for (app in appsList2) {
                if (isAppPresentInBlockList(blocklist, app.appPackageName) || isAppPresentInWhiteList(
                        whitelist,
                        app.appPackageName
                    )
                ) {
                    Log.i(
                        "TAG",
                        "getAppsList: app present in blocklist or whitelist ${app.appPackageName}"
                    )
                    continue
                }
                filteredList.add(app)
            }

            // When every app is filtered out, appsList keeps its old value (null on first load),
            // so the next call loads again.
            if (filteredList.isNotEmpty()) {
                appsList.postValue(filteredList)
            }

            // Runs whether or not a list was posted; postValue is needed because this coroutine is
            // off the main thread.
            isLoading.postValue(false)

        }

    }

    /**
     * Save "Always block" configuration for the given app.
     * Passes the save result to onResult on the main thread.
     */
    fun saveAlwaysBlock(
        packageName: String,
        id: String,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = alwaysBlockUseCase.save(packageName, id)
            // Switching to Main lets onResult touch UI. If the ViewModel is cleared first,
            // viewModelScope is cancelled and onResult is not called.
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * Saves the "block during window" setting. windowsJson is passed to the use case unchanged,
     * with no parsing here.
     */
    fun saveBlockDuringWindow(
        packageName: String,
        id: String,
        windowsJson: String,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = blockDuringWindowUseCase.save(packageName, id, windowsJson)
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * Save "Allow during specific times" configuration for the given app.
     */
    fun saveAllowDuringWindow(
        packageName: String,
        id: String,
        windowsJson: String,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = allowDuringWindowUseCase.save(packageName, id, windowsJson)
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * Of the four save methods, only this one logs analytics, recording "success" or "failed"
     * before the callback runs.
     */
    fun saveScreenTimeLimit(
        packageName: String,
        id: String,
        limitMins: Int,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = screenTimeLimitUseCase.save(packageName, id, limitMins)
            // Analytics: record the outcome of every save attempt.
            BlockPAnalytics.featureUsed(
                "app_limits",
                if (result) "success" else "failed"
            )
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * Scans the whole list without stopping early and returns true if any entry has the same
     * package name; an empty list gives false.
     */
    private fun isAppPresentInBlockList(blocklist: List<BlockList>, appPackageName: String): Boolean {
        var isPresent = false
        blocklist.forEach {
            if (it.appPackageName == appPackageName) {
                isPresent = true
            }
        }
        return isPresent
    }

    /**
     * Same scan as isAppPresentInBlockList, over whitelist entries.
     */
    private fun isAppPresentInWhiteList(whiteList: List<WhiteList>, appPackageName: String): Boolean {
        var isPresent = false
        whiteList.forEach {
            if (it.appPackageName == appPackageName) {
                isPresent = true
            }
        }
        return isPresent
    }

    fun getWhiteListItemsFromServer() {
        // A new CoroutineScope is not tied to the ViewModel, so this request keeps running after
        // the dialog's ViewModel is cleared. Nothing is returned; the use case handles the fetched
        // items.
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()

            // With no signed-in uid, the request is skipped without notice.
            if (userUid == null) {
                return@launch
            }
            val getWLItemsParameters = SyncItemBodyParameters(
                userUid,
                isBlockList = "false"
            )
            syncItemToServerUseCase.getItemsFromServer(getWLItemsParameters)
        }
    }

    /**
     * Sends one block list entry; boolean flags go as the strings "true"/"false" and the daily
     * limit as its string form.
     */
    fun addBlockListAppToServer(blockList: BlockList) {
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()

            if (userUid == null) {
                return@launch
            }
            val addBlockListItemParameters = SyncItemBodyParameters(
                userUid,
                id = blockList.id,
                isApp = "true",
                name = blockList.appPackageName,
                type = "App",
                isBlockList = "true",
                blockingType = blockList.blockingType,
                windowsJson = blockList.windowsJson,
                dailyLimitMins = blockList.dailyLimitMins.toString()
            )
            syncItemToServerUseCase.addItemToServer(addBlockListItemParameters)


        }
    }

    /**
     * Whitelist entries carry no blocking settings of their own, so fixed values are sent:
     * blockingType "ALWAYS", no windows and a limit of "0".
     */
    fun addWhiteListAppToServer(whiteList: WhiteList) {
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()

            if (userUid == null) {
                return@launch
            }
            val addBlockListItemParameters = SyncItemBodyParameters(
                userUid,
                id = whiteList.id,
                isApp = "true",
                name = whiteList.appPackageName,
                type = "App",
                isBlockList = "false",
                blockingType = "ALWAYS",
                windowsJson = null,
                dailyLimitMins = "0"
            )
            syncItemToServerUseCase.addItemToServer(addBlockListItemParameters)


        }
    }

    /**
     * Removal needs only the item id and the block-list flag; other fields are left at their
     * defaults.
     */
    fun removeBlockListAppFromServer(blockList: BlockList) {
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()

            if (userUid == null) {
                return@launch
            }
            val addBlockListItemParameters = SyncItemBodyParameters(
                userUid,
                id = blockList.id,
                isBlockList = "true"
            )
            syncItemToServerUseCase.removeItemFromServer(addBlockListItemParameters)


        }
    }

    /**
     * Mirrors removeBlockListAppFromServer, with isBlockList "false" to target the whitelist.
     */
    fun removeWhiteListAppFromServer(whiteList: WhiteList) {
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()

            if (userUid == null) {
                return@launch
            }
            val addBlockListItemParameters = SyncItemBodyParameters(
                userUid,
                id = whiteList.id,
                isBlockList = "false"
            )
            syncItemToServerUseCase.removeItemFromServer(addBlockListItemParameters)


        }
    }

    /**
     * Adds an app to the local block list, or to the whitelist otherwise.
     */
    suspend fun addApps(isBlockListItem: Boolean, packageName: String, appName: String): Boolean {
        // Runs in the caller's coroutine context with no dispatcher switch, and returns whatever
        // the chosen use case's addApp returns.
        return if (isBlockListItem) {
            blocklistUseCase.addApp(packageName, appName)
        } else {
            whiteListUseCase.addApp(packageName, appName)
        }
    }
}
