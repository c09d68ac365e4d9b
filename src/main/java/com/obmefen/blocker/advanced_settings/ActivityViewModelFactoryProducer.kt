/*
 * Returns the host activity's default view model factory, so view models obtained through it are
 * built the way the activity builds them.
 */
package com.obmefen.blocker.advanced_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
