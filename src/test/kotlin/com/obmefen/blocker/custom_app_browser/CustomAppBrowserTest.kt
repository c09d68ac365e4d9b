/*
 * Covers the customized social-media browser. Toggles are saved per site in a shared preference,
 * and each site can have several accounts, each with its own web profile. A site can replace an
 * installed app and can be cleared. InAppBrowserActivity loads a start URL, injects rules and
 * refuses blocked URLs. Every collaborator comes from the app's Koin graph through koin(), and
 * stopKoin drops the graph after each test. Some tests build fresh repositories over the same
 * preference, to show that values were written and not only held in memory. Block-list keywords
 * reach the browser only after BlockListDao's write lands and
 * AccessibilityServiceUtils.addBlockListData reloads them, so one test waits between those two
 * steps.
 */
package com.obmefen.blocker.custom_app_browser

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.data.database.BlockListDao
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppAccountRepositoryImpl
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppSettingsRepositoryImpl
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccount
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository
import com.obmefen.blocker.custom_app_browser.domain.use_cases.BuildContentRulesUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.CheckBrowsedUrlUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppAccountsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.presentation.ui.InAppBrowserActivity
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Custom social-media browser: per-site toggles, accounts, replace/clear, the in-app browser and its rules. */
@RunWith(RobolectricTestRunner::class)
class CustomAppBrowserTest {
    /**
     * Reified shorthand for Koin's Java lookup, so calls need no class argument.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)
    /**
     * A getter, so each use fetches the repository from the current graph.
     */
    private val sites get() = koin<CustomAppSiteRepository>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun toggleOfEachSiteIsSavedUnderCustomAppSettings() {
        val viewModel = koin<CustomizeSocialMediaViewModel>()
        // The view model starts with 10 sites.
        assertEquals(10, viewModel.uiState.value.sites.size)
        val youtube = sites.byKey("youtube")!!
        viewModel.onEdit(youtube)
        // The site is opened for editing before its settings, with one toggle on, are saved.
        viewModel.onSave(CustomAppSettings("youtube").with(CustomAppToggle.HIDE_SHORTS, true))
        // Settings are kept as JSON text under the key "customAppSettings", where the toggle
        // appears as "hide_shorts".
        val stored = koin<SharedPreferenceUseCases>().getStringSync("customAppSettings", "")
        assertTrue(stored, stored.contains("\"hide_shorts\":true"))
        // A fresh repository reads the toggle back from the preference.
        assertTrue(CustomAppSettingsRepositoryImpl(koin()).get("youtube").isOn(CustomAppToggle.HIDE_SHORTS))
    }

