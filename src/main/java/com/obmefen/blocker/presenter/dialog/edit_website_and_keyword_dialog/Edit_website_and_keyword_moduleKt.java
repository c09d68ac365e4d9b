package com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationKind;
import unnamed.DefinitionScope;
import unnamed.EditViewModelInitializer;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Builds the edit website or keyword dialog module once at class load. The getter always returns
 * that same instance.
 */
public final class Edit_website_and_keyword_moduleKt {
    private static final ModuleDefinition editWebsiteOrKeywordDialogModule;

    static {
        ModuleDefinition module = new ModuleDefinition();
        configureEditWebsiteOrKeywordModule(module);
        editWebsiteOrKeywordDialogModule = module;
    }

    public static EditWebsiteOrKeywordDialogViewModel provideEditWebsiteOrKeywordViewModel(DefinitionScope scope, ParametersHolder it) {
        return createEditWebsiteOrKeywordViewModel(scope, it);
    }

    /**
     * Registration mirrors the apps dialog module, with EditViewModelInitializer in place of
     * ViewModelInitializer.
     */
    private static final Unit configureEditWebsiteOrKeywordModule(ModuleDefinition $this$module) {
        EditViewModelInitializer factory = new EditViewModelInitializer(1);
        KClassRef a = ClassReferenceProvider.a(EditWebsiteOrKeywordDialogViewModel.class);
        ModuleQualifier moduleQualifier = ViewModelQualifiers.m;
        CreationKind kind = CreationKind.Factory;
        ColorSelector.v(new FactoryDefinition(moduleQualifier, a, null, factory, kind), $this$module);
        return Unit.a;
    }

    /**
     * Ignores scope and parameters, so each call builds a new view model with no arguments.
     */
    private static final EditWebsiteOrKeywordDialogViewModel createEditWebsiteOrKeywordViewModel(DefinitionScope viewModel, ParametersHolder it) {
        return new EditWebsiteOrKeywordDialogViewModel();
    }

    public static final ModuleDefinition getEditWebsiteOrKeywordDialogModule() {
        return editWebsiteOrKeywordDialogModule;
    }
}
