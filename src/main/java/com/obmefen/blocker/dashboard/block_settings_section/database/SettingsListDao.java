package com.obmefen.blocker.dashboard.block_settings_section.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspending data access for the settingslist table. Each method returns either its result or the
 * coroutine suspension marker, and the real result arrives through the continuation.
 */
public interface SettingsListDao {

    Object addKeyword(SettingsList settingsList, Continuation<? super Unit> $completion);

    Object deleteByKeyWord(String keyWord, Continuation<? super Integer> $completion);

    Object getAllKeyWords(Continuation<? super List<SettingsList>> $completion);

    Object isKeyWordExists(String keyWord, Continuation<? super SettingsList> $completion);
}
