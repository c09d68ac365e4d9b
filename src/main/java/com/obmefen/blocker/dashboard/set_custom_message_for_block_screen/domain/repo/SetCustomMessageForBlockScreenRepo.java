package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo;

import unnamed.Continuation2;

public interface SetCustomMessageForBlockScreenRepo {
    /**
     * This is a suspend call: the message String is delivered through the continuation.
     */
    Object getCustomMessageForBlockScreen(Continuation2<? super String> continuation);

    void setCustomMessageForBlockScreen(String message);
}
