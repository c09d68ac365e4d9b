package com.obmefen.blocker.dashboard.block_in_browser.di

import com.obmefen.blocker.dashboard.block_in_browser.presenter.BlockInAppBrowserViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The in-app browser list's view model, injected by InAppBrowserAppsDialog and
 * DetectInAppBrowserHelper.
 */
val blockInAppModule = module {
    viewModel { BlockInAppBrowserViewModel() }
}
