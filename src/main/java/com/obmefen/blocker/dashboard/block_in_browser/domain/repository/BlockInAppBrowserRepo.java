package com.obmefen.blocker.dashboard.block_in_browser.domain.repository;

import android.content.Context;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Every method takes a Continuation and returns Object. That value is either the result or
 * CoroutineSingletons.COROUTINE_SUSPENDED.
 */
public interface BlockInAppBrowserRepo {
    Object addAppToList(BlockInAppBrowserModel blockInAppBrowserModel, Continuation<? super Unit> continuation);

    Object clearDatabase(Continuation<? super Unit> continuation);

    /**
     * The read methods need a Context and deliver a Flow, while add and remove deliver Unit.
     */
    Object getAllAppsFromDatabase(Context context, Continuation<? super Flow<? extends java.util.List<BlockInAppBrowserModel>>> continuation);

    Object getAppsList(Context context, Continuation<? super Flow<? extends java.util.List<BlockInAppBrowserModel>>> continuation);

    Object removeAppFromList(BlockInAppBrowserModel blockInAppBrowserModel, Continuation<? super Unit> continuation);
}
