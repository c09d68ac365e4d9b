package com.obmefen.blocker.nsfw_detector

import android.content.Context

/**
 * The NudeNet image detector. The model is an app asset; without it the detector reports
 * "no model" and the scanners that need it stay off.
 */
class NudeNetDetector(context: Context) {

    /** Whether the model file is among the app's assets. */
    val isModelLoaded: Boolean = runCatching {
        context.assets.open(MODEL_ASSET).close()
        true
    }.getOrDefault(false)

    companion object {
        const val MODEL_ASSET = "nudenet.onnx"

        // Session figures of the last loaded model, read by the analytics.
        var sessionMode: String? = null
        var nnapiFailed: Boolean = false
        var soc: String = ""
        var sessionLoadMs: Long = 0
        var inferenceAvgMs: Double? = null
    }
}
