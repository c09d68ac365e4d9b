/*
 * Reads the prevent-uninstall flag through a suspending call and sets it with a plain blocking
 * call.
 */
package com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo;

import kotlin.coroutines.Continuation;

public interface PreventUninstallRepo {
    /**
     * Compiled from a Kotlin suspend function: the result is a Boolean or a suspension marker.
     */
    Object getPreventUninstallStatus(Continuation<? super Boolean> continuation);

    void setPreventUninstallStatus(boolean status);
}
