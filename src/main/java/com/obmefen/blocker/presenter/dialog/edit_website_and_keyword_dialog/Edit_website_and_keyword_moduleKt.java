/*
 * Builds a Koin module when the class is loaded and returns it from
 * getEditWebsiteOrKeywordDialogModule. The module registers EditWebsiteOrKeywordDialogViewModel as
 * a factory in the root scope. Resolving that type calls provideEditWebsiteOrKeywordViewModel,
 * which forwards to createEditWebsiteOrKeywordViewModel. That method ignores the scope and any
 * parameters and constructs a new view model each time.
 */
package com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class Edit_website_and_keyword_moduleKt {
    /**
     * Written once in the static block, only after configureEditWebsiteOrKeywordModule has added
     * the definition.
     */
    private static final Module editWebsiteOrKeywordDialogModule;

    static {
        Module module = new Module();
        configureEditWebsiteOrKeywordModule(module);
        editWebsiteOrKeywordDialogModule = module;
    }

    /**
     * This public method is the target of the method reference registered below; it passes its
     * arguments through, and the callee never reads them.
     */
    public static EditWebsiteOrKeywordDialogViewModel provideEditWebsiteOrKeywordViewModel(Scope scope, ParametersHolder parameters) {
        return createEditWebsiteOrKeywordViewModel(scope, parameters);
    }

    private static final Unit configureEditWebsiteOrKeywordModule(Module module) {
        Function2<Scope, ParametersHolder, EditWebsiteOrKeywordDialogViewModel> factory = Edit_website_and_keyword_moduleKt::provideEditWebsiteOrKeywordViewModel;
        KClass<EditWebsiteOrKeywordDialogViewModel> a = JvmClassMappingKt.getKotlinClass(EditWebsiteOrKeywordDialogViewModel.class);
        Qualifier moduleQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // The factory kind makes Koin create a new view model on each lookup. The null qualifier
        // and empty secondary-type list index the definition under its own class, without a name.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(moduleQualifier, a, null, factory, kind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final EditWebsiteOrKeywordDialogViewModel createEditWebsiteOrKeywordViewModel(Scope scope, ParametersHolder parameters) {
        return new EditWebsiteOrKeywordDialogViewModel();
    }

    /**
     * Returns the same module object on every call; the module has to be loaded into Koin before
     * this view model can be resolved.
     */
    public static final Module getEditWebsiteOrKeywordDialogModule() {
        return editWebsiteOrKeywordDialogModule;
    }
}
