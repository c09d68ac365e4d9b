package com.obmefen.blocker.utils

import android.app.ActivityManager
import android.content.Context
import org.koin.java.KoinJavaComponent

class ServiceUtils {
    companion object {
        private val appContext: Context by KoinJavaComponent.inject(Context::class.java)

        /** True while a service of this app whose class has the given simple name is running. */
        @Suppress("DEPRECATION")
        fun isServiceRunning(serviceSimpleName: String): Boolean {
            val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any {
                it.service.packageName == appContext.packageName &&
                        it.service.className.substringAfterLast('.') == serviceSimpleName
            }
        }
    }
}
