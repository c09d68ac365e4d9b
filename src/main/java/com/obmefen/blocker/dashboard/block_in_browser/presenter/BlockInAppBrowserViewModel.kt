/*
 * Holds the app lists for the in-browser blocking screen and passes add and remove requests to use
 * cases from Koin, each run in viewModelScope so the work stops when the ViewModel is cleared. The
 * two get methods start collecting a flow, and each emission replaces the value of the matching
 * LiveData. Each call starts a new collector.
 */
package com.obmefen.blocker.dashboard.block_in_browser.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.AddAppToListUseCase
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAllAppsFromListUseCase
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAppsFromDatabaseUseCase
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.RemoveAppFromListUseCase
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.util.UUID

class BlockInAppBrowserViewModel : ViewModel() {

    /**
     * The use cases are resolved from Koin lazily, on first access.
     */
    val addAppToListUseCase: AddAppToListUseCase by inject(AddAppToListUseCase::class.java)
    val getAllAppsFromListUseCase: GetAllAppsFromListUseCase by inject(GetAllAppsFromListUseCase::class.java)
    val removeAppFromListUseCase: RemoveAppFromListUseCase by inject(RemoveAppFromListUseCase::class.java)
    /**
     * Reads only the apps stored in the database, unlike getAllAppsFromListUseCase, which also
     * lists the launchable apps not stored yet.
     */
    val appListFromDatabaseUseCase: GetAppsFromDatabaseUseCase by inject(GetAppsFromDatabaseUseCase::class.java)

    var appList: MutableLiveData<List<BlockInAppBrowserModel>> = MutableLiveData()
    var appListFromDatabase: MutableLiveData<MutableList<BlockInAppBrowserModel>> = MutableLiveData()

    fun getAllApps() {
        viewModelScope.launch {
            getAllAppsFromListUseCase().collect {
                // Sorts by appName in case-sensitive String order, so "Zoom" comes before
                // "chrome".
                appList.value = it.toMutableList().sortedBy { model -> model.appName }
            }
        }
    }

    fun getAllAppsFromDatabase() {
        viewModelScope.launch {
            appListFromDatabaseUseCase().collect {
                // Stores a new mutable copy of each emitted list.
                appListFromDatabase.value = it.toMutableList()
            }
        }
    }

    fun addAppToList(appBrowserModel: BlockInAppBrowserModel) {
        viewModelScope.launch {
            // The call returns before the use case finishes and gives the caller no result.
            addAppToListUseCase(appBrowserModel)
        }
    }

    fun removeAppFromList(appBrowserModel: BlockInAppBrowserModel) {
        viewModelScope.launch {
            removeAppFromListUseCase(appBrowserModel)
        }
    }

    /**
     * Returns the same instance that getAllAppsFromDatabase writes to, so observers get its values
     * whether they subscribe before or after that call.
     */
    fun getAppsFromDatabaseLiveData(): MutableLiveData<MutableList<BlockInAppBrowserModel>> {
        return appListFromDatabase
    }

    /**
     * Returns a random version 4 UUID as a 36-character hyphenated string.
     */
    fun generateRandomId(): String {
        val uuid = UUID.randomUUID()
        return uuid.toString()
    }
}
