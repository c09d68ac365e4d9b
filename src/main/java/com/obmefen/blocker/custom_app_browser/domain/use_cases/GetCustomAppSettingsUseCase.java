/*
 * Gives read access to per-site settings: the repository's observable map of all settings and a
 * single lookup by site key, both forwarded unchanged.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public final class GetCustomAppSettingsUseCase {
    public static final int $stable = 8;
    private final CustomAppSettingsRepository repository;

    public GetCustomAppSettingsUseCase(CustomAppSettingsRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    public final StateFlow<Map<String, CustomAppSettings>> observeAll() {
        // Returns the repository's flow object as given and adds nothing to it.
        return this.repository.observeAll();
    }

    public final CustomAppSettings invoke(String siteKey) {
        // A null siteKey throws NullPointerException here.
        siteKey.getClass();
        return this.repository.get(siteKey);
    }
}
