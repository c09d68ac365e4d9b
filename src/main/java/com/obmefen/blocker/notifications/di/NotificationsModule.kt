package com.obmefen.blocker.notifications.di

import com.obmefen.blocker.notifications.NotificationsViewModel
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepo
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepoImpl
import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase
import com.obmefen.blocker.presenter.dialog.DisableBatteryOptimizationDialog
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The notifications screen. The two notification use cases and their repository are the ones
 * PermissionScreenModuleKt defines; they are here until that module is in the build.
 */
val notificationsModule = module {
    viewModel { NotificationsViewModel() }
    factory { DisableBatteryOptimizationDialog() }
    single<PostNotificationRepo> { PostNotificationRepoImpl() }
    factory { PostNotificationUseCase(get()) }
    factory { GetPushNotificationPermissionUseCase(get()) }
}
