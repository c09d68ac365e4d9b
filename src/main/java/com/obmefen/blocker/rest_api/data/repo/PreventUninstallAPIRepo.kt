/*
 * One suspend call that takes OtpAndPasswordParameters and returns a Boolean.
 */
package com.obmefen.blocker.rest_api.data.repo

import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters

/**
 * Sends the prevent-uninstall alert mail.
 */
interface PreventUninstallAPIRepo {
    suspend fun sendPreventUninstallData(otpAndPasswordParameters: OtpAndPasswordParameters): Boolean
}
