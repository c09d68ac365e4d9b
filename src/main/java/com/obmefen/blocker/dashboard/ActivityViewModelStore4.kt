/*
 * Yields the host activity's view-model store, so view models resolved through it belong to that
 * activity.
 */
package com.obmefen.blocker.dashboard

import androidx.fragment.app.Fragment
import unnamed.ViewModelStore

class ActivityViewModelStore4(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
