/*
 * A Koin module that gives the app one PostNotificationUseCase, built over a new
 * PostNotificationRepoImpl, to inject.
 */
package com.obmefen.blocker.streak_screen.data.di

import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepoImpl
import org.koin.dsl.module

/** The notification poster the streak receivers inject. */
val streakNotificationModule = module {
    single { PostNotificationUseCase(PostNotificationRepoImpl()) }
}
