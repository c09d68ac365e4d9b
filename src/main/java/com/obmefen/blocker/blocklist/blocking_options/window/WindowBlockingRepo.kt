/*
 * Stores an app's windows as JSON under a blocking type; both window use cases save through it.
 */
package com.obmefen.blocker.blocklist.blocking_options.window

interface WindowBlockingRepo {
    suspend fun saveWindowRules(packageName: String, id: String, windowsJson: String, blockingType: String): Boolean
}
