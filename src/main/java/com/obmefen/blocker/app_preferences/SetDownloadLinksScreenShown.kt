/*
 * Records, as a stored boolean, whether the download links screen was shown.
 */
package com.obmefen.blocker.app_preferences

suspend fun setDownloadLinksScreenShown(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("download_links_screen_shown", value)
}
