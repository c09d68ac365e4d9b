package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies CreationExtras from the optional producer, falling back to the owner's defaults or empty extras
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer always wins, even over owner defaults. The owner is resolved only
     * when it is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // An owner without defaults yields no extras.
            CreationExtras.Empty
        }
}
