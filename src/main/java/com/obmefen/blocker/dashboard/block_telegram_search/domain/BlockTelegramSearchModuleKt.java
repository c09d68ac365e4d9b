/*
 * Creates a Koin module in the static initializer that registers BlockTelegramSearchRepo and
 * BlockTelegramSearchUseCase as singletons under the root scope qualifier. Koin invokes the public
 * bridge methods through the stored method references; they forward to private creators, where the
 * repo is built directly as BlockTelegramSearchRepoImpl and the use case receives the repo
 * resolved from the same scope. Because the module lives in one static field,
 * getBlockTelegramSearchModule always returns the same object, and both bindings become usable
 * only after that module is loaded into Koin.
 */
package com.obmefen.blocker.dashboard.block_telegram_search.domain;

import com.obmefen.blocker.dashboard.block_telegram_search.domain.repo.BlockTelegramSearchRepo;
import com.obmefen.blocker.dashboard.block_telegram_search.domain.repo.BlockTelegramSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_telegram_search.domain.usecase.BlockTelegramSearchUseCase;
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


public final class BlockTelegramSearchModuleKt {
    /**
     * Written only by the static block and shared by every caller of the getter.
     */
    private static final Module blockTelegramSearchModule;

    static {
        Module moduleDefinition = new Module();
        configureBlockTelegramSearchModule(moduleDefinition);
        blockTelegramSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockTelegramSearchRepo newBlockTelegramSearchRepo(Scope scope, ParametersHolder parameters) {
        return createBlockTelegramSearchRepo(scope, parameters);
    }

    public static BlockTelegramSearchUseCase newBlockTelegramSearchUseCase(Scope scope, ParametersHolder parameters) {
        return createBlockTelegramSearchUseCase(scope, parameters);
    }

    private static final Unit configureBlockTelegramSearchModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockTelegramSearchModuleKt::newBlockTelegramSearchRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockTelegramSearchRepo.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // Arguments run scope qualifier, primary type, named qualifier (none), factory, kind and
        // secondary types (none), so the repo is found only under its own interface.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(qualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockTelegramSearchModuleKt::newBlockTelegramSearchUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockTelegramSearchUseCase.class);
        // This reuses the repo's qualifier and kind.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockTelegramSearchRepo createBlockTelegramSearchRepo(Scope scope, ParametersHolder parameters) {
        // Scope and parameters go unused here; the repo needs no dependencies.
        return new BlockTelegramSearchRepoImpl();
    }

    private static final BlockTelegramSearchUseCase createBlockTelegramSearchUseCase(Scope scope, ParametersHolder parameters) {
        // Lookup runs when the use case is first requested, passes no qualifier or parameters, and
        // fails if no BlockTelegramSearchRepo binding is loaded.
        return new BlockTelegramSearchUseCase((BlockTelegramSearchRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockTelegramSearchRepo.class), null, null));
    }

    public static final Module getBlockTelegramSearchModule() {
        return blockTelegramSearchModule;
    }
}
