package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import unnamed.ViewModelStoreOwner;

public final class OwnerProducer implements Function0 {
    final Fragment fragment;

    public OwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return this.fragment;
    }
}
