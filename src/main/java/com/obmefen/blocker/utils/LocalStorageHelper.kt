/*
 * Answers whether a key is present and set to true in a HashMap<String, Boolean> block list, with
 * isBlockListKeyValueTrue using isBlockListKeyValueContains as its guard.
 * addDataIfDoesNotExistInLocalStorage passes its arguments to ifDataExistInBlockList, which
 * switches on the block type string on a background coroutine. The class has no fields, so its
 * methods can be called in any order and from any instance.
 */
package com.obmefen.blocker.utils

import com.obmefen.blocker.model.AppsInfo
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalStorageHelper {

    private fun storeData(
        callback: Boolean,
        appsInfo: AppsInfo,
        blockType: String
    ) {
    }

    fun updateDataFromLocalStorage(
        callback: Boolean,
        appsInfo: AppsInfo,
        blockType: String,
        whiteListType: String
    ) {

    }


    fun addDataToLocalStorage(
        callback: Boolean,
        appsInfo: AppsInfo,
        blockType: String
    ) {

    }

    fun isBlockListKeyValueContains(
        keyValue: String,
        block: HashMap<String, Boolean>
    ): Boolean {
        // Checks presence only, so a key mapped to false still counts as contained.
        return block.containsKey(keyValue)
    }

    fun isBlockListKeyValueTrue(
        keyValue: String,
        block: HashMap<String, Boolean>
    ): Boolean {
        // Example: with block {"a" to true, "b" to false}, key "a" gives true, "b" gives false,
        // and a missing "c" gives false without a lookup.
        return try {
            val result = if (isBlockListKeyValueContains(keyValue, block)) {
                block.getOrDefault(keyValue, false)
            } else false
            result
        } catch (e: Exception) {
            // Any exception from the lookup is printed and reported as false, so callers never
            // receive it.
            e.printStackTrace()
            false
        }
    }


    fun deleteDataFromLocalStorage(
        callback: Boolean,
        blockType: String,
        appsInfo: AppsInfo
    ) {
    }


    fun addDataIfDoesNotExistInLocalStorage(
        callback: Boolean,
        appsInfo: AppsInfo,
        blockType: String
    ) {
        // Argument order differs from this method's own: the callee takes appsInfo, blockType,
        // callback.
        ifDataExistInBlockList(appsInfo, blockType, callback)

    }

    private fun ifDataExistInBlockList(
        appsInfo: AppsInfo,
        blockType: String,
        callback: Boolean
    ) {
        // A new scope is built on each call and not kept, so the caller returns at once and the
        // launched work runs on the Default thread pool, out of reach of this class.
        val coroutineScope = CoroutineScope(Dispatchers.Default)

        coroutineScope.launch {


            // Matching is case-sensitive, and any other blockType string takes no branch.
            when (blockType) {
                "Web" -> {

                }

                "Keyword" -> {

                }

                "App" -> {

                }

            }



        }

    }


    private fun ifDataExistInWhitelist(
        blockType: String,
        appsInfo: AppsInfo,
        callback: Boolean
    ) {

        when (blockType) {
            "Web" -> {

            }

            "Keyword" -> {

            }

            "App" -> {

            }

        }

    }


}
