/*
 * Gives a Boolean status via a continuation and void, argument-less start and stop calls.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain.repo;

import unnamed.Continuation2;

public interface BlockTelegramSearchRepo {
    Object blockTelegramSearchStatus(Continuation2<? super Boolean> continuation);

    void startBlockTelegramSearch();

    void stopBlockTelegramSearch();
}
