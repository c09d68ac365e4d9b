/*
 * Hosts one site's browser. onCreate resolves the site from the "site" intent extra, builds its
 * content rules and, if possible, creates the image scanners. It then lays out a WebView container
 * above a CustomBrowserToolbar and calls openWebView. openWebView can run again, because the
 * screen scanner receives it as a callback. Each run replaces the old WebView and reloads lastUrl
 * when it is set. InAppWebViewClient is given this activity, and allow, applyRules,
 * injectPageScan, dumpDom and rememberAccountIsInUse are public members it can reach. onDestroy
 * stops the screen scanner and destroys the current WebView.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager
import com.obmefen.blocker.custom_app_browser.data.webview.CustomAppImageScanner
import com.obmefen.blocker.custom_app_browser.data.webview.CustomAppPageImageScanner
import com.obmefen.blocker.custom_app_browser.data.webview.CustomAppScreenScanner
import com.obmefen.blocker.custom_app_browser.data.webview.CustomAppWebViewProfiles
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle
import com.obmefen.blocker.custom_app_browser.domain.use_cases.BuildContentRulesUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.CheckBrowsedUrlUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppAccountsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSiteUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppAccountsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppSettingsUseCase
import com.obmefen.blocker.nsfw_detector.NudeNetDetector
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The in-app browser for one supported site (intent extra "site"): a WebView on the site's start
 * URL with the site's content rules (hidden elements, greyscale, blocked paths, images), searches
 * vetted against the block list, and the selected account's WebView profile.
 */
class InAppBrowserActivity : AppCompatActivity() {
    /**
     * Each dependency is resolved lazily on first use through its Inject factory, then cast to the
     * use-case type. A wrong type fails with ClassCastException at that first use.
     */
    private val appBlockingManager by lazy { InjectAppBlockingManager(this, null, null)() as AppBlockingManager }
    private val buildContentRules by lazy { InjectBuildContentRulesUseCase(this, null, null)() as BuildContentRulesUseCase }
    val checkBrowsedUrl by lazy { InjectCheckBrowsedUrlUseCase(this, null, null)() as CheckBrowsedUrlUseCase }
    private val clearCustomApp by lazy { InjectClearCustomAppUseCase(this, null, null)() as ClearCustomAppUseCase }
    private val getCustomAppAccounts by lazy { InjectGetCustomAppAccountsUseCase(this, null, null)() as GetCustomAppAccountsUseCase }
    private val getCustomAppSettings by lazy { InjectGetCustomAppSettingsUseCase(this, null, null)() as GetCustomAppSettingsUseCase }
    private val getCustomAppSite by lazy { InjectGetCustomAppSiteUseCase(this, null, null)() as GetCustomAppSiteUseCase }
    private val saveCustomAppAccounts by lazy { InjectSaveCustomAppAccountsUseCase(this, null, null)() as SaveCustomAppAccountsUseCase }
    private val saveCustomAppSettings by lazy { InjectSaveCustomAppSettingsUseCase(this, null, null)() as SaveCustomAppSettingsUseCase }

