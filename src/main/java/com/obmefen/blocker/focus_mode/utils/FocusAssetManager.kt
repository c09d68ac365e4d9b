/*
 * Caches two remote MP4 assets in a focus_assets folder under the app's files directory, and
 * reports through a StateFlow whether all of them are present. Construction checks the disk once.
 * preloadAssets downloads each missing or empty file in parallel on an IO scope, waits for all
 * downloads, then checks again. Each download streams into a .tmp file that is renamed into place.
 * getAssetUri returns a file URI only for a non-empty cached file, and its overload falls back to
 * a raw resource URI.
 */
package com.obmefen.blocker.focus_mode.utils

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class FocusAssetManager(private val context: Context) {

    /**
     * SupervisorJob keeps one failed child from cancelling the other downloads or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val client = OkHttpClient()

    companion object {
        const val ASSET_FOCUS_LOOP = "focus_loop_slow"
        const val ASSET_SUMMARY_ANIM = "focus_mode_end_anim"
        private const val TAG = "FocusAssetManager"
    }

    private val assetUrls = mapOf(
        ASSET_FOCUS_LOOP to "https://assets.example/calm_mode/Focus_Loop_slow.mp4",
        ASSET_SUMMARY_ANIM to "https://assets.example/calm_mode/Summary_Screen.mp4"
    )

    private val _isAssetsReady = MutableStateFlow(false)
    val isAssetsReady: StateFlow<Boolean> = _isAssetsReady

    init {
        checkCurrentAssets()
    }

    fun getAssetUri(name: String): Uri? {
        val localFile = getLocalFile(name)
        // A zero-byte file counts as missing, the same test that checkCurrentAssets and
        // preloadAssets use.
        return if (localFile.exists() && localFile.length() > 0) {
            Uri.fromFile(localFile)
        } else {
            null
        }
    }

    fun getAssetUri(name: String, resId: Int): Uri {
        return getAssetUri(name) ?: Uri.parse("android.resource://${context.packageName}/$resId")
    }

    private fun checkCurrentAssets() {
        // True only when every key in assetUrls has a non-empty file; one missing file makes it
        // false.
        val allReady = assetUrls.keys.all { name ->
            val file = getLocalFile(name)
            file.exists() && file.length() > 0
        }
        _isAssetsReady.value = allReady
    }

    internal fun downloadAsset(name: String, url: String) {
        try {
            val request = Request.Builder().url(url).build()
            // execute blocks until the response arrives, so this must run off the main thread;
            // preloadAssets calls it on the IO scope.
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return
            }

            val body = response.body ?: return
            val destFile = getLocalFile(name)
            // Writing to a sibling .tmp file means a partial download never sits at the path that
            // the readiness checks read.
            val tempFile = File(destFile.absolutePath + ".tmp")

            body.source().inputStream().use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            tempFile.renameTo(destFile)
        } catch (e: Exception) {
            // A failed download leaves no asset file, so the next preload tries again.
        }
    }

    internal fun getLocalFile(name: String): File {
        val dir = File(context.filesDir, "focus_assets")
        // Creates the folder on any call, so callers can write to the returned path without
        // checking first.
        if (!dir.exists()) dir.mkdirs()
        // For example, "focus_mode_end_anim" maps to focus_assets/focus_mode_end_anim.mp4.
        return File(dir, "$name.mp4")
    }

    fun preloadAssets() {
        scope.launch {
            // Starts one child coroutine per asset and joins them all, so the readiness check
            // below runs only after each download has finished or failed.
            assetUrls.map { (name, url) ->
                launch {
                    val file = getLocalFile(name)
                    if (!file.exists() || file.length() == 0L) {
                        downloadAsset(name, url)
                    }
                }
            }.forEach { it.join() }
            checkCurrentAssets()
        }
    }
}
