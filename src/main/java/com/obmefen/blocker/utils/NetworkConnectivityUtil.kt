/*
 * Checks whether the active network reports internet capability. When no context is passed, it
 * uses the Koin-injected application context.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.java.KoinJavaComponent.inject

class NetworkConnectivityUtil {
    companion object {
        private val appContext: Context by inject(Context::class.java)

        /** True when the active network can reach the internet. */
        @JvmOverloads
        fun isNetworkAvailable(context: Context = appContext): Boolean {
            // A missing manager, no active network, or null capabilities all count as offline.
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