    /**
     * Assigned first thing in onCreate. If the key is unknown, the activity finishes and returns
     * before any other setup, so the rest of onCreate never sees this unset.
     */
    lateinit var site: CustomAppSite
    /**
     * An empty Rules value until onCreate builds the real one. It is assigned only there, so
     * settings changed later do not affect this instance.
     */
    var rules = BuildContentRulesUseCase.Rules("", false, emptyList())
    /**
     * When set, openWebView loads this address instead of the start page, so a rebuilt WebView
     * resumes where it was. dumpDom and rememberAccountIsInUse also read it. Nothing in this class
     * assigns it.
     */
    var lastUrl: String? = null
    var toolbar: CustomBrowserToolbar? = null
    /**
     * imageScanner and screenScanner are either both created in onCreate or both left null.
     * openWebView creates a page scanner only when imageScanner exists.
     */
    var imageScanner: CustomAppImageScanner? = null
    var screenScanner: CustomAppScreenScanner? = null
    private var pageScanner: CustomAppPageImageScanner? = null
    var webView: WebView? = null
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty key for the lookup. A null lookup result calls finish()
        // and returns from onCreate through the elvis return.
        site = getCustomAppSite.byKey(intent.getStringExtra("site").orEmpty()) ?: return finish()
        rules = buildContentRules(site, getCustomAppSettings(site.key))
        // The image scanners need the NSFW model; without one they stay off.
        val detector = NudeNetDetector(this)
        // Both conditions must hold: a loaded model and a site that asks for image scanning.
        // Otherwise all three scanners stay null.
        if (detector.isModelLoaded && site.scanImages) {
            imageScanner = CustomAppImageScanner(this, detector)
            screenScanner = CustomAppScreenScanner(this, detector, lifecycleScope) { openWebView() }
        }
        container = FrameLayout(this)
        // Back, forward and reload use webView?, so they do nothing while no WebView exists. Close
        // finishes the activity.
        toolbar = CustomBrowserToolbar(this).also { bar ->
            bar.onBack = { webView?.goBack() }
            bar.onForward = { webView?.goForward() }
            bar.onReload = { webView?.reload() }
            bar.onClose = { finish() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 in a vertical layout gives the container all the height the
            // toolbar does not use.
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(toolbar)
        })
        // System back walks the page history first and finishes only when there is no history or
        // no WebView. Example: on the start page after one link, the first back returns to the
        // start page and the second closes the browser.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webView?.takeIf { it.canGoBack() }?.goBack() ?: finish()
            }
        })
        openWebView()
    }

    /** (Re)creates the WebView on the selected account's profile and loads the start page. */
    @SuppressLint("SetJavaScriptEnabled")
    fun openWebView() {
        // The previous WebView is detached and destroyed before a new one is made, so only one is
        // ever in the container. Its history is lost, which is why the load below prefers lastUrl.
        webView?.let { container.removeView(it); it.destroy() }
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // The selected account's profile is applied before the first load. With no selected
        // account, apply receives null.
        CustomAppWebViewProfiles.INSTANCE.apply(view, getCustomAppAccounts(site.key).selected?.profileName(site.key))
        if (imageScanner != null) {
            // Each new WebView gets a fresh page scanner, with its own detector and this view's
            // user agent. The scanner is registered as the JavaScript bridge named BRIDGE.
            pageScanner = CustomAppPageImageScanner(this, NudeNetDetector(this), lifecycleScope, view.settings.userAgentString)
                .also { view.addJavascriptInterface(it, CustomAppPageImageScanner.BRIDGE) }
        }
        view.webViewClient = InAppWebViewClient(this)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        // Settings are re-read on every rebuild rather than taken from onCreate, so the
        // START_IN_MESSAGES toggle applies each time.
        val startInMessages = getCustomAppSettings(site.key).isOn(CustomAppToggle.START_IN_MESSAGES)
        // Address priority is lastUrl, then messagesUrl when the toggle is on, then startUrl.
        // Example: toggle on but messagesUrl null falls through to startUrl.
        view.loadUrl(lastUrl ?: site.messagesUrl?.takeIf { startInMessages } ?: site.startUrl)
    }

    /**
     * Whether [url] may load: the site's blocked paths, off-site hosts, a search term on the
     * block list and (Reddit) over-18 subreddits are refused. A refused page that has already
     * loaded ([cancellable]) is left by going back or to the start page.
     */
    fun allow(url: String, cancellable: Boolean, userGesture: Boolean): Boolean {
        // A URL that fails to parse or has no path is checked as an empty path.
        val path = runCatching { Uri.parse(url).path }.getOrNull().orEmpty()
        // The first fragment found anywhere in the path becomes the refusal reason, and the use
        // case is then skipped. Example: fragment "/feed" matches path "/feed/42".
        val blockedPath = rules.blockedPathFragments.firstOrNull { path.contains(it) }
        val reason = when {
            blockedPath != null -> blockedPath
            else -> when (val verdict = checkBrowsedUrl.invoke(site, url)) {
                is CheckBrowsedUrlUseCase.Verdict.Blocked -> verdict.reason
                // Off-site URLs are refused at once, with no toast and no navigation.
                CheckBrowsedUrlUseCase.Verdict.OffSite -> return false
                CheckBrowsedUrlUseCase.Verdict.Allowed -> null
            }
        }
        if (reason == null) {
            // An allowed URL may still start a subreddit check. A refusal from that check does not
            // change the true returned here.
            checkBrowsedUrl.subredditOf(site, url)?.let { sub -> checkSubreddit(sub, cancellable) }
            return true
        }
        refuse(reason, cancellable)
        return false
    }

    private fun checkSubreddit(subreddit: String, cancellable: Boolean) {
        // The cached verdict has three states. true refuses now, false does nothing, and null
        // (unknown) starts an asynchronous check.
        when (checkBrowsedUrl.cachedSubredditVerdict(subreddit)) {
            true -> refuse(subreddit, cancellable)
            false -> Unit
            null -> lifecycleScope.launch {
                // The asynchronous result can arrive after the page has loaded, so it always asks
                // refuse to leave the page, whatever cancellable was.
                if (checkSubredditBlocked(this@InAppBrowserActivity, subreddit)) refuse(subreddit, true)
            }
        }
    }

    /**
     * The reason is always shown as a short toast. The page is left only when leavePage is true
     * and a WebView exists: back in history if possible, otherwise by loading startUrl.
     */
    private fun refuse(reason: String, leavePage: Boolean) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show()
        if (!leavePage) return
        val view = webView ?: return
        if (view.canGoBack()) view.goBack() else view.loadUrl(site.startUrl)
    }

    /** Injects the site's CSS rules and hides the elements the text and container rules match. */
    fun applyRules(view: WebView?) {
        if (view == null || rules.isEmpty) return
        // JSONObject.quote turns the joined CSS into a quoted, escaped JavaScript string literal.
        // homeOnlyCss is appended on every call.
        val css = JSONObject.quote(rules.css + rules.homeOnlyCss)
        val containers = pairs(rules.hideContainersOf)
        val texts = pairs(rules.hideByText)
        val textContainers = pairs(rules.hideContainersWithText)
        // The style element with id blockp-rules is reused and its text replaced, so repeated
        // calls do not stack styles. Each pair is [selector, test]. For containers, a match is
        // hidden if it holds a descendant matching the second selector. For texts, a match is
        // hidden if its trimmed text equals the string. For textContainers, a match is hidden if
        // its text contains the string.
        view.evaluateJavascript(
            """(function(){var s=document.getElementById('blockp-rules');
if(!s){s=document.createElement('style');s.id='blockp-rules';(document.head||document.documentElement).appendChild(s);}
s.textContent=$css;
function hide(e){if(e)e.style.setProperty('display','none','important');}
$containers.forEach(function(p){document.querySelectorAll(p[0]).forEach(function(c){if(c.querySelector(p[1]))hide(c);});});
$texts.forEach(function(p){document.querySelectorAll(p[0]).forEach(function(e){if((e.textContent||'').trim()===p[1])hide(e);});});
$textContainers.forEach(function(p){document.querySelectorAll(p[0]).forEach(function(e){if((e.textContent||'').indexOf(p[1])>=0)hide(e);});});
})();""",
            null,
        )
    }

    /**
     * Serialises pairs as a JSON array of two-element arrays, which the script reads as a literal.
     * Example: [("a","b")] becomes [["a","b"]].
     */
    private fun pairs(list: List<Pair<String, String>>): String =
        JSONArray(list.map { JSONArray(listOf(it.first, it.second)) }).toString()

    /** Injects the page-image scan script when the image scanner is on. */
    fun injectPageScan(view: WebView?) {
        // pageScanner exists only when image scanning was set up, so without it this does nothing.
        if (view == null || pageScanner == null) return
        view.evaluateJavascript(CustomAppPageImageScanner.SCRIPT, null)
    }

    /** Logs the size of the loaded page, for diagnosing rules that no longer match. */
    fun dumpDom(view: WebView?) {
        // Only the length of outerHTML is logged, together with lastUrl. The callback receives the
        // number as a JSON-encoded string.
        view?.evaluateJavascript("document.documentElement.outerHTML.length") { Timber.tag(TAG).d("dom %s: %s", lastUrl, it) }
    }

    /** Marks the selected account as signed in once the site has set cookies for it. */
    fun rememberAccountIsInUse() {
        // Each early return leaves the accounts unchanged: no lastUrl, no selected account, an
        // account already signed in, or no cookies stored for lastUrl. Only past all four checks
        // is the updated object saved.
        val url = lastUrl ?: return
        val accounts = getCustomAppAccounts(site.key)
        val selected = accounts.selected ?: return
        if (selected.signedIn) return
        if (CookieManager.getInstance().getCookie(url).isNullOrBlank()) return
        saveCustomAppAccounts(accounts.markSignedIn(selected.id))
    }

    override fun onDestroy() {
        // The screen scanner is stopped before the WebView is destroyed, and both happen before
        // super.onDestroy.
        screenScanner?.stop()
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "InAppBrowser"
        val IMAGE_SUFFIXES = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".avif", ".bmp", ".heic")
    }
}
