/*
 * Adds one model through BlockInAppBrowserRepo.addAppToList, as a suspend-style call that
 * completes with Unit.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;
import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AddAppToListUseCase {
    public static final int $stable = 8;
    private final BlockInAppBrowserRepo blockInAppBrowserRepo;

    public AddAppToListUseCase(BlockInAppBrowserRepo blockInAppBrowserRepo) {
        this.blockInAppBrowserRepo = blockInAppBrowserRepo;
    }

    /**
     * Hands the caller's continuation straight to the repository, which resumes the caller
     * directly when it finishes.
     */
    public final Object invoke(BlockInAppBrowserModel blockInAppBrowserModel, Continuation<? super Unit> continuation) {
        Object addAppToList = this.blockInAppBrowserRepo.addAppToList(blockInAppBrowserModel, continuation);
        // A suspension marker must be passed back up so that the caller suspends as well. Any
        // other result from the repository is dropped and replaced with Unit.
        if (addAppToList == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return addAppToList;
        }
        return Unit.INSTANCE;
    }
}
