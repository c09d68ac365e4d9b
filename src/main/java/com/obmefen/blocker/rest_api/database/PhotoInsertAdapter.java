/*
 * Supplies the photo insert-or-replace statement and binds the five fields in column order.
 * Through nullif, an id of 0 is written as NULL rather than as 0.
 */
package com.obmefen.blocker.rest_api.database;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PhotoInsertAdapter extends EntityInsertAdapter<Photos> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `photos` (`id`,`page_url`,`large_image_url`,`user_id`,`user`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, Photos photos) {
        // Parameter indexes 1 to 5 must follow the column list order in createQuery; changing one
        // without the other sends values into the wrong columns.
        statement.bindLong(1, photos.getId());
        statement.bindText(2, photos.getPageUrl());
        statement.bindText(3, photos.getLargeImageUrl());
        statement.bindLong(4, photos.getUserId());
        statement.bindText(5, photos.getUser());
    }
}
