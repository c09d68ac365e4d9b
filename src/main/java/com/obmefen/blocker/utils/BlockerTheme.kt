/*
 * Supplies the app palette to Compose content through a composition local. The BlockerTheme
 * composable builds a BlockerColors from colour resources, provides it, and wraps the content in
 * MaterialTheme. The BlockerTheme object reads the palette back. Reading colors needs an enclosing
 * BlockerTheme call, because the local defaults to null and the getter fails on null.
 */
package com.obmefen.blocker.utils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import com.blocking.sites.R

/**
 * The null default makes a read outside any provider fail in checkNotNull instead of quietly
 * giving a fallback palette.
 */
private val LocalBlockerColors = staticCompositionLocalOf<BlockerColors?> { null }

/**
 * The app's Compose theme: Material 3 in the light or dark scheme, plus the app palette
 * [BlockerColors] read from the colour resources (which follow the configuration's night mode).
 */
@Composable
fun BlockerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // These colours come from resources, not from darkTheme. Passing darkTheme = true under a
    // light configuration therefore switches only the Material scheme, not this palette.
    val colors = BlockerColors(
        background_color_dark = colorResource(R.color.background_color_dark),
        blocker_red_color = colorResource(R.color.blocker_red_color),
        blocker_card_background_color = colorResource(R.color.blocker_card_background_color),
        blocker_title_text_color = colorResource(R.color.blocker_title_text_color),
        blocker_text_desc_color = colorResource(R.color.blocker_text_desc_color),
        blocker_button_color = colorResource(R.color.blocker_button_color),
        blocker_divider_color = colorResource(R.color.blocker_divider_color),
        step_completed_green = colorResource(R.color.step_completed_green),
    )
    CompositionLocalProvider(LocalBlockerColors provides colors) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}

object BlockerTheme {
    /** The palette of the nearest enclosing [BlockerTheme]. */
    val colors: BlockerColors
        /**
         * The getter only reads a composition local, which is why it can be marked
         * ReadOnlyComposable.
         */
        @Composable
        @ReadOnlyComposable
        get() = checkNotNull(LocalBlockerColors.current) { "BlockerTheme.colors read outside BlockerTheme" }
}
