package com.obmefen.blocker.custom_app_browser.domain.model

/**
 * A supported app described as a single entry: its packages, in-app start URL, hosts,
 * toggles and display options.
 */
data class CustomAppSite(
    val key: String,                 // site identifier
    val label: String,               // display title
    val shortLabel: String = label,  // shorter display title
    val packageNames: List<String>,  // packages of the installed app
    val startUrl: String,            // in-app WebView start URL
    val hosts: List<String>,         // hosts belonging to the site
    val searchKeys: List<String>,    // search toggle keys
    val toggles: List<CustomAppToggle> = emptyList(),
    val brandColor: String = "#FFFFFFFF",
    val brandIsDark: Boolean = false,
    val messagesUrl: String? = null, // optional messages page URL
    // Extra hosts to block that are not part of the site's own hosts.
    val blockHosts: List<String> = emptyList(),
    // Whether images are scanned.
    val scanImages: Boolean = true,
    // Whether images inside the page are scanned.
    val scanImagesInPage: Boolean = true,
    // Whether browsing for this app is enforced through the accessibility service.
    val enforcedByAccessibility: Boolean = false,
)
