/*
 * Reads the stored apps by calling BlockInAppBrowserRepo.getAllAppsFromDatabase, rather than
 * getAppsList, with the Context it was built with.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases;

import android.content.Context;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;

import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class GetAppsFromDatabaseUseCase {
    public static final int $stable = 8;
    private final Context context;
    private final BlockInAppBrowserRepo blockInAppBrowserRepo;

    public GetAppsFromDatabaseUseCase(Context context, BlockInAppBrowserRepo blockInAppBrowserRepo) {
        this.context = context;
        this.blockInAppBrowserRepo = blockInAppBrowserRepo;
    }

    /**
     * Exposes the injected repository so that callers can reach its other operations, such as
     * clearDatabase.
     */
    public final BlockInAppBrowserRepo getBlockInAppBrowserRepo() {
        return this.blockInAppBrowserRepo;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Passes the repository's result straight through, either a Flow of app lists or the
     * suspension marker, without inspecting it.
     */
    public final Object invoke(Continuation<? super Flow<? extends java.util.List<BlockInAppBrowserModel>>> continuation) {
        return this.blockInAppBrowserRepo.getAllAppsFromDatabase(this.context, continuation);
    }
}
