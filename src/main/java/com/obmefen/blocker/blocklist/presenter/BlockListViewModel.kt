/*
 * Loads blocklist entries from the database, turns them into display items with icons and names,
 * and publishes one UI state built from the items, the ids waiting to be deleted, the loading
 * flag, an error, the search text and a swipe-tutorial flag. Any change reported by
 * BlockListProducer reloads the whole list through getBlockList. Deleting with undo hides an item
 * at once by adding its id to the pending set, then a delayed job does the real removal;
 * undoDeletion cancels that job. The view model registers itself with the producer in init and
 * unregisters in onCleared.
 */
package com.obmefen.blocker.blocklist.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.BlockListListener
import com.obmefen.blocker.blocklist.BlockListProducer
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class BlockListViewModel(application: Application) : AndroidViewModel(application),
    BlockListListener {

    /**
     * Holds the full mapped list; hiding pending deletions and applying the search happen in
     * uiState, not here.
     */
    private val _itemsFlow = MutableStateFlow<List<AppsInfo>>(emptyList())
    private val _pendingDeletionIds = MutableStateFlow<Set<String>>(emptySet())
    private val _isLoading = MutableStateFlow(true)
    private val _errorMessage = MutableStateFlow<String?>(null)
    private val _searchQuery = MutableStateFlow("")
    private val _showSwipeTutorial = MutableStateFlow(false)

    private var allItemsFromDb: List<AppsInfo> = emptyList()

    /**
     * The six-flow combine hands over an untyped array, so each value is read back by index and
     * cast; the index order must match the argument order above.
     */
    val uiState = combine(
        _itemsFlow,
        _pendingDeletionIds,
        _isLoading,
        _errorMessage,
        _searchQuery,
        _showSwipeTutorial,
    ) { values ->

        val items = values[0] as List<AppsInfo>
        val pendingIds = values[1] as Set<String>
        val loading = values[2] as Boolean
        val error = values[3] as? String
        val query = values[4] as String
        val showTutorial = values[5] as Boolean


        // Branch order matters: an error outranks everything, and Loading shows only when nothing
        // is on screen, so with loading true and three items a reload still yields Success.
        when {
            error != null -> BlockListUiState.Error(error)

            loading && items.isEmpty() -> BlockListUiState.Loading

            else -> {
                // With items a, b and c, pending {b} and query "", the result is a and c, because
                // every name contains the empty string.
                val visibleItems = items.filterNot { it.id in pendingIds }

                val filtered = visibleItems.filter {
                    it.appName.contains(query, ignoreCase = true)
                }

                BlockListUiState.Success(
                    list = filtered,
                    showSwipeTutorial = showTutorial
                )
            }
        }
    }.asLiveData()

    private val blockListUseCase: BlockListUseCase by inject(BlockListUseCase::class.java)
    private val syncItemUseCase: SyncItemToServerUseCase by inject(SyncItemToServerUseCase::class.java)

    fun getBlockList() {
        viewModelScope.launch {
            // The database read and the mapping run on IO. Success clears any earlier error, while
            // a failure leaves the Error state in place until a later load succeeds. finally
            // resets loading on both paths.
            _isLoading.value = true
            try {
                val rawList = withContext(Dispatchers.IO) {
                    blockListUseCase.getDataFromBlocklistDb()
                }
                val items = mapToAppsInfo(rawList)
                allItemsFromDb = items
                _itemsFlow.value = items
                _errorMessage.value = null

                // The tutorial is considered only when there is at least one item to swipe.
                if (items.isNotEmpty()) {
                    checkAndShowSwipeTutorial()
                }

            } catch (throwable: Exception) {
                _errorMessage.value = throwable.message ?: "Unknown error"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * This only ever turns the flag on; turning it off is left to dismissSwipeTutorial.
     */
    private fun checkAndShowSwipeTutorial() {
        viewModelScope.launch {
            val tutorialShown = withContext(Dispatchers.IO) {
                AppPreferenceUseCase.isSwipeTutorialShown()
            }

            if (!tutorialShown) {
                _showSwipeTutorial.value = true
            }
        }
    }

    fun dismissSwipeTutorial() {
        // Clearing the flag first hides the tutorial at once, before the preference write on IO
        // completes.
        _showSwipeTutorial.value = false
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AppPreferenceUseCase.setSwipeTutorialShown(true)
            }
        }
    }

    /**
     * The icon depends on type, compared without case: "Web" and "Keyword" get bundled drawables,
     * and any other type is looked up as an installed package.
     */
    private suspend fun mapToAppsInfo(list: List<BlockList>): List<AppsInfo> {
        return withContext(Dispatchers.IO) {
            list.toMutableList().map { item ->
                val icon = when {
                    item.type.equals("Web", ignoreCase = true) -> {
                        getApplication<Application>().resources.getDrawable(
                            R.drawable.list_website_icon,
                            null
                        )
                    }

                    item.type.equals("Keyword", ignoreCase = true) -> {
                        getApplication<Application>().resources.getDrawable(
                            R.drawable.list_keyword_icon,
                            null
                        )
                    }

                    else -> {
                        AppPackageUtils.getAppIconByPackageName(item.appPackageName)
                    }
                }

                // Fall back to the installed app's label when no name is stored
                val name = when {
                    item.appName.isNotEmpty() -> item.appName
                    item.isApp -> AppPackageUtils.getAppName(item.appPackageName)
                    else -> item.appName
                }

                AppsInfo(
                    appIcon = icon,
                    appName = name,
                    appPackageName = item.appPackageName,
                    isApp = item.isApp,
                    type = item.type,
                    id = item.id,
                    isDeleting = false,
                    blockingType = item.blockingType,
                    windowsJson = item.windowsJson,
                    dailyLimitMins = item.dailyLimitMins,
                    currentUsageTodayMs = item.currentUsageTodayMs
                )
            }
        }
    }

    val showProgress = MutableLiveData<Boolean>()
    fun filter(query: String) {
        _searchQuery.value = query
    }

    /**
     * Each producer callback ignores id and value and reloads everything from the database.
     */
    override fun onBlockListDataAdded(id: String, value: Boolean) {
        getBlockList()
    }

    override fun onBlockListDataRemoved(id: String, value: Boolean) {
        getBlockList()
    }

    override fun onBlockListDataUpdated(id: String, value: Boolean) {
        getBlockList()
    }

    override fun onAllDataCleared() {
        getBlockList()
    }

    /**
     * Maps an item id to its delayed deletion job; an entry is removed when the job finishes or
     * when the deletion is undone.
     */
    private val deletionJobs = mutableMapOf<String, Job>()

    init {
        // Registration here is undone in onCleared, so the producer does not keep calling a
        // cleared view model.
        BlockListProducer.setBlockListListener(this)
    }

    fun removeBlockList(item: AppsInfo, allowUndo: Boolean = true) {

        // Without undo, the item is only flagged isDeleting and is not in the pending set,
        // so it stays in the list until deletion finishes.
        if (!allowUndo) {
            viewModelScope.launch {
                // Mark item as pending deletion
                _itemsFlow.value = _itemsFlow.value.map {
                    if (it.id == item.id) it.copy(isDeleting = true) else it
                }
                performActualDeletion(item)
                // Finally remove from list
                _itemsFlow.value = _itemsFlow.value.filterNot { it.id == item.id }
            }
            return
        }

        // Adding the id hides the item through the filter in uiState, while the item itself stays
        // in _itemsFlow so undo can show it again.
        _pendingDeletionIds.value += item.id

        // Deletion runs after a delay so that it can still be undone
        val job = viewModelScope.launch {
            // The three-second wait is the window in which undoDeletion can cancel the job before
            // anything is removed.
            delay(3000)
            performActualDeletion(item)
            _pendingDeletionIds.value -= item.id
            _itemsFlow.value = _itemsFlow.value.filterNot { it.id == item.id }
            deletionJobs.remove(item.id)
        }

        // Stored under the item id so undoDeletion can find the job.
        deletionJobs[item.id] = job
    }

    fun undoDeletion(id: String) {
        // If no job is stored, because it already finished or the id was never pending, nothing
        // changes.
        val job = deletionJobs.remove(id)
        if (job != null) {
            job.cancel()
            _pendingDeletionIds.value -= id
        }
    }

    /**
     * The change stays in memory only; the next getBlockList replaces it with database data.
     */
    fun updateItemLocally(updatedApp: AppsInfo) {
        _itemsFlow.value = _itemsFlow.value.map { app ->
            if (app.id == updatedApp.id) {
                updatedApp // Replace with new data
            } else {
                app
            }
        }
    }

    private suspend fun performActualDeletion(item: AppsInfo) {
        withContext(Dispatchers.IO) {
            // An entry counts as an app if its type is "App" or isApp is set. Apps are reported to
            // the service by package name when one is stored, everything else by display name.
            val appcheck = item.type.equals("App", ignoreCase = true) || item.isApp
            val itemName =
                if (appcheck && item.appPackageName.isNotEmpty()) item.appPackageName else item.appName
            // Steps run in order: notify the blocking service, remove from the server, then remove
            // from the local database.
            OnBlockerService.dataRemoved(true, itemName, false)
            // Passing the negation means the server's isApp string matches appcheck. For example,
            // type "Web" with isApp false sends checkapp true, which becomes isApp "false".
            removeItemFromServer(item, !appcheck)
            blockListUseCase.removeItemFully(item.id, item.appPackageName, item.appName)
        }
    }

    private suspend fun removeItemFromServer(item: AppsInfo, checkapp: Boolean) {
        // With no signed-in user id, the server call is skipped and local deletion still goes
        // ahead.
        FirebaseUtils.getUserUid()?.let { uid ->
            val itemSyncItemBodyParameters = SyncItemBodyParameters(
                uid = uid,
                id = item.id,
                isApp = "${!checkapp}",
                name = item.appName,
                type = item.type,
                isBlockList = "true",
            )
            syncItemUseCase.removeItemFromServer(itemSyncItemBodyParameters)
        }
    }

    override fun onCleared() {
        super.onCleared()
        BlockListProducer.removeListener(this)
    }

}
