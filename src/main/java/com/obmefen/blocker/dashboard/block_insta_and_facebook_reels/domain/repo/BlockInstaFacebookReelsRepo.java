/*
 * Reels blocking contract: a Boolean status delivered through Continuation2, plus start and stop
 * commands that return nothing.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo;

import unnamed.Continuation2;

public interface BlockInstaFacebookReelsRepo {
    Object blockInstaFacebookReelsStatus(Continuation2<? super Boolean> continuation);

    void startBlockInstaFacebookReels();

    void stopBlockInstaFacebookReels();
}
