package com.obmefen.blocker

import android.app.Application
import com.obmefen.blocker.profile_screen.di.profileScreenModule
import com.obmefen.blocker.rest_api.di.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app's start: Koin with the Android context and every module that is in the build. */
class BlockerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BlockerApplication)
            modules(
                DatabaseModuleKt.getDatabaseModule(),
                networkModule,
                profileScreenModule,
            )
        }
    }
}
