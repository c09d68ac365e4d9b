// Interim (branch dashboard): the members of nsfw_detector.CombinedNSFWDetector (NSFW detector part)
// that the blocker-mode activation dialog uses. This build holds no model (the model downloader is a
// stand-in with none), so a load finds nothing. The real class replaces this file at merge.
package com.obmefen.blocker.nsfw_detector

import android.content.Context
import android.graphics.Bitmap
import com.blocking.sites.R

object CombinedNSFWDetector {
    enum class ModelStatus { ALL_LOADED, BOTH_LOADED, ONLY_ONNX_LOADED, ONLY_TFLITE_LOADED, NONE_LOADED }

    fun loadModels(context: Context): ModelStatus = ModelStatus.NONE_LOADED

    fun failureMessageRes(detector: Any?): Int = R.string.ai_blocking_failed_text

    data class DetectionResult(val isNSFW: Boolean, val isSemiNude: Boolean)

    // Interim (branch browser): the custom browser's image scanners call this; with no model
    // loaded there is nothing to run, so it fails and the scanners let the image through.
    suspend fun detectInImage(
        bitmap: Bitmap,
        nudeNetDetector: NudeNetDetector,
        blockSemiPornographic: Boolean,
    ): DetectionResult = throw IllegalStateException("no model")
}
