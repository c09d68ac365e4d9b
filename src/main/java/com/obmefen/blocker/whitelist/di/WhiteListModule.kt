/*
 * Registers the whitelist with Koin: one DAO wrapper and one repository for the whole app, a new
 * WhiteListUseCase for each injection, and a view model built from the Application alone.
 */
package com.obmefen.blocker.whitelist.di

import com.obmefen.blocker.whitelist.data.database.WhiteListDao
import com.obmefen.blocker.whitelist.data.database.WhiteListDaoImpl
import com.obmefen.blocker.whitelist.data.repo.WhiteListRepoImpl
import com.obmefen.blocker.whitelist.domain.repo.WhiteListRepo
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The whitelist: DAO wrapper, repository, use case and the list's view model. */
val whiteListModule = module {
    single<WhiteListDao> { WhiteListDaoImpl(get()) }
    single<WhiteListRepo> { WhiteListRepoImpl(get()) }
    // As a factory, each injected use case is new, but all of them share the single repository
    // above.
    factory { WhiteListUseCase(get()) }
    viewModel { WhiteListFragmentViewModel(androidApplication()) }
}
