package com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo;

import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList;

import java.util.List;

import unnamed.Continuation2;

/**
 * Each call returns Object and hands its actual result to the continuation, so read the outcome
 * from there.
 */
public interface SettingsListRepo {

    Object addKeyword(String keyword, String packageName, Continuation2<? super Boolean> continuation);

    Object getSettingsList(Continuation2<? super List<SettingsList>> continuation);

    Object ifKeyWordExist(String keyword, Continuation2<? super Boolean> continuation);

    Object removeApp(String packageName, Continuation2<? super Boolean> continuation);
}
