/*
 * Checks that when no model is available, preparing the tutorial's car detector returns false, no
 * model is reported as downloaded, and the tutorial's downloading flag is not left raised.
 */
package com.obmefen.blocker.nsfw_detector

import com.obmefen.blocker.tutorial.TutorialManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialCarDetectorTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun withoutAModelTheAiStepStaysOff() {
        // prepareModel suspends, so runBlocking waits for its result.
        assertFalse(runBlocking { TutorialCarDetector.prepareModel() })
        assertFalse(TutorialCarDetector.isModelDownloaded())
        assertFalse(TutorialManager.isDownloadingModel.value)
    }
}
