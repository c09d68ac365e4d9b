/*
 * Declares lookups over the known sites: the full list, and a single site found by package name or
 * by site key.
 */
package com.obmefen.blocker.custom_app_browser.domain.repository;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;

import java.util.List;

public interface CustomAppSiteRepository {
    List<CustomAppSite> all();

    CustomAppSite byPackage(String packageName);

    CustomAppSite byKey(String siteKey);
}
