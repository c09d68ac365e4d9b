/*
 * Pairs an app's display name with its icon bitmap for the UI.
 */
package com.obmefen.blocker.focus_mode.ui

import android.graphics.Bitmap

data class AllowedAppInfo(val name:String, val icon: Bitmap)
