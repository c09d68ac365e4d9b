package com.obmefen.blocker.launcher_screen.new_onboarding

import androidx.annotation.StringRes

/** One card in the brain traversal — title, body and an optional accent. */
internal data class NobStoryStep(
    @param:StringRes val titleRes: Int,
    @param:StringRes val bodyRes: Int,
    @param:StringRes val accentRes: Int? = null,
    /** Screen key. */
    val key: String = "brain_beat",
)
