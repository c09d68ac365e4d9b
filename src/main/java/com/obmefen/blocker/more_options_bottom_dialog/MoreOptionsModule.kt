/*
 * Koin module that builds MoreBottomDialogViewModel from the application context.
 */
package com.obmefen.blocker.more_options_bottom_dialog

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val moreOptionsModule = module {
    // factory creates a new view model for each injection.
    factory { MoreBottomDialogViewModel(androidContext()) }
}
