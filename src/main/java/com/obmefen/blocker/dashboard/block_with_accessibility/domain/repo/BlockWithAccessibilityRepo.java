/*
 * Declares how to start and stop accessibility-based blocking and how to read its on/off state
 * through a suspending call.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo;

import unnamed.Continuation;

public interface BlockWithAccessibilityRepo {
    void startBlockWithAccessibility();

    void stopBlockWithAccessibility();

    Object blockWithAccessibilityStatus(Continuation<? super Boolean> $completion);

}
