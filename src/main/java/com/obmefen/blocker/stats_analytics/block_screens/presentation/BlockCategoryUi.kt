/*
 * Maps block-event feature ids to label and icon resources and turns per-feature counts into chart
 * slices. The icon and label lookups are string switches with fallback resources, while
 * blockedDetail and isAppBlock decide which features expose a specific blocked item or count as
 * app blocks. toBreakdown first wraps each BlockTypeCount in a SliceCandidate and merges every
 * social-media id into one candidate. It then sorts the candidates by count, caps them at
 * maxSlices by folding the rest into an Other slice, and picks palette colors by final position.
 * The same colors go into a feature-id map so entries can be colored to match their slice.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockTypeCount
import com.obmefen.blocker.stats_analytics.common.statsPaletteColor
import com.obmefen.blocker.stats_analytics.common.statsPaletteSize

/**
 * Upper bound on the trimmed detail length; a detail of exactly 60 characters is still returned.
 */
private const val MAX_DETAIL_LENGTH = 60

/** Icon for a feature; unknown features fall back to the advance-blocking icon. */
@DrawableRes
fun blockTypeIcon(feature: String): Int = when (feature) {
    "block_screen_insta_search" -> R.drawable.block_search_instagram_icon
    "standard_blocker_blocking" -> R.drawable.block_list_icon
    "block_screen_app_replaced" -> R.drawable.in_app_block_icon
    "block_screen_whatsapp_channels" -> R.drawable.block_channel_whatsapp
    "block_social_media_sites" -> R.drawable.social_media_blocking_icon
    "block_screen_phone_reboot" -> R.drawable.restart_block_icon
    "block_brave_incognito_mode" -> R.drawable.unsupported_browser_icon
    "block_screen_twitter_search" -> R.drawable.block_search_twitter_icon
    "block_screen_in_app_browser" -> R.drawable.in_app_block_icon
    "block_screen_split_screen" -> R.drawable.split_screen_icon
    "block_screen_newly_installed_browser" -> R.drawable.newly_installed_browser_icon
    "block_screen_telegram_search" -> R.drawable.search_block_telegram
    "block_screen_newly_installed_apps" -> R.drawable.newly_installed_icon
    "keyword_in_block_list_blocking" -> R.drawable.list_keyword_icon
    "block_screen_adult_content_blocking" -> R.drawable.adult_content_icon
    "block_screen_main_switch" -> R.drawable.blocker_on_off_border_icon
    "block_screen_snapchat_stories" -> R.drawable.block_stories_snapchat_icon
    "semi_nude_ai_blocking" -> R.drawable.semi_nude_content_blocking
    "block_screen_insta_facebook_reels" -> R.drawable.block_search_instagram_icon
    "tutorial_ai_blocking" -> R.drawable.ai_blocking_icon
    "block_screen_youtube_search" -> R.drawable.block_search_youtube_icon
    "block_screen_youtube_shorts" -> R.drawable.youtube_shorts_icon
    "block_chrome_incognito_mode" -> R.drawable.blocker_chrome_icon
    "block_screen_over_ride_by_other_vpn" -> R.drawable.vpn_blocking_icon
    "tutorial_app_blocking" -> R.drawable.list_app_icon
    "website_in_block_list_blocking",
    "tutorial_website_blocking" -> R.drawable.list_website_icon
    "block_screen_ultra_power" -> R.drawable.mobile_phone_icon
    "block_screen_prevent_uninstall" -> R.drawable.prevent_uninstall
    "block_screen_fresh_reboot_setting_up" -> R.drawable.restart_block_icon
    "block_screen_snapchat_search" -> R.drawable.block_search_snapchat_icon
    "app_in_block_list_blocking" -> R.drawable.list_app_icon
    "block_screen_facebook_search" -> R.drawable.block_search_facebook_icon
    "block_screen_setting_section" -> R.drawable.settings_alert_icon
    "block_screen_youtube_incognito_mode" -> R.drawable.block_search_youtube_icon
    "time_tampering_blocking" -> R.drawable.schedule_icon
    "ai_blocking" -> R.drawable.ai_blocking_icon
    else -> R.drawable.advance_blocking_icon
}

/**
 * Label for a feature. Unknown features fall back to the `stats_block_type_unknown` string.
 */
