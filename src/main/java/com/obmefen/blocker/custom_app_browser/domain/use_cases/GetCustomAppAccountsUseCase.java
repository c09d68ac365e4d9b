/*
 * Reads the stored accounts record for one site key by passing the key straight to the repository
 * after a null check.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppAccountRepository;

public final class GetCustomAppAccountsUseCase {
    public static final int $stable = 8;
    private final CustomAppAccountRepository repository;

    public GetCustomAppAccountsUseCase(CustomAppAccountRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    public final CustomAppAccounts invoke(String siteKey) {
        // A null siteKey throws NullPointerException before the repository is called, and whatever
        // the repository returns comes back unchanged.
        siteKey.getClass();
        return this.repository.get(siteKey);
    }
}
