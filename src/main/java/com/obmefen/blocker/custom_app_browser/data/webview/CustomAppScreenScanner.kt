package com.obmefen.blocker.custom_app_browser.data.webview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import android.view.View
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import com.obmefen.blocker.nsfw_detector.NudeNetDetector
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * In-app sensitive-content screen scanner for the built-in WebView browser. Samples the live page
 * (via [PixelCopy] of our own window) and runs the combined detector; semi-nude trips too when
 * semi-nude blocking is on. On a hit, calls [onBlocked] once.
 *
 * Two guards skip detection:
 *  - **Throttle** — at most one scan per [MIN_INTERVAL_MS], driven by a [TICK_MS] poller.
 *  - **Screen-change diff** — a cheap content hash of the downscaled pixels; if it matches the
 *    previous scan's hash the screen is unchanged, so detection is skipped.
 */
class CustomAppScreenScanner(
    private val activity: Activity,
    private val detector: NudeNetDetector,
    private val scope: CoroutineScope,
    private val onBlocked: (Unit) -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val busy = AtomicBoolean(false)
    private var blocked = false
    private var lastScanAt = 0L
    private var lastHash = 0
    private var ticker: Runnable? = null

    fun isEnabled(): Boolean = AppPreferenceUseCase.blockWithAIBlocking

    /** Re-arm after a block decision so the next scan can flag again. */
    fun rearm() {
        blocked = false
        // Clearing the hash makes an unchanged screen count as new, so it is judged again.
        lastHash = 0
    }

    /** Start the throttled scanning loop, scanning [view] every [TICK_MS]. */
    fun start(view: View?) {
        // Stopping first means repeated start calls never leave two tickers posting.
        stop()
        val tick = object : Runnable {
            override fun run() {
                scan(view)
                // The runnable reposts itself, so a scan runs every TICK_MS until stop removes it.
                handler.postDelayed(this, TICK_MS)
            }
        }
        ticker = tick
        handler.postDelayed(tick, TICK_MS)
    }

    fun stop() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }

    fun scan(view: View?) {
        if (blocked || !isEnabled() || view == null) return
        val now = SystemClock.uptimeMillis()
        if (now - lastScanAt < MIN_INTERVAL_MS) return
        if (view.width <= 0 || view.height <= 0) return
        // Only one capture or detection may run at a time. Every exit path after this point clears
        // busy: a failed bitmap, a missing window, a failed copy, an unchanged hash, or finished
        // detection.
        if (!busy.compareAndSet(false, true)) return
        // The time is stamped only once all guards pass, so a skipped tick does not push back the
        // next scan.
        lastScanAt = now

        // Downscale to bound the PixelCopy + detection work.
        val scale = (MAX_SIDE_PX.toFloat() / maxOf(view.width, view.height)).coerceAtMost(1f)
        // Scale shrinks the longer side to MAX_SIDE_PX and never enlarges. For example, a
        // 1080x2400 view gives a scale of about 0.267 and a 288x640 bitmap.
        val w = (view.width * scale).toInt().coerceAtLeast(1)
        val h = (view.height * scale).toInt().coerceAtLeast(1)
        val bmp = runCatching { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }.getOrNull()
            ?: run { busy.set(false); return }
        val window = activity.window
            ?: run { busy.set(false); bmp.recycle(); return }

        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        // PixelCopy reads from the whole window, so the view's bounds are moved into window
        // coordinates.
        val rect = Rect(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height)

        try {
            PixelCopy.request(window, rect, bmp, { result ->
                if (result == PixelCopy.SUCCESS) {
                    // From here judge owns bmp. It recycles it and releases busy.
                    judge(bmp)
                } else {
                    bmp.recycle(); busy.set(false)
                }
            }, handler)
        } catch (e: Throwable) {
            bmp.recycle(); busy.set(false)
        }
    }

    private fun judge(bmp: Bitmap) {
        // Skip detection if the visible content didn't change since the last scan.
        val hash = cheapHash(bmp)
        // A match means the screen is unchanged, so no detection runs and busy is released at
        // once.
        if (hash == lastHash) { bmp.recycle(); busy.set(false); return }
        lastHash = hash

        scope.launch(Dispatchers.Default) {
            val includeSemi = AppPreferenceUseCase.blockSemiNudeBlocking
            val startMs = System.currentTimeMillis()
            val result = runCatching { CombinedNSFWDetector.detectInImage(bmp, detector, includeSemi) }.getOrNull()
            val dwellMs = System.currentTimeMillis() - startMs
            val isFlagged = result != null && (result.isNSFW || (includeSemi && result.isSemiNude))
            bmp.recycle()
            handler.post {
                // Setting blocked stops later scans and keeps onBlocked to one call until rearm.
                if (isFlagged && !blocked) {
                    blocked = true
                    onBlocked(Unit)
                }
                busy.set(false)
            }
        }
    }

    /** Sparse ARGB hash over a fixed grid — cheap change detector, not a cryptographic hash. */
    private fun cheapHash(bmp: Bitmap): Int {
        // Samples about HASH_GRID points per axis. For example, a width of 288 gives a step of 18.
        // Int overflow just wraps, which is fine for change detection.
        val step = maxOf(1, bmp.width / HASH_GRID)
        val rowStep = maxOf(1, bmp.height / HASH_GRID)
        var h = 17
        var y = 0
        while (y < bmp.height) {
            var x = 0
            while (x < bmp.width) {
                h = h * 31 + bmp.getPixel(x, y)
                x += step
            }
            y += rowStep
        }
        return h
    }

    private companion object {
        const val TAG = "CustomAppScreenScan"
        const val MAX_SIDE_PX = 640
        const val MIN_INTERVAL_MS = 1_200L
        const val TICK_MS = 1_500L
        const val HASH_GRID = 16
    }
}
