/*
 * Supplies the photo delete statement and binds only the id, so a delete matches rows by id no
 * matter what the other fields hold.
 */
package com.obmefen.blocker.rest_api.database;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PhotoDeleteAdapter extends EntityDeleteOrUpdateAdapter<Photos> {
    @Override
    public String createQuery() {
        return "DELETE FROM `photos` WHERE `id` = ?";
    }

    public void bind(SQLiteStatement statement, Photos photos) {
        statement.bindLong(1, photos.getId());
    }
}