    @Test
    fun eachAccountOfASiteHasItsOwnProfile() {
        // Starts from the default account and adds a second one, which becomes the selected
        // account.
        val accounts = CustomAppAccounts("instagram", listOf(CustomAppAccount(CustomAppAccount.DEFAULT_ID, "Main")))
            .added("a2", "Work")
        koin<SaveCustomAppAccountsUseCase>()(accounts)
        val read = CustomAppAccountRepositoryImpl(koin()).get("instagram")
        assertEquals("a2", read.selected?.id)
        // The default account has no profile name; the added account gets one built from the site
        // key and its account id.
        assertEquals(listOf(null, "blockp_instagram_a2"), read.accounts.map { it.profileName("instagram") })
        // The browser opens on the selected account's profile (no multi-profile WebView under Robolectric).
        val activity = Robolectric.buildActivity(InAppBrowserActivity::class.java, Intent().putExtra("site", "instagram")).setup().get()
        assertEquals("https://www.instagram.com/", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun replaceRecordsTheInstalledAppAndClearResetsTheSite() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installs a package, so the site has an app to replace.
        pm.installPackage(PackageInfo().apply { packageName = "com.zhiliaoapp.musically" })
        val viewModel = koin<CustomizeSocialMediaViewModel>()
        val tiktok = sites.byKey("tiktok")!!
        // Opening the site first makes it the target of onReplace.
        viewModel.onOpenRequested(tiktok)
        viewModel.onReplace()
        val replaced = koin<ReplacedAppRepository>()
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 seconds, idling the looper, until the view model lists the site as set up.
        while ("tiktok" !in viewModel.uiState.value.setUp && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // The installed package now maps back to its site key.
        assertEquals("tiktok", replaced.siteKeyFor("com.zhiliaoapp.musically"))

        // A toggle is saved first, so the clear has something to reset.
        koin<SaveCustomAppSettingsUseCase>()(CustomAppSettings("tiktok", true).with(CustomAppToggle.HIDE_SEARCH, true))
        koin<ClearCustomAppUseCase>()("tiktok")
        assertFalse(replaced.isSiteReplaced("tiktok"))
        // Clearing removes both the replacement and the saved toggle.
        assertFalse(koin<GetCustomAppSettingsUseCase>()("tiktok").isOn(CustomAppToggle.HIDE_SEARCH))
    }

    @Test
    fun browserOpensStartUrlAppliesRulesAndBlocksPathsAndSearchTerms() {
        koin<SaveCustomAppSettingsUseCase>()(
            CustomAppSettings("youtube", true).with(CustomAppToggle.HIDE_SHORTS, true).with(CustomAppToggle.GREYSCALE, true)
        )
        // Website and keyword blocking on (an earlier test in this JVM may have turned it off).
        AppPreferenceUseCase.blockAppsAndWebsitesEnabled = true
        val until = System.currentTimeMillis() + 3000
        // Waits up to 3 seconds for the switched-on value to read back.
        while (!AppPreferenceUseCase.blockAppsAndWebsitesEnabled && System.currentTimeMillis() < until) Thread.sleep(10)
        runBlocking {
            val dao = koin<BlockListDao>()
            // A keyword row; the browser later refuses searches that contain it.
            dao.addApp(BlockList("poker", "", false, "Keyword", "k1"))
            // The insert is fire-and-forget: wait for the row before loading the rules.
            while (dao.getAllApps().isEmpty() && System.currentTimeMillis() < until + 3000) Thread.sleep(10)
            // Reloads the rules from the database, so the browser check knows the keyword.
            AccessibilityServiceUtils.addBlockListData()
        }
        val activity = Robolectric.buildActivity(InAppBrowserActivity::class.java, Intent().putExtra("site", "youtube")).setup().get()
        val web = shadowOf(activity.webView)
        assertEquals("https://m.youtube.com/", web.lastLoadedUrl)
        // onPageStarted is called by hand, since Robolectric's WebView loads no page; this call
        // triggers the rule script.
        web.webViewClient.onPageStarted(activity.webView, "https://m.youtube.com/", null)
        // The injected script carries the greyscale filter and the selector from the hide toggle.
        assertTrue(web.lastEvaluatedJavascript.contains("grayscale(1)"))
        assertTrue(web.lastEvaluatedJavascript.contains("ytm-shorts-lockup-view-model"))
        // A path blocked by the hide toggle is refused.
        assertFalse(activity.allow("https://m.youtube.com/shorts/abc", cancellable = false, userGesture = true))
        // A search whose terms include the block-list keyword is refused, even with other words
        // around it.
        assertFalse(activity.allow("https://m.youtube.com/results?search_query=poker+night", cancellable = false, userGesture = true))
        // A search without the keyword is allowed.
        assertTrue(activity.allow("https://m.youtube.com/results?search_query=cooking", cancellable = false, userGesture = true))
    }

    @Test
    fun rulesFollowTheToggles() {
        val rules = koin<BuildContentRulesUseCase>()
        val linkedin = sites.byKey("linkedin")!!
        // With no toggles on, the rules are empty.
        assertTrue(rules(linkedin, CustomAppSettings("linkedin")).isEmpty)
        val jobs = rules(linkedin, CustomAppSettings("linkedin").with(CustomAppToggle.JOBS_ONLY, true))
        // The jobs-only toggle blocks these three path fragments, in this order.
        assertEquals(listOf("/mynetwork", "/notifications", "/share"), jobs.blockedPathFragments)
        val images = rules(sites.byKey("youtube")!!, CustomAppSettings("youtube").with(CustomAppToggle.HIDE_IMAGES, true))
        // The hide-images toggle sets blockImages.
        assertTrue(images.blockImages)
    }

    @Test
    fun browsedUrlsOffSiteAreRefusedAndOnSiteAllowed() {
        // Built by hand from an AppBlockingManager plus collaborators from the graph.
        val check = CheckBrowsedUrlUseCase(AppBlockingManager(RuntimeEnvironment.getApplication(), koin()), koin())
        val reddit = sites.byKey("reddit")!!
        // A host outside the site gives the verdict OffSite.
        assertEquals(CheckBrowsedUrlUseCase.Verdict.OffSite, check.invoke(reddit, "https://example.org/page"))
        // Another subdomain of the site is still on the site.
        assertEquals(CheckBrowsedUrlUseCase.Verdict.Allowed, check.invoke(reddit, "https://old.reddit.com/r/cooking"))
        // subredditOf returns the path segment that follows /r/.
        assertEquals("pics", check.subredditOf(reddit, "https://www.reddit.com/r/pics/comments/1"))
    }
}
