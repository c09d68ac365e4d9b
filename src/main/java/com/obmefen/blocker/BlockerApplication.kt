package com.obmefen.blocker

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app's start: Koin with the Android context and every module that is in the build. */
class BlockerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BlockerApplication)
            modules(DatabaseModuleKt.getDatabaseModule())
        }
    }
}
