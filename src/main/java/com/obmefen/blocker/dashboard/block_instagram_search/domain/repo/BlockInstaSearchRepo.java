/*
 * Instagram search blocking contract: a Boolean status delivered through Continuation2, plus start
 * and stop commands.
 */
package com.obmefen.blocker.dashboard.block_instagram_search.domain.repo;

import unnamed.Continuation2;

public interface BlockInstaSearchRepo {
    Object blockInstaSearchStatus(Continuation2<? super Boolean> continuation);

    void startBlockInstaSearch();

    void stopBlockInstaSearch();
}
