package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// This class wraps a Lazy ViewModelStoreOwner and provides its ViewModelStore
class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading owner.value initializes the lazy owner if that has not happened yet.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
