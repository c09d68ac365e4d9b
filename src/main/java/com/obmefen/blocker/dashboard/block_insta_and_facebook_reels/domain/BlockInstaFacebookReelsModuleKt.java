/*
 * Builds one Koin module when the class loads and binds the reels repository interface and its use
 * case as root-scope singletons. The static initializer fully configures the module before
 * publishing it, so the getter always returns the same populated instance. Koin calls a public
 * provide method for each singleton, and that method forwards to a private create method. The use
 * case factory pulls the repository out of the resolving scope, so the repository definition must
 * be loaded alongside it.
 */
package com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain;

import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo.BlockInstaFacebookReelsRepo;
import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.repo.BlockInstaFacebookReelsRepoImpl;
import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.usecases.BlockInstaFacebookReelUseCase;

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

public final class BlockInstaFacebookReelsModuleKt {
    private static final Module blockInstaAndFacebookModule;

    static {
        Module module = new Module();
        configureBlockInstaAndFacebookModule(module);
        blockInstaAndFacebookModule = module;
    }

    public static final Module getBlockInstaAndFacebookModule() {
        return blockInstaAndFacebookModule;
    }

    // Registers the repo and use case as singletons; the adapter ids dispatch to the provide* methods below.
    private static final Unit configureBlockInstaAndFacebookModule(Module module) {
        Function2<Scope, ParametersHolder, Object> repoFactory = (Function2<Scope, ParametersHolder, Object>) BlockInstaFacebookReelsModuleKt::provideBlockInstaFacebookReelsRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(BlockInstaFacebookReelsRepo.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // The null qualifier and the empty secondary-type list mean the repository resolves only
        // by the BlockInstaFacebookReelsRepo interface type, not by the implementing class.
        BeanDefinition<?> repoDefinition = new BeanDefinition<>(rootQualifier, repoClass, null, repoFactory, kind, Collections.emptyList());
        // SingleInstanceFactory builds the instance on its first request and returns that cached
        // instance afterwards.
        module.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
        Function2<Scope, ParametersHolder, Object> useCaseFactory = (Function2<Scope, ParametersHolder, Object>) BlockInstaFacebookReelsModuleKt::provideBlockInstaFacebookReelUseCase;
        KClass<?> useCaseClass = JvmClassMappingKt.getKotlinClass(BlockInstaFacebookReelUseCase.class);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, useCaseClass, null, useCaseFactory, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final BlockInstaFacebookReelsRepo createBlockInstaFacebookReelsRepo(Scope scope, ParametersHolder params) {
        // These getClass calls throw NullPointerException if Koin passes a null scope or
        // parameters holder; their results are discarded.
        scope.getClass();
        params.getClass();
        return new BlockInstaFacebookReelsRepoImpl();
    }

    private static final BlockInstaFacebookReelUseCase createBlockInstaFacebookReelUseCase(Scope scope, ParametersHolder params) {
        scope.getClass();
        params.getClass();
        // Looks up the repository with no qualifier and no parameters, so the use case receives
        // the shared singleton from the definition above. If that definition is not loaded, this
        // lookup fails when the use case is first created.
        return new BlockInstaFacebookReelUseCase((BlockInstaFacebookReelsRepo) scope.get(JvmClassMappingKt.getKotlinClass(BlockInstaFacebookReelsRepo.class), null, null));
    }

    public static BlockInstaFacebookReelsRepo provideBlockInstaFacebookReelsRepo(Scope scope, ParametersHolder params) {
        return createBlockInstaFacebookReelsRepo(scope, params);
    }

    public static BlockInstaFacebookReelUseCase provideBlockInstaFacebookReelUseCase(Scope scope, ParametersHolder params) {
        return createBlockInstaFacebookReelUseCase(scope, params);
    }
}
