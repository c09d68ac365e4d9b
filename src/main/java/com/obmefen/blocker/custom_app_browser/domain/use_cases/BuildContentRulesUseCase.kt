/*
 * Builds one Rules value from a site's key and the toggles a user has switched on. The invoke
 * operator walks the site's enabled toggles in order. HIDE_IMAGES and GREYSCALE only set flags.
 * Every other toggle goes to eight private lookup helpers, each keyed by site key and toggle, and
 * their results collect in separate lists. Those lists become display-none rules, hollowed-tab
 * rules and a greyscale filter in one CSS string, and home-feed rules in a second CSS string. The
 * remaining lists pass through unchanged, and the class keeps no state between calls.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle

/**
 * Turns the toggles enabled for a site into content rules: a CSS
 * string (element hiding and optional greyscale), an image-block
 * flag, URL path fragments to block, and element/text matchers.
 */
class BuildContentRulesUseCase {

    /**
     * @param css hides matching elements and applies greyscale when enabled.
     * @param blockImages true when the image-hiding toggle is on.
     * @param blockedPathFragments URL path substrings to block.
     */
    data class Rules(
        val css: String,
        val blockImages: Boolean,
        val blockedPathFragments: List<String>,
        val hideContainersOf: List<Pair<String, String>> = emptyList(),
        val hideByText: List<Pair<String, String>> = emptyList(),
        val hideContainersWithText: List<Pair<String, String>> = emptyList(),
        val hideWhileActive: List<Pair<String, String>> = emptyList(),
        // Display-none rules built from homeSelectorsFor.
        val homeOnlyCss: String = "",
    ) {
        /**
         * True only when no field would change anything: both CSS strings are blank, image
         * blocking is off and every list is empty. Greyscale alone makes css non-blank, so a site
         * with only GREYSCALE on is not empty.
         */
        val isEmpty: Boolean
            get() = css.isBlank() &&
                homeOnlyCss.isBlank() &&
                !blockImages &&
                blockedPathFragments.isEmpty() &&
                hideContainersOf.isEmpty() &&
                hideByText.isEmpty() &&
                hideContainersWithText.isEmpty() &&
                hideWhileActive.isEmpty()
    }

    /**
     * Only toggles that are both listed for the site and on in settings contribute. An unknown
     * site key or no enabled toggles gives empty strings and lists, so isEmpty is true. Lists are
     * never deduplicated: with the "linkedin" key, HIDE_HOME_FEED plus JOBS_ONLY puts
     * ".feed-container" into css twice.
     */
    operator fun invoke(site: CustomAppSite, settings: CustomAppSettings): Rules {
        val selectors = mutableListOf<String>()
        val fragments = mutableListOf<String>()
        val containerRules = mutableListOf<Pair<String, String>>()
        // Pairs of (tab selector, child selector); the child becomes invisible and the tab stops
        // taking clicks. Only the "facebook" key fills this list.
        val hollowedSelectors = mutableListOf<Pair<String, String>>()
        val textRules = mutableListOf<Pair<String, String>>()
        val textContainerRules = mutableListOf<Pair<String, String>>()
        val whileActiveRules = mutableListOf<Pair<String, String>>()
        var blockImages = false
        var greyscale = false

        // Kept apart from selectors so that home-feed rules end up in homeOnlyCss rather than css.
        val splitSelectors = mutableListOf<String>()

        // Order follows site.toggles, not settings. A toggle that is on in settings but missing
        // from site.toggles is ignored.
        for (toggle in site.toggles.filter { settings.isOn(it) }) {
            when (toggle) {
                // HIDE_IMAGES and GREYSCALE never reach the lookup helpers, so none of those
                // helpers needs a branch for them.
                CustomAppToggle.HIDE_IMAGES -> blockImages = true
                CustomAppToggle.GREYSCALE -> greyscale = true
                else -> {
                    selectors += selectorsFor(site.key, toggle)
                    hollowedSelectors += hollowedFor(site.key, toggle)
                    fragments += pathsFor(site.key, toggle)
                    containerRules += containersFor(site.key, toggle)
                    textRules += textsFor(site.key, toggle)
                    textContainerRules += textContainersFor(site.key, toggle)
                    whileActiveRules += whileActiveFor(site.key, toggle)
                    splitSelectors += homeSelectorsFor(site.key, toggle)
                }
            }
        }
        // Lines are written in a fixed order: one display-none line per selector, then two lines
        // per hollowed pair, then the greyscale line last. Each line ends in a newline, and with
        // nothing enabled the string is empty.
        val css = buildString {
            for (selector in selectors) {
                append(selector)
                append(" { display: none !important; }\n")
            }
            if (hollowedSelectors.isNotEmpty()) {
                for ((parent, descendant) in hollowedSelectors) {
                    // The descendant text starts with "> ", so joining with a space yields a child
                    // combinator. For the "reels," tab this writes
                    // "[role='tab'][aria-label^='reels,'] > div[data-mcomponent='MContainer'] {
                    // visibility: hidden !important; }". It then writes the same tab selector with
                    // pointer-events: none, so the child keeps its layout space but shows nothing,
                    // and the tab takes no clicks.
                    append("$parent $descendant { visibility: hidden !important; }\n")
                    append("$parent { pointer-events: none !important; }\n")
                }
            }
            // The filter sits on the html element, so it covers the whole page at once.
            if (greyscale) {
                append("html { filter: grayscale(1) !important; }\n")
            }
        }
        return Rules(
            css = css,
            blockImages = blockImages,
            blockedPathFragments = fragments,
            hideContainersOf = containerRules,
            hideByText = textRules,
            hideContainersWithText = textContainerRules,
            hideWhileActive = whileActiveRules,
            homeOnlyCss = splitSelectors.joinToString("") { "$it { display: none !important; }\n" },
        )
    }

