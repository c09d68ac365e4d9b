/*
 * Registers the long-sentence dialog with Koin, a new one per request, and its view model.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val longSentenceModule = module {
    factory { LongSentencePasswordProtectionDialog() }
    viewModel { LongSentenceProtectionViewModel() }
}
