/*
 * Supplies the given fragment as the ViewModelStoreOwner, so view models resolved through it live
 * in that fragment's own store.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerProducer implements Function0<ViewModelStoreOwner> {
    final Fragment fragment;

    public OwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return this.fragment;
    }
}
