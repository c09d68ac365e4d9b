/*
 * Assembles a Koin module at class initialization holding two root-scope singleton bindings, one
 * for BlockTwitterSearchRepo and one for BlockTwitterSearchUseCase. A binding's factory is a
 * method reference to a public bridge method that delegates to a private creator; the repo gets a
 * fresh BlockTwitterSearchRepoImpl and the use case is constructed around whatever repo the scope
 * resolves. The finished module is kept in a static field and returned unchanged by its getter, so
 * it has to be added to a Koin application for injection to work.
 */
package com.obmefen.blocker.dashboard.block_twitter_search.domain;

import com.obmefen.blocker.dashboard.block_twitter_search.domain.repo.BlockTwitterSearchRepo;
import com.obmefen.blocker.dashboard.block_twitter_search.domain.repo.BlockTwitterSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_twitter_search.domain.usecase.BlockTwitterSearchUseCase;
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


public final class BlockTwitterSearchModuleKt {
    private static final Module blockTwitterSearchModule;

    static {
        // The module is filled before being stored, so the field only ever holds the complete set
        // of definitions.
        Module moduleDefinition = new Module();
        configureBlockTwitterSearchModule(moduleDefinition);
        blockTwitterSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockTwitterSearchRepo newBlockTwitterSearchRepo(Scope scope, ParametersHolder parameters) {
        return createBlockTwitterSearchRepo(scope, parameters);
    }

    public static BlockTwitterSearchUseCase newBlockTwitterSearchUseCase(Scope scope, ParametersHolder parameters) {
        return createBlockTwitterSearchUseCase(scope, parameters);
    }

    private static final Unit configureBlockTwitterSearchModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockTwitterSearchModuleKt::newBlockTwitterSearchRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockTwitterSearchRepo.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(qualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // Wrapping the definition in a single-instance factory means the repo is created on first
        // request and that object is reused afterwards.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockTwitterSearchModuleKt::newBlockTwitterSearchUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockTwitterSearchUseCase.class);
        // The use case uses the repo's qualifier and kind.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockTwitterSearchRepo createBlockTwitterSearchRepo(Scope scope, ParametersHolder parameters) {
        // No dependencies are read from scope or parameters.
        return new BlockTwitterSearchRepoImpl();
    }

    private static final BlockTwitterSearchUseCase createBlockTwitterSearchUseCase(Scope scope, ParametersHolder parameters) {
        // The cast relies on the repo binding above being resolvable by its exact interface type;
        // without that binding, building the use case fails.
        return new BlockTwitterSearchUseCase((BlockTwitterSearchRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockTwitterSearchRepo.class), null, null));
    }

    public static final Module getBlockTwitterSearchModule() {
        return blockTwitterSearchModule;
    }
}
