package com.obmefen.blocker.tutorial

import android.content.Context
import androidx.compose.runtime.MutableState
import com.obmefen.blocker.nsfw_detector.TutorialCarDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Обёртка: проверяет наличие AI-модели, показывает toast при ошибке, иначе запускает поиск.
 * Wrapper: checks AI model availability, shows toast on failure, otherwise launches search.
 */
internal suspend fun runCarSearch(context: Context, scope: CoroutineScope, showAiResultButtons: MutableState<Boolean>) {
    // When prepareModel returns false, the search is never launched and only the toast appears.
    val available = TutorialCarDetector.prepareModel()
    if (!available) {
        // Toast при ошибке | Toast on error
        withContext(Dispatchers.Main) {
            showInternetConnectionToast(context)
        }
        return
    }
    launchCarSearch(context, scope, showAiResultButtons)
}
