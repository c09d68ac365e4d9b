/*
 * Takes a name typed into the add-item dialog and files it as a website or keyword, in either the
 * whitelist or the blocklist. Each public entry point runs on Dispatchers.IO and rejects the name
 * if it is restricted or already stored, in that order. Otherwise it notifies OnBlockerService,
 * starts a server sync and writes the local list, in that order. It then returns an
 * ItemResultCheck holding a localized message. The sync and the local row share one generated id.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import com.obmefen.blocker.utils.AhoCorasickTrieHelper
import com.obmefen.blocker.utils.IDGeneratorUtil
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

/**
 * The dependencies below are resolved lazily through Koin, so each is looked up on first access
 * and not when the ViewModel is built.
 */
class KeywordAndWebDialogViewModel : ViewModel() {
    private val whiteListUseCase: WhiteListUseCase by inject(WhiteListUseCase::class.java)
    private val blockListUseCase: BlockListUseCase by inject(BlockListUseCase::class.java)
    /**
     * Used only to resolve the string resources placed in each ItemResultCheck.
     */
    private val appContext: Context by inject(Context::class.java)
    private val syncItemToServerUseCase: SyncItemToServerUseCase by inject(SyncItemToServerUseCase::class.java)

    /**
     * Runs the whitelist lookup on Dispatchers.IO, so the database call stays off the caller's
     * thread.
     */
    private suspend fun checkIfTheDataIsPresentInWhiteList(itemName: String): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext whiteListUseCase.isAppExistsByAppName(itemName)
        }
    }

    /**
     * Same pattern as the whitelist lookup, applied to the blocklist database.
     */
    private suspend fun checkIfDataIsPresentInBlockList(itemName: String): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext blockListUseCase.ifAppNameExistInBlocklistDb(itemName)
        }
    }

    /**
     * Returns true exactly when AhoCorasickTrieHelper.isAdultContent does. Callers test this
     * before either list lookup, so a restricted name is rejected even if it is also stored
     * somewhere.
     */
    private fun checkIfDataIsInTrioBlockedList(itemName: String): Boolean {
        if (AhoCorasickTrieHelper.isAdultContent(itemName)) {
            return true
        }
        return false
    }

    /**
     * checkingList is matched against the exact string "Web". Any other value, including "Keyword"
     * or a differently cased "web", is stored as a keyword.
     */
    private suspend fun addDataToWhiteList(
        itemName: String,
        checkingList: String,
        id: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            if (checkingList == "Web") {
                return@withContext whiteListUseCase.addWebsite(itemName, id)
            } else {
                return@withContext whiteListUseCase.addKeyword(itemName, id)
            }
        }
    }

    /**
     * Both values of checkingList reach the same addWebsiteOrkeyword call with the same name and
     * id.
     */
    private suspend fun addDataToBlockList(
        itemName: String,
        checkingList: String,
        id: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            if (checkingList == "Web") {
                return@withContext blockListUseCase.addWebsiteOrkeyword(itemName, id)
            } else {
                return@withContext blockListUseCase.addWebsiteOrkeyword(itemName, id)
            }
        }
    }


    /**
     * Fire-and-forget: the launch returns at once and nothing waits on it. The local database
     * write that follows can therefore finish before or after the upload.
     */
    private fun addDataToServer(
        itemName: String,
        id: String,
        checkingList: Boolean,
        isBlockTheItem: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Nothing is sent when no user uid is available or when AppPreferenceUseCase.autoSync
            // is false. In that case only the local list changes.
            FirebaseUtils.getUserUid()?.let { uid ->

                if (AppPreferenceUseCase.autoSync) {
                    // The two flags choose the type and isBlockList fields, and each boolean is
                    // sent as its string form. Example: blocking a keyword passes
                    // checkingList=false and isBlockTheItem=true, which gives type "Keyword" and
                    // isBlockList "true".
                    if (isBlockTheItem) {
                        if (checkingList) {
                            val item = SyncItemBodyParameters(
                                uid = uid,
                                id = id,
                                isApp = false.toString(),
                                name = itemName,
                                type = "Web",
                                isBlockList = true.toString()
                            )
                            syncItemToServerUseCase.addItemToServer(item)
                        } else {
                            val item = SyncItemBodyParameters(
                                uid = uid,
                                id = id,
                                isApp = false.toString(),
                                name = itemName,
                                type = "Keyword",
                                isBlockList = true.toString()
                            )
                            syncItemToServerUseCase.addItemToServer(item)
                        }
                    } else {
                        if (checkingList) {
                            val item = SyncItemBodyParameters(
                                uid = uid,
                                id = id,
                                isApp = false.toString(),
                                name = itemName,
                                type = "Web",
                                isBlockList = false.toString()
                            )
                            syncItemToServerUseCase.addItemToServer(item)
                        } else {
                            val item = SyncItemBodyParameters(
                                uid = uid,
                                id = id,
                                isApp = false.toString(),
                                name = itemName,
                                type = "Keyword",
                                isBlockList = false.toString()
                            )
                            syncItemToServerUseCase.addItemToServer(item)
                        }
                    }
                }
            }
        }

    }

    /**
     * checkingList true means website and false means keyword. addToBlockList picks blocklist over
     * whitelist. The first and last ItemResultCheck arguments are true on success and false on any
     * rejection.
     */
    suspend fun checkAndAddDataToDB(
        addToBlockList: Boolean,
        checkingList: Boolean,
        itemName: String
    ): ItemResultCheck = withContext(Dispatchers.IO) {
        // Generated before any check, so rejected calls also produce an id that is then discarded.
        // On success the same id goes to both the server item and the local row.
        val id = IDGeneratorUtil.getRandomAlphanumericString()
        // A restricted name returns immediately with the can_not_add_restricted_words message, and
        // no list or service is touched.
        if (checkIfDataIsInTrioBlockedList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.can_not_add_restricted_words),
                false
            )
        }
        // The whitelist is checked before the blocklist. A name stored in both lists therefore
        // reports already_present_in_whitelist_text.
        if (checkIfTheDataIsPresentInWhiteList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.already_present_in_whitelist_text),
                false
            )
        } else if (checkIfDataIsPresentInBlockList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.already_present_in_blocklist_text),
                false
            )
        }

        // Four outcomes come from the two flags. Example: addToBlockList=false and
        // checkingList=true whitelists a website, sending sync flags (true, false) and list type
        // "Web".
        if (!addToBlockList) {
            if (checkingList) {
                // The third argument is true on both whitelist paths and false on both blocklist
                // paths. The fourth is false on every path.
                OnBlockerService.dataAdded(addToBlockList, itemName, true, false)
                addDataToServer(itemName, id, true, false)
                // The Boolean returned by the insert is not consulted. The result reports success
                // once the call returns without throwing.
                addDataToWhiteList(itemName, "Web", id)
                return@withContext ItemResultCheck(
                    true,
                    addToBlockList,
                    checkingList,
                    itemName,
                    appContext.getString(R.string.added_to_whitelist_text),
                    true
                )
            } else {
                OnBlockerService.dataAdded(addToBlockList, itemName, true, false)
                addDataToServer(itemName, id, false, false)
                addDataToWhiteList(itemName, "Keyword", id)
                return@withContext ItemResultCheck(
                    true,
                    addToBlockList,
                    checkingList,
                    itemName,
                    appContext.getString(R.string.added_to_whitelist_text),
                    true
                )
            }
        } else if (!checkingList) {
            // A blocklisted keyword: sync flags (false, true) and list type "Keyword", followed by
            // the added_to_blocklist_text message.
            OnBlockerService.dataAdded(addToBlockList, itemName, false, false)
            addDataToServer(itemName, id, false, true)
            addDataToBlockList(itemName, "Keyword", id)
            return@withContext ItemResultCheck(
                true,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.added_to_blocklist_text),
                true
            )
        } else {
            // Remaining case, addToBlockList and checkingList both true: a blocklisted website
            // with sync flags (true, true) and list type "Web".
            OnBlockerService.dataAdded(addToBlockList, itemName, false, false)
            addDataToServer(itemName, id, true, true)
            addDataToBlockList(itemName, "Web", id)
            return@withContext ItemResultCheck(
                true,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.added_to_blocklist_text),
                true
            )
        }

    }

    /**
     * Follows the same checks, order and four outcomes as checkAndAddDataToDB. It differs in one
     * place: a restricted name is rejected with already_present_in_blocklist_text rather than
     * can_not_add_restricted_words.
     */
    suspend fun checkInDBAndAddDataToDB(
        addToBlockList: Boolean,
        checkingList: Boolean,
        itemName: String
    ): ItemResultCheck = withContext(Dispatchers.IO) {
        val id = IDGeneratorUtil.getRandomAlphanumericString()
        // The rejection flags match the other entry point; only the message resource differs. So
        // the caller sees the same text for a restricted name as for one already in the blocklist.
        if (checkIfDataIsInTrioBlockedList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.already_present_in_blocklist_text),
                false
            )
        }
        if (checkIfTheDataIsPresentInWhiteList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.already_present_in_whitelist_text),
                false
            )
        } else if (checkIfDataIsPresentInBlockList(itemName)) {
            return@withContext ItemResultCheck(
                false,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.already_present_in_blocklist_text),
                false
            )
        }

        // From here the branches repeat checkAndAddDataToDB: service notification, then the async
        // server sync, then the local insert. The whitelist or blocklist success message is chosen
        // by addToBlockList alone.
        if (!addToBlockList) {
            if (checkingList) {
                OnBlockerService.dataAdded(addToBlockList, itemName, true, false)
                addDataToServer(itemName, id, true, false)
                addDataToWhiteList(itemName, "Web", id)
                return@withContext ItemResultCheck(
                    true,
                    addToBlockList,
                    checkingList,
                    itemName,
                    appContext.getString(R.string.added_to_whitelist_text),
                    true
                )
            } else {
                OnBlockerService.dataAdded(addToBlockList, itemName, true, false)
                addDataToServer(itemName, id, false, false)
                addDataToWhiteList(itemName, "Keyword", id)
                return@withContext ItemResultCheck(
                    true,
                    addToBlockList,
                    checkingList,
                    itemName,
                    appContext.getString(R.string.added_to_whitelist_text),
                    true
                )
            }
        } else if (!checkingList) {
            OnBlockerService.dataAdded(addToBlockList, itemName, false, false)
            addDataToServer(itemName, id, false, true)
            addDataToBlockList(itemName, "Keyword", id)
            return@withContext ItemResultCheck(
                true,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.added_to_blocklist_text),
                true
            )
        } else {
            OnBlockerService.dataAdded(addToBlockList, itemName, false, false)
            addDataToServer(itemName, id, true, true)
            addDataToBlockList(itemName, "Web", id)
            return@withContext ItemResultCheck(
                true,
                addToBlockList,
                checkingList,
                itemName,
                appContext.getString(R.string.added_to_blocklist_text),
                true
            )
        }

    }
}
