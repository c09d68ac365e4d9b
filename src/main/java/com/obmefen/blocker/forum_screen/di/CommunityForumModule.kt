package com.obmefen.blocker.forum_screen.di

import com.obmefen.blocker.forum_screen.community_posts.dialog.UserDetailsExistsBottomDialog
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import org.koin.dsl.module

/** The forum's injected sheets (the API use case and repository are in the network module). */
val communityForumModule = module {
    factory { LoginBottomDialog() }
    factory { UserDetailsExistsBottomDialog() }
}
