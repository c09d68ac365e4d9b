/*
 * Forwards a vote to the forum use case and returns its success flag.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import com.obmefen.blocker.forum_screen.community_posts.model.VotePollBodyModel

suspend fun CommunityPostFullScreenActivity.votePoll(parameters: VotePollBodyModel): Boolean {
    return communityForumUseCase.votePollPost(parameters)
}
