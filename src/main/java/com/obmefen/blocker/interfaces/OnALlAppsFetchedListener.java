/*
 * Callback that hands its implementer a List of BlockList entries in one call.
 */
package com.obmefen.blocker.interfaces;

import com.obmefen.blocker.blocklist.data.database.BlockList;

import java.util.List;

public interface OnALlAppsFetchedListener {
    void onAllAppsFetched(List<BlockList> blockList);
}
