package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.lifecycle.ViewModelStoreOwner

// This class wraps a lambda function that returns a ViewModelStoreOwner
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Nothing is cached here: ownerProducer runs again on every invoke.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