    // Pairs of (container selector, descendant selector).
    private fun containersFor(key: String, toggle: CustomAppToggle): List<Pair<String, String>> = when {
        // Only the "youtube" key with HIDE_SHORTS yields pairs. All three share the shorts lockup
        // as descendant and differ only in the container that holds it.
        key == "youtube" && toggle == CustomAppToggle.HIDE_SHORTS -> listOf(
            Pair<String, String>(
                "grid-shelf-view-model",
                "ytm-shorts-lockup-view-model",
            ),
            Pair<String, String>(
                "ytm-rich-section-renderer",
                "ytm-shorts-lockup-view-model",
            ),
            Pair<String, String>(
                "ytm-item-section-renderer",
                "ytm-shorts-lockup-view-model",
            ),
        )
        else -> emptyList()
    }

    // Facebook tabs: the tab's inner content is made invisible and the
    // tab itself stops receiving clicks.
    private fun hollowedFor(key: String, toggle: CustomAppToggle): List<Pair<String, String>> {
        // Any other key returns before the when, so only "facebook" gets hollowed tabs.
        if (key != "facebook") return emptyList()
        // Each tab toggle maps to a label prefix ending in a comma. The ^= match needs the label
        // to start with exactly that text, so "reels," matches "reels, ..." but not a label that
        // is just "reels". The else branch returns from the whole function, not just from the
        // when.
        val tabHref = when (toggle) {
            CustomAppToggle.HIDE_REELS -> "reels,"
            CustomAppToggle.HIDE_WATCH_VIDEOS -> "watch,"
            CustomAppToggle.HIDE_FRIENDS_TAB -> "friends,"
            CustomAppToggle.HIDE_MARKETPLACE_TAB -> "marketplace,"
            else -> return emptyList()
        }
        return listOf(
            Pair<String, String>(
                "[role='tab'][aria-label^='$tabHref']",
                "> div[data-mcomponent='MContainer']",
            ),
        )
    }

    /**
     * Only HIDE_HOME_FEED yields anything here, and only for four keys. For "instagram" and
     * "reddit", some of these selectors also come from selectorsFor, so the same rule appears in
     * both css and homeOnlyCss.
     */
    private fun homeSelectorsFor(key: String, toggle: CustomAppToggle): List<String> = when {
        key == "youtube" && toggle == CustomAppToggle.HIDE_HOME_FEED ->
            listOf(
                "ytm-rich-grid-renderer",
                "ytm-feed-filter-chip-bar-renderer",
            )
        key == "instagram" && toggle == CustomAppToggle.HIDE_HOME_FEED ->
            listOf("main[role='main'] article")
        // nth-child(n+7) matches positions 7, 8, 9 and on. Of the scroller's direct children, the
        // first selector therefore takes only those with class m at the seventh place or later.
        // The second selector adds any direct child carrying data-tracking-duration-id, whatever
        // its place.
        key == "facebook" && toggle == CustomAppToggle.HIDE_HOME_FEED ->
            listOf(
                "div[data-type='vscroller'] > div.m:nth-child(n+7)",
                "div[data-type='vscroller'] > div[data-tracking-duration-id]",
            )
        key == "reddit" && toggle == CustomAppToggle.HIDE_HOME_FEED -> listOf(
            "shreddit-feed",
            "div[data-testid='posts-list']",
        )
        else -> emptyList()
    }

