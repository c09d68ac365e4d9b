/*
 * Builds, once at class load, a Koin module that binds BlockSnapchatSearchRepo and
 * BlockSnapSearchUseCase as root-scope singletons. Each binding wraps a method reference to a
 * public bridge, which forwards to a private creator: the repo creator returns a new
 * BlockSnapchatSearchRepoImpl, while the use-case creator asks the resolving scope for the repo.
 * The static module field is the only shared state, so every getter call returns the same Module,
 * which must be loaded into a Koin application before either type can be injected.
 */
package com.obmefen.blocker.dashboard.block_snapchat_search.domain;

import com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo.BlockSnapchatSearchRepo;
import com.obmefen.blocker.dashboard.block_snapchat_search.domain.repo.BlockSnapchatSearchRepoImpl;
import com.obmefen.blocker.dashboard.block_snapchat_search.domain.usecase.BlockSnapSearchUseCase;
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


public final class BlockSnapchatSearchModuleKt {
    /**
     * Set once in the static block and never reassigned.
     */
    private static final Module blockSnapChatSearchModule;

    static {
        Module moduleDefinition = new Module();
        configureBlockSnapchatSearchModule(moduleDefinition);
        blockSnapChatSearchModule = moduleDefinition;
    }

    // Entry points used by the definition lambdas registered below
    public static BlockSnapSearchUseCase newBlockSnapSearchUseCase(Scope scope, ParametersHolder parameters) {
        return createBlockSnapSearchUseCase(scope, parameters);
    }

    public static BlockSnapchatSearchRepo newBlockSnapchatSearchRepo(Scope scope, ParametersHolder parameters) {
        return createBlockSnapchatSearchRepo(scope, parameters);
    }

    private static final Unit configureBlockSnapchatSearchModule(Module moduleDefinition) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockSnapchatSearchModuleKt::newBlockSnapchatSearchRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockSnapchatSearchRepo.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // Null here means no named qualifier and the empty list means no secondary types, so
        // lookups succeed only by the exact BlockSnapchatSearchRepo type.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(qualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // The single-instance factory keeps the first object the definition creates and returns it
        // for every later request.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockSnapchatSearchModuleKt::newBlockSnapSearchUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockSnapSearchUseCase.class);
        // This is the same qualifier and kind as the repo.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockSnapchatSearchRepo createBlockSnapchatSearchRepo(Scope scope, ParametersHolder parameters) {
        return new BlockSnapchatSearchRepoImpl();
    }

    private static final BlockSnapSearchUseCase createBlockSnapSearchUseCase(Scope scope, ParametersHolder parameters) {
        // The repo is looked up only when the use case is first built, so the order of definitions
        // above does not matter, but the repo binding must be loaded too or Koin throws.
        return new BlockSnapSearchUseCase((BlockSnapchatSearchRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockSnapchatSearchRepo.class), null, null));
    }

    public static final Module getBlockSnapChatSearchModule() {
        return blockSnapChatSearchModule;
    }
}
