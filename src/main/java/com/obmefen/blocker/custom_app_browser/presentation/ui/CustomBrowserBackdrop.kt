/*
 * Draws a view at reduced resolution into a small bitmap covering one rectangle of it. It returns
 * null when the rectangle or the view has no area, or when drawing throws.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

object CustomBrowserBackdrop {

    private const val TAG = "CustomBrowserBackdrop"

    fun sample(view: View, rect: Rect, sampleSize: Int = 10): Bitmap? {
        if (rect.width() <= 0 || rect.height() <= 0) return null
        if (view.width <= 0 || view.height <= 0) return null

        // Integer division floors each side, so a 95 by 40 rect at sampleSize 10 gives a 9 by 4
        // bitmap, and a side under 10 still gets 1 pixel.
        val w = (rect.width() / sampleSize).coerceAtLeast(1)
        val h = (rect.height() / sampleSize).coerceAtLeast(1)

        return try {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val scale = 1f / sampleSize
            canvas.scale(scale, scale)
            // Shift so the rect's top-left corner lands at the origin
            canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
            view.draw(canvas)
            bitmap
        } catch (t: Throwable) {
            null
        }
    }
}
