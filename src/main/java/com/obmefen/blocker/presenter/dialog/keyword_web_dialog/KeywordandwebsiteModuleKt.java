package com.obmefen.blocker.presenter.dialog.keyword_web_dialog;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationKind;
import unnamed.DefinitionEntry;
import unnamed.DependencyScope;
import unnamed.InjectionParameters;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ScopeQualifiers;
import unnamed.TextQualifier;
import unnamed.UnitValue;
import unnamed.ViewModelDefinitionLambda;

/**
 * This Koin-style module registers how the keyword/website dialog view model is created.
 */
public final class KeywordandwebsiteModuleKt {
    private static final ModuleDefinition keywordAndWebsiteModule;

    static {
        ModuleDefinition module = new ModuleDefinition();
        keywordAndWebsiteModule$lambda$0(module);
        keywordAndWebsiteModule = module;
    }

    public static KeywordAndWebDialogViewModel createViewModel(DependencyScope scope, InjectionParameters parametersHolder) {
        return keywordAndWebsiteModule$lambda$0$0(scope, parametersHolder);
    }

    public static final ModuleDefinition getKeywordAndWebsiteModule() {
        return keywordAndWebsiteModule;
    }

    private static final UnitValue keywordAndWebsiteModule$lambda$0(ModuleDefinition moduleDefinition) {
        ViewModelDefinitionLambda viewModelDefinitionLambda = new ViewModelDefinitionLambda(23);
        KClassRef viewModelClass = ClassReferenceProvider.classOf(KeywordAndWebDialogViewModel.class);
        TextQualifier rootScope = ScopeQualifiers.ROOT;
        // Factory kind means each request resolves to a new instance. The lambda below takes no
        // dependencies from scope or parameters.
        CreationKind kind = CreationKind.Factory;
        ColorSelector.registerDefinition(new DefinitionEntry(rootScope, viewModelClass, null, viewModelDefinitionLambda, kind), moduleDefinition);
        return UnitValue.INSTANCE;
    }

    private static final KeywordAndWebDialogViewModel keywordAndWebsiteModule$lambda$0$0(DependencyScope scope, InjectionParameters parametersHolder) {
        return new KeywordAndWebDialogViewModel();
    }
}
