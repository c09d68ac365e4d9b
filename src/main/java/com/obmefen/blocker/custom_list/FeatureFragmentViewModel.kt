/*
 * Supports a feature screen by reading blocker settings and overlay-permission state on a
 * background thread and publishing them through LiveData on the main thread. It writes the
 * apps-and-websites toggle to both the stored preferences and the running blocker service, and
 * relays one-off UI events through a shared flow. Server sync fetches the signed-in user's items,
 * clears both local lists, then re-adds each item through the block-list or white-list use case
 * according to its type flags.
 */
package com.obmefen.blocker.custom_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.advanced_settings.BlockerMode
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.rest_api.data.model.SyncItem
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class FeatureFragmentViewModel : ViewModel() {

    val blockList = MutableLiveData<Any>()
    val blockAppsAndWebsite = MutableLiveData<Boolean>()
    val blockerMode = MutableLiveData<BlockerMode>()
    val blockWithAccessibility = MutableLiveData<Boolean>()
    val isOverlayPermissionGranted = MutableLiveData<Boolean>()
    /**
     * Koin resolves these use cases lazily on first access.
     */
    private val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase by inject(
        IsOverlayPermissionGrantedUseCase::class.java
    )
    private val syncItemUseCase: SyncItemToServerUseCase by inject(SyncItemToServerUseCase::class.java)
    private val blockListUseCase: BlockListUseCase by inject(BlockListUseCase::class.java)
    private val whiteListUseCase: WhiteListUseCase by inject(WhiteListUseCase::class.java)

    fun fetchBlockAppsAndWebsite() {
        CoroutineScope(IO).launch {
            val isBlockAppsAndWebsiteEnabled = AppPreferenceUseCase.blockAppsAndWebsitesEnabled
            val currentBlockerMode = AppPreferenceUseCase.blockerMode
            val currentblockWithAccessibility = AppPreferenceUseCase.blockWithAccessibility
            val overlayPermission = isOverlayPermissionGrantedUseCase.execute()
            // LiveData.value may only be set on the main thread, so the values read on IO are
            // handed over to a Main coroutine.
            CoroutineScope(Main).launch {
                this@FeatureFragmentViewModel.blockAppsAndWebsite.value = isBlockAppsAndWebsiteEnabled
                blockerMode.value = currentBlockerMode
                blockWithAccessibility.value = currentblockWithAccessibility
                isOverlayPermissionGranted.value = overlayPermission
            }
        }
    }

    // Replaces the local block and white lists with the items stored on the server.
    suspend fun retrieveSyncData() = withContext(IO) {
        // Without a signed-in user this returns false before anything local is deleted.
        val userUid = FirebaseUtils.getUserUid() ?: return@withContext false
        // Only the user uid is supplied to the request.
        val syncItemBodyParameters = SyncItemBodyParameters(userUid, "", "", "",
            "","")

        val data = syncItemUseCase.getItemsFromServer(syncItemBodyParameters)
        // An empty response returns false here, so an empty server answer never wipes the local
        // lists.
        if (data.isEmpty()) return@withContext false

        // Both lists are cleared before any insert; if the response lacks a "blocklist" or
        // "whitelist" key, that list stays empty afterwards.
        blockListUseCase.deleteAll()
        whiteListUseCase.deleteAll()

        val blockList = data["blocklist"]
        val whiteList = data["whitelist"]

        if (blockList != null) {
            storeDataInDatabase(true, blockList)
        }
        if (whiteList != null) {
            storeDataInDatabase(false, whiteList)
        }
        return@withContext true
    }

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event sent while nothing is collecting is lost.
     */
    private val _uiEvents = MutableSharedFlow<FeatureFragmentUiEvent>()
    val uiEvents: SharedFlow<FeatureFragmentUiEvent> = _uiEvents


    fun sendEvent(event: FeatureFragmentUiEvent) {
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    fun setBlockAppsAndWebsite(isEnabled: Boolean) {
        CoroutineScope(IO).launch {
            AppPreferenceUseCase.blockAppsAndWebsitesEnabled = isEnabled
            OnBlockerService.appsAndWebsiteBlockEnabled = isEnabled
        }
        // This assignment runs synchronously, so the method must be called on the main thread; the
        // preference and service writes finish later on IO.
        blockAppsAndWebsite.value = isEnabled
    }


    private suspend fun storeDataInDatabase(isBlocklist: Boolean, data: ArrayList<SyncItem>) =
        withContext(IO) {
            if (isBlocklist) {
                data.forEach { data ->
                    val id: String = data.id
                    // An item is an app if its type equals "App" in any case or its isApp string
                    // is "true"; for example type null with isApp "true" goes to addApp.
                    if (data.type?.equals("App", ignoreCase = true) == true || data.isApp == "true"
                    ) {
                        blockListUseCase.addApp(
                            data.name,
                            id,
                            data.blockingType,
                            data.windowsJson,
                            screenTimeLimitMinutes = data.dailyLimitMins?.toIntOrNull()
                        )
                    } else {
                        blockListUseCase.addWebsiteOrkeyword(data.name, id)
                    }
                }
            } else {
                data.forEach { data ->
                    val id: String = data.id

                    if (data.type?.equals("App", ignoreCase = true) == true || data.isApp == "true"
                    ) {
                        whiteListUseCase.addApp(data.name, id)
                    } else {
                        // Non-app white-list items whose type is "web" in any case become
                        // websites; any other type, including null, is stored as a keyword.
                        if (data.type?.equals("Web", ignoreCase = true) == true) {
                            whiteListUseCase.addWebsite(data.name, id)
                        } else {
                            whiteListUseCase.addKeyword(data.name, id)
                        }
                    }
                }
            }
        }
}
