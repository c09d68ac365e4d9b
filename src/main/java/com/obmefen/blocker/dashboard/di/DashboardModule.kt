package com.obmefen.blocker.dashboard.di

import com.obmefen.blocker.dashboard.domain.use_cases.CheckIsNewUserUseCase
import com.obmefen.blocker.utils.TinyDB
import org.koin.dsl.module

/** What DashboardViewModel injects that no other module provides. */
val dashboardModule = module {
    single { TinyDB() }
    single { CheckIsNewUserUseCase(get()) }
}
