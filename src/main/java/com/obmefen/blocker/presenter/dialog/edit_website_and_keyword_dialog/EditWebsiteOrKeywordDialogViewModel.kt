/*
 * Validates and applies edits to a single entry in either the block list or the white list, and
 * pushes changed entries to the server. A dialog would first call checkForDuplicates with the new
 * text and, when it returns null, call editItemFromList, which writes to the matching use case and
 * then tells OnBlockerService about the old and new values. updateItemFromServer runs separately
 * and builds a sync request from the current user id. All database and network work runs on
 * Dispatchers.IO.
 */
package com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.utils.AhoCorasickTrieHelper
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class EditWebsiteOrKeywordDialogViewModel : ViewModel() {

    /**
     * Koin resolves each injected dependency lazily, on its first access.
     */
    internal val appContext: Context by inject(Context::class.java)

    private val syncItemsUseCase: SyncItemToServerUseCase by inject(SyncItemToServerUseCase::class.java)

    internal val blockListUseCase: BlockListUseCase by inject(BlockListUseCase::class.java)

    internal val whiteListUseCase: WhiteListUseCase by inject(WhiteListUseCase::class.java)

    /**
     * Returns a user-facing error message, or null when the new value may be added.
     */
    suspend fun checkForDuplicates(
        isBlockScreen: Boolean,
        newValue: String,
        oldText: String
    ): String? {
        return withContext(Dispatchers.IO) {
            // The restricted-word check runs before any database lookup, so a restricted value is
            // rejected even if it is already listed.
            if (AhoCorasickTrieHelper.isAdultContent(newValue)) {
                return@withContext appContext.getString(R.string.can_not_add_restricted_words)
            }
            // check if item is present in blocklist or whitelist:
            val exists = blockListUseCase.ifAppNameExistInBlocklistDb(newValue)
            val isAdded = whiteListUseCase.isAppExistsByAppName(newValue)
            // The list of the current screen is reported first. For example, a value in both lists
            // on the white-list screen yields the white-list message. Later checks still reject a
            // value found only in the other list.
            if (exists && isBlockScreen) {
                return@withContext appContext.getString(R.string.already_present_in_blocklist_text)
            }
            if (isAdded && !isBlockScreen) {
                return@withContext appContext.getString(R.string.already_present_in_whitelist_text)
            }
            if (exists) {
                return@withContext appContext.getString(R.string.already_present_in_blocklist_text)
            }
            if (isAdded) {
                return@withContext appContext.getString(R.string.already_present_in_whitelist_text)
            }
            return@withContext null
        }
    }

    suspend fun editItemFromList(
        isBlockScreen: Boolean, value: String, updatedValue: String,
        isWebsite: Boolean
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // White-list entries are updated through one call tagged "Web" or "Keyword".
            // Block-list websites and keywords use separate edit methods.
            val res = if (!isBlockScreen) {
                whiteListUseCase.updateWhiteList(value, updatedValue, if (isWebsite) "Web" else "Keyword")
            } else {
                if (isWebsite) {
                    blockListUseCase.editWebsite(value, updatedValue)
                } else {
                    blockListUseCase.editKeyword(value, updatedValue)
                }
            }
            val fromWhiteList = !isBlockScreen
            // The service is notified only after a successful write, removing the old value before
            // adding the updated one.
            if (res) {
                OnBlockerService.dataRemoved(isBlockScreen, value, fromWhiteList)
                OnBlockerService.dataAdded(isBlockScreen, updatedValue, fromWhiteList, false)
            }
            return@withContext res
        }
    }

    fun updateItemFromServer(
        isEnabled: Boolean,
        updatedValue: String,
        id: String,
        isWebsite: Boolean,
        isApp: Boolean
    ) {
        // Runs in a new scope, so the caller gets no result or completion signal.
        CoroutineScope(Dispatchers.IO).launch {
            val userUid = FirebaseUtils.getUserUid()
            // Without a user uid, no request is built and nothing is sent.
            val request = if (userUid != null) {
                // isWebsite is checked before isApp, so an item with both flags set is sent as
                // "Web". The enabled flag is sent as the string "true" or "false".
                if (isWebsite) {
                    SyncItemBodyParameters(
                        userUid,
                        id,
                        "false",
                        updatedValue,
                        "Web",
                        if (isEnabled) "true" else "false"
                    )
                } else if (isApp) {
                    SyncItemBodyParameters(
                        userUid,
                        id,
                        "true",
                        updatedValue,
                        "App",
                        if (isEnabled) "true" else "false"
                    )
                } else {
                    SyncItemBodyParameters(
                        userUid,
                        id,
                        "false",
                        updatedValue,
                        "Keyword",
                        if (isEnabled) "true" else "false"
                    )
                }
            } else {
                null
            }
            request?.let {
                syncItemsUseCase.updateItemOnServer(it)
            }
        }
    }
}
