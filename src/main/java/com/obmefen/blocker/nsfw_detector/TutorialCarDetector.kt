/*
 * Runs car detection on accessibility screenshots for the tutorial, using one shared CarDetector.
 * prepareModel loads the model on the IO dispatcher and raises TutorialManager.isDownloadingModel
 * while it does. detectCar loads the model on demand, copies the screenshot into a software
 * bitmap, and reports any detected car as an NSFW result marked isTutorial. Failures it catches
 * along the way yield a plain non-NSFW result instead of an exception.
 */
package com.obmefen.blocker.nsfw_detector

import android.accessibilityservice.AccessibilityService
import android.os.Build
import com.obmefen.blocker.tutorial.TutorialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TutorialCarDetector {

    private const val TAG = "TutorialCarDetector"

    internal val carDetector = CarDetector()

    fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    fun isModelDownloaded(): Boolean {
        return carDetector.isModelFilePresent()
    }

    /**
     * Returns true at once when the model file already exists, without loading it; otherwise it
     * returns what ensureModelLoaded gives, or false if that throws.
     */
    suspend fun prepareModel(): Boolean = withContext(Dispatchers.IO) {
        if (isModelDownloaded()) return@withContext true
        // Flag the download as running while the model is fetched and loaded
        TutorialManager.isDownloadingModel.value = true
        try {
            carDetector.ensureModelLoaded()
        } catch (e: Exception) {
            false
        } finally {
            TutorialManager.isDownloadingModel.value = false
        }
    }

    suspend fun detectCar(
        result: AccessibilityService.ScreenshotResult
    ): NSFWResult = withContext(Dispatchers.Default) {
        // Screenshot results exist only from API 30 (R), so older devices always get a negative
        // result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return@withContext NSFWResult(isNSFW = false, isSemiNude = false)
        }
        try {
            if (!carDetector.isModelLoaded()) {
                carDetector.ensureModelLoaded()
            }
        } catch (e: Exception) {
            return@withContext NSFWResult(isNSFW = false, isSemiNude = false)
        }
        try {
            val hardwareBuffer = result.hardwareBuffer
            val rawBitmap = android.graphics.Bitmap.wrapHardwareBuffer(hardwareBuffer, result.colorSpace)
            // A hardware bitmap cannot be read pixel by pixel, so it is copied to ARGB_8888 before
            // the buffer is closed.
            val softBitmap = rawBitmap?.copy(android.graphics.Bitmap.Config.ARGB_8888, false)
            hardwareBuffer.close()
            if (softBitmap == null) return@withContext NSFWResult(isNSFW = false, isSemiNude = false)
            // Any Throwable from detection counts as no cars, so the bitmap below is still
            // recycled.
            val carResults = try {
                carDetector.detectCars(softBitmap)
            } catch (e: Throwable) {
                emptyList()
            }
            softBitmap.recycle()
            if (carResults.isNotEmpty()) NSFWResult(isNSFW = true, isSemiNude = false, isTutorial = true)
            else NSFWResult(isNSFW = false, isSemiNude = false)
        } catch (e: Exception) {
            NSFWResult(isNSFW = false, isSemiNude = false)
        }
    }
}
