/*
 * Supplies view model creation extras, preferring the caller's producer and falling back to the
 * activity's defaults when it is null.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
