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

/**
 * Registers the website-usage graph: DAO, repository, record and prune use cases, and tracker.
 * Each provider resolves the type registered before it.
 */
public final class WebsiteUsageModuleKt {

    private static final Module websiteUsageModule;

    static {
        // Built once in the static initializer, so getWebsiteUsageModule always returns this same
        // instance.
        Module moduleDefinition = new Module();
        defineModule(moduleDefinition);
        websiteUsageModule = moduleDefinition;
    }

    /**
     * Public bridges to the private provider functions below, one for each registered definition.
     */
    public static WebsiteUsageDao access$createDao(Scope creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageDao(creationExtras, parametersHolder);
    }

    public static PruneWebsiteUsageUseCase access$createPruneUseCase(Scope creationExtras, ParametersHolder parametersHolder) {
        return providePruneWebsiteUsageUseCase(creationExtras, parametersHolder);
    }

    public static WebsiteUsageRepository access$createRepository(Scope creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageRepository(creationExtras, parametersHolder);
    }

    public static RecordWebsiteUsageUseCase access$createRecordUseCase(Scope creationExtras, ParametersHolder parametersHolder) {
        return provideRecordWebsiteUsageUseCase(creationExtras, parametersHolder);
    }

    public static WebsiteUsageTracker access$createTracker(Scope creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageTracker(creationExtras, parametersHolder);
    }

    public static final Module getWebsiteUsageModule() {
        return websiteUsageModule;
    }

    // Every definition is a singleton in the root scope.
    private static final Unit defineModule(Module moduleDefinition) {
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageDao.class), null, WebsiteUsageModuleKt::access$createDao, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, WebsiteUsageModuleKt::access$createRepository, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(RecordWebsiteUsageUseCase.class), null, WebsiteUsageModuleKt::access$createRecordUseCase, singleton, Collections.emptyList())));
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(PruneWebsiteUsageUseCase.class), null, WebsiteUsageModuleKt::access$createPruneUseCase, singleton, Collections.emptyList())));
        // The tracker is registered with the same root qualifier and singleton kind as the others.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, JvmClassMappingKt.getKotlinClass(WebsiteUsageTracker.class), null, WebsiteUsageModuleKt::access$createTracker, singleton, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final WebsiteUsageDao provideWebsiteUsageDao(Scope single, ParametersHolder it) {
        // BlockerDatabase is not defined in this module, so whatever builds the graph must also
        // provide it, or resolving the DAO fails.
        return ((BlockerDatabase) single.get(JvmClassMappingKt.getKotlinClass(BlockerDatabase.class), null, null)).websiteUsageDao();
    }

    private static final WebsiteUsageRepository provideWebsiteUsageRepository(Scope single, ParametersHolder it) {
        // The repository, and everything above it, receives the single DAO instance backed by the
        // shared database.
        return new WebsiteUsageRepositoryImpl((WebsiteUsageDao) single.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageDao.class), null, null));
    }

    private static final RecordWebsiteUsageUseCase provideRecordWebsiteUsageUseCase(Scope single, ParametersHolder it) {
        return new RecordWebsiteUsageUseCase((WebsiteUsageRepository) single.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, null));
    }

    private static final PruneWebsiteUsageUseCase providePruneWebsiteUsageUseCase(Scope single, ParametersHolder it) {
        return new PruneWebsiteUsageUseCase((WebsiteUsageRepository) single.get(JvmClassMappingKt.getKotlinClass(WebsiteUsageRepository.class), null, null));
    }

    private static final WebsiteUsageTracker provideWebsiteUsageTracker(Scope single, ParametersHolder it) {
        // Only the record use case is passed; the tracker's second constructor parameter keeps its
        // default.
        return new WebsiteUsageTracker((RecordWebsiteUsageUseCase) single.get(JvmClassMappingKt.getKotlinClass(RecordWebsiteUsageUseCase.class), null, null));
    }
}
