/*
 * Holds the result of a permission check for a screen. Each call runs the injected use case in the
 * view model's coroutine scope and publishes the returned PermissionStates through a read-only
 * StateFlow.
 */
package com.obmefen.blocker.permission_screen.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.permission_screen.domain.usage_stats.CheckPermissionsUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class BlockerPermissionViewModel : ViewModel() {

    /**
     * Starts as null and stays null until the first check finishes.
     */
    private val _permissionStates = MutableStateFlow<PermissionStates?>(null)
    val permissionStates: StateFlow<PermissionStates?> = _permissionStates.asStateFlow()

    private val checkPermissionsUseCase: CheckPermissionsUseCase by inject(CheckPermissionsUseCase::class.java)

    fun checkPermissions(context: Context) {
        viewModelScope.launch() {
            val states = checkPermissionsUseCase.execute(context)
            _permissionStates.value = states
        }
    }

    /**
     * Does the same work as checkPermissions. Overlapping calls each launch their own coroutine,
     * and whichever finishes last sets the value.
     */
    fun refreshPermissionStates(context: Context) {
        viewModelScope.launch {
            val updatedStates = checkPermissionsUseCase.execute(context)
            _permissionStates.value = updatedStates
        }
    }

}
