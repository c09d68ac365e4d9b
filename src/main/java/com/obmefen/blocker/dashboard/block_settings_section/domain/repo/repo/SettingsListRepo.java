/*
 * Contract for suspendable access to keyword and package-name settings: every method takes a
 * Continuation and returns Object, holding either the result or a marker meaning the call
 * suspended.
 */
package com.obmefen.blocker.dashboard.block_settings_section.domain.repo.repo;

import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsList;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SettingsListRepo {

    Object addKeyword(String keyword, String packageName, Continuation<? super Boolean> continuation);

    Object getSettingsList(Continuation<? super List<SettingsList>> continuation);

    Object ifKeyWordExist(String keyword, Continuation<? super Boolean> continuation);

    Object removeApp(String packageName, Continuation<? super Boolean> continuation);
}
