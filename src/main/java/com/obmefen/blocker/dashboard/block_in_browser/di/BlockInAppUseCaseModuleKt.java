/*
 * Builds a Koin module that registers the four block-in-app-browser use cases as root-scope
 * singletons and returns it from getUseCaseModule. The static initializer fills the module once,
 * when the class loads. On the first request for a use case, Koin calls its provide method. That
 * method delegates to a create method, which resolves BlockInAppBrowserRepo from the scope; the
 * two read use cases also resolve the Android context.
 */
package com.obmefen.blocker.dashboard.block_in_browser.di;

import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.AddAppToListUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAllAppsFromListUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAppsFromDatabaseUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.RemoveAppFromListUseCase;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class BlockInAppUseCaseModuleKt {

    /**
     * The module is created empty, and only the static initializer adds definitions, so
     * getUseCaseModule always returns it already filled.
     */
    private static final Module useCaseModule = new Module();

    static {
        configureUseCaseModule(useCaseModule);
    }

    /**
     * The provide methods are the definition functions passed to Koin as method references. They
     * use the Scope to resolve dependencies and ignore the ParametersHolder.
     */
    public static RemoveAppFromListUseCase provideRemoveAppFromListUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createRemoveAppFromListUseCase(scope, parametersHolder);
    }

    public static GetAllAppsFromListUseCase provideGetAllAppsFromListUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createGetAllAppsFromListUseCase(scope, parametersHolder);
    }

    public static GetAppsFromDatabaseUseCase provideGetAppsFromDatabaseUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createGetAppsFromDatabaseUseCase(scope, parametersHolder);
    }

    public static AddAppToListUseCase provideAddAppToListUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createAddAppToListUseCase(scope, parametersHolder);
    }

    public static final Module getUseCaseModule() {
        return useCaseModule;
    }

    private static final Unit configureUseCaseModule(Module module) {
        // each index selects one of the factory functions of this module
        Function2<Scope, ParametersHolder, AddAppToListUseCase> addDefinition = BlockInAppUseCaseModuleKt::provideAddAppToListUseCase;
        KClass<AddAppToListUseCase> addType = JvmClassMappingKt.getKotlinClass(AddAppToListUseCase.class);
        // Each definition is bound to the root scope, so its single instance lasts as long as the
        // Koin application.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The arguments are: the scope qualifier, the primary type, a null name qualifier (so
        // lookup is by type alone), the definition, the kind, and no secondary types (so the use
        // case cannot be resolved through a supertype).
        BeanDefinition<AddAppToListUseCase> addFactory = new BeanDefinition<>(rootQualifier, addType, null, addDefinition, kind, Collections.emptyList());
        // SingleInstanceFactory creates the instance on the first get and returns that same object
        // afterwards. indexPrimaryType files it under its type so scope lookups can find it.
        module.indexPrimaryType(new SingleInstanceFactory<>(addFactory));
        Function2<Scope, ParametersHolder, RemoveAppFromListUseCase> removeDefinition = BlockInAppUseCaseModuleKt::provideRemoveAppFromListUseCase;
        KClass<RemoveAppFromListUseCase> removeType = JvmClassMappingKt.getKotlinClass(RemoveAppFromListUseCase.class);
        BeanDefinition<RemoveAppFromListUseCase> removeFactory = new BeanDefinition<>(rootQualifier, removeType, null, removeDefinition, kind, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(removeFactory));
        Function2<Scope, ParametersHolder, GetAllAppsFromListUseCase> listDefinition = BlockInAppUseCaseModuleKt::provideGetAllAppsFromListUseCase;
        KClass<GetAllAppsFromListUseCase> listType = JvmClassMappingKt.getKotlinClass(GetAllAppsFromListUseCase.class);
        BeanDefinition<GetAllAppsFromListUseCase> listFactory = new BeanDefinition<>(rootQualifier, listType, null, listDefinition, kind, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(listFactory));
        Function2<Scope, ParametersHolder, GetAppsFromDatabaseUseCase> databaseDefinition = BlockInAppUseCaseModuleKt::provideGetAppsFromDatabaseUseCase;
        KClass<GetAppsFromDatabaseUseCase> databaseType = JvmClassMappingKt.getKotlinClass(GetAppsFromDatabaseUseCase.class);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<GetAppsFromDatabaseUseCase>(rootQualifier, databaseType, null, databaseDefinition, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final AddAppToListUseCase createAddAppToListUseCase(Scope scope, ParametersHolder parametersHolder) {
        // Resolves the repository by type, with no qualifier or parameters. If no
        // BlockInAppBrowserRepo binding is registered, Koin throws when this use case is first
        // requested.
        return new AddAppToListUseCase((BlockInAppBrowserRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final RemoveAppFromListUseCase createRemoveAppFromListUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new RemoveAppFromListUseCase((BlockInAppBrowserRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final GetAllAppsFromListUseCase createGetAllAppsFromListUseCase(Scope scope, ParametersHolder parametersHolder) {
        // androidContext returns the Context that Koin was started with. If Koin was started
        // without one, this call throws, so only the two read use cases depend on it.
        return new GetAllAppsFromListUseCase(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (BlockInAppBrowserRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final GetAppsFromDatabaseUseCase createGetAppsFromDatabaseUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new GetAppsFromDatabaseUseCase(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (BlockInAppBrowserRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInAppBrowserRepo.class), null, null));
    }
}
