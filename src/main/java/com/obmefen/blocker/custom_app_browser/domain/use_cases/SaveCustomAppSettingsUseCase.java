/*
 * Stores one site's settings record by handing it to the repository after a null check.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;

public final class SaveCustomAppSettingsUseCase {
    public static final int $stable = 8;
    private final CustomAppSettingsRepository repository;

    public SaveCustomAppSettingsUseCase(CustomAppSettingsRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    public final void invoke(CustomAppSettings customAppSettings) {
        // A null record throws NullPointerException before anything is saved; otherwise the record
        // goes to save unchanged.
        customAppSettings.getClass();
        this.repository.save(customAppSettings);
    }
}
