/*
 * Fetches the app list by calling BlockInAppBrowserRepo.getAppsList with the Context this use case
 * was built with.
 */
package com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases;

import android.content.Context;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;

import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class GetAllAppsFromListUseCase {
    public static final int $stable = 8;
    private final Context context;
    private final BlockInAppBrowserRepo blockInAppBrowserRepo;

    /**
     * Koin supplies both arguments: the Android context and the repository singleton.
     */
    public GetAllAppsFromListUseCase(Context context, BlockInAppBrowserRepo blockInAppBrowserRepo) {
        this.context = context;
        this.blockInAppBrowserRepo = blockInAppBrowserRepo;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the repository's result unchanged, either a Flow of app lists or the suspension
     * marker. The caller's continuation is forwarded as is.
     */
    public final Object invoke(Continuation<? super Flow<? extends java.util.List<BlockInAppBrowserModel>>> continuation) {
        return this.blockInAppBrowserRepo.getAppsList(this.context, continuation);
    }
}
