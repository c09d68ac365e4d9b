package com.obmefen.blocker.presenter.accessibility_rive_anim

import android.os.Build
import java.util.Locale

/** The device's maker, as far as brand-specific settings screens are concerned. */
object DeviceBrandUtils {
    private val XIAOMI_FAMILY = setOf("xiaomi", "redmi", "poco")

    /** Xiaomi, Redmi and POCO phones (MIUI / HyperOS). */
    fun isXiaomiFamily(): Boolean =
        Build.MANUFACTURER.lowercase(Locale.ROOT) in XIAOMI_FAMILY || Build.BRAND.lowercase(Locale.ROOT) in XIAOMI_FAMILY

    /** The brand name for display, e.g. "Samsung". */
    fun getDisplayBrand(): String = Build.BRAND.replaceFirstChar { it.titlecase(Locale.ROOT) }
}
