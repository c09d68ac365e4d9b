/*
 * Exposes the push-notification permission check and the cloud call that sends the Chrome
 * extension install email, both resolved from Koin.
 */
package com.obmefen.blocker.notifications

import androidx.lifecycle.ViewModel
import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase
import com.obmefen.blocker.rest_api.data.model.ChromeExtensionModel
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class NotificationsViewModel : ViewModel() {

    /**
     * Koin's inject returns a lazy delegate, so the use case is looked up on first access, and
     * that lookup fails if no definition is registered.
     */
    private val isNotificationPermissionUseCase: GetPushNotificationPermissionUseCase by inject(
        GetPushNotificationPermissionUseCase::class.java
    )
    private val cloudFunctionsUseCase: CloudFunctionsUseCase by inject(CloudFunctionsUseCase::class.java)

    fun ifNotificationPermissionIsEnabled(): Boolean {
        return isNotificationPermissionUseCase.execute()
    }

    /**
     * Runs on the IO dispatcher, so the caller's thread is not blocked; the caller suspends until
     * the response arrives, and any exception reaches the caller.
     */
    suspend fun triggerChromeExtensionInstallEmail(model: ChromeExtensionModel): CloudFunctionResponse =
        withContext(Dispatchers.IO) {
            cloudFunctionsUseCase.triggerChromeExtensionInstallEmail(model)
        }
}
