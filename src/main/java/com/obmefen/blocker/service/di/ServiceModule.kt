package com.obmefen.blocker.service.di

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDaoImpl
import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo
import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepoImpl
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDaoImpl
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo.SettingsListRepo
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo.SettingsListRepoImpl
import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases.SettingsListUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the accessibility service resolves: the app-rule manager over the block list table, and
 * the blocked-settings list AccessibilityServiceUtils loads, and the in-app-browser list the
 * in-app-browser helpers read and add to.
 */
val serviceModule = module {
    single { AppBlockingManager(androidContext(), get()) }
    single<SettingsListDao> { SettingsListDaoImpl(get()) }
    single<SettingsListRepo> { SettingsListRepoImpl(get()) }
    single { SettingsListUseCase(get()) }
    single<BlockInAppBrowserDao> { BlockInAppBrowserDaoImpl(get()) }
    single<BlockInAppBrowserRepo> { BlockInAppBrowserRepoImpl(get()) }
}
