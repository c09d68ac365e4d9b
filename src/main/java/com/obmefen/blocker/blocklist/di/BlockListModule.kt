/*
 * Registers the block list's Koin bindings. The DAO, the repository and the three per-app rule
 * repositories are singles, so every consumer shares one instance. The use cases are factories,
 * built anew on each injection, and each constructor argument is resolved by type with get(). The
 * view model is built with the Android application. The add-items dialog is a factory that must be
 * handed its Boolean at injection time.
 */
package com.obmefen.blocker.blocklist.di

import com.obmefen.blocker.add_Items_to_custom_list_dialog.AddItemsToCustomListDialog
import com.obmefen.blocker.blocklist.blocking_options.always.AlwaysBlockRepo
import com.obmefen.blocker.blocklist.blocking_options.always.AlwaysBlockRepoImpl
import com.obmefen.blocker.blocklist.blocking_options.always.AlwaysBlockUseCase
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ResetDailyUsageUseCase
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ResetDailyUsageUseCaseImpl
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ScreenTimeLimitUseCase
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ScreenTimeRepo
import com.obmefen.blocker.blocklist.blocking_options.screen_time.ScreenTimeRepoImpl
import com.obmefen.blocker.blocklist.blocking_options.window.AllowDuringWindowUseCase
import com.obmefen.blocker.blocklist.blocking_options.window.AllowDuringWindowUseCaseImpl
import com.obmefen.blocker.blocklist.blocking_options.window.BlockDuringWindowUseCase
import com.obmefen.blocker.blocklist.blocking_options.window.BlockDuringWindowUseCaseImpl
import com.obmefen.blocker.blocklist.blocking_options.window.WindowBlockingRepo
import com.obmefen.blocker.blocklist.blocking_options.window.WindowBlockingRepoImpl
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.data.database.BlockListDaoImpl
import com.obmefen.blocker.blocklist.data.repo.BlockListRepoImpl
import com.obmefen.blocker.blocklist.domain.repo.BlockListRepo
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.blocklist.presenter.BlockListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The block list: DAO wrapper, repository, use cases, per-app rules and the list's view model. */
val blockListModule = module {
    // Bound to the BlockListDao interface, so consumers ask for the interface and all receive this
    // one shared wrapper.
    single<BlockListDao> { BlockListDaoImpl(get()) }
    single<BlockListRepo> { BlockListRepoImpl(get()) }
    // Registered under its own class with no interface, so a new instance is built for each
    // injection.
    factory { BlockListUseCase(get()) }
    // The three rule repositories are singles bound to their interfaces, and each takes two
    // arguments that Koin resolves by type.
    single<AlwaysBlockRepo> { AlwaysBlockRepoImpl(get(), get()) }
    single<WindowBlockingRepo> { WindowBlockingRepoImpl(get(), get()) }
    single<ScreenTimeRepo> { ScreenTimeRepoImpl(get(), get()) }
    factory { AlwaysBlockUseCase(get()) }
    // The window use cases are bound to interfaces, so callers inject BlockDuringWindowUseCase or
    // AllowDuringWindowUseCase rather than the Impl classes.
    factory<BlockDuringWindowUseCase> { BlockDuringWindowUseCaseImpl(get(), get()) }
    factory<AllowDuringWindowUseCase> { AllowDuringWindowUseCaseImpl(get(), get()) }
    factory { ScreenTimeLimitUseCase(get()) }
    factory<ResetDailyUsageUseCase> { ResetDailyUsageUseCaseImpl(get(), get()) }
    // Declared with Koin's viewModel DSL, so the instance is tied to the owning
    // ViewModelStoreOwner rather than rebuilt on each request.
    viewModel { BlockListViewModel(androidApplication()) }
    // The definition reads its Boolean from the injection parameters, so callers must pass it with
    // parametersOf.
    factory { (isBlockScreen: Boolean) -> AddItemsToCustomListDialog(isBlockScreen) }
}
