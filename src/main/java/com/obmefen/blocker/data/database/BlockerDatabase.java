/*
 * Declares the Room database as an abstract class whose nine abstract methods each hand out one
 * DAO, from BlockInAppBrowserDao to WhiteListDao. Room generates the subclass that builds these
 * DAOs over one database. The numbered migration classes in this package carry an older database
 * file's schema forward one version at a time, up through version 22.
 */
package com.obmefen.blocker.data.database;

import com.obmefen.blocker.block_screen.analytics.data.database.BlockAnalyticsDao;
import com.obmefen.blocker.blocklist.data.database.BlockListDao;
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao;
import com.obmefen.blocker.dashboard.block_settings_section.database.SettingsListDao;
import com.obmefen.blocker.data.database.synclist.SyncListDao;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao;
import com.obmefen.blocker.rest_api.database.PhotoDao;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao;
import com.obmefen.blocker.whitelist.data.database.WhiteListDao;

import androidx.room.RoomDatabase;

public abstract class BlockerDatabase extends RoomDatabase {
    public static final int $stable = 8;

    public abstract BlockInAppBrowserDao blockInAppBrowserDao();

    public abstract BlockListDao blockListDao();

    public abstract BlockAnalyticsDao blockScreenEventDao();

    public abstract FocusProfileDao focusProfileDao();

    public abstract PhotoDao photosDao();

    public abstract SettingsListDao settingsListDao();

    public abstract SyncListDao syncListDao();

    public abstract WebsiteUsageDao websiteUsageDao();

    public abstract WhiteListDao whiteListDao();
}
