/*
 * A DisposableEffectResult whose dispose does nothing, so disposal runs no cleanup.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import androidx.compose.runtime.DisposableEffectResult

class UserReviewsPagerOnDispose : DisposableEffectResult {
    override fun dispose() {
    }
}
