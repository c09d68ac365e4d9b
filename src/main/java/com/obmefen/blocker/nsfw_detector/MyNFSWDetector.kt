/*
 * Classifies screen bitmaps with a TensorFlow Lite model fetched through the Firebase model
 * downloader and turns the scores into an NSFWResult. initializeInterpreter downloads the latest
 * model on an IO coroutine and memory-maps it into the shared interpreter. detectNFSW starts that
 * download when no interpreter exists, then scales the bitmap into the input buffer and runs the
 * model into a five-float output. It moves the last scores into previous before storing the new
 * ones, and hasSFWDecreasedAndNSFWIncreased compares the two sets, so each verdict depends on the
 * call before it.
 */
package com.obmefen.blocker.nsfw_detector

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions
import com.google.firebase.ml.modeldownloader.DownloadType
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import org.tensorflow.lite.Interpreter

object MyNFSWDetector {
    private val appContext: Context by inject(Context::class.java)
    /**
     * previous and current hold the last two score sets, and detectNFSW moves current into
     * previous on each run that reaches scoring, so the first scored frame has no previous and
     * gets a negative result.
     */
    private var previous:Probabilities? = null
    private var current:Probabilities? = null
    /**
     * transformTheImage rebuilds both on each call, and interpreter.run reads them straight after.
     */
    private var modelOutput: Array<FloatArray>? = null
    private var input: ByteBuffer? = null
    internal var interpreter: Interpreter? = null
    /**
     * These options are shared; initializeInterpreter sets four threads on them before it builds
     * the interpreter.
     */
    internal val tfLiteOptions = Interpreter.Options()

    // Logic to detect NFSW content on the screen
    private fun hasSFWDecreasedAndNSFWIncreased(
        previous: Probabilities?,
        current: Probabilities?,
        hasAccessibilityEventTextChangeHappened: Boolean,
    ): NSFWResult {
        // If either side is missing, as on the first scored frame, both flags come back false.
        if(current != null && previous != null){
            // Each flag checks how one score changed between frames: previous.fourth 0.1 and
            // current.fourth 0.6 differ by 0.5, which is above 0.4, so isNSFWContentIncreased is
            // true; the fifth score only needs to rise by more than 0.3.
            val isSfwContentDecreased =(previous.first.minus(current.first) > 0.4)
            val isNSFWContentIncreased = (current.fourth.minus(previous.fourth) > 0.4)
            val isDrawingsIncreased= (current.fifth.minus(previous.fifth) > 0.3)
            var isNfswCaptureRequired:Boolean
            // The semi-nude flag from the changes needs all three at once, while the NSFW flag
            // needs only a text change plus either rise.
            val isSfwCaptureRequired:Boolean = (isSfwContentDecreased && isNSFWContentIncreased && isDrawingsIncreased)
            isNfswCaptureRequired = hasAccessibilityEventTextChangeHappened && (isNSFWContentIncreased || isDrawingsIncreased)

            // The fixed thresholds win over the changes and are checked in order: a fourth score
            // above 0.85 with a text change returns NSFW only; failing that, a fifth score above
            // 0.85 returns semi-nude only, even with no text change.
            if(current.fourth>0.85 && hasAccessibilityEventTextChangeHappened) {
                isNfswCaptureRequired = true
                return NSFWResult(isNSFW = isNfswCaptureRequired, isSemiNude = false)
            }
            if(current.fifth>0.85) {
                return NSFWResult(isNSFW = false, isSemiNude = true)
            }
            return NSFWResult(isNSFW = isNfswCaptureRequired, isSemiNude = isSfwCaptureRequired)
        }
        else {
            return NSFWResult(isNSFW = false, isSemiNude = false)
        }
    }

    // Loading the model file
    internal fun loadModelFile(interpreterFile: File): MappedByteBuffer {
        // use closes the stream on return, but the mapped buffer stays valid after its channel is
        // closed, so the interpreter can read it later.
        FileInputStream(interpreterFile).use { inputStream ->
            val fileChannel = inputStream.channel
            val startOffset = 0.toLong()
            val declaredLength = fileChannel.size()
            // The whole file is mapped read-only from offset zero.
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        }

    }

    // Transforming the input bitmap to the ByteBuffer
    private fun transformTheImage(bitmap: Bitmap) {
        // The model input is fixed at 300x300 RGB, so the direct buffer below holds 300*300*3
        // floats of 4 bytes each, which is 1,080,000 bytes.
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, true)
        val width = resizedBitmap.width
        val height = resizedBitmap.height

        // Preparing the input buffer
        input = ByteBuffer.allocateDirect(1080000).order(ByteOrder.nativeOrder())
        // Pixels are written row by row in R, G, B order; getPixel packs ARGB, so shifting by 16
        // and 8 and masking picks out the colour channels and drops alpha.
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = resizedBitmap.getPixel(x, y)
                val r = (pixel shr 16 and 0xFF)
                val g = (pixel shr 8 and 0xFF)
                val b = (pixel and 0xFF)

