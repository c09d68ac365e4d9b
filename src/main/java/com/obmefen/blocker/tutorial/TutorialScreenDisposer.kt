package com.obmefen.blocker.tutorial

import androidx.compose.runtime.DisposableEffectResult
import com.obmefen.blocker.utils.AccessibilityServiceUtils

/**
 * Disposable-обёртка для очистки ресурсов tutorial-экрана.
 * Disposable wrapper for cleanup of tutorial screen resources.
 */
class TutorialScreenDisposer : DisposableEffectResult {
    /**
     * Undoes tutorial state on leaving the screen: tutorial mode off, guidance cleared, manager
     * reset.
     */
    override fun dispose() {
        AccessibilityServiceUtils.isTutorialMode = false
        TutorialManager.guidanceState.value = null
        TutorialManager.reset()
    }
}
