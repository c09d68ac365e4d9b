package com.obmefen.blocker.premium_screen

import androidx.compose.ui.tooling.preview.Preview

/** Preview on a small phone screen. */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
annotation class PreviewDeviceSmall
