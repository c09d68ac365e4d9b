package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import unnamed.CreationExtras;
import unnamed.Qualifier;
import unnamed.Reflection;
import unnamed.Scope;
import unnamed.ViewModel;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.ei6;
import unnamed.zf2;

public final class ViewModelInitializer implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 extrasProducer;
    final Function0 parameters;

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Function0 extrasProducer = this.extrasProducer;
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        if (extrasProducer != null) {
            extras = (CreationExtras) extrasProducer.invoke();
            if (extras == null) {
                extras = this.fragment.getDefaultViewModelCreationExtras();
                extras.getClass();
            }
        } else {
            extras = this.fragment.getDefaultViewModelCreationExtras();
            extras.getClass();
        }

        Scope scope = ei6.s(this.fragment);
        return zf2.L(Reflection.a(OtpBottomDialogViewModel.class), store, extras, this.qualifier, scope, this.parameters);
    }
}
