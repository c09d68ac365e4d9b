package com.obmefen.blocker.service.di

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the accessibility service resolves: the app-rule manager over the block list table. */
val serviceModule = module {
    single { AppBlockingManager(androidContext(), get()) }
}
