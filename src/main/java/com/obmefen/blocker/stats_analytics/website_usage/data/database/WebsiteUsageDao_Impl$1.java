package com.obmefen.blocker.stats_analytics.website_usage.data.database;

import unnamed.InsertAdapter;
import unnamed.Statement;

public final class WebsiteUsageDao_Impl$1 extends InsertAdapter {

    @Override
    public String createQuery() {
        // An id of 0 is bound as NULL so the database can assign the key. OR IGNORE skips rows
        // that break a constraint instead of failing the insert.
        return "INSERT OR IGNORE INTO `website_usage` (`id`,`dateString`,`hourOfDay`,`domain`,`browserPackage`,`firstAccessedAt`,`lastAccessedAt`,`durationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(Statement statement, Object entity) {
        bind(statement, (WebsiteUsageEntity) entity);
    }

    /**
     * Bind indexes follow the column order in createQuery; reordering either side breaks the
     * mapping.
     */
    public void bind(Statement statement, WebsiteUsageEntity websiteUsageEntity) {
        statement.bindLong(1, websiteUsageEntity.getId());
        statement.bindText(2, websiteUsageEntity.getDateString());
        statement.bindLong(3, websiteUsageEntity.getHourOfDay());
        statement.bindText(4, websiteUsageEntity.getDomain());
        statement.bindText(5, websiteUsageEntity.getBrowserPackage());
        statement.bindLong(6, websiteUsageEntity.getFirstAccessedAt());
        statement.bindLong(7, websiteUsageEntity.getLastAccessedAt());
        statement.bindLong(8, websiteUsageEntity.getDurationMs());
    }
}
