package com.obmefen.blocker.stats_analytics.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves app icons at render time:
 *  - website domain → mapped Android package (best-effort), or `null` if unknown.
 *  - package name → launcher icon of the installed app.
 *
 * Decode is memoized in [AppIconCache] and resolved off the main thread.
 */

// ---------------------------------------------------------------------------
// Domain → package mapping (best-effort)
// ---------------------------------------------------------------------------

/**
 * Common app domains → Android package names.
 */
private val DOMAIN_TO_PACKAGE: Map<String, String> = mapOf(
    "facebook.com" to "com.facebook.katana",
    "instagram.com" to "com.instagram.android",
    "twitter.com" to "com.twitter.android",
    "x.com" to "com.twitter.android",
    "youtube.com" to "com.google.android.youtube",
    "reddit.com" to "com.reddit.frontpage",
    "whatsapp.com" to "com.whatsapp",
    "telegram.org" to "org.telegram.messenger",
    "snapchat.com" to "com.snapchat.android",
    "tiktok.com" to "com.zhiliaoapp.musically",
    "linkedin.com" to "com.linkedin.android",
    "pinterest.com" to "com.pinterest",
    "netflix.com" to "com.netflix.mediaclient",
    "spotify.com" to "com.spotify.music",
    "twitch.tv" to "tv.twitch.android.app",
    "amazon.com" to "com.amazon.mShop.android.shopping",
)

/** Resolve a domain (full or sub-domain) to a package name, or null. */
private fun packageForDomain(domain: String): String? {
    // Matching is case-sensitive, and a name without a dot only matches exactly.
    var d = domain
    // exact match
    DOMAIN_TO_PACKAGE[d]?.let { return it }
    // strip leading subdomain(s) until only two labels remain
    while (true) {
        val dot = d.indexOf('.')
        if (dot < 0) break
        // Strip one leading label per pass while more than one dot remains: "a.b.reddit.com" tries
        // "b.reddit.com", then "reddit.com", and never a bare "com".
        if (d.count { it == '.' } > 1) {
            d = d.substring(dot + 1)
            DOMAIN_TO_PACKAGE[d]?.let { return it }
        } else {
            break
        }
    }
    return null
}

/**
 * Every icon is drawn to this fixed square size, whatever the drawable's own bounds.
 */
private const val ICON_PX = 128

/**
 * Returns the real launcher icon for a package, or null if the package is
 * unknown on this device or its icon cannot be loaded.
 */
@Composable
fun rememberAppIcon(packageName: String): Painter? {
    val context = LocalContext.current
    val initial = AppIconCache.get(packageName)
    var bitmap by remember(packageName) { mutableStateOf(initial) }
    LaunchedEffect(packageName) {
        // Skip the lookup when a cached bitmap exists or the cache reports this package as
        // unresolved.
        if (bitmap != null || AppIconCache.isUnresolved(packageName)) return@LaunchedEffect
        bitmap = withContext(Dispatchers.IO) {
            val bmp = try {
                val drawable = context.packageManager.getApplicationIcon(packageName)
                drawable.toBitmap(ICON_PX, ICON_PX).asImageBitmap()
            } catch (t: Throwable) {
                null
            }
            // The result is stored even when null, so later calls can read it from the cache.
            AppIconCache.put(packageName, bmp)
            bmp
        }
    }
    // The painter is rebuilt only when the bitmap instance changes.
    return remember(bitmap) { bitmap?.let { BitmapPainter(it) } }
}

/**
 * Returns the app icon for a website domain if the domain maps to a known
 * package, otherwise null.
 */
@Composable
fun rememberWebsiteIcon(domain: String): Painter? {
    val pkg = remember(domain) { packageForDomain(domain) }
    return if (pkg != null) rememberAppIcon(pkg) else null
}
