/*
 * Reports a Boolean status through a continuation; starting and stopping take no arguments and
 * return nothing.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain.repo;

import unnamed.Continuation2;

public interface BlockTwitterSearchRepo {
    Object blockTwitterSearchStatus(Continuation2<? super Boolean> continuation);

    void startBlockTwitterSearch();

    void stopBlockTwitterSearch();
}