    // Pairs of (container selector, text the container must contain).
    private fun textContainersFor(key: String, toggle: CustomAppToggle): List<Pair<String, String>> = when {
        // For "instagram", HIDE_SUGGESTED_POSTS has no selectors in selectorsFor, so this pair is
        // that toggle's only output.
        key == "instagram" && toggle == CustomAppToggle.HIDE_SUGGESTED_POSTS ->
            listOf(
                Pair<String, String>("article", "Suggested for you"),
            )
        key == "linkedin" && toggle == CustomAppToggle.HIDE_CONNECTION_SUGGESTIONS ->
            listOf(
                Pair<String, String>(".feed-item", "Suggested"),
            )
        else -> emptyList()
    }

    // Pairs of (element selector, label text).
    private fun textsFor(key: String, toggle: CustomAppToggle): List<Pair<String, String>> = when {
        // These pairs go to hideByText. The "x" pair targets a "For you" item inside a tablist,
        // while whileActiveFor pairs the same label with the timeline section.
        key == "youtube" && toggle == CustomAppToggle.HIDE_SHORTS -> listOf(
            Pair<String, String>(
                "ytm-pivot-bar-item-renderer",
                "Shorts",
            ),
        )
        key == "x" && toggle == CustomAppToggle.HIDE_FOR_YOU_FEED -> listOf(
            Pair<String, String>(
                "[role='tablist'] [role='presentation']",
                "For you",
            ),
        )
        // Any toggle under the "facebook" key enters the inner when, and toggles other than the
        // four tab toggles fall to its else. These four are the same toggles hollowedFor handles,
        // and all of them use one menu-tile selector with different label text.
        key == "facebook" -> when (toggle) {
            CustomAppToggle.HIDE_REELS -> listOf(
                Pair<String, String>(
                    "div[data-mcomponent='MContainer'][data-type='container']",
                    "Reels",
                ),
            )
            // Two pairs with the same selector give two separate text matches, one for "Watch" and
            // one for "Video".
            CustomAppToggle.HIDE_WATCH_VIDEOS -> listOf(
                Pair<String, String>(
                    "div[data-mcomponent='MContainer'][data-type='container']",
                    "Watch",
                ),
                Pair<String, String>(
                    "div[data-mcomponent='MContainer'][data-type='container']",
                    "Video",
                ),
            )
            CustomAppToggle.HIDE_FRIENDS_TAB -> listOf(
                Pair<String, String>(
                    "div[data-mcomponent='MContainer'][data-type='container']",
                    "Friends",
                ),
            )
            CustomAppToggle.HIDE_MARKETPLACE_TAB -> listOf(
                Pair<String, String>(
                    "div[data-mcomponent='MContainer'][data-type='container']",
                    "Marketplace",
                ),
            )
            else -> emptyList()
        }
        else -> emptyList()
    }

    private fun whileActiveFor(key: String, toggle: CustomAppToggle): List<Pair<String, String>> = when {
        // These pairs go to hideWhileActive. The selector is the same section that
        // HIDE_ENTIRE_FEED hides outright through selectorsFor, here paired with the "For you"
        // label instead.
        key == "x" && toggle == CustomAppToggle.HIDE_FOR_YOU_FEED -> listOf(
            Pair<String, String>(
                "div[data-testid='primaryColumn'] section",
                "For you",
            ),
        )
        else -> emptyList()
    }

