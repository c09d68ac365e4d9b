package com.obmefen.blocker.custom_app_browser.domain.repository;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppAccounts;

import unnamed.Codec;

/**
 * Per-site account records, read and written by site key.
 */
public interface CustomAppAccountRepository {
    Codec observeAll();

    CustomAppAccounts get(String siteKey);

    void save(CustomAppAccounts accounts);
}
