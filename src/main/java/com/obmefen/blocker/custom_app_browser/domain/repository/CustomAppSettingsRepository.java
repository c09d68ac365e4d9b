/*
 * Declares storage for per-site settings: an observable string-keyed map of all settings, a lookup
 * by site key, and a save.
 */
package com.obmefen.blocker.custom_app_browser.domain.repository;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public interface CustomAppSettingsRepository {
    StateFlow<Map<String, CustomAppSettings>> observeAll();

    CustomAppSettings get(String siteKey);

    void save(CustomAppSettings settings);
}
