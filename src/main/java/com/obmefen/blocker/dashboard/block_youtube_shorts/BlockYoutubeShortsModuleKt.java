/*
 * Builds a Koin module once, when the class loads, that registers the YouTube Shorts blocking
 * repository and its use case as root-scope singletons. The static initializer fills a fresh
 * module through the define method before publishing it, so the getter always returns a filled
 * module. The use case factory asks the scope for the repository type, so Koin injects the one
 * repository instance into the one use case once this module is loaded.
 */
package com.obmefen.blocker.dashboard.block_youtube_shorts;

import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo.BlockYoutubeShortsRepo;
import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.repo.BlockYoutubeShortsRepoImpl;
import com.obmefen.blocker.dashboard.block_youtube_shorts.domain.usecases.BlockYoutubeShortsUseCase;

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

public final class BlockYoutubeShortsModuleKt {
    private static final Module blockYoutubeShortsModule;

    static {
        Module module = new Module();
        defineBlockYoutubeShortsModule(module);
        blockYoutubeShortsModule = module;
    }

    public static final Module getBlockYoutubeShortsModule() {
        return blockYoutubeShortsModule;
    }

    /**
     * Public bridges that the factories use as method references; the scope and parameters pass
     * straight through, and the repository bridge ignores them.
     */
    public static BlockYoutubeShortsRepo createRepo(Scope scope, ParametersHolder parameters) {
        return createBlockYoutubeShortsRepo(scope, parameters);
    }

    public static BlockYoutubeShortsUseCase createUseCase(Scope scope, ParametersHolder parameters) {
        return createBlockYoutubeShortsUseCase(scope, parameters);
    }

    private static final Unit defineBlockYoutubeShortsModule(Module module) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockYoutubeShortsModuleKt::createRepo;
        // Both definitions share the root scope qualifier and the singleton kind, so each type
        // gets one instance for the whole container.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind defKind = Kind.Singleton;
        // A null named qualifier and an empty secondary-type list mean the repository is found
        // only by its exact interface type.
        BeanDefinition<?> definition = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(BlockYoutubeShortsRepo.class), null, repoFactory, defKind, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(definition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockYoutubeShortsModuleKt::createUseCase;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(BlockYoutubeShortsUseCase.class), null, useCaseFactory, defKind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockYoutubeShortsRepo createBlockYoutubeShortsRepo(Scope scope, ParametersHolder parameters) {
        return new BlockYoutubeShortsRepoImpl();
    }

    private static final BlockYoutubeShortsUseCase createBlockYoutubeShortsUseCase(Scope scope, ParametersHolder parameters) {
        // Resolves by type with no qualifier or parameters, which relies on the repository
        // definition registered above being loaded.
        return new BlockYoutubeShortsUseCase((BlockYoutubeShortsRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockYoutubeShortsRepo.class), null, null));
    }
}
