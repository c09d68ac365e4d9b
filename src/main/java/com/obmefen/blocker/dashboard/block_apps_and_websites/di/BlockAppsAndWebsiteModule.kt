/*
 * Koin module that provides the block-apps-and-websites repository and its use case, one shared
 * instance each.
 */
@file:JvmName("BlockAppsAndWebsiteModuleKt")

package com.obmefen.blocker.dashboard.block_apps_and_websites.di

import com.obmefen.blocker.dashboard.block_apps_and_websites.domain.repo.BlockAppsAndWebsiteRepo
import com.obmefen.blocker.dashboard.block_apps_and_websites.domain.repo.BlockAppsAndWebsitesRepoImpl
import com.obmefen.blocker.dashboard.block_apps_and_websites.domain.usecases.BlockAppsAndWebsiteUseCase
import org.koin.dsl.module

val blockAppsAndWebsiteModule = module {
    single<BlockAppsAndWebsiteRepo> { BlockAppsAndWebsitesRepoImpl() }
    // get() resolves the BlockAppsAndWebsiteRepo single above, so the use case holds that same
    // repository instance.
    single { BlockAppsAndWebsiteUseCase(get()) }
}
