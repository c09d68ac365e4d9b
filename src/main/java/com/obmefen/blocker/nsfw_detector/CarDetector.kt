package com.obmefen.blocker.nsfw_detector

import android.graphics.Bitmap
import android.graphics.RectF
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions
import com.google.firebase.ml.modeldownloader.DownloadType
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.tensorflow.lite.Interpreter

/**
 * Finds cars in a screenshot for the tutorial's AI step, with an SSD object-detection model
 * (300x300 RGB bytes in; boxes, classes, scores and count out) fetched through the model
 * downloader.
 */
class CarDetector {
    private var modelFile: File? = null
    private var interpreter: Interpreter? = null

    fun isModelFilePresent(): Boolean = modelFile?.exists() == true

    fun isModelLoaded(): Boolean = interpreter != null

    /** Fetches the model when it is not on disk yet and builds the interpreter; throws when no model can be had. */
    fun ensureModelLoaded(): Boolean {
        if (interpreter != null) return true
        val file = modelFile?.takeIf { it.exists() } ?: run {
            val task = FirebaseModelDownloader.getInstance().getModel(
                MODEL_NAME, DownloadType.LOCAL_MODEL_UPDATE_IN_BACKGROUND,
                CustomModelDownloadConditions.Builder().build()
            )
            Tasks.await(task).file ?: throw IllegalStateException("No model file for $MODEL_NAME")
        }
        modelFile = file
        interpreter = Interpreter(MyNFSWDetector.loadModelFile(file))
        return true
    }

    /** Boxes of the cars found with a score of at least MIN_SCORE. */
    fun detectCars(bitmap: Bitmap): List<RectF> {
        val interpreter = interpreter ?: return emptyList()
        val scaled = Bitmap.createScaledBitmap(bitmap, INPUT_SIZE, INPUT_SIZE, true)
        val input = ByteBuffer.allocateDirect(INPUT_SIZE * INPUT_SIZE * 3).order(ByteOrder.nativeOrder())
        for (y in 0 until INPUT_SIZE) {
            for (x in 0 until INPUT_SIZE) {
                val pixel = scaled.getPixel(x, y)
                input.put((pixel shr 16 and 0xFF).toByte())
                input.put((pixel shr 8 and 0xFF).toByte())
                input.put((pixel and 0xFF).toByte())
            }
        }
        input.rewind()
        val boxes = arrayOf(Array(MAX_RESULTS) { FloatArray(4) })
        val classes = arrayOf(FloatArray(MAX_RESULTS))
        val scores = arrayOf(FloatArray(MAX_RESULTS))
        val count = FloatArray(1)
        interpreter.runForMultipleInputsOutputs(
            arrayOf(input),
            mapOf(0 to boxes, 1 to classes, 2 to scores, 3 to count)
        )
        return (0 until minOf(count[0].toInt(), MAX_RESULTS))
            .filter { classes[0][it].toInt() == CAR_CLASS && scores[0][it] >= MIN_SCORE }
            .map { boxes[0][it].let { b -> RectF(b[1], b[0], b[3], b[2]) } }
    }

    private companion object {
        const val MODEL_NAME = "car_detector"
        const val INPUT_SIZE = 300
        const val MAX_RESULTS = 10
        // COCO class index of "car" in the SSD MobileNet label map (0 = person).
        const val CAR_CLASS = 2
        const val MIN_SCORE = 0.5f
    }
}
