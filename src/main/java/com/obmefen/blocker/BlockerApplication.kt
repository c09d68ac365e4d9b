package com.obmefen.blocker

import android.app.Application
import com.obmefen.blocker.app_preferences.AppPreferenceModuleKt
import com.obmefen.blocker.dashboard.di.dashboardModule
import com.obmefen.blocker.pass_word_lock.AppLockLifecycleObserver
import com.obmefen.blocker.pass_word_lock.di.PassWordLockModuleKt
import androidx.lifecycle.ProcessLifecycleOwner
import com.obmefen.blocker.dashboard.password_protection.PasswordProtectionModuleKt
import com.obmefen.blocker.dashboard.vpn.di.VpnmoduleKt
import com.obmefen.blocker.profile_screen.di.profileScreenModule
import com.obmefen.blocker.rest_api.di.networkModule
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
                VpnmoduleKt.getVPNModule(),
                dashboardModule,
                PasswordProtectionModuleKt.getPasswordProtectionModule(),
                PassWordLockModuleKt.getPassWordLockModule(),
            )
        }
        // The app passcode is asked again each time the app comes back from the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLockLifecycleObserver(this))
    }
}
