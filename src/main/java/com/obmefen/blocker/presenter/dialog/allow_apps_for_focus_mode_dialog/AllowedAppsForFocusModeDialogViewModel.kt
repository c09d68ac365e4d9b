/*
 * Backs a dialog that lists launchable installed apps and marks each as allowed or not for focus
 * mode, and reports how many apps are allowed. getAppsList runs on the IO dispatcher and builds a
 * set of packages allowed by default: calling apps, the default SMS app, the launcher, this app
 * and email apps. It can also merge in the stored allowed list. Each launchable app is then pushed
 * to the UI one at a time, and appsLoadingDone marks the end. allowedAppsCount fills
 * allowedAppsSize from either the stored list or the default set.
 */
package com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepoImpl
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListUseCase
import com.obmefen.blocker.focus_mode.domain.use_cases.FocusModeGetAllowedListWithoutListenerUseCase
import com.obmefen.blocker.focus_profile.domain.model.FocusProfileAllowedApps
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.utils.IDGeneratorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class AllowedAppsForFocusModeDialogViewModel : ViewModel() {
    val appsListMutableLiveData = MutableLiveData<FocusProfileAllowedApps>()
    private val appContext: Context by inject(Context::class.java)
    private val allowedApps: FocusModeGetAllowedListWithoutListenerUseCase by inject(FocusModeGetAllowedListWithoutListenerUseCase::class.java)
    val getAllowedListUseCase: FocusModeGetAllowedListUseCase by inject(FocusModeGetAllowedListUseCase::class.java)
    val allowedAppsSize = MutableLiveData<Int>()
    val appsLoadingDone = MutableLiveData<Boolean>()
    /**
     * With true, the count is the size of the stored list passed to the listener, and default
     * packages are not added. With false, only the default set is counted. So the two paths can
     * report different numbers for the same device.
     */
    fun allowedAppsCount(fromAllowedApps: Boolean) {
        if (fromAllowedApps) {
            val onGetAllowedAppsListener = object : FocusModeRepoImpl.OnGetAllowedAppsListener {
                override fun onGetAllowedApps(list: List<String>) {
                    allowedAppsSize.value = list.size
                }
            }
            getAllowedListUseCase.invoke(onGetAllowedAppsListener)
        } else {
            getDefaultAllowedApps()
        }
    }

    fun getAppsList(isFromAllowedApps: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Get the list of installed apps
                val installedAppsList = AppPackageUtils.installedApps

                // Create a mutable set to store allowed apps
                val allowedAppSet = mutableSetOf<String>()

                // Add apps available by default
                allowedAppSet.addAll(AppPackageUtils.allCallingApps)
                // Here a missing default SMS app or launcher still adds an entry to the set.
                // getDefaultAllowedApps skips nulls instead.
                allowedAppSet.add(AppPackageUtils.defaultSmsApp ?: "")
                allowedAppSet.add(AppPackageUtils.defaultSystemLauncher ?: "")
                allowedAppSet.add(appContext.packageName)
                allowedAppSet.addAll(AppPackageUtils.emailApps)

                if (isFromAllowedApps) {
                    // Merging the stored list means isAllowed below is true for both default and
                    // saved packages.
                    val allowedAppList: List<String> = allowedApps()
                    allowedAppSet.addAll(allowedAppList)
                }

                // Iterate through installed apps
                for (installedApp in installedAppsList) {
                    val packageName = installedApp.packageName

                    // Packages that cannot be launched are skipped and never reach the UI.
                    if (AppPackageUtils.isPackageNameLaunchable(packageName)) {
                        // Get app icon and name
                        val icon = AppPackageUtils.getAppIconByPackageName(packageName)
                        // runBlocking holds this IO worker until the name is returned, so apps are
                        // processed strictly one after another.
                        val name = runBlocking {
                            AppPackageUtils.getAppName(installedApp.packageName)
                        }
                        // A new random id is made on every load, so the same package gets a
                        // different id each time the list is built.
                        val packageId = IDGeneratorUtil.randomAlphanumericString

                        val ai = AppsInfo(
                            icon,
                            appName = name,
                            appPackageName = packageName,
                            isApp = true,
                            type = "App",
                            id = packageId
                        )
                        val toSend = FocusProfileAllowedApps(
                            ai,
                            isAllowed = allowedAppSet.contains(installedApp.packageName)
                        )
                        // Each app is set separately on the main thread. Each set replaces the
                        // previous value, so observers must handle every emission rather than read
                        // a final list.
                        withContext(Dispatchers.Main){
                            appsListMutableLiveData.value = toSend
                        }

                    }
                }
                withContext(Dispatchers.Main){
                    appsLoadingDone.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The loading flag is set even after a failure, so the UI stops waiting. Apps
                // already posted stay, and the rest are never sent.
                withContext(Dispatchers.Main){
                    appsLoadingDone.value = true
                }
            }
        }
    }

    fun getDefaultAllowedApps(){
        // viewModelScope runs on the main dispatcher, so the LiveData value can be set directly
        // without switching context.
        viewModelScope.launch {
            val allowedAppSet = mutableSetOf<String>()
            allowedAppSet.addAll(AppPackageUtils.allCallingApps)
            AppPackageUtils.defaultSmsApp?.let { allowedAppSet.add(it) }
            AppPackageUtils.defaultSystemLauncher?.let { allowedAppSet.add(it) }
            allowedAppSet.add(appContext.packageName)
            allowedAppSet.addAll(AppPackageUtils.emailApps)
            // Counts distinct non-null packages, so one found by more than one source is counted
            // once.
            allowedAppsSize.value = (allowedAppSet.size)
        }
    }
}
