package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** Material 3 emphasized easing, used by the custom-app sheets and screens. */
val Emphasized: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

/** Material 3 emphasized-decelerate easing, for arriving content. */
val EmphasizedDecelerate: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)
