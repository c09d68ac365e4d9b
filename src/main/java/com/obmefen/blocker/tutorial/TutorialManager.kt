package com.obmefen.blocker.tutorial

import kotlinx.coroutines.flow.MutableStateFlow

/** Tutorial state shared between the tutorial screens and the service. */
object TutorialManager {
    /** True while the tutorial's car model is being fetched and loaded. */
    val isDownloadingModel = MutableStateFlow(false)

    /** The website (or app name) the user added in the tutorial's add dialog. */
    val tutorialSelectedWebsite = MutableStateFlow<String?>(null)

    /** The guidance the service shows over other apps while the tutorial runs; null hides it. */
    val guidanceState = MutableStateFlow<Guidance?>(null)

    /** One guidance message; a transient one goes away by itself. */
    data class Guidance(val message: String, val isTransient: Boolean)
}
