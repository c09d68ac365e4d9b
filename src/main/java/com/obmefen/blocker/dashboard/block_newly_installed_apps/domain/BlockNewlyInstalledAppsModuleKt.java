/*
 * Assembles the Koin module for blocking newly installed apps during static initialization and
 * returns that same Module from its getter. It registers the repository interface and the use
 * cases class as singletons in the root scope. Koin invokes the public provide methods, which
 * forward to private create methods. The use cases factory looks the repository up in the calling
 * scope, so the repository must be registered wherever the use cases are resolved.
 */
package com.obmefen.blocker.dashboard.block_newly_installed_apps.domain;

import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepo;
import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.repo.BlockNewlyInstalledAppsRepoImpl;
import com.obmefen.blocker.dashboard.block_newly_installed_apps.domain.usecases.BlockNewlyInstalledAppsUseCases;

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

public final class BlockNewlyInstalledAppsModuleKt {
    private static final Module blockNewlyInstalledAppsModule;

    static {
        Module module = new Module();
        configureBlockNewlyInstalledAppsModule(module);
        blockNewlyInstalledAppsModule = module;
    }

    public static final Module getBlockNewlyInstalledAppsModule() {
        return blockNewlyInstalledAppsModule;
    }

    // Registers the repo and use cases as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockNewlyInstalledAppsModule(Module module) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockNewlyInstalledAppsModuleKt::provideBlockNewlyInstalledAppsRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledAppsRepo.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // With no qualifier and no secondary types, consumers must request the repository by the
        // exact BlockNewlyInstalledAppsRepo interface.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(rootQualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // Indexing by primary type keys the factory on the interface, the null qualifier and the
        // root scope qualifier.
        module.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCasesFactory = (Function2<Scope, ParametersHolder, Object>) BlockNewlyInstalledAppsModuleKt::provideBlockNewlyInstalledAppsUseCases;
        KClass<?> useCasesClass = JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledAppsUseCases.class);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, useCasesClass, null, useCasesFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockNewlyInstalledAppsRepo createBlockNewlyInstalledAppsRepo(Scope scope, ParametersHolder params) {
        // Throws NullPointerException for a null scope or parameters holder before the
        // implementation is built.
        scope.getClass();
        params.getClass();
        return new BlockNewlyInstalledAppsRepoImpl();
    }

    private static final BlockNewlyInstalledAppsUseCases createBlockNewlyInstalledAppsUseCases(Scope scope, ParametersHolder params) {
        scope.getClass();
        params.getClass();
        // The repository is fetched rather than constructed, so the use cases and any other
        // consumer of the repository share one singleton. The fetch happens lazily, when the use
        // cases are first requested.
        return new BlockNewlyInstalledAppsUseCases((BlockNewlyInstalledAppsRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockNewlyInstalledAppsRepo.class), null, null));
    }

    public static BlockNewlyInstalledAppsUseCases provideBlockNewlyInstalledAppsUseCases(Scope scope, ParametersHolder params) {
        return createBlockNewlyInstalledAppsUseCases(scope, params);
    }

    public static BlockNewlyInstalledAppsRepo provideBlockNewlyInstalledAppsRepo(Scope scope, ParametersHolder params) {
        return createBlockNewlyInstalledAppsRepo(scope, params);
    }
}
