/*
 * Returns the host activity's view model store, so view models obtained through it are shared with
 * the activity.
 */
package com.obmefen.blocker.advanced_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