    /**
     * Only the key and toggle pairs listed here block paths. Every other pair, including every
     * toggle under "x" and "snapchat", yields an empty list.
     */
    private fun pathsFor(key: String, toggle: CustomAppToggle): List<String> = when {
        key == "youtube" && toggle == CustomAppToggle.HIDE_SHORTS ->
            listOf("/shorts/")
        key == "youtube" && toggle == CustomAppToggle.HIDE_SEARCH ->
            listOf("/results")
        key == "instagram" && toggle == CustomAppToggle.HIDE_REELS ->
            listOf("/reels/", "/reel/")
        key == "facebook" && toggle == CustomAppToggle.HIDE_REELS ->
            listOf("/reel/", "/reels")
        key == "facebook" && toggle == CustomAppToggle.HIDE_WATCH_VIDEOS ->
            listOf("/watch")
        key == "facebook" && toggle == CustomAppToggle.HIDE_FRIENDS_TAB ->
            listOf("/friends")
        key == "facebook" && toggle == CustomAppToggle.HIDE_MARKETPLACE_TAB ->
            listOf("/marketplace")
        key == "reddit" && toggle == CustomAppToggle.HIDE_POPULAR_AND_ALL ->
            listOf("/r/popular", "/r/all")
        key == "tiktok" && toggle == CustomAppToggle.HIDE_SEARCH ->
            listOf("/search")
        key == "tiktok" && toggle == CustomAppToggle.HIDE_NOTIFICATIONS ->
            listOf("/inbox")
        key == "linkedin" && toggle == CustomAppToggle.HIDE_GAMES ->
            listOf("/games")
        key == "linkedin" && toggle == CustomAppToggle.HIDE_CONNECTION_SUGGESTIONS ->
            listOf("/mynetwork")
        // JOBS_ONLY repeats "/mynetwork" from HIDE_CONNECTION_SUGGESTIONS, so with both on the
        // fragment appears twice in blockedPathFragments.
        key == "linkedin" && toggle == CustomAppToggle.JOBS_ONLY ->
            listOf("/mynetwork", "/notifications", "/share")
        else -> emptyList()
    }

