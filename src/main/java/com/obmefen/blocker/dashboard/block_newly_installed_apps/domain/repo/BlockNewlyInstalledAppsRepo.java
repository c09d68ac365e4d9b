/*
 * Newly installed apps blocking contract: a Boolean status and a list of app strings, both read
 * through Continuation2, a method that writes such a list directly, and start and stop commands.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo;

import java.util.List;

import unnamed.Continuation2;

public interface BlockNewlyInstalledAppsRepo {
    Object blockNewlyInstalledAppsStatus(Continuation2<? super Boolean> continuation);

    Object getAppsListFromSharedPreference(Continuation2<? super List<String>> continuation);

    void setAppsListToSharedPreference(List<String> appsList);

    void startBlockNewlyInstalledApps();

    void stopBlockNewlyInstalledApps();
}
