/*
 * Resolves sites from the site repository by package or by key. For blocking, it returns a site
 * only when that site's key is replaced and the site is not enforced through accessibility.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository;

import kotlin.text.StringsKt;

public final class GetCustomAppSiteUseCase {
    public static final int $stable = 0;
    private final CustomAppSiteRepository repository;
    private final ReplacedAppRepository replacedApps;

    public GetCustomAppSiteUseCase(CustomAppSiteRepository repository, ReplacedAppRepository replacedApps) {
        repository.getClass();
        replacedApps.getClass();
        this.repository = repository;
        this.replacedApps = replacedApps;
    }

    public final CustomAppSite invoke(String pkg) {
        pkg.getClass();
        // isBlank treats empty and whitespace-only strings, such as "" or "  ", as blank, so they
        // return null without reaching the repository.
        if (StringsKt.isBlank(pkg)) {
            return null;
        }
        return this.repository.byPackage(pkg);
    }

    public final CustomAppSite byKey(String siteKey) {
        siteKey.getClass();
        return this.repository.byKey(siteKey);
    }

    // Looks the site up by package, then by key; only sites that are replaced and
    // not enforced through accessibility are returned.
    public final CustomAppSite forBlock(String pkg, String siteKey) {
        pkg.getClass();
        siteKey.getClass();
        CustomAppSite site = this.repository.byPackage(pkg);
        // The key is only a fallback: a package match wins even when siteKey names a different
        // site.
        if (site == null) {
            site = this.repository.byKey(siteKey);
        }
        CustomAppSite app = site;
        if (app == null) {
            return null;
        }
        // Evaluation short-circuits, so isSiteReplaced runs only when enforcedByAccessibility is
        // false, and a site is returned only if both checks pass.
        if (app.getEnforcedByAccessibility() || !this.replacedApps.isSiteReplaced(app.getKey())) {
            return null;
        }
        return app;
    }
}
