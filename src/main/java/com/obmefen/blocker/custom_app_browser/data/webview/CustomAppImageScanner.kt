/*
 * Intercepts sub-resource GET requests that look like images and downloads them itself, using the
 * page's headers and cookies. It answers with either the original bytes or a blurred JPEG stamped
 * with a logo. responseFor drives the flow: it filters the request, checks a per-URL verdict
 * cache, fetches and decodes the image, and sends large enough bitmaps to scan. scan runs the
 * detector under a concurrency limit and a time budget. All of this runs on the calling thread,
 * which stays blocked through the download and the scan.
 */
package com.obmefen.blocker.custom_app_browser.data.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.LruCache
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.nsfw_detector.CombinedNSFWDetector
import com.obmefen.blocker.nsfw_detector.NudeNetDetector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Scans image requests of the per-app browser with the NSFW detector and blurs the images it
 * flags. The preference is consulted per request, so flipping it takes effect without restarting
 * the in-app browser.
 */
class CustomAppImageScanner(
    private val context: Context,
    private val detector: NudeNetDetector,
) {

    /**
     * Downloaded image body with the MIME type (parameters after ';' removed) and
     * Content-Encoding, so passThrough can replay it unchanged.
     */
    data class Fetched(
        val bytes: ByteArray,
        val mimeType: String,
        val encoding: String?,
    )

    private val http: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addNetworkInterceptor { chain ->
            val req = chain.request()
            /**
             * If a hop's host differs from the host of the call's first request, as after a
             * redirect to another domain, the cookie header added in fetch is stripped from that
             * hop.
             */
            if (req.url.host == chain.call().request().url.host) chain.proceed(req)
            else chain.proceed(req.newBuilder().removeHeader("Cookie").build())
        }
        .build()

    /**
     * Keyed by the full URL string and holds at most 256 entries, with the least recently used
     * evicted first.
     */
    private val verdicts = LruCache<String, Boolean>(VERDICT_CACHE_SIZE)
    /**
     * Allows at most two detector runs at a time across all threads that call responseFor.
     */
    private val inferences = Semaphore(MAX_CONCURRENT_INFERENCES)

    /**
     * Built on first use; stays null if the drawable is missing or fails to render, in which case
     * blurred images get no stamp.
     */
    private val logo by lazy { loadLogo() }

    /** Per-request read so the toggle is honored without restarting the browser. */
    fun isEnabled(): Boolean = AppPreferenceUseCase.blockWithAIBlocking

    /**
     * A null return means no substitute response is produced here: the scanner is off, the request
     * is a main-frame or non-GET request, it does not look like an image, its URL was already
     * judged clean, or the fetch failed.
     */
    fun responseFor(request: WebResourceRequest): WebResourceResponse? {
        if (!isEnabled()) return null
        if (request.isForMainFrame) return null
        if (!request.method.equals("GET", ignoreCase = true)) return null
        if (!looksLikeImage(request)) return null

        val url = request.url.toString()
        // Only a cached clean verdict skips work; a URL cached as flagged is fetched and scanned
        // again.
        if (verdicts[url] == false) return null

        val fetched = fetch(request) ?: return null
        val bitmap = decode(fetched.bytes)
        // Undecodable or small images are served as fetched without scanning, e.g. 100x300 fails
        // because 100 < 128.
        if (bitmap == null || bitmap.width < MIN_SIDE_PX || bitmap.height < MIN_SIDE_PX) {
            return passThrough(fetched)
        }

        val scanned = scan(bitmap)
        val verdict = scanned ?: false
        // A timeout or detector failure is not cached, so later requests for this URL are scanned
        // again.
        if (scanned != null) verdicts.put(url, verdict)

        val response = if (verdict) {
            blurredImage(bitmap)
        } else {
            passThrough(fetched)
        }
        // The source bitmap is freed only after blurredImage has read it; passThrough uses the raw
        // bytes, so it never needs the bitmap.
        bitmap.recycle()
        return response
    }

    private fun fetch(request: WebResourceRequest): Fetched? {
        return try {
            val builder = Request.Builder().url(request.url.toString())
            // Copies the browser's request headers, then adds the browser's cookies for this URL
            // when it has a non-blank cookie string.
            request.requestHeaders.forEach { (name, value) -> builder.header(name, value) }
            CookieManager.getInstance().getCookie(request.url.toString())?.takeIf { it.isNotBlank() }
                ?.let { builder.header("Cookie", it) }

            http.newCall(builder.build()).execute().use { response ->
                val body = response.body ?: return null
                val type = response.header("Content-Type").orEmpty()
                // A non-image Content-Type makes the fetch count as failed. Network errors and
                // timeouts end in the catch below and also give null.
                if (!type.startsWith("image/", ignoreCase = true)) return null
                Fetched(
                    bytes = body.bytes(),
                    mimeType = type.substringBefore(';').trim(),
                    encoding = response.header("Content-Encoding"),
                )
            }
        } catch (throwable: Throwable) {
            null
        }
    }

    private fun scan(bitmap: Bitmap): Boolean? = runBlocking {
        // Read once so the detector call and the final verdict use the same setting.
        val blockSemiNude = AppPreferenceUseCase.blockSemiNudeBlocking
        val result = withTimeoutOrNull(SCAN_TIMEOUT_MS) {
            // The wait for a permit falls inside the timeout, so a request queued behind two slow
            // scans can time out before its own inference starts.
            inferences.withPermit {
                runCatching {
                    CombinedNSFWDetector.detectInImage(
                        bitmap = bitmap,
                        nudeNetDetector = detector,
                        blockSemiPornographic = blockSemiNude,
                    )
                }.getOrNull()
            }
        }
        // A timeout, a detector exception or no result gives null, which the caller treats as not
        // flagged, so the image passes through.
        result?.let { it.isNSFW || (blockSemiNude && it.isSemiNude) }
    }

    /**
     * A heavily downscaled, re-upscaled copy of the image (both steps filtered), with the app
     * logo stamped at the centre before encoding it as JPEG.
     */
    private fun blurredImage(bitmap: Bitmap): WebResourceResponse {
        // Example: a 1200x800 image gives tile = 800/24 = 33, and blurW = 33 * 1.5 = 49, so it is
        // shrunk to 49x33 and then scaled back up to 1200x800.
        val tile = max(1, min(bitmap.width, bitmap.height) / BLUR_DIVISOR)
        // Keeps the aspect ratio of the shrunk copy; max(1, …) keeps both sides at least one pixel
        // for very thin images.
        val blurW = max(1, (tile * (bitmap.width.toFloat() / bitmap.height)).toInt())
        val small = Bitmap.createScaledBitmap(bitmap, blurW, tile, true) // blur 1: tiles
        val blurred = Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true) // blur 2: smooth up-scale
        small.recycle()
        stampLogo(blurred)
        val out = ByteArrayOutputStream()
        blurred.compress(Bitmap.CompressFormat.JPEG, BLUR_QUALITY, out)
        blurred.recycle()
        return WebResourceResponse(
            "image/jpeg",
            null,
            ByteArrayInputStream(out.toByteArray()),
        )
    }

    private fun loadLogo(): Bitmap? {
        return runCatching {
            val drawable = ContextCompat.getDrawable(context, R.drawable.blockp_logo_normal_on_state)
                ?: return null
            val bmp = Bitmap.createBitmap(LOGO_PX, LOGO_PX, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, LOGO_PX, LOGO_PX)
            drawable.draw(canvas)
            bmp
        }.getOrNull()
    }
    /**
     * Draws the logo over the bitmap in place, at 200/255 opacity.
     */
    private fun stampLogo(bitmap: Bitmap) {
        val mark = logo ?: return
        // For 1200x800, size = 800 * 0.34 = 272, drawn at (464, 264) so it is centred; the stamp
        // is skipped when the shorter side is under 24 px.
        val size = (min(bitmap.width, bitmap.height) * LOGO_SHARE).toInt()
        if (size < 8) return
        val logoBitmap = Bitmap.createScaledBitmap(mark, size, size, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = LOGO_ALPHA }
        Canvas(bitmap).drawBitmap(
            logoBitmap,
            (bitmap.width - size) / 2f,
            (bitmap.height - size) / 2f,
            paint,
        )
        logoBitmap.recycle()
    }

    private fun decode(bytes: ByteArray): Bitmap? {
        return runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull()
    }

    private fun passThrough(fetched: Fetched): WebResourceResponse {
        return WebResourceResponse(
            fetched.mimeType.ifBlank { "image/*" },
            fetched.encoding,
            ByteArrayInputStream(fetched.bytes),
        )
    }

    /**
     * True when the Accept header starts with "image/" (case-sensitive) or the lowercased URL path
     * ends with a known image suffix; a query string does not affect the path check.
     */
    private fun looksLikeImage(request: WebResourceRequest): Boolean {
        val accept = request.requestHeaders["Accept"].orEmpty()
        if (accept.startsWith("image/")) return true
        val path = request.url.path.orEmpty().lowercase()
        return IMAGE_SUFFIXES.any { path.endsWith(it) }
    }

    private companion object {
        const val TAG = "CustomAppImageScan"
        const val FETCH_TIMEOUT_SECONDS = 10L
        const val MIN_SIDE_PX = 128
        const val LOGO_PX = 192
        const val LOGO_SHARE = 0.34f
        const val LOGO_ALPHA = 200
        const val BLUR_DIVISOR = 24
        const val BLUR_QUALITY = 60
        const val MAX_CONCURRENT_INFERENCES = 2
        const val VERDICT_CACHE_SIZE = 256

        /** Inference budget; past it the image is passed through rather than blocking the request. */
        const val SCAN_TIMEOUT_MS = 1500L

        val IMAGE_SUFFIXES = listOf(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp")
    }
}
