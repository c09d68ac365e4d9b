/*
 * Removes one model through BlockInAppBrowserRepo.removeAppFromList, as a suspend-style call that
 * completes with Unit.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;
import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class RemoveAppFromListUseCase {
    public static final int $stable = 8;
    private final BlockInAppBrowserRepo blockInAppBrowserRepo;

    public RemoveAppFromListUseCase(BlockInAppBrowserRepo blockInAppBrowserRepo) {
        this.blockInAppBrowserRepo = blockInAppBrowserRepo;
    }

    /**
     * The continuation goes to the repository unchanged, so the repository resumes the caller
     * directly once removal finishes.
     */
    public final Object invoke(BlockInAppBrowserModel blockInAppBrowserModel, Continuation<? super Unit> continuation) {
        Object removeAppFromList = this.blockInAppBrowserRepo.removeAppFromList(blockInAppBrowserModel, continuation);
        // A suspension marker is returned as is so that the caller suspends too. Otherwise the
        // repository's value is discarded and Unit is returned.
        if (removeAppFromList == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return removeAppFromList;
        }
        return Unit.INSTANCE;
    }
}
