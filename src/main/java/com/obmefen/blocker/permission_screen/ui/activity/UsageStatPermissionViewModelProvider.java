/*
 * Produces the UsageStatPermissionViewModel for an activity through Koin when invoked, serving as
 * the initializer of the activity's Lazy view model delegate. invoke gathers the activity's
 * ViewModelStore, creation extras and Koin scope. It passes them, with the qualifier and
 * parameters, to resolveViewModel, so the instance is kept in that store and reused from it.
 */
package com.obmefen.blocker.permission_screen.ui.activity;

import androidx.activity.ComponentActivity;

import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class UsageStatPermissionViewModelProvider implements Function0 {
    final ComponentActivity viewModelOwner;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 extrasProducer;

    public UsageStatPermissionViewModelProvider(ComponentActivity activity, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        this.viewModelOwner = activity;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.viewModelOwner;
        Qualifier qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // Extras come from the producer when one is given and returns non-null. Otherwise the
        // activity's default extras are used, which is the case here because the activity passes a
        // null producer.
        CreationExtras creationExtras = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        if (creationExtras == null) {
            creationExtras = activity.getDefaultViewModelCreationExtras();
        }
        // The scope belongs to this activity, so Koin resolves the view model's dependencies
        // within it.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
        // The null argument leaves the key unset, so the lookup relies on the class and qualifier
        // alone.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UsageStatPermissionViewModel.class), viewModelStore, null, creationExtras, qualifier, scope, parameters);
    }
}
