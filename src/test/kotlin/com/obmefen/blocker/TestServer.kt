package com.obmefen.blocker

import android.content.Context
import com.obmefen.blocker.rest_api.di.CLOUD_FUNCTIONS_BASE_URL
import org.robolectric.RuntimeEnvironment
import server.CloudFunctionsServer

/** Points the app's cloud-functions setting at the replacement [server] running on this machine. */
fun pointAppAtServer(server: CloudFunctionsServer) {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        .putString(CLOUD_FUNCTIONS_BASE_URL, server.baseUrl()).commit()
}
