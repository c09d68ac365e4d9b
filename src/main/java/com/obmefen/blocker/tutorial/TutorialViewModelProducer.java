/*
 * Resolves the tutorial view model for an activity through Koin and acts as the producer behind
 * TutorialActivity's lazy delegate. invoke reads the activity's view model store, chooses the
 * creation extras, finds the activity's Koin scope and hands all of them to resolveViewModel, so
 * the store decides whether an existing instance is returned.
 */
package com.obmefen.blocker.tutorial;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class TutorialViewModelProducer implements Function0<ViewModel> {
    /**
     * All four fields are fixed at construction; TutorialActivity passes null for the last three.
     */
    final ComponentActivity owner;
    final Qualifier qualifier;
    final Function0<CreationExtras> extrasProducer;
    final Function0<ParametersHolder> parameters;

    public TutorialViewModelProducer(ComponentActivity owner, Qualifier qualifier, Function0<CreationExtras> extrasProducer, Function0<ParametersHolder> parameters) {
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0<CreationExtras> extrasProducer = this.extrasProducer;
        Function0<ParametersHolder> parameters = this.parameters;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // A null producer, or a producer that returns null, falls back to the activity's default
        // creation extras.
        CreationExtras creationExtras = extrasProducer != null ? extrasProducer.invoke() : null;
        if (creationExtras == null) {
            creationExtras = owner.getDefaultViewModelCreationExtras();
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(owner);
        KClass<TutorialViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(TutorialViewModel.class);
        // Passes null as the key and forwards the optional qualifier and parameters unchanged.
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, qualifier, scope, parameters);
    }
}
