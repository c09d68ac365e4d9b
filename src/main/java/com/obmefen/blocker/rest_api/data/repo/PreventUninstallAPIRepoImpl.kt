/*
 * Adapts ApiResponse, received through the constructor, to PreventUninstallAPIRepo, adding no
 * logic of its own between the caller and that class.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.server.ApiResponse

/**
 * Forwards to ApiResponse, which answers false on any failure.
 */
class PreventUninstallAPIRepoImpl(private val apiResponse: ApiResponse) : PreventUninstallAPIRepo {

    override suspend fun sendPreventUninstallData(otpAndPasswordParameters: OtpAndPasswordParameters): Boolean =
        apiResponse.sendPreventUninstallData(otpAndPasswordParameters)
}
