/*
 * Callback that hands its implementer a List of WhiteList entries in one call.
 */
package com.obmefen.blocker.interfaces;

import com.obmefen.blocker.whitelist.data.database.WhiteList;

import java.util.List;

public interface OnALlAppsFetchedInWhiteListListener {
    public void onAllAppsFetched(List<WhiteList> whiteList);
}
