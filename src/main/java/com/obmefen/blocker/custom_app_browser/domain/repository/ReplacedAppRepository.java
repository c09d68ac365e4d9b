/*
 * Declares the record of replaced packages: queries by package, site key or host, plus replace and
 * release operations on a package.
 */
package com.obmefen.blocker.custom_app_browser.domain.repository;

import java.util.Collection;

public interface ReplacedAppRepository {
    boolean isReplaced(String pkg);

    boolean isSiteReplaced(String siteKey);

    String siteKeyFor(String pkg);

    void replace(String pkg, Collection<String> keys);

    void release(String pkg);

    String siteKeyForHost(String host);
}
