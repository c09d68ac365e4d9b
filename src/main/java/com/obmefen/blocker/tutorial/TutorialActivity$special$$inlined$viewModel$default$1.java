package com.obmefen.blocker.tutorial;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import unnamed.Qualifier;
import unnamed.ResultUtils;
import unnamed.ViewModel;
import unnamed.CreationExtras;
import unnamed.CreationExtras2;
import unnamed.ClassReferenceProvider;
import unnamed.KClassRef;
import unnamed.ViewModelStore;
import unnamed.ComposableLambdaFactory;

/**
 * Lazily resolves TutorialViewModel from the activity's ViewModelStore. The qualifier, extras
 * producer and parameters may all be null.
 */
public final class TutorialActivity$special$$inlined$viewModel$default$1 implements Function0 {
    final ComponentActivity owner;
    final Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parameters;

    public TutorialActivity$special$$inlined$viewModel$default$1(ComponentActivity componentActivity, Qualifier qualifier, Function0 function0, Function0 function02) {
        owner = componentActivity;
        this.qualifier = qualifier;
        this.extrasProducer = function0;
        this.parameters = function02;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // Uses the producer's extras when one is given and returns non-null; otherwise it falls
        // back to the activity's default creation extras.
        CreationExtras2 creationExtras = extrasProducer != null ? (CreationExtras2) extrasProducer.invoke() : null;
        if (creationExtras == null) {
            creationExtras = owner.getDefaultViewModelCreationExtras();
        }
        // A scope derived from the activity is passed along with the store, extras, qualifier and
        // parameters.
        CreationExtras defaultExtras = ResultUtils.scopeOf(owner);
        KClassRef viewModelClass = ClassReferenceProvider.kotlinClass(TutorialViewModel.class);
        return ComposableLambdaFactory.resolveViewModel(viewModelClass, viewModelStore, creationExtras, qualifier, defaultExtras, parameters);
    }
}
