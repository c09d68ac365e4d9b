package com.obmefen.blocker.stats_analytics.website_usage.domain;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class WebsiteDomain {
    public static final int $stable = 0;

    public static final WebsiteDomain INSTANCE = new WebsiteDomain();

    /**
     * These prefixes are checked only when there is no "://" scheme, which catches slashless forms
     * such as "about:blank" or "data:".
     */
    private static final List<String> NON_WEB_SCHEMES = CollectionsKt.listOf(new String[]{"about:", "chrome:", "content:", "file:", "data:"});

    private WebsiteDomain() {
    }

    public final String fromUrl(String url) {
        if (url == null || (url = StringsKt.trim(url).toString()) == null) {
            url = null;
        } else {
            url = url.toLowerCase(Locale.ROOT);
        }
        int i = 0;
        if (url == null) {
            url = "";
        }
        if (url.length() == 0) {
            return null;
        }
        int schemeIndex = url.indexOf("://");
        if (schemeIndex >= 0 && !url.substring(0, schemeIndex).matches("[a-z][a-z0-9+.-]*")) {
            // The "://" belongs to a later part of the URL, not to a scheme.
            schemeIndex = -1;
        }
        if (schemeIndex >= 0) {
            // Only http and https URLs count as websites
            String scheme = url.substring(0, schemeIndex);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return null;
            }
        } else {
            Iterator<String> it = NON_WEB_SCHEMES.iterator();
            while (it.hasNext()) {
                if (url.startsWith(it.next())) {
                    return null;
                }
            }
        }
        // Without a scheme, URI would read "example.com/x" as a path with no host, so the scheme
        // is added to make the first segment the authority.
        if (schemeIndex < 0) {
            url = "http://".concat(url);
        }
        String host = "";
        try {
            String parsedHost = new URI(url).getHost();
            if (parsedHost == null) {
                parsedHost = "";
            }
            host = parsedHost;
        } catch (Exception ignored) {
        }
        if (host.length() == 0) {
            return null;
        }
        String domain = StringsKt.removePrefix(host, "www.");
        if (!(domain.indexOf('.') >= 0)) {
            return null;
        }
        // The loop returns the domain only if none of its characters is whitespace; any
        // whitespace, or a blank string, falls through to null.
        if (domain.length() > 0) {
            while (true) {
                if (CharsKt.isWhitespace(domain.charAt(i))) {
                    break;
                }
                if (i == domain.length() - 1) {
                    if (StringsKt.isBlank(domain)) {
                        break;
                    }
                    return domain;
                }
                i++;
            }
        }
        return null;
    }
}