    /**
     * Branches by key first, then by toggle. An unknown key or a toggle without a branch returns
     * an empty list. Branches that return emptyList explicitly are toggles whose output comes only
     * from other helpers.
     */
    private fun selectorsFor(key: String, toggle: CustomAppToggle): List<String> = when (key) {
        "youtube" -> when (toggle) {
            CustomAppToggle.HIDE_SHORTS -> listOf(
                "ytm-shorts-lockup-view-model",
                "ytm-reel-shelf-renderer",
                "ytd-reel-shelf-renderer",
                "a[href*='/shorts/']",
            )
            // For "youtube", HIDE_HOME_FEED acts only through homeSelectorsFor, so its rules land
            // in homeOnlyCss.
            CustomAppToggle.HIDE_HOME_FEED -> emptyList()
            CustomAppToggle.HIDE_SEARCH -> listOf(
                ".ytSearchboxComponentSearchButton",
                ".topbar-button-search-button",
                "button[aria-label*='Search YouTube']",
                "button[aria-label*='Search with your voice']",
                "ytm-searchbox",
                "a[href*='/results']",
            )
            else -> emptyList()
        }
        "reddit" -> when (toggle) {
            CustomAppToggle.HIDE_HOME_FEED -> listOf("shreddit-feed")
            CustomAppToggle.HIDE_POPULAR_AND_ALL -> listOf(
                "a[href='/r/popular']",
                "a[href^='/r/popular/']",
                "a[href='/r/all']",
                "a[href^='/r/all/']",
            )
            else -> emptyList()
        }
        "tiktok" -> when (toggle) {
            CustomAppToggle.HIDE_HOME_FEED -> listOf(
                "div[data-e2e='video-card']",
                "[data-e2e^='video-slide']",
                "[data-e2e='discover-icon']",
            )
            CustomAppToggle.HIDE_SEARCH -> listOf("a[href*='/search']")
            CustomAppToggle.HIDE_NOTIFICATIONS -> listOf(
                "[data-e2e='dm-icon']",
                "[data-e2e='inbox-list']",
                "[data-e2e='inbox-header']",
            )
            else -> emptyList()
        }
        "x" -> when (toggle) {
            CustomAppToggle.HIDE_ENTIRE_FEED -> listOf(
                "div[data-testid='primaryColumn'] section",
            )
            // HIDE_FOR_YOU_FEED adds no CSS. It acts through the text pair from textsFor and the
            // pair from whileActiveFor.
            CustomAppToggle.HIDE_FOR_YOU_FEED -> emptyList()
            CustomAppToggle.HIDE_EXPLORE_RECOMMENDATIONS -> listOf(
                "div[aria-label='Timeline: Explore']",
            )
            else -> emptyList()
        }
        "facebook" -> when (toggle) {
            // The "facebook" home feed comes only from homeSelectorsFor.
            CustomAppToggle.HIDE_HOME_FEED -> emptyList()
            CustomAppToggle.HIDE_REELS -> listOf(
                "div[data-tracking-duration-id]:has([aria-label^='View reel video'])",
                "[aria-label^='View reel video']",
            )
            CustomAppToggle.HIDE_STORIES -> listOf(
                "div[data-type='vscroller'] > div.m:has([data-testid^='story-photo'])",
            )
            CustomAppToggle.HIDE_LIKE_COMMENT_COUNTS -> listOf(
                "[aria-label*='reacted'] > div[data-mcomponent='TextArea']",
                "[aria-label*='like, double tap'] div[data-mcomponent='TextArea'] + div[data-mcomponent='TextArea']",
                "[aria-label*='comments'] span + span",
            )
            // These two tabs act through hollowedFor, textsFor and pathsFor instead of plain
            // selectors.
            CustomAppToggle.HIDE_MARKETPLACE_TAB,
            CustomAppToggle.HIDE_FRIENDS_TAB -> emptyList()
            CustomAppToggle.HIDE_WATCH_VIDEOS -> listOf(
                "div[data-tracking-duration-id]:has([data-mcomponent='MVideo'])",
                "[data-mcomponent='MVideo']",
            )
            else -> emptyList()
        }
        "linkedin" -> when (toggle) {
            CustomAppToggle.HIDE_HOME_FEED -> listOf(".feed-container")
            CustomAppToggle.HIDE_GAMES -> listOf("a[href*='/games']")
            CustomAppToggle.HIDE_CONNECTION_SUGGESTIONS -> listOf("a[href^='/mynetwork']")
            CustomAppToggle.JOBS_ONLY -> listOf(
                ".feed-container",
                "a[href^='/feed']",
                "a[href^='/mynetwork']",
                "a[href^='/share']",
                "a[href^='/notifications']",
            )
            CustomAppToggle.HIDE_FEED -> listOf(".feed-container")
            else -> emptyList()
        }
        "instagram" -> when (toggle) {
            CustomAppToggle.HIDE_HOME_FEED -> listOf(
                "main[role='main'] article",
                "main [role='progressbar']",
                "div:has(> svg[aria-label='Home'])",
            )
            CustomAppToggle.HIDE_REELS -> listOf(
                "a[href^='/reels/']",
                "a[href*='/reel/']",
                "div:has(> a[href^='/reels/'])",
                "main article:has(video)",
                "video",
                "div:has(> video)",
                "div:has(> div > video)",
            )
            CustomAppToggle.HIDE_STORIES -> listOf(
                "div[data-pagelet='story_tray']",
                "section:has(canvas[style*='border-radius'])",
            )
            CustomAppToggle.HIDE_EXPLORE_GRID -> listOf(
                "a[href^='/explore/']",
            )
            // HIDE_SUGGESTED_POSTS acts only through textContainersFor.
            CustomAppToggle.HIDE_SUGGESTED_POSTS -> emptyList()
            CustomAppToggle.HIDE_LIKE_COMMENT_COUNTS -> listOf(
                "main article section span[role='button']",
            )
            // DMS_ONLY repeats the three HIDE_HOME_FEED selectors and adds the explore and reels
            // link rules. It adds nothing to homeOnlyCss, because homeSelectorsFor only answers
            // HIDE_HOME_FEED.
            CustomAppToggle.DMS_ONLY -> listOf(
                "main[role='main'] article",
                "main [role='progressbar']",
                "div:has(> svg[aria-label='Home'])",
                "a[href^='/explore/']",
                "a[href^='/reels/']",
            )
            else -> emptyList()
        }
        "snapchat" -> when (toggle) {
            CustomAppToggle.HIDE_SEARCH -> listOf(
                "input[placeholder*='Search' i]",
                "form[role='search']",
                "[aria-label*='Search' i]",
            )
            CustomAppToggle.HIDE_STORIES -> listOf(
                "a[href*='/stories' i]",
                "a[href*='/spotlight' i]",
                "[aria-label*='Stories' i]",
                "[aria-label*='Spotlight' i]",
            )
            else -> emptyList()
        }
        else -> emptyList()
    }

    private companion object {
        const val FB_MENU_TILE = "div[data-mcomponent='MContainer'][data-type='container']"
        const val FB_POST = "div[data-tracking-duration-id]"
        const val FB_TAB_CONTENTS = "> div[data-mcomponent='MContainer']"
        const val IG_FEED_SPINNER = "main [role='progressbar']"
        const val IG_HOME_NAV = "div:has(> svg[aria-label='Home'])"
        const val LI_FEED = ".feed-container"
        const val X_TIMELINE = "div[data-testid='primaryColumn'] section"
    }
}
