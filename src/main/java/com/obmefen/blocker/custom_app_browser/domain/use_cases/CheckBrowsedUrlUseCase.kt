package com.obmefen.blocker.custom_app_browser.domain.use_cases

import android.net.Uri

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.rest_api.domain.use_cases.RedditUseCase

/** Decides whether browsing on a custom app site should be interrupted. **/
class CheckBrowsedUrlUseCase(
    private val appBlockingManager: AppBlockingManager,
    private val redditUseCase: RedditUseCase,
) {
    sealed interface Verdict {
        data object Allowed : Verdict
        data object OffSite : Verdict
        data class Blocked(val reason: String) : Verdict
    }

    /** The first non-blank query parameter named by one of the site's search keys. */
    private fun searchTermOf(site: CustomAppSite, uri: Uri): String? {
        // queryParameterNames throws on opaque URIs such as "mailto:x"; those fall back to an
        // empty set, so no search term is found.
        val names = runCatching { uri.queryParameterNames }.getOrNull() ?: emptySet()
        // Keys are tried in the site's order; a blank value moves on to the next key.
        return site.searchKeys.firstNotNullOfOrNull { key ->
            if (key in names) runCatching { uri.getQueryParameter(key) }.getOrNull()
                ?.takeIf { it.isNotBlank() }
            else null
        }
    }

    fun checkTerm(term: String): Verdict {
        if (term.isBlank()) return Verdict.Allowed
        val result = appBlockingManager.processBlockPAlgorithm(
            term,
            AppPreferenceUseCase.mainSwitch,
            AppPreferenceUseCase.blockAppsAndWebsitesEnabled,
            true
        )
        return if (result.blockIt) Verdict.Blocked(result.reason) else Verdict.Allowed
    }

    /** Verdict from cache only; null → defer to [isSubredditBlocked]. */
    fun cachedSubredditVerdict(subreddit: String): Boolean? =
        redditUseCase.cachedOver18(subreddit)

    /** Slow path: resolve and decide. */
    suspend fun isSubredditBlocked(subreddit: String): Boolean =
        redditUseCase.isSubredditOver18(subreddit)

    fun invoke(site: CustomAppSite, url: String): Verdict {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return Verdict.Allowed
        val host = uri.host?.removePrefix("www.").orEmpty()
        if (host.isNotEmpty() && site.hosts.none { host == it || host.endsWith(".$it") }) {
            return Verdict.OffSite
        }
        // A missing host is not treated as off-site; only the search term decides.
        return searchTermOf(site, uri)?.let(::checkTerm) ?: Verdict.Allowed
    }

    /** Subreddit whose access should be verdicted against the cache; null when n/a. */
    fun subredditOf(site: CustomAppSite, url: String): String? {
        // Only Reddit has subreddit checks, and only while both switches are on.
        if (site.key != "reddit") return null
        if (!AppPreferenceUseCase.mainSwitch) return null
        if (!AppPreferenceUseCase.blockWithAccessibility) return null
        val segments = runCatching { Uri.parse(url).pathSegments }.getOrNull() ?: return null
        // The first "r" segment in any case wins, so "/R/Pics/comments/1" gives "Pics"; "/r/"
        // alone gives null.
        val i = segments.indexOfFirst { it.equals("r", ignoreCase = true) }
        if (i < 0) return null
        return segments.getOrNull(i + 1)?.takeIf { it.isNotBlank() }
    }
}
