/*
 * Contract for the prevent-uninstall flag: a suspending read and a plain write.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo

interface PreventUninstallRepo {
    suspend fun getPreventUninstallStatus(): Boolean

    fun setPreventUninstallStatus(status: Boolean)
}
