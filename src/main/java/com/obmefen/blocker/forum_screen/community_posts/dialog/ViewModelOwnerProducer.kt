package com.obmefen.blocker.forum_screen.community_posts.dialog

import androidx.fragment.app.Fragment

// This class wraps a Fragment and provides it as a ViewModelStoreOwner
class ViewModelOwnerProducer(val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so the owner is that fragment.
     */
    override fun invoke(): Fragment = fragment
}
