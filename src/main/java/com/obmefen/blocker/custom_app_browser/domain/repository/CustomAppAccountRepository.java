/*
 * Declares storage for per-site account records: an observable string-keyed map of all records, a
 * lookup by site key, and a save.
 */
package com.obmefen.blocker.custom_app_browser.domain.repository;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public interface CustomAppAccountRepository {
    StateFlow<Map<String, CustomAppAccounts>> observeAll();

    CustomAppAccounts get(String siteKey);

    void save(CustomAppAccounts accounts);
}
