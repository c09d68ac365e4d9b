package com.obmefen.blocker.notifications.di

import com.obmefen.blocker.notifications.NotificationsViewModel
import com.obmefen.blocker.presenter.dialog.DisableBatteryOptimizationDialog
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The notifications screen (its notification use cases come from PermissionScreenModuleKt). */
val notificationsModule = module {
    viewModel { NotificationsViewModel() }
    factory { DisableBatteryOptimizationDialog() }
}
