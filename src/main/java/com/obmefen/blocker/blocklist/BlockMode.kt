package com.obmefen.blocker.blocklist

/** What happened to a block-list entry, as told to the block-list listener. */
enum class BlockMode {
    ADD,
    REMOVE,
    UPDATE
}
