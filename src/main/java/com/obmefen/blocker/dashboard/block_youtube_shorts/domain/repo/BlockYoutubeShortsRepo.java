/*
 * Declares how to start and stop YouTube Shorts blocking and how to read its state through a
 * suspending Boolean call.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo;

import unnamed.Continuation;

public interface BlockYoutubeShortsRepo {
    void startBlockYoutubeShorts();

    void stopBlockYoutubeShorts();

    Object blockYoutubeShortsStatus(Continuation<? super Boolean> $completion);

}
