package com.obmefen.blocker.presenter.accessibility_rive_anim

import android.os.Build
import java.util.Locale

/** The phone's maker, read from Build, for the brand-specific settings screens. */
object DeviceBrandUtils {

    private val xiaomiFamily = setOf("xiaomi", "redmi", "poco")

    fun isXiaomiFamily(): Boolean =
        Build.MANUFACTURER.lowercase(Locale.ROOT) in xiaomiFamily ||
            Build.BRAND.lowercase(Locale.ROOT) in xiaomiFamily

    fun getDisplayBrand(): String =
        Build.BRAND.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}
