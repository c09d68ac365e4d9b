package com.obmefen.blocker.service

import com.blocking.sites.R

private suspend fun MyAccessibilityService.showWhatsappChannelBlockScreen(packageName: String) {
    // The header and text come from string resources, so they follow the device language.
    pullViewAndDismiss(
        header = getString(R.string.dash_activity_block_whatsapp_channel_header),
        desc = getString(R.string.my_accessibility_block_whatsapp_channel_desc_text),
        packageName = packageName,
        activityRef = "block_screen_whatsapp_channels"
    )
}
