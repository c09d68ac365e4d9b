package com.obmefen.blocker.premium_screen.adapters

/** One user review: the reviewer's name and the review text. */
data class UserPreviewData(val userName: String, val userReview: String)
