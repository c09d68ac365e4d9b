/*
 * Thin facade that forwards each call unchanged to the injected PassWordLockRepo. Because it adds
 * no checks, handling of a wrong PIN, null or empty input, or a failed call is entirely up to the
 * repo.
 */
package com.obmefen.blocker.pass_word_lock.domain.use_cases;

import com.obmefen.blocker.pass_word_lock.domain.PassWordLockRepo;
import com.obmefen.blocker.rest_api.data.model.CloudFunctionResponse;

import kotlin.coroutines.Continuation;

public final class PassWordLockUseCases {
    public static final int $stable = 8;
    private final PassWordLockRepo passWordLockRepo;

    public PassWordLockUseCases(PassWordLockRepo passWordLockRepo) {
        this.passWordLockRepo = passWordLockRepo;
    }

    public final boolean isAppLockEnabled() {
        return this.passWordLockRepo.isAppLockEnabled();
    }

    public final boolean isPinCorrect(String pin) {
        return this.passWordLockRepo.isPinCorrect(pin);
    }

    /**
     * Returns the repo's Object as is. Under the Kotlin coroutine convention this is either the
     * Boolean result or a suspension marker, with the result later delivered to $completion.
     */
    public final Object savePassCode(String passCode, String id, Continuation<? super Boolean> $completion) {
        return this.passWordLockRepo.savePassCode(passCode, id, $completion);
    }

    /**
     * Follows the same convention, resolving to a CloudFunctionResponse for the given id.
     */
    public final Object getPassCode(String id, Continuation<? super CloudFunctionResponse> $completion) {
        return this.passWordLockRepo.getPassCode(id, $completion);
    }
}
