/*
 * Creates the Instagram search blocking Koin module once, in the static initializer, and exposes
 * it through a getter that hands back that single instance. It registers two root-scope
 * singletons: the repository interface and the use case. Each is built by a public provide method
 * that forwards to a private create method. The use case depends on the repository and fetches it
 * from the same scope when Koin first builds the use case.
 */
package com.obmefen.blocker.dashboard.block_instagram_search;

import com.obmefen.blocker.dashboard.block_instagram_search.domain.repo.BlockInstaSearchRepo;
import com.obmefen.blocker.dashboard.block_instagram_search.domain.repo.BlockInstaSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_instagram_search.domain.usecases.BlockInstaSearchUseCase;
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


public final class BlockInstaSearchModuleKt {
    private static final Module blockinstaSearchModule;

    static {
        Module module = new Module();
        configureBlockinstaSearchModule(module);
        blockinstaSearchModule = module;
    }

    public static final Module getBlockinstaSearchModule() {
        return blockinstaSearchModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockinstaSearchModule(Module module) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockInstaSearchModuleKt::provideBlockInstaSearchRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockInstaSearchRepo.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // Passing null as the qualifier and an empty secondary-type list means lookups must ask
        // for BlockInstaSearchRepo itself; a request for BlockInstaSearchRepoImpl matches no
        // definition.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(rootQualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockInstaSearchModuleKt::provideBlockInstaSearchUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockInstaSearchUseCase.class);
        // Both definitions share the root-scope qualifier and the Singleton kind read above, so
        // each is created at most once.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockInstaSearchRepo createBlockinstaSearchRepo(Scope scope, ParametersHolder params) {
        // These are null checks: getClass throws NullPointerException on a null argument, and
        // neither value is otherwise used here.
        scope.getClass();
        params.getClass();
        return new BlockInstaSearchRepoImpl();
    }

    private static final BlockInstaSearchUseCase createBlockinstaSearchUseCase(Scope scope, ParametersHolder params) {
        scope.getClass();
        params.getClass();
        // The repository lookup uses no qualifier or parameters, so every use case shares the one
        // cached repository instance.
        return new BlockInstaSearchUseCase((BlockInstaSearchRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInstaSearchRepo.class), null, null));
    }

    public static BlockInstaSearchUseCase provideBlockInstaSearchUseCase(Scope scope, ParametersHolder params) {
        return createBlockinstaSearchUseCase(scope, params);
    }

    public static BlockInstaSearchRepo provideBlockInstaSearchRepo(Scope scope, ParametersHolder params) {
        return createBlockinstaSearchRepo(scope, params);
    }
}
