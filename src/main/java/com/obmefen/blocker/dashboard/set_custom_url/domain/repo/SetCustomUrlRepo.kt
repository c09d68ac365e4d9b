/*
 * Contract for the custom URL: a plain write and a suspending read.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain.repo

interface SetCustomUrlRepo {
    fun setCustomUrl(customUrl: String)

    suspend fun getCustomUrl(): String
}
