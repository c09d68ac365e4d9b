package com.obmefen.blocker.tutorial

import kotlinx.coroutines.flow.MutableStateFlow

/** Tutorial state shared between the tutorial screens and the service. */
object TutorialManager {
    /** True while the tutorial's car model is being fetched and loaded. */
    val isDownloadingModel = MutableStateFlow(false)

    /** What the service's guidance overlay shows over other apps; null hides it. */
    val guidanceState = MutableStateFlow<Guidance?>(null)

    /** The website or app name the user picked in the tutorial's website step. */
    val tutorialSelectedWebsite = MutableStateFlow<String?>(null)

    /** A guidance line; a transient one hides itself after a while. */
    data class Guidance(val message: String, val isTransient: Boolean)

    fun reset() {
        guidanceState.value = null
        tutorialSelectedWebsite.value = null
        isDownloadingModel.value = false
    }
}
