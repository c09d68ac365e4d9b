/*
 * Produces the activity's default view model factory, in the function shape that lazy view model
 * lookups accept.
 */
package com.obmefen.blocker.forum_screen.full_screen_post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
