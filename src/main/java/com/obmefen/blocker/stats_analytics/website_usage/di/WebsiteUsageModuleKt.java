/*
 * Builds the Koin module that wires website usage tracking and exposes it through
 * getWebsiteUsageModule. The chain runs from BlockerDatabase to its DAO, then to a repository over
 * that DAO, then to the record and prune use cases over the repository, and finally to a tracker
 * over the record use case. Each definition points at a create* method, which forwards to a
 * private provide* method that pulls its dependency from the Scope only when an instance is first
 * requested. BlockerDatabase is not defined in this module, so it must already be resolvable in
 * the scope, or every resolution down the chain fails.
 */
package com.obmefen.blocker.stats_analytics.website_usage.di;

import com.obmefen.blocker.data.database.BlockerDatabase;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao;
import com.obmefen.blocker.stats_analytics.website_usage.data.repository.WebsiteUsageRepositoryImpl;
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository;
import com.obmefen.blocker.stats_analytics.website_usage.domain.tracker.WebsiteUsageTracker;
import com.obmefen.blocker.stats_analytics.website_usage.domain.usecase.PruneWebsiteUsageUseCase;
import com.obmefen.blocker.stats_analytics.website_usage.domain.usecase.RecordWebsiteUsageUseCase;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class WebsiteUsageModuleKt {

    /**
     * Built once during class initialization, so each caller of getWebsiteUsageModule gets the
     * same Module instance.
     */
    private static final Module websiteUsageModule;

    static {
        Module moduleDefinition = new Module();
        // The definitions are registered before the module is stored in the static field, so the
        // getter never returns a half-filled module.
        defineModule(moduleDefinition);
        websiteUsageModule = moduleDefinition;
    }

    /**
     * Each public create* method is a definition callback that defineModule passes by method
     * reference and that forwards to the matching provide* method; no provider reads the
     * ParametersHolder.
     */
    public static WebsiteUsageDao createDao(Scope scope, ParametersHolder parametersHolder) {
        return provideWebsiteUsageDao(scope, parametersHolder);
    }

    public static PruneWebsiteUsageUseCase createPruneUseCase(Scope scope, ParametersHolder parametersHolder) {
        return providePruneWebsiteUsageUseCase(scope, parametersHolder);
    }

    public static WebsiteUsageRepository createRepository(Scope scope, ParametersHolder parametersHolder) {
        return provideWebsiteUsageRepository(scope, parametersHolder);
    }

    public static RecordWebsiteUsageUseCase createRecordUseCase(Scope scope, ParametersHolder parametersHolder) {
        return provideRecordWebsiteUsageUseCase(scope, parametersHolder);
    }

    public static WebsiteUsageTracker createTracker(Scope scope, ParametersHolder parametersHolder) {
        return provideWebsiteUsageTracker(scope, parametersHolder);
    }

    public static final Module getWebsiteUsageModule() {
        return websiteUsageModule;
    }

    // Every definition is a singleton in the root scope.
    private static final Unit defineModule(Module moduleDefinition) {
        // All five definitions share this root qualifier and Kind.Singleton, take a null name
        // qualifier and no secondary types, so each one is looked up only by its own class.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        // Registration order does not have to follow the dependency order, because scope.get runs
        // lazily inside the callbacks when an instance is first requested.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageDao.class), null, WebsiteUsageModuleKt::createDao, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, WebsiteUsageModuleKt::createRepository, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(RecordWebsiteUsageUseCase.class), null, WebsiteUsageModuleKt::createRecordUseCase, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(PruneWebsiteUsageUseCase.class), null, WebsiteUsageModuleKt::createPruneUseCase, singleton, Collections.emptyList())));
        // The tracker is registered with the same root qualifier and singleton kind as the others.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageTracker.class), null, WebsiteUsageModuleKt::createTracker, singleton, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final WebsiteUsageDao provideWebsiteUsageDao(Scope scope, ParametersHolder parameters) {
        // The DAO is not constructed here; it is taken from the BlockerDatabase singleton in the
        // scope.
        return ((BlockerDatabase) scope.get(JvmClassMappingKt.getKotlinClass(BlockerDatabase.class), null, null)).websiteUsageDao();
    }

    private static final WebsiteUsageRepository provideWebsiteUsageRepository(Scope scope, ParametersHolder parameters) {
        // Because the DAO is a singleton, every consumer of the repository shares one DAO-backed
        // instance.
        return new WebsiteUsageRepositoryImpl((WebsiteUsageDao) scope.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageDao.class), null, null));
    }

    private static final RecordWebsiteUsageUseCase provideRecordWebsiteUsageUseCase(Scope scope, ParametersHolder parameters) {
        // The record and prune use cases receive the same repository singleton, so they act on one
        // store.
        return new RecordWebsiteUsageUseCase((WebsiteUsageRepository) scope.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, null));
    }

    private static final PruneWebsiteUsageUseCase providePruneWebsiteUsageUseCase(Scope scope, ParametersHolder parameters) {
        return new PruneWebsiteUsageUseCase((WebsiteUsageRepository) scope.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, null));
    }

    /**
     * The tracker gets only the record use case and is never given the prune use case.
     */
    private static final WebsiteUsageTracker provideWebsiteUsageTracker(Scope scope, ParametersHolder parameters) {
        // Only the record use case is passed; the tracker's second constructor parameter keeps its
        // default.
        return new WebsiteUsageTracker((RecordWebsiteUsageUseCase) scope.get(JvmClassMappingKt.getKotlinClass(RecordWebsiteUsageUseCase.class), null, null));
    }
}
