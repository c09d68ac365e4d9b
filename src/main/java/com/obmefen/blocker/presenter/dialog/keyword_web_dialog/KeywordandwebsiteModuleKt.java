/*
 * Koin dependency-injection module that supplies KeywordAndWebDialogViewModel. The module is built
 * once in the static initializer, and the getter always returns that same instance. The module has
 * a single factory definition in the root scope with no qualifier and no secondary types. Because
 * the kind is Factory, each request runs createKeywordAndWebDialogViewModel, which ignores the
 * scope and parameters and returns a new instance.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog;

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

public final class KeywordandwebsiteModuleKt {
    private static final Module keywordAndWebsiteModule;

    static {
        // The definition is registered before the field is assigned, so callers of the getter see
        // a fully populated module.
        Module module = new Module();
        defineKeywordAndWebsiteModule(module);
        keywordAndWebsiteModule = module;
    }

    public static KeywordAndWebDialogViewModel createViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createKeywordAndWebDialogViewModel(scope, parametersHolder);
    }

    public static final Module getKeywordAndWebsiteModule() {
        return keywordAndWebsiteModule;
    }

    private static final Unit defineKeywordAndWebsiteModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, KeywordAndWebDialogViewModel> viewModelDefinitionLambda = KeywordandwebsiteModuleKt::createViewModel;
        KClass<KeywordAndWebDialogViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(KeywordAndWebDialogViewModel.class);
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // Kind.Factory with FactoryInstanceFactory means Koin builds a new view model on every
        // resolve instead of caching one.
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, viewModelClass, null, viewModelDefinitionLambda, kind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    /**
     * Both arguments are unused, because the view model takes no constructor arguments.
     */
    private static final KeywordAndWebDialogViewModel createKeywordAndWebDialogViewModel(Scope scope, ParametersHolder parametersHolder) {
        return new KeywordAndWebDialogViewModel();
    }
}
