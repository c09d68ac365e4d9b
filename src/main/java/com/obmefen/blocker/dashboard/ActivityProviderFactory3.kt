/*
 * Yields the host activity's default view-model provider factory; requireActivity throws if the
 * fragment is detached when invoked.
 */
package com.obmefen.blocker.dashboard

import androidx.fragment.app.Fragment
import unnamed.ViewModelProviderFactory

class ActivityProviderFactory3(
    private val fragment: Fragment
) : () -> ViewModelProviderFactory {
    override fun invoke(): ViewModelProviderFactory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
