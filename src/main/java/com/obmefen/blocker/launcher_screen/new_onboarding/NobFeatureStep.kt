package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obmefen.blocker.launcher_screen.OnboardingStep

/** One card in the feature traversal — optional pill, optional art, and body copy. */
internal data class NobFeatureStep(
    @param:StringRes val titleRes: Int,
    @param:StringRes val pillRes: Int?,
    @param:StringRes val bodyRes: Int,
    val pillFirst: Boolean = false,
    val pillInline: Boolean = false,
    /** Screen key. */
    val key: String = "feature_card",
    /** Rotation of the pill in degrees. */
    val pillRotation: Float = 0f,
    /** Optional still artwork. */
    @param:DrawableRes val artRes: Int? = null,
    /** Optional layered artwork. */
    val layeredArt: NobCardArt? = null,
    /** Optional Rive onboarding step for this card. */
    val riveStep: OnboardingStep? = null,
)
