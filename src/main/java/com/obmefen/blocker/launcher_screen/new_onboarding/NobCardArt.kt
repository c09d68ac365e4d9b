package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.annotation.DrawableRes

/**
 * Per-card visual content for an onboarding card: the layers a card is built from.
 */
data class NobCardArt(
    /** The card surface. */
    @DrawableRes val back: Int,
    /** An optional image laid in front of [back]; null for cards without one. */
    @DrawableRes val front: Int? = null,
    /** How wide the card surface is, as a fraction of the onboarding canvas. */
    val backWidth: Float = 0.688f,
    /** Blur applied to the card surface. */
    val backBlur: Float = 0f,
    /** How wide [front] is, as a fraction of the canvas. */
    val frontWidth: Float = 0.64f,
    /** Horizontal nudge for [front], as a fraction of the canvas width. */
    val frontOffsetX: Float = 0f,
    /** Whether [front] is anchored at the start of the card. */
    val frontAtStart: Boolean = false,
    /** Vertical nudge for [front], as a fraction of the canvas height. */
    val frontOffsetY: Float = -0.04f,
    /** An optional badge laid over the card, with its rotation and offsets. */
    @DrawableRes val badgeRes: Int? = null,
    val badgeRotation: Float = -7f,
    val badgeOffsetX: Float = 0f,
    val badgeOffsetY: Float = 0f,
    /** Toggle rows shown on the card. */
    val toggleRows: List<Int> = emptyList(),
    /** Toggle stack width fraction and nudge, as fractions of the canvas. */
    val toggleWidth: Float = 0.76f,
    val toggleOffsetX: Float = 0.12f,
    val toggleOffsetY: Float = 0.22f,
    /** An optional icon chip floating over the card, and the icon for its kind. */
    @DrawableRes val highlightRes: Int? = null,
    @DrawableRes val highlightKindRes: Int? = null,
    /** Highlight chip width fraction and nudge, as fractions of the canvas. */
    val highlightWidth: Float = 0.62f,
    val highlightOffsetX: Float = 0.22f,
    val highlightOffsetY: Float = 0.42f,
    /** An optional overlay drawn on the card, with its width and nudge as fractions of the canvas. */
    val overlay: NobOverlay? = null,
    val overlayWidth: Float = 0.78f,
    val overlayOffsetX: Float = 0.11f,
    val overlayOffsetY: Float = 0.24f
)
