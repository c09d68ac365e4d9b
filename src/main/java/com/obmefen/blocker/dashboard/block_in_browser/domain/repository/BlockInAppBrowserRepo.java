package com.obmefen.blocker.dashboard.block_in_browser.domain.repository;

import android.content.Context;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;

import unnamed.Codec;
import unnamed.Continuation2;
import unnamed.Unit;

/**
 * Every method takes a Continuation2 and returns Object. That value is either the result or
 * CoroutineSingletons.COROUTINE_SUSPENDED.
 */
public interface BlockInAppBrowserRepo {
    Object addAppToList(BlockInAppBrowserModel blockInAppBrowserModel, Continuation2<? super Unit> continuation2);

    Object clearDatabase(Continuation2<? super Unit> continuation2);

    /**
     * The read methods need a Context and deliver a Codec, while add and remove deliver Unit.
     */
    Object getAllAppsFromDatabase(Context context, Continuation2<? super Codec> continuation2);

    Object getAppsList(Context context, Continuation2<? super Codec> continuation2);

    Object removeAppFromList(BlockInAppBrowserModel blockInAppBrowserModel, Continuation2<? super Unit> continuation2);
}
