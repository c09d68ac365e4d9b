/*
 * Supplies view model creation extras for a fragment: the caller's producer when one is given,
 * otherwise the host activity's defaults, and requireActivity throws if the fragment is detached.
 */
package com.obmefen.blocker.advanced_settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
