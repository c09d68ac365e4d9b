/*
 * Reads the custom block-screen message through a suspending call and stores a new one with a
 * plain call.
 */
package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo;

import kotlin.coroutines.Continuation;

public interface SetCustomMessageForBlockScreenRepo {
    /**
     * A Kotlin suspend function seen from Java: it returns either the String or a suspension
     * marker.
     */
    Object getCustomMessageForBlockScreen(Continuation<? super String> continuation);

    void setCustomMessageForBlockScreen(String message);
}
