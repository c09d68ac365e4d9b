/*
 * Koin bindings: one shared SetCustomUrlRepoImpl behind SetCustomUrlRepo, and one
 * SetCustomUrlUseCase that receives it through get().
 */
package com.obmefen.blocker.dashboard.set_custom_url.di

import com.obmefen.blocker.dashboard.set_custom_url.domain.repo.SetCustomUrlRepo
import com.obmefen.blocker.dashboard.set_custom_url.domain.repo.SetCustomUrlRepoImpl
import com.obmefen.blocker.dashboard.set_custom_url.domain.usecase.SetCustomUrlUseCase
import org.koin.dsl.module

val setCustomUrlModule = module {
    single<SetCustomUrlRepo> { SetCustomUrlRepoImpl() }
    single { SetCustomUrlUseCase(get()) }
}
