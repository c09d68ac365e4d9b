/*
 * Holds the state of a whitelist screen. getWhiteList loads entries through the use case, turns
 * them into display items with icons off the main thread, and stores them in flows that uiState
 * merges into one LiveData. A removal either runs at once or waits three seconds. During the wait
 * the id sits in a pending set that hides the row, and undoDeletion can cancel the job kept in
 * deletionJobs. Each real removal deletes the local record, tells OnBlockerService, and sends a
 * removal to the server when a user uid is known.
 */
package com.obmefen.blocker.whitelist.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.whitelist.data.database.WhiteList
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class WhiteListFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val _itemsFlow = MutableStateFlow<List<AppsInfo>>(emptyList())
    private val _pendingDeletionIds = MutableStateFlow<Set<String>>(emptySet())
    private val _isLoading = MutableStateFlow<Boolean>(true)
    private val _errorMessage = MutableStateFlow<String?>(null)
    private val _searchQuery = MutableStateFlow("")

    private val _showSwipeTutorial = MutableStateFlow(false)

    /**
     * combine is fed three flows of pairs, so every change to any of the six flows recomputes the
     * state. An error wins over everything else. Loading is shown only while loading with no
     * items, so a reload keeps showing the old list. Example: items [a, b], pending {a} and query
     * "" give Success([b]).
     */
    val uiState: LiveData<WhiteListUiState> = combine(
        combine(_itemsFlow, _pendingDeletionIds) { items, pending -> items to pending },
        combine(_isLoading, _errorMessage) { loading, error -> loading to error },
        combine(_searchQuery, _showSwipeTutorial) { query, tutorial -> query to tutorial }
    ) { itemsAndDeleted, loadingAndError, queryAndTutorial ->
        val (allItems, pendingDeletions) = itemsAndDeleted
        val (isLoading, error) = loadingAndError
        val (query, showSwipeTutorial) = queryAndTutorial

        when {
            error != null -> WhiteListUiState.Error(error)
            isLoading && allItems.isEmpty() -> WhiteListUiState.Loading
            else -> {
                // Pending ids are dropped before the name match. An empty query matches every
                // name, and the match ignores case.
                val filteredItems = allItems
                    .filter { !pendingDeletions.contains(it.id) }
                    .filter { it.appName.contains(query, ignoreCase = true) }
                WhiteListUiState.Success(filteredItems, showSwipeTutorial)
            }
        }
    }.asLiveData()

    val showProgress = MutableLiveData<Boolean>()

    private val whiteListUseCase: WhiteListUseCase by inject(WhiteListUseCase::class.java)
    private val syncItemUseCase: SyncItemToServerUseCase by inject(SyncItemToServerUseCase::class.java)

    /**
     * Maps an item id to its delayed deletion job while the undo window is open.
     */
    private val deletionJobs = mutableMapOf<String, Job>()

    /**
     * This only ever turns the tutorial on. Only dismissSwipeTutorial stores it as shown.
     */
    private fun checkAndShowSwipeTutorial() {
        viewModelScope.launch {
            val shown = withContext(Dispatchers.IO) {
                AppPreferenceUseCase.isSwipeTutorialShown()
            }
            if (!shown) {
                _showSwipeTutorial.value = true
            }
        }
    }

    private suspend fun performActualDeletion(appsInfo: AppsInfo) {
        withContext(Dispatchers.IO) {
            // Apps are keyed by package name, while web and keyword entries are keyed by appName.
            // The service is told the same key that was deleted.
            if (appsInfo.isApp) {
                whiteListUseCase.deleteByPackageName(appsInfo.appPackageName)
                OnBlockerService.dataRemoved(false, appsInfo.appPackageName, true)
            } else {
                whiteListUseCase.deleteByAppName(appsInfo.appName)
                OnBlockerService.dataRemoved(false, appsInfo.appName, true)
            }
            removeItemFromServer(appsInfo)
        }
    }

    suspend fun removeItemFromServer(appsInfo: AppsInfo) {
        val currentUserUid = FirebaseUtils.userUid
        // With no user uid the server step is skipped, but the local deletion has already
        // happened.
        if (currentUserUid != null) {
            val body = SyncItemBodyParameters(
                currentUserUid,
                appsInfo.id,
                appsInfo.isApp.toString(),
                appsInfo.appName,
                appsInfo.type,
                "false"
            )
            syncItemUseCase.removeItemFromServer(body)
        }
    }

    /**
     * The tutorial is hidden at once. The stored flag stops later loads from showing it again.
     */
    fun dismissSwipeTutorial() {
        _showSwipeTutorial.value = false
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AppPreferenceUseCase.setSwipeTutorialShown(true)
            }
        }
    }

    fun filter(text: String) {
        _searchQuery.value = text
    }

    fun getWhiteList() {
        viewModelScope.launch {
            // Old items stay in _itemsFlow during a reload, so uiState does not fall back to
            // Loading.
            _isLoading.value = true
            try {
                val rawList = withContext(Dispatchers.IO) {
                    whiteListUseCase.getWhiteList()
                }
                val items = mapToAppsInfo(rawList)
                _itemsFlow.value = items
                _errorMessage.value = null
                // The tutorial is only checked when there is something to swipe.
                if (items.isNotEmpty()) {
                    checkAndShowSwipeTutorial()
                }
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "Unknown error"
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun removeWhiteList(item: AppsInfo, showUndo: Boolean = true) {
        // Without undo, the row stays visible marked isDeleting until the storage and server work
        // finishes, and only then is it removed.
        if (!showUndo) {
            viewModelScope.launch {
                _itemsFlow.value = _itemsFlow.value.map {
                    if (it.id == item.id) it.copy(isDeleting = true) else it
                }
                performActualDeletion(item)
                _itemsFlow.value = _itemsFlow.value.filter { it.id != item.id }
            }
        } else {
            // A new set is built and assigned because StateFlow emits only when the new value
            // differs from the old one, and changing the same set in place would not count as a
            // change.
            val current = _pendingDeletionIds.value.toMutableSet()
            current.add(item.id)
            _pendingDeletionIds.value = current

            // The item stays hidden for a short while so the deletion can still be undone.
            val job = viewModelScope.launch {
                // This 3000 ms delay is the undo window. If the job is cancelled here, nothing is
                // deleted and nothing is sent.
                delay(3000L)
                deletionJobs.remove(item.id)
                performActualDeletion(item)
                // The pending id and the item are removed together, so the row does not reappear
                // between the two updates.
                _pendingDeletionIds.value = _pendingDeletionIds.value - item.id
                _itemsFlow.value = _itemsFlow.value.filter { it.id != item.id }
                deletionJobs.remove(item.id)
            }
            deletionJobs.put(item.id, job)
        }
    }

    fun undoDeletion(id: String) {
        // Undo does nothing once the deletion has started, because the job has already removed
        // its own entry.
        val job = deletionJobs.remove(id)
        if (job != null) {
            job.cancel()
            val current = _pendingDeletionIds.value.toMutableSet()
            current.remove(id)
            _pendingDeletionIds.value = current
        }
    }

    /**
     * Null rows are skipped. Types "Web" and "Keyword", matched ignoring case, get bundled
     * drawables. Any other type takes its icon from the installed package. The remaining AppsInfo
     * fields get fixed defaults, with "ALWAYS" among them.
     */
    private suspend fun mapToAppsInfo(list: List<WhiteList?>): List<AppsInfo> = withContext(Dispatchers.IO) {
        val destination = list.filterNotNull()
        val result = ArrayList<AppsInfo>(destination.size)

        for (item in destination) {
            val icon = if (item.type.equals("Web", true)) {
                getApplication<Application>().resources.getDrawable(R.drawable.list_website_icon, null)
            } else if (item.type.equals("Keyword", true)) {
                getApplication<Application>().resources.getDrawable(R.drawable.list_keyword_icon, null)
            } else {
                AppPackageUtils.getAppIconByPackageName(item.appPackageName)
            }

            result.add(
                AppsInfo(
                    icon, item.appName, item.appPackageName, item.isApp,
                    item.type, item.id, false, "ALWAYS", null, 0, 0L
                )
            )
        }
        result
    }

    /**
     * Replaces the item with the matching id in memory only, and storage is left as it is. If no
     * id matches, the list is reassigned unchanged.
     */
    fun updateItemLocally(updatedItem: AppsInfo) {
        val currentList = _itemsFlow.value
        val newList = currentList.map { if (it.id == updatedItem.id) updatedItem else it }
        _itemsFlow.value = newList
    }
}
