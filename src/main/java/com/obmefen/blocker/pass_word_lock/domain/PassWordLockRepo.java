/*
 * Contract for passcode storage: synchronous checks for whether the lock is enabled and whether a
 * PIN matches, plus continuation-based save and fetch calls that take an id.
 */
package com.obmefen.blocker.pass_word_lock.domain;

import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;

import unnamed.Continuation;

public interface PassWordLockRepo {
    Object getPassCode(String id, Continuation<? super CloudFunctionResponse> continuation);

    boolean isAppLockEnabled();

    boolean isPinCorrect(String pin);

    Object savePassCode(String passCode, String id, Continuation<? super Boolean> continuation);
}
