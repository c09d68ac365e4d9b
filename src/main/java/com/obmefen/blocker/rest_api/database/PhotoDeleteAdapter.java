package com.obmefen.blocker.rest_api.database;

import unnamed.DeleteAdapter;
import unnamed.Statement;

public final class PhotoDeleteAdapter extends DeleteAdapter<Photos> {
    @Override
    public String createQuery() {
        // Matches on id alone; other fields are ignored, and an id with no row deletes nothing.
        return "DELETE FROM `photos` WHERE `id` = ?";
    }

    public void bind(Statement statement, Photos photos) {
        statement.bindLong(1, photos.getId());
    }
}
