/*
 * Reads whether app and website blocking is on, and starts or stops it.
 */
package com.obmefen.blocker.dashboard.block_apps_and_websites.domain.repo

interface BlockAppsAndWebsiteRepo {
    suspend fun blockAppsAndWebsiteStatus(): Boolean

    fun startBlockAppsAndWebsite()

    fun stopBlockAppsAndWebsite()
}
