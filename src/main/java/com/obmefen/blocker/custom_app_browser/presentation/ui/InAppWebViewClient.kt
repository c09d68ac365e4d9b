package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * [WebViewClient] for the in-app browser: re-applies the content rules and page scan on every
 * navigation, vets URL loads through [InAppBrowserActivity.allow] and filters image requests.
 */
class InAppWebViewClient(private val owner: InAppBrowserActivity) : WebViewClient() {

    /**
     * Also runs on in-page navigations that fire no onPageStarted, so the URL is vetted and the
     * rules and scan are re-applied here too.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        url?.let { owner.allow(it, cancellable = true, userGesture = true) }
        owner.applyRules(view)
        owner.injectPageScan(view)
        view?.postDelayed({ owner.dumpDom(view) }, 4_000L)
        owner.toolbar?.updateHistory(view?.canGoBack() == true, view?.canGoForward() == true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        owner.applyRules(view)
        owner.injectPageScan(view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A blank URL never overwrites lastUrl.
        url?.takeIf { it.isNotBlank() }?.let { owner.lastUrl = it }
        owner.applyRules(view)
        owner.injectPageScan(view)
        // The screen scan waits 600 ms; the DOM is dumped now and again after 15 s.
        view?.postDelayed({ owner.screenScanner?.scan(view) }, 600L)
        view?.postDelayed({ owner.dumpDom(view) }, 15_000L)
        owner.rememberAccountIsInUse()
        owner.dumpDom(view)
        owner.toolbar?.updateHistory(view?.canGoBack() == true, view?.canGoForward() == true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // False lets the WebView load a request without a URL; true cancels any load that allow
        // rejects.
        val url = request?.url?.toString() ?: return false
        return !owner.allow(url, cancellable = false, userGesture = request.hasGesture())
    }

    // Rebuilds the WebView after its renderer is gone; returning true keeps the app process alive.
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        detail?.didCrash()
        owner.openWebView()
        return true
    }

    // With blockImages on, sub-frame image requests get an empty response; otherwise the image
    // scanner decides.
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request falls back to default loading.
        request ?: return null
        if (owner.rules.blockImages) {
            // Main-frame requests are never blanked. An image matches by an Accept header starting
            // with image/ or by a path suffix compared in lowercase.
            if (!request.isForMainFrame && (request.requestHeaders["Accept"].orEmpty().startsWith("image/") ||
                    InAppBrowserActivity.IMAGE_SUFFIXES.any { request.url.path.orEmpty().lowercase(Locale.ROOT).endsWith(it) })) {
                return WebResourceResponse("image/png", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
        } else owner.imageScanner?.responseFor(request)?.let { return it }
        return null
    }
}
