package com.obmefen.blocker.stats_analytics.website_usage.di;

import com.obmefen.blocker.data.database.BlockerDatabase;
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageDao;
import com.obmefen.blocker.stats_analytics.website_usage.data.repository.WebsiteUsageRepositoryImpl;
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository;
import com.obmefen.blocker.stats_analytics.website_usage.domain.tracker.WebsiteUsageTracker;
import com.obmefen.blocker.stats_analytics.website_usage.domain.usecase.PruneWebsiteUsageUseCase;
import com.obmefen.blocker.stats_analytics.website_usage.domain.usecase.RecordWebsiteUsageUseCase;

import unnamed.ViewModelQualifiers;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SingletonFactory;
import unnamed.ClassReferenceProvider;
import unnamed.ModuleDefinition;
import unnamed.Unit;
import unnamed.FactoryDefinition;
import unnamed.DefinitionLambdas;
import unnamed.CreationKind;

/**
 * Registers the website-usage graph: DAO, repository, record and prune use cases, and tracker.
 * Each provider resolves the type registered before it.
 */
public final class WebsiteUsageModuleKt {

    private static final ModuleDefinition websiteUsageModule;

    static {
        // Built once in the static initializer, so getWebsiteUsageModule always returns this same
        // instance.
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        defineModule(moduleDefinition);
        websiteUsageModule = moduleDefinition;
    }

    /**
     * Public bridges to the private provider functions below, one for each registered definition.
     */
    public static WebsiteUsageDao access$createDao(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageDao(creationExtras, parametersHolder);
    }

    public static PruneWebsiteUsageUseCase access$createPruneUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return providePruneWebsiteUsageUseCase(creationExtras, parametersHolder);
    }

    public static WebsiteUsageRepository access$createRepository(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageRepository(creationExtras, parametersHolder);
    }

    public static RecordWebsiteUsageUseCase access$createRecordUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return provideRecordWebsiteUsageUseCase(creationExtras, parametersHolder);
    }

    public static WebsiteUsageTracker access$createTracker(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return provideWebsiteUsageTracker(creationExtras, parametersHolder);
    }

    public static final ModuleDefinition getWebsiteUsageModule() {
        return websiteUsageModule;
    }

    // Every definition is a singleton in the root scope.
    private static final Unit defineModule(ModuleDefinition moduleDefinition) {
        ModuleQualifier rootScopeQualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind singleton = CreationKind.Singleton;
        moduleDefinition.register(new SingletonFactory(new FactoryDefinition(rootScopeQualifier, ClassReferenceProvider.classOf(WebsiteUsageDao.class), null, new DefinitionLambdas(21), singleton)));
        moduleDefinition.register(new SingletonFactory(new FactoryDefinition(rootScopeQualifier, ClassReferenceProvider.classOf(WebsiteUsageRepository.class), null, new DefinitionLambdas(22), singleton)));
        moduleDefinition.register(new SingletonFactory(new FactoryDefinition(rootScopeQualifier, ClassReferenceProvider.classOf(RecordWebsiteUsageUseCase.class), null, new DefinitionLambdas(23), singleton)));
        moduleDefinition.register(new SingletonFactory(new FactoryDefinition(rootScopeQualifier, ClassReferenceProvider.classOf(PruneWebsiteUsageUseCase.class), null, new DefinitionLambdas(24), singleton)));
        // The tracker is registered through ColorSelector.registerSingleton rather than register,
        // but with the same root qualifier and singleton kind as the others.
        ColorSelector.registerSingleton(new FactoryDefinition(rootScopeQualifier, ClassReferenceProvider.classOf(WebsiteUsageTracker.class), null, new DefinitionLambdas(25), singleton), moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final WebsiteUsageDao provideWebsiteUsageDao(CreationExtras single, ParametersHolder it) {
        // BlockerDatabase is not defined in this module, so whatever builds the graph must also
        // provide it, or resolving the DAO fails.
        return ((BlockerDatabase) single.resolve(ClassReferenceProvider.classOf(BlockerDatabase.class), null, null)).websiteUsageDao();
    }

    private static final WebsiteUsageRepository provideWebsiteUsageRepository(CreationExtras single, ParametersHolder it) {
        // The repository, and everything above it, receives the single DAO instance backed by the
        // shared database.
        return new WebsiteUsageRepositoryImpl((WebsiteUsageDao) single.resolve(ClassReferenceProvider.classOf(WebsiteUsageDao.class), null, null));
    }

    private static final RecordWebsiteUsageUseCase provideRecordWebsiteUsageUseCase(CreationExtras single, ParametersHolder it) {
        return new RecordWebsiteUsageUseCase((WebsiteUsageRepository) single.resolve(ClassReferenceProvider.classOf(WebsiteUsageRepository.class), null, null));
    }

    private static final PruneWebsiteUsageUseCase providePruneWebsiteUsageUseCase(CreationExtras single, ParametersHolder it) {
        return new PruneWebsiteUsageUseCase((WebsiteUsageRepository) single.resolve(ClassReferenceProvider.classOf(WebsiteUsageRepository.class), null, null));
    }

    private static final WebsiteUsageTracker provideWebsiteUsageTracker(CreationExtras single, ParametersHolder it) {
        // Only the record use case is passed. The trailing null, 2, null leaves the tracker's
        // second constructor parameter at its default.
        return new WebsiteUsageTracker((RecordWebsiteUsageUseCase) single.resolve(ClassReferenceProvider.classOf(RecordWebsiteUsageUseCase.class), null, null), null, 2, null);
    }
}
