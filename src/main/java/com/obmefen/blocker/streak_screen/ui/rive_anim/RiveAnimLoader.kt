/*
 * Loads Rive animation bytes into a RiveAnimationView and caches them as a file in the app cache
 * directory, named by the caller's key. If that file exists, its bytes are read on the calling
 * thread and applied later on the view's thread through post. Otherwise OkHttp downloads the url
 * in the background. The callback writes a temp file, renames it to the cache file and posts the
 * apply step. load always uses FILL and CENTER. loadForLauncher takes fit and alignment from the
 * caller and also sets a badgeNumber input. Callbacks posted from the download path fire only
 * while the view is still attached.
 */
package com.obmefen.blocker.streak_screen.ui.rive_anim

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import com.obmefen.blocker.rive_anim.RiveHelper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object RiveAnimLoader {

    /**
     * One client serves every download, so all loads share its connection pool and threads.
     */
    private val httpClient = OkHttpClient()

    fun load(
        context: Context,
        url: String,
        key: String,
        riveView: RiveAnimationView,
        onLoaded: () -> Unit,
        stateMachineName: String,
        onError: ((Exception) -> Unit)? = null
    ) {
        // The key is used directly as the file name. Any two calls with the same key share one
        // cache file, even when their urls differ.
        val cacheFile = File(context.cacheDir, key)

        // A cached file is used as it stands. Nothing checks that it came from this url.
        if (cacheFile.exists()) {
            try {
                // This read runs on the caller's thread. If it fails, onError is called right
                // away, with no attachment check.
                val bytes = cacheFile.readBytes()
                // post defers setRiveBytes to the view's message queue, so it runs on the UI
                // thread.
                riveView.post {

                    applyRive(view = riveView, bytes = bytes, stateMachineName = stateMachineName, onLoaded = onLoaded, onError = onError)
                }
            } catch (e: Exception) {
                onError?.invoke(e)
            }
        } else {
            // enqueue returns at once. LoadCallback then runs on an OkHttp worker thread.
            val request = Request.Builder().url(url).build()
            httpClient.newCall(request).enqueue(
                LoadCallback(
                    riveView = riveView,
                    onError = onError,
                    cacheFile = cacheFile,
                    stateMachineName = stateMachineName,
                    onLoaded = onLoaded
                )
            )
        }
    }

    private fun applyRive(
        view: RiveAnimationView,
        bytes: ByteArray,
        stateMachineName: String,
        onLoaded: () -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        // When the view has detached before the posted block runs, this returns and calls neither
        // onLoaded nor onError.
        if (!view.isAttachedToWindow) return
        try {
            view.setRiveBytes(
                bytes = bytes,
                fit = Fit.FILL,
                alignment = Alignment.CENTER,
                stateMachineName = stateMachineName,
                autoplay = true
            )

            // Reached only when setRiveBytes did not throw.
            onLoaded()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    fun loadForLauncher(
        context: Context,
        url: String,
        key: String,
        riveView: RiveAnimationView,
        onLoaded: () -> Unit,
        stateMachineName: String,
        fit: Fit,
        alignment: Alignment,
        badgeNumber: Float = 0f,
        onError: ((Exception) -> Unit)? = null
    ) {
        // This uses the same cache scheme as load. A key passed to both methods reads the same
        // file.
        val cacheFile = File(context.cacheDir, key)

        if (cacheFile.exists()) {
            try {
                val bytes = cacheFile.readBytes()
                riveView.post {

                    // badgeNumber is 0f unless the caller passes another value.
                    applyLauncherRive(view = riveView, bytes = bytes, stateMachineName = stateMachineName, fit = fit, alignment = alignment, badgeNumber = badgeNumber, onLoaded = onLoaded, onError = onError)
                }
            } catch (e: Exception) {
                onError?.invoke(e)
            }
        } else {
            val request = Request.Builder().url(url).build()
            httpClient.newCall(request).enqueue(
                LauncherLoadCallback(
                    riveView = riveView,
                    onError = onError,
                    cacheFile = cacheFile,
                    stateMachineName = stateMachineName,
                    fit = fit,
                    alignment = alignment,
                    badgeNumber = badgeNumber,
                    onLoaded = onLoaded
                )
            )
        }
    }

    private fun applyLauncherRive(
        view: RiveAnimationView,
        bytes: ByteArray,
        stateMachineName: String,
        fit: Fit,
        alignment: Alignment,
        badgeNumber: Float,
        onLoaded: () -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        if (!view.isAttachedToWindow) return
        try {
            view.setRiveBytes(
                bytes = bytes,
                fit = fit,
                alignment = alignment,
                stateMachineName = stateMachineName,
                autoplay = true
            )
            // This sets the number input "badgeNumber" on the state machine that setRiveBytes has
            // just loaded. If it throws, onLoaded is skipped and onError gets the exception.
            RiveHelper.getInstance().setNumberInput(view, stateMachineName, "badgeNumber", badgeNumber)

            onLoaded()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }


    fun clearCache(context: Context, key: String) {
        // The result of delete is ignored, so clearing a key with no file does nothing.
        File(context.cacheDir, key).delete()
    }

    fun clearAllCache(context: Context) {
        // Only names ending in ".riv" are deleted. Caches stored under other keys and leftover
        // ".tmp" files stay. If listFiles returns null, nothing happens.
        context.cacheDir.listFiles { f -> f.name.endsWith(".riv") }?.forEach { it.delete() }
    }

    /**
     * This OkHttp callback holds every argument that loadForLauncher needs to apply the bytes once
     * the download finishes.
     */
    class LauncherLoadCallback(
        private val riveView: RiveAnimationView,
        private val onError: ((Exception) -> Unit)?,
        private val cacheFile: File,
        private val stateMachineName: String,
        private val fit: Fit,
        private val alignment: Alignment,
        private val badgeNumber: Float,
        private val onLoaded: () -> Unit
    ) : Callback {
        /**
         * OkHttp calls this when no response arrived at all. The error is posted so onError runs
         * on the view's thread.
         */
        override fun onFailure(call: Call, e: IOException) {
            riveView.post {
                reportFailure(view = riveView, onError = onError, e = e)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status becomes an error. For example, a 404 reaches onError as
            // IOException("HTTP 404"). The response is closed here, and the posted reporter reads
            // only its code.
            if (!response.isSuccessful) {
                riveView.post {
                    reportHttpError(view = riveView, onError = onError, response = response)
                }
                response.close()
                return
            }
            // A null body is reported as IOException("Empty body").
            val body = response.body
            if (body == null) {
                riveView.post {
                    reportEmptyBody(view = riveView, onError = onError)
                }
                response.close()
                return
            }
            try {
                // bytes() reads the whole body into memory. The same array is both written to the
                // cache and applied.
                val bytes = body.bytes()
                // Writing to a ".tmp" path first means the exists() check in loadForLauncher only
                // sees a file after the rename. The result of renameTo is not checked, and the
                // bytes in memory are applied either way.
                val tmpFile = File(cacheFile.path + ".tmp")
                tmpFile.writeBytes(bytes)
                tmpFile.renameTo(cacheFile)
                riveView.post {

                    applyLauncherRive(view = riveView, bytes = bytes, stateMachineName = stateMachineName, fit = fit, alignment = alignment, badgeNumber = badgeNumber, onLoaded = onLoaded, onError = onError)
                }
            } catch (e: Exception) {
                riveView.post {
                    reportException(view = riveView, onError = onError, e = e)
                }
            }
            // Closes the response after the body has been consumed or the failure has been
            // handled.
            response.close()
        }

        /**
         * Each reporter calls onError only while the view is attached. An error that arrives after
         * the view is gone is dropped.
         */
        companion object {
            private fun reportFailure(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                e: IOException
            ) {
                if (view.isAttachedToWindow) {
                    onError?.invoke(e)
                }
            }

            private fun reportEmptyBody(view: RiveAnimationView, onError: ((Exception) -> Unit)?) {
                if (view.isAttachedToWindow) {
                    onError?.invoke(IOException("Empty body"))
                }
            }

            private fun reportException(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                e: Exception
            ) {
                if (view.isAttachedToWindow) onError?.invoke(e)
            }

            private fun reportHttpError(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                response: Response
            ) {
                if (view.isAttachedToWindow) {
                    onError?.invoke(IOException("HTTP ${response.code}"))
                }
            }
        }
    }

    /**
     * This works like LauncherLoadCallback but applies with FILL and CENTER and sets no badge
     * input.
     */
    class LoadCallback(
        private val riveView: RiveAnimationView,
        private val onError: ((Exception) -> Unit)?,
        private val cacheFile: File,
        private val stateMachineName: String,
        private val onLoaded: () -> Unit
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            riveView.post {
                reportFailure(view = riveView, onError = onError, e = e)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                riveView.post {
                    reportHttpError(view = riveView, onError = onError, response = response)
                }
                response.close()
                return
            }
            val body = response.body
            if (body == null) {
                riveView.post {
                    reportEmptyBody(view = riveView, onError = onError)
                }
                response.close()
                return
            }
            try {
                val bytes = body.bytes()
                val tmpFile = File(cacheFile.path + ".tmp")
                tmpFile.writeBytes(bytes)
                // This rename step matches LauncherLoadCallback: load sees the file only after the
                // rename.
                tmpFile.renameTo(cacheFile)

                riveView.post {
                    // Posting keeps setRiveBytes and the callbacks on the view's thread, never on
                    // OkHttp's thread.
                    applyLoadedRive(view = riveView, bytes = bytes, stateMachineName = stateMachineName, onLoaded = onLoaded, onError = onError)
                }
            } catch (e: Exception) {
                riveView.post {
                    reportException(view = riveView, onError = onError, e = e)
                }
            }
            response.close()
        }

        companion object {
            /**
             * The same steps as applyRive, kept inside this companion for the download path.
             */
            private fun applyLoadedRive(
                view: RiveAnimationView,
                bytes: ByteArray,
                stateMachineName: String,
                onLoaded: () -> Unit,
                onError: ((Exception) -> Unit)?
            ) {
                // If the view detached while downloading, neither callback fires.
                if (!view.isAttachedToWindow) return
                try {
                    view.setRiveBytes(
                        bytes = bytes,
                        fit = Fit.FILL,
                        alignment = Alignment.CENTER,
                        stateMachineName = stateMachineName,
                        autoplay = true
                    )

                    onLoaded()
                } catch (e: Exception) {
                    onError?.invoke(e)
                }
            }

            private fun reportFailure(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                e: IOException
            ) {
                if (view.isAttachedToWindow) {
                    onError?.invoke(e)
                }
            }

            private fun reportEmptyBody(view: RiveAnimationView, onError: ((Exception) -> Unit)?) {
                if (view.isAttachedToWindow) {
                    onError?.invoke(IOException("Empty body"))
                }
            }

            private fun reportException(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                e: Exception
            ) {
                // Catches errors from reading the body or writing the cache file.
                if (view.isAttachedToWindow) {
                    onError?.invoke(e)
                }
            }

            private fun reportHttpError(
                view: RiveAnimationView,
                onError: ((Exception) -> Unit)?,
                response: Response
            ) {
                if (view.isAttachedToWindow) {
                    // response.code is read inside the posted block after close(). Reading the
                    // status code does not need the body.
                    onError?.invoke(IOException("HTTP ${response.code}"))
                }
            }
        }
    }
}
