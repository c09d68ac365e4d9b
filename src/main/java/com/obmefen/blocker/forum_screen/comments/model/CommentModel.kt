package com.obmefen.blocker.forum_screen.comments.model

/** The name the use case and paging source give to a comment of CommentsModelResponse. */
typealias CommentModel = Comment
