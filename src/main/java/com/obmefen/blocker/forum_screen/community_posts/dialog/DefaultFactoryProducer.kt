/*
 * Acts as the factory producer for a lazy ViewModel lookup; because owner is a Lazy, reading
 * owner.value inside invoke resolves the owner on the first call rather than at construction.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Provides the owner's default factory if it has one, otherwise the Fragment's default factory
class DefaultFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            // Reached when the resolved owner does not implement
            // HasDefaultViewModelProviderFactory.
            fragment.defaultViewModelProviderFactory
        })
}
