package com.obmefen.blocker.tutorial

import kotlinx.coroutines.flow.MutableStateFlow

/** Tutorial state shared between the tutorial screens and the service. */
object TutorialManager {
    /** True while the tutorial's car model is being fetched and loaded. */
    val isDownloadingModel = MutableStateFlow(false)
}
