/*
 * Declares password-protection operations: a flag that is set synchronously and read through a
 * suspending call, plus suspending requests that take parameter objects and yield a string, a
 * Boolean or a CloudFunctionResponse.
 */
package com.obmefen.blocker.dashboard.password_protection.domain.repo;

import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters;
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters;

import unnamed.Continuation;

public interface PasswordProtectionRepo {
    /**
     * The setter does not suspend, while the matching getter suspends and delivers its Boolean
     * through the continuation.
     */
    void setPasswordProtectionStatus(boolean status);

    Object getPasswordProtectionStatus(Continuation<? super Boolean> $completion);

    Object triggerPasswordAndGetPassword(OtpAndPasswordParameters otpAndPasswordParameters, Continuation<? super String> $completion);

    Object checkSecondaryPassword(CheckSecondaryPasswordParameters checkSecondaryPasswordParameters, Continuation<? super Boolean> $completion);

    /**
     * Takes the same parameter type as checkSecondaryPassword.
     */
    Object updateSecondaryPassword(CheckSecondaryPasswordParameters checkSecondaryPasswordParameters, Continuation<? super Boolean> $completion);

    Object triggerOTPAndGetOTP(OtpAndPasswordParameters otpAndPasswordParameters, Continuation<? super String> $completion);

    /**
     * Unlike the other requests, this one takes the code and email as separate strings rather than
     * as a parameter object.
     */
    Object confirmOTP(String otp, String clientEmail, Continuation<? super CloudFunctionResponse> $completion);

}
