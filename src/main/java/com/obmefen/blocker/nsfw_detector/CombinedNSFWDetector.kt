package com.obmefen.blocker.nsfw_detector

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.Bitmap
import com.blocking.sites.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions
import com.google.firebase.ml.modeldownloader.DownloadType
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.tensorflow.lite.Interpreter

/**
 * The AI blocking entry point: loads the detection models through the model downloader and
 * judges a screenshot or an image with the ones that loaded. With no model, nothing is flagged.
 * The TFLite model is the one MyNFSWDetector runs; no ONNX runtime ships, so the ONNX model
 * never loads here.
 */
object CombinedNSFWDetector {
    enum class ModelStatus { ALL_LOADED, BOTH_LOADED, ONLY_ONNX_LOADED, ONLY_TFLITE_LOADED, NONE_LOADED }

    private const val TFLITE_MODEL_NAME = "blockp_model"

    /** Fetches the TFLite model when it is not loaded yet; NONE_LOADED when no model can be had. */
    fun loadModels(context: Context): ModelStatus =
        if (loadTfLiteModel()) ModelStatus.ONLY_TFLITE_LOADED else ModelStatus.NONE_LOADED

    private fun loadTfLiteModel(): Boolean {
        if (MyNFSWDetector.interpreter != null) return true
        return try {
            val task = FirebaseModelDownloader.getInstance().getModel(
                TFLITE_MODEL_NAME, DownloadType.LATEST_MODEL,
                CustomModelDownloadConditions.Builder().build()
            )
            val file = Tasks.await(task).file ?: return false
            MyNFSWDetector.tfLiteOptions.setNumThreads(4)
            MyNFSWDetector.interpreter = Interpreter(MyNFSWDetector.loadModelFile(file), MyNFSWDetector.tfLiteOptions)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun failureMessageRes(detector: Any?): Int = R.string.ai_blocking_failed_text

    /** Judges one image; not flagged when no model is loaded. */
    fun detectInImage(bitmap: Bitmap, nudeNetDetector: Any?, blockSemiPornographic: Boolean): NSFWResult {
        if (MyNFSWDetector.interpreter == null) return NSFWResult(isNSFW = false, isSemiNude = false)
        val result = MyNFSWDetector.detectNFSW(bitmap, true)
        return if (blockSemiPornographic) result else result.copy(isSemiNude = false)
    }

    /** Judges the service's screenshot with the models that loaded (loading them on first use). */
    suspend fun detectBest(
        screenshot: AccessibilityService.ScreenshotResult,
        nudeDetector: Any?,
        semiNudeEnabled: Boolean,
        packageName: String?,
        className: String?,
        url: String?,
    ): NSFWResult = withContext(Dispatchers.Default) {
        if (!loadTfLiteModel()) return@withContext NSFWResult(isNSFW = false, isSemiNude = false)
        val hardwareBitmap = Bitmap.wrapHardwareBuffer(screenshot.hardwareBuffer, screenshot.colorSpace)
        val bitmap = hardwareBitmap?.copy(Bitmap.Config.ARGB_8888, false)
        hardwareBitmap?.recycle()
        if (bitmap == null) return@withContext NSFWResult(isNSFW = false, isSemiNude = false)
        try {
            detectInImage(bitmap, nudeDetector, semiNudeEnabled)
        } finally {
            bitmap.recycle()
        }
    }
}
