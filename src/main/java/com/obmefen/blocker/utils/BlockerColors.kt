/*
 * Holds the color palette for the blocker's Compose UI. Eight colors must be passed in, and blue,
 * green and red have fixed defaults.
 */
package com.obmefen.blocker.utils

import androidx.compose.ui.graphics.Color

/**
 * As a data class, a variant palette can be made with copy, overriding only some colors.
 */
data class BlockerColors(
    val background_color_dark: Color,
    val blocker_red_color: Color,
    val blocker_card_background_color: Color,
    val blocker_title_text_color: Color,
    val blocker_text_desc_color: Color,
    val blocker_button_color: Color,
    val blocker_divider_color: Color,
    val step_completed_green: Color,
    val blue: Color= Color(0xFF2196F3),
    val green: Color= Color(0xFF4CAF50),
    val red: Color= Color(0xFFF44336),
)
