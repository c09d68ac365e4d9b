/*
 * Resolves OtpBottomDialogViewModel through Koin each time it is invoked. It takes the
 * ViewModelStore from the owner producer, chooses creation extras, looks up the fragment's Koin
 * scope, and passes these along with the qualifier and parameters to resolveViewModel.
 * OtpBottomDialog uses it as its lazy initializer, so invoke runs on the first view model access.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelInitializer implements Function0<ViewModel> {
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
        // The owner producer must return a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // Extras come from extrasProducer only when it is set and returns non-null; otherwise the
        // fragment's default extras are used.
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

        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        // The class is fixed, so whatever qualifier or parameters are given, the result is an
        // OtpBottomDialogViewModel from the chosen store.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(OtpBottomDialogViewModel.class), store, null, extras, this.qualifier, scope, this.parameters);
    }
}
