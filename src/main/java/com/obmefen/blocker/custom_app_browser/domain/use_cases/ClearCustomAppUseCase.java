/*
 * Resets one site to an empty state by overwriting its settings and accounts with blank records,
 * then releasing the site key from the replaced-app store.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppAccountRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository;

public final class ClearCustomAppUseCase {
    public static final int $stable = 0;
    private final CustomAppSettingsRepository settings;
    private final CustomAppAccountRepository accounts;
    private final ReplacedAppRepository replacedApps;

    public ClearCustomAppUseCase(CustomAppSettingsRepository settings, CustomAppAccountRepository accounts, ReplacedAppRepository replacedApps) {
        // A null dependency throws NullPointerException here, so a missing repository fails at
        // construction rather than on first use.
        settings.getClass();
        accounts.getClass();
        replacedApps.getClass();
        this.settings = settings;
        this.accounts = accounts;
        this.replacedApps = replacedApps;
    }

    public final void invoke(String siteKey) {
        siteKey.getClass();
        // The records are overwritten, not deleted: the settings keep the same site key with false
        // and an empty map, and the accounts get an empty list and null. The release call runs
        // last, after both saves.
        this.settings.save(new CustomAppSettings(siteKey, false, kotlin.collections.MapsKt.emptyMap()));
        this.accounts.save(new CustomAppAccounts(siteKey, kotlin.collections.CollectionsKt.emptyList(), null));
        this.replacedApps.release(siteKey);
    }
}