@StringRes
fun blockTypeLabelRes(feature: String): Int = when (feature) {
    "block_screen_insta_search" -> R.string.stats_block_type_instagram_search
    "standard_blocker_blocking" -> R.string.stats_block_type_standard_blocker
    "block_screen_app_replaced" -> R.string.stats_block_type_app_replaced
    "block_screen_whatsapp_channels" -> R.string.stats_block_type_whatsapp_channels
    "block_social_media_sites" -> R.string.stats_block_type_social_media
    "block_screen_phone_reboot" -> R.string.stats_block_type_phone_reboot
    "block_brave_incognito_mode" -> R.string.stats_block_type_brave_incognito
    "block_screen_twitter_search" -> R.string.stats_block_type_x_search
    "block_screen_in_app_browser" -> R.string.stats_block_type_in_app_browser
    "block_screen_split_screen" -> R.string.stats_block_type_split_screen
    "block_screen_newly_installed_browser" -> R.string.stats_block_type_newly_installed_browser
    "block_screen_telegram_search" -> R.string.stats_block_type_telegram_search
    "block_screen_newly_installed_apps" -> R.string.stats_block_type_newly_installed_app
    "keyword_in_block_list_blocking" -> R.string.stats_block_type_keywords
    "block_screen_adult_content_blocking" -> R.string.stats_block_type_adult_content
    "block_screen_main_switch" -> R.string.stats_block_type_main_switch
    "block_screen_snapchat_stories" -> R.string.stats_block_type_snapchat_stories
    "semi_nude_ai_blocking" -> R.string.stats_block_type_semi_nude
    "block_screen_insta_facebook_reels" -> R.string.stats_block_type_reels
    "tutorial_ai_blocking",
    "ai_blocking" -> R.string.stats_block_type_ai_blocking
    "block_screen_youtube_search" -> R.string.stats_block_type_youtube_search
    "block_screen_youtube_shorts" -> R.string.stats_block_type_youtube_shorts
    "block_chrome_incognito_mode" -> R.string.stats_block_type_chrome_incognito
    "block_screen_over_ride_by_other_vpn" -> R.string.stats_block_type_vpn_override
    "tutorial_app_blocking",
    "app_in_block_list_blocking" -> R.string.stats_block_type_apps
    "website_in_block_list_blocking",
    "tutorial_website_blocking" -> R.string.stats_block_type_websites
    "block_screen_ultra_power" -> R.string.stats_block_type_ultra_power
    "block_screen_prevent_uninstall" -> R.string.stats_block_type_prevent_uninstall
    "block_screen_fresh_reboot_setting_up" -> R.string.stats_block_type_setting_up
    "block_screen_snapchat_search" -> R.string.stats_block_type_snapchat_search
    "block_screen_facebook_search" -> R.string.stats_block_type_facebook_search
    "block_screen_setting_section" -> R.string.stats_block_type_phone_settings
    "block_screen_youtube_incognito_mode" -> R.string.stats_block_type_youtube_incognito
    "time_tampering_blocking" -> R.string.stats_block_type_time_change
    else -> R.string.stats_block_type_unknown
}

/**
 * Returns the trimmed sub type as the specific blocked item for keyword, website and settings
 * blocks. Returns null for everything else, or when the detail is empty or too long.
 */
fun blockedDetail(feature: String, featureSubType: String?): String? {
    // A null sub type becomes an empty string here, so null and blank input both hit the empty
    // check below; for example "  reddit.com " yields "reddit.com".
    val detail = featureSubType?.trim().orEmpty()
    // Length and emptiness are checked before the feature match, so an over-long detail is dropped
    // even for the four features that would otherwise return it.
    if (detail.isEmpty() || detail.length > MAX_DETAIL_LENGTH) return null
    // Only these four feature ids carry a usable item name; every other feature, including app
    // blocks, yields null.
    return when (feature) {
        "keyword_in_block_list_blocking" -> detail
        "website_in_block_list_blocking" -> detail
        "tutorial_website_blocking" -> detail
        "block_screen_setting_section" -> detail
        else -> null
    }
}

/** True for app blocks from the block list or the tutorial. */
fun isAppBlock(feature: String): Boolean = when (feature) {
    "app_in_block_list_blocking",
    "tutorial_app_blocking" -> true
    else -> false
}

/** Social-media blocks folded into one slice; features outside this set stay their own slice. */
private val SOCIAL_MEDIA_FEATURES = setOf(
    "block_screen_insta_search",
    "block_screen_insta_facebook_reels",
    "block_screen_facebook_search",
    "block_screen_youtube_search",
    "block_screen_youtube_shorts",
    "block_screen_youtube_incognito_mode",
    "block_screen_twitter_search",
    "block_screen_snapchat_search",
    "block_screen_snapchat_stories",
    "block_screen_whatsapp_channels",
    "block_screen_telegram_search",
    "block_social_media_sites",
)

