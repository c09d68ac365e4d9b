/*
 * Plays a looping background video onto a TextureView's surface through the given MediaPlayer, and
 * sets a Compose flag once the first video frame is drawn. When the surface texture becomes
 * available, it wraps the texture in a Surface, sets up the player, and prepares it asynchronously
 * so playback starts when ready. When the texture is destroyed, it stops and releases the player
 * and the wrapping Surface. A null URI skips all setup.
 */
package com.obmefen.blocker.focus_mode.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableState

class FocusBackgroundVideoSurfaceListener(
    private val videoUri: Uri?,
    private val player: MediaPlayer,
    private val context: Context,
    private val isVideoReady: MutableState<Boolean>,
) : TextureView.SurfaceTextureListener {
    /**
     * Holds the wrapper around the view's SurfaceTexture so the destroy callback can release it.
     */
    private var videoSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        videoUri?.let { uri ->
            try {
                videoSurface = Surface(surface)
                player.setSurface(videoSurface)
                player.setDataSource(context, uri)
                player.isLooping = true

                // Only the rendering-start event sets the flag, so isVideoReady becomes true once
                // a frame is actually on screen, not at prepare time.
                player.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        isVideoReady.value = true
                    }
                    false
                }

                player.prepareAsync()

                player.setOnPreparedListener { it.start() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        player.stop()
        player.release()
        videoSurface?.release()
        videoSurface = null

        // Returning true tells TextureView that the SurfaceTexture may be released after this
        // callback.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
