package com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo;

import unnamed.Continuation2;

public interface PreventUninstallRepo {
    /**
     * This is a suspend call: the Boolean status is delivered through the continuation.
     */
    Object getPreventUninstallStatus(Continuation2<? super Boolean> continuation);

    void setPreventUninstallStatus(boolean status);
}