/**
 * Builds the slice breakdown sorted by count. Every social-media feature collapses to a single
 * slice. If more than [maxSlices] categories remain, the tail collapses into an "Other" slice.
 */
fun List<BlockTypeCount>.toBreakdown(maxSlices: Int = statsPaletteSize): BlockBreakdown {
    // Empty input returns an empty breakdown without asking the palette for any color.
    if (isEmpty()) return BlockBreakdown(emptyList(), emptyMap())
    // Partition keeps the input order inside each list, which later decides the order of tied
    // counts.
    val (social, individual) = partition { it.feature in SOCIAL_MEDIA_FEATURES }
    // Individual candidates are added first and the merged social candidate last, so because
    // sorting is stable, social media ends up after any individual slice with the same count.
    val candidates = buildList {
        individual.forEach {
            add(SliceCandidate(
                features = listOf(it.feature),
                labelRes = blockTypeLabelRes(it.feature),
                iconRes = blockTypeIcon(it.feature),
                count = it.count,
                fraction = it.fraction
            ))
        }
        // The social slice is only added when at least one social feature is present, so no
        // zero-count social slice appears; its fraction is summed in Double before narrowing to
        // Float.
        if (social.isNotEmpty()) {
            add(SliceCandidate(
                features = social.map { it.feature },
                labelRes = R.string.stats_block_type_social_media,
                iconRes = R.drawable.social_media_blocking_icon,
                count = social.sumOf { it.count },
                fraction = social.sumOf { it.fraction.toDouble() }.toFloat()
            ))
        }
    }
    // Largest count first; a feature id that occurs twice in the input becomes two separate
    // candidates.
    val sorted = candidates.sortedByDescending { it.count }
    // One position is kept free for Other. With maxSlices 4 and six candidates of counts 50, 30,
    // 10, 5, 3 and 2, the first three stay visible and the last three become Other with count 10.
    // With exactly four candidates nothing is folded. A maxSlices below 1 gives take a negative
    // count, which throws when the list is too long.
    val otherIndex = maxSlices - 1
    val visible = if (sorted.size > maxSlices) sorted.take(otherIndex) else sorted
    val tail = if (sorted.size > maxSlices) sorted.drop(otherIndex) else emptyList()

    // Colors follow sorted position, so the largest slice always gets palette color 0.
    val visibleSlices = visible.mapIndexed { index, candidate ->
        BlockBreakdownSlice(
            labelRes = candidate.labelRes,
            color = statsPaletteColor(index),
            count = candidate.count,
            fraction = candidate.fraction,
            iconRes = candidate.iconRes
        )
    }
    // Other takes the palette color right after the last visible slice, the same index it occupies
    // in the final list.
    val otherSlice = if (tail.isNotEmpty()) {
        BlockBreakdownSlice(
            labelRes = R.string.stats_breakdown_other,
            color = statsPaletteColor(visible.size),
            count = tail.sumOf { it.count },
            fraction = tail.sumOf { it.fraction.toDouble() }.toFloat(),
            iconRes = R.drawable.baseline_more_horiz
        )
    } else null

    // Other is appended last, so visible slice i sits at slices[i] and the lookup in the map below
    // lines up with it.
    val slices = if (otherSlice != null) visibleSlices + otherSlice else visibleSlices
    // Each merged feature id maps to its slice color. If an id repeats, a later put overwrites the
    // earlier one.
    val colorByFeature = buildMap {
        visible.forEachIndexed { index, candidate ->
            candidate.features.forEach { put(it, slices[index].color) }
        }
        // This recomputes the color used for the Other slice, so every folded feature id gets the
        // Other color.
        val otherColor = statsPaletteColor(visible.size)
        tail.forEach { candidate ->
            candidate.features.forEach { put(it, otherColor) }
        }
    }
    // Slices come back in descending count order, with Other, if present, at the end.
    return BlockBreakdown(slices, colorByFeature)
}

/**
 * Intermediate form kept private to this file; it holds the list of feature ids behind one slice
 * so colorByFeature can map each merged id back to its slice color.
 */
private data class SliceCandidate(
    val features: List<String>,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val count: Int,
    val fraction: Float
)