                // Each channel is centred near zero: 0 maps to about -0.498 and 255 to about
                // 0.502.
                val normalizedR = (r - 127) / 255f
                val normalizedG = (g - 127) / 255f
                val normalizedB = (b - 127) / 255f

                input?.putFloat(normalizedR)
                input?.putFloat(normalizedG)
                input?.putFloat(normalizedB)
            }
        }
        // A new 1x5 output array is made for each frame, and run fills row 0 with the five scores
        // read below.
        modelOutput = arrayOf(FloatArray(5))
    }

    // This method is called to detect the NSFW content
    fun detectNFSW(bitmap: Bitmap, hasAccessibilityEventTextChangeHappened: Boolean):NSFWResult {
        // Initialization runs asynchronously, so a frame that arrives before the download finishes
        // still finds interpreter null below and gets a negative result, and each such call starts
        // another download.
        if(interpreter==null)
        {
            initializeInterpreter(object :OnModelIntialized{
                override fun onModelIntializedFailed() {
                    Log.i("TAG", "onModelIntializedFailed: ")
                }

                override fun onModelIntializedSuccess() {
                    Log.i("TAG", "onModelIntializedSuccess: ")
                }
            })
        }
        // If scaling the bitmap or filling the buffer fails, the frame gets a negative result
        // instead of the exception reaching the caller.
        try{
            transformTheImage(bitmap)
        }
        catch (e:Exception) {
            e.printStackTrace()
            return NSFWResult(isNSFW = false, isSemiNude = false)
        }

        // A local copy means the shared field cannot change between the null check and run.
        val interpreter = interpreter ?: return NSFWResult(isNSFW = false, isSemiNude = false)
        interpreter.run(input, modelOutput)
        val outputArray = modelOutput ?: return NSFWResult(isNSFW = false, isSemiNude = false) // Handle null case
        // Moving current first means previous holds the last frame that reached scoring.
        previous = current
        current = Probabilities(
            first = outputArray[0][0],
            second = outputArray[0][1],
            third = outputArray[0][2],
            fourth = outputArray[0][3],
            fifth = outputArray[0][4]
        )

        Log.i("TAG", "detectNFSW: previous: $previous")
        Log.i("TAG", "detectNFSW: Model result : $current")
        Log.i("TAG", "\n")
        val result = hasSFWDecreasedAndNSFWIncreased(previous, current, hasAccessibilityEventTextChangeHappened)
        return result
    }

    /**
     * retryCount limits download retries: with the default of 3, a failing download is tried up to
     * four times in all (3, 2, 1, 0) before onModelIntializedFailed is called.
     */
    fun initializeInterpreter(intialized: OnModelIntialized?, retryCount: Int = 3) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.i("TAG", "initializeInterpreter: download start")
                val conditions =
                    CustomModelDownloadConditions.Builder().build()
                val downloadTask = FirebaseModelDownloader.getInstance().getModel(
                    "blockp_model",
                    DownloadType.LATEST_MODEL, conditions
                )
                // The listener runs when the task finishes, outside this try block, so the outer
                // catch only sees errors raised while the model is being requested.
                downloadTask
                    .addOnCompleteListener { task ->
                        Log.i("TAG", "initializeInterpreter: ${task.exception}")
                        if (task.isSuccessful) {
                            val model = task.result
                            // A successful task with no file skips building the interpreter and
                            // calls neither callback.
                            model?.file?.let {
                                try {
                                    // Create the interpreter only once.
                                    if (interpreter == null) {
                                        // Because several downloads can be running at once,
                                        // interpreter is checked again before building; a later
                                        // completion reuses the existing interpreter and reports
                                        // success.
                                        tfLiteOptions.setNumThreads(4) // Set the number of CPU threads
                                        interpreter =
                                            Interpreter(loadModelFile(it), tfLiteOptions)
                                        if (interpreter == null) {
                                            intialized?.onModelIntializedFailed()
                                            Log.e("TAG", "initializeInterpreter: interpreter is null")
                                        } else {
                                            intialized?.onModelIntializedSuccess()
                                            Log.i("TAG", "initializeInterpreter: interpreter is not null")
                                        }
                                    }
                                    else {
                                        Log.i("TAG", "initializeInterpreter: interpreter is already initialized")
                                        intialized?.onModelIntializedSuccess()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.i("TAG", "initializeInterpreter: ${e.message}")
                                    intialized?.onModelIntializedFailed()
                                }
                            }
                            Log.i("TAG", "blockWithAIBlocking: Download complete.")

                        } else {
                            Log.e("TAG", "Model download failed: ${task.exception}")
                            if (retryCount > 0) {
                                Log.i("TAG", "Retrying model download... ($retryCount retries left)")
                                initializeInterpreter(intialized, retryCount - 1)
                            } else {
                                intialized?.onModelIntializedFailed()
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                intialized?.onModelIntializedFailed()
            }
        }
    }
    /**
     * Lets callers check whether the model is ready without starting a download, unlike
     * detectNFSW.
     */
    fun isInterpretedInitialized(): Boolean {
        return interpreter != null
    }
}
