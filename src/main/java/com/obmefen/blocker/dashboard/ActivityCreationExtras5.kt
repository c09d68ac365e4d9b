/*
 * Supplies view-model creation extras from the given producer, or from the host activity's
 * defaults when no producer is passed.
 */
package com.obmefen.blocker.dashboard

import androidx.fragment.app.Fragment
import unnamed.CreationExtras2

class ActivityCreationExtras5(
    private val extrasProducer: (() -> CreationExtras2)?,
    private val fragment: Fragment
) : () -> CreationExtras2 {
    override fun invoke(): CreationExtras2 {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
