/*
 * Stores one site's accounts record by handing it to the repository after a null check.
 */
package com.obmefen.blocker.custom_app_browser.domain.use_cases;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppAccountRepository;

public final class SaveCustomAppAccountsUseCase {
    public static final int $stable = 8;
    private final CustomAppAccountRepository repository;

    public SaveCustomAppAccountsUseCase(CustomAppAccountRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    public final void invoke(CustomAppAccounts customAppAccounts) {
        // A null record throws NullPointerException before anything is saved; otherwise the record
        // goes to save unchanged.
        customAppAccounts.getClass();
        this.repository.save(customAppAccounts);
    }
}
