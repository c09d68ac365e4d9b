package com.obmefen.blocker.custom_app_browser.domain.repository;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;

import unnamed.Codec;

/**
 * Per-site settings records, read and written by site key.
 */
public interface CustomAppSettingsRepository {
    Codec observeAll();

    CustomAppSettings get(String siteKey);

    void save(CustomAppSettings settings);
}
