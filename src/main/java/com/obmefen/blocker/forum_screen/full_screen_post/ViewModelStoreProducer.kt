/*
 * Produces the activity's view model store, scoping view models created through it to the
 * activity.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
