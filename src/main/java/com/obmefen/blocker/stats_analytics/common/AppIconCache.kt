package com.obmefen.blocker.stats_analytics.common

import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * Single shared instance; both the icon cache and the unresolved set are shared, so every caller
 * sees the same entries.
 */
internal object AppIconCache {
    // Sized in kilobytes of ARGB_8888 bitmap memory
    private val icons = object : LruCache<String, ImageBitmap>(4096) {
        override fun sizeOf(key: String, value: ImageBitmap): Int {
            val bitmap = value.asAndroidBitmap()
            return bitmap.height * bitmap.width * 4 / 1024
        }
    }
    private val unresolved: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun get(pkg: String): ImageBitmap? = icons.get(pkg)

    fun isUnresolved(pkg: String): Boolean = unresolved.contains(pkg)

    /** A null icon marks the package unresolved instead of caching it. */
    fun put(pkg: String, icon: ImageBitmap?) {
        if (icon == null) {
            unresolved.add(pkg)
            return
        }
        icons.put(pkg, icon)
    }
}
