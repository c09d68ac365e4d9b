/*
 * Hands a page of comments to the activity's paging adapter for display.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import androidx.paging.PagingData
import com.obmefen.blocker.forum_screen.comments.model.Comment

suspend fun CommunityPostFullScreenActivity.submitPagingData(pagingData: PagingData<Comment>) {
    pagingAdapter.submitData(pagingData)
}
