package com.obmefen.blocker

import android.app.Application
import com.obmefen.blocker.app_preferences.AppPreferenceModuleKt
import com.obmefen.blocker.block_screen.analytics.di.blockAnalyticsModule
import com.obmefen.blocker.profile_screen.di.profileScreenModule
import com.obmefen.blocker.punishment.di.PunishmentModuleKt
import com.obmefen.blocker.rest_api.di.networkModule
import com.obmefen.blocker.service.di.serviceModule
import com.obmefen.blocker.shared_preference.di.SharedPreferenceModuleKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app's start: Koin with the Android context and every module that is in the build. */
class BlockerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BlockerApplication)
            modules(
                SharedPreferenceModuleKt.getSharedPreferenceModule(),
                AppPreferenceModuleKt.getAppPreferenceModule(),
                DatabaseModuleKt.getDatabaseModule(),
                networkModule,
                profileScreenModule,
                serviceModule,
                blockAnalyticsModule,
                PunishmentModuleKt.getPunishmentModule(),
            )
        }
    }
}
