/*
 * Exposes a Boolean blocking status through a continuation, plus void, argument-less calls to
 * start and stop blocking.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo;

import unnamed.Continuation2;

public interface BlockSnapchatSearchRepo {
    Object blockSnapchatSearchStatus(Continuation2<? super Boolean> continuation);

    void startBlockSnapchatSearch();

    void stopBlockSnapchatSearch();
}
