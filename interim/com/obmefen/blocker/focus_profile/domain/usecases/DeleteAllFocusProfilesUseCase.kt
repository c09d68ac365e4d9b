// Interim (branch dashboard): the type DashboardViewModel declares; its dashboard screen does not
// call it, and this copy refuses to run. focus_profile's real DeleteAllFocusProfilesUseCase.kt
// replaces this file at merge.
package com.obmefen.blocker.focus_profile.domain.usecases

class DeleteAllFocusProfilesUseCase {
    suspend fun execute(): Unit = throw UnsupportedOperationException("interim copy: the focus part's use case is not merged")
}
