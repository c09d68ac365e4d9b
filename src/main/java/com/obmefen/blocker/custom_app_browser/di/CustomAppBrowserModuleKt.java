/*
 * Builds one Koin module that wires up the custom app browser feature: four repositories, eight
 * use cases, two view models and the platform package manager. The static initializer fills the
 * module once through configureCustomAppBrowserModule, and getCustomAppBrowserModule returns that
 * same instance on every call. Each definition points at a private create method that pulls its
 * constructor arguments from the Koin scope by class. So the dependency graph is only walked when
 * a type is first resolved, not when the module is built. Singleton definitions are shared by
 * every consumer, while the two view models are built fresh per request, and the public provide
 * methods call the same create methods directly, outside Koin's instance caching.
 */
package com.obmefen.blocker.custom_app_browser.di;

import com.obmefen.blocker.blocklist.domain.manager.AppBlockingManager;
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppAccountRepositoryImpl;
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppSettingsRepositoryImpl;
import com.obmefen.blocker.custom_app_browser.data.repo.CustomAppSiteRepositoryImpl;
import com.obmefen.blocker.custom_app_browser.data.repo.ReplacedAppRepositoryImpl;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppAccountRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSettingsRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.CustomAppSiteRepository;
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.BuildContentRulesUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.CheckBrowsedUrlUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.ClearCustomAppUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppAccountsUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSiteUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppAccountsUseCase;
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppSettingsUseCase;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomAppBlockViewModel;
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomizeSocialMediaViewModel;
import com.obmefen.blocker.rest_api.domain.use_cases.RedditUseCase;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;


public final class CustomAppBrowserModuleKt {
    /**
     * Assigned once during class initialization and never reassigned, so every caller receives the
     * same Module object with the same definitions.
     */
    private static final Module customAppBrowserModule;

    static {
        Module module = new Module();
        // The module is fully configured in a local before the static field is set, and class
        // initialization completes only after this block, so no caller can observe a partly
        // indexed module.
        configureCustomAppBrowserModule(module);
        customAppBrowserModule = module;
    }

    /**
     * Registers fourteen definitions, one per feature type. Each definition pairs the type's class
     * with its own factory method. Keep each type registered exactly once here, because
     * every factory method below looks its dependencies up by class alone.
     */
    private static final Unit configureCustomAppBrowserModule(final Module module) {
        // A root scope qualifier plus a null qualifier means this definition is looked up by class
        // alone in the root scope. The empty secondary-type list means it can be found only as
        // CustomAppSiteRepository, not through any other type.
        BeanDefinition<?> factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppSiteRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        // Singleton kind is paired with SingleInstanceFactory, so the first get builds
        // CustomAppSiteRepositoryImpl and later gets return that object. The kind and the instance
        // factory class should be changed together.
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // GetCustomAppSettingsUseCase, SaveCustomAppSettingsUseCase and ClearCustomAppUseCase all
        // resolve this singleton, so a save through one use case and a read through another
        // operate on the same repository object.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppSettingsRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Shared by the account get and save use cases and by ClearCustomAppUseCase, which
        // therefore clear the same object the others read and write.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppAccountRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // ReplacedAppRepository depends on CustomAppSiteRepository and SharedPreferenceUseCases.
        // Because lookups run at resolution time, registration order here does not matter, only
        // that every dependency is defined somewhere when the first get happens.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class),
                null,
                CustomAppBrowserModuleKt::createReplacedAppRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Every CustomAppBlockViewModel, although each is newly built, receives this one singleton
        // use case.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppSiteUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppSiteUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // AppBlockingManager and RedditUseCase are resolved from the scope but not defined in this
        // module. Resolving this use case raises Koin's missing-definition error unless another
        // loaded module defines both.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CheckBrowsedUrlUseCase.class),
                null,
                CustomAppBrowserModuleKt::createCheckBrowsedUrlUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Built with no dependencies, yet as a singleton it is still created lazily and only once.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(BuildContentRulesUseCase.class),
                null,
                CustomAppBrowserModuleKt::createBuildContentRulesUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Reads through the same CustomAppSettingsRepository singleton that
        // SaveCustomAppSettingsUseCase writes through.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppSettingsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppSettingsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(SaveCustomAppSettingsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createSaveCustomAppSettingsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Reads through the same CustomAppAccountRepository singleton that
        // SaveCustomAppAccountsUseCase writes through.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppAccountsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppAccountsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(SaveCustomAppAccountsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createSaveCustomAppAccountsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Its factory resolves three repositories, so the first get of this use case also creates
        // any of them not yet built.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(ClearCustomAppUseCase.class),
                null,
                CustomAppBrowserModuleKt::createClearCustomAppUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // Factory kind with FactoryInstanceFactory: each resolution constructs a new
        // CustomAppBlockViewModel, while the GetCustomAppSiteUseCase passed in stays the shared
        // singleton.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppBlockViewModel.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppBlockViewModel,
                Kind.Factory,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new FactoryInstanceFactory<>(factoryDef));

        // Also a per-request definition. Each new CustomizeSocialMediaViewModel receives five
        // singletons, including the same CustomAppSiteRepository that ReplacedAppRepository holds.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomizeSocialMediaViewModel.class),
                null,
                CustomAppBrowserModuleKt::createCustomizeSocialMediaViewModel,
                Kind.Factory,
                java.util.Collections.emptyList()
        );
        module.indexPrimaryType(new FactoryInstanceFactory<>(factoryDef));

        // The view model's install check resolves the package manager from Koin.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(PackageManager.class),
                null,
                (scope, parameters) -> ModuleExtKt.androidContext(scope).getPackageManager(),
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        // As a singleton, the package manager is fetched from the Android context once, on first
        // resolution. That resolution throws if the Koin application was started without an
        // Android context.
        module.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // The static initializer ignores this return value, so it carries no information.
        return Unit.INSTANCE;
    }

    /**
     * Returns the instance built during class initialization, so loading it into Koin repeatedly
     * supplies the same definition objects each time.
     */
    public static final Module getCustomAppBrowserModule() {
        return customAppBrowserModule;
    }

    /**
     * Takes no dependencies and ignores both the scope and the parameters.
     */
    private static final CustomAppSiteRepository createCustomAppSiteRepository(final Scope scope, final ParametersHolder parameters) {
        return new CustomAppSiteRepositoryImpl();
    }

    /**
     * Resolves SharedPreferenceUseCases by class with no qualifier and no parameters. The cast
     * holds because Koin returns the instance registered for that class, or throws if there is
     * none.
     */
    private static final CustomAppSettingsRepository createCustomAppSettingsRepository(final Scope scope, final ParametersHolder parameters) {
        return new CustomAppSettingsRepositoryImpl(
                (SharedPreferenceUseCases) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null)
        );
    }

    /**
     * Receives whatever SharedPreferenceUseCases the scope returns, the same lookup the settings
     * and replaced-app repositories use.
     */
    private static final CustomAppAccountRepository createCustomAppAccountRepository(final Scope scope, final ParametersHolder parameters) {
        return new CustomAppAccountRepositoryImpl(
                (SharedPreferenceUseCases) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null)
        );
    }

    /**
     * The CustomAppSiteRepository passed in is the cached singleton, the same object
     * CustomizeSocialMediaViewModel and GetCustomAppSiteUseCase receive.
     */
    private static final ReplacedAppRepository createReplacedAppRepository(final Scope scope, final ParametersHolder parameters) {
        return new ReplacedAppRepositoryImpl(
                (SharedPreferenceUseCases) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null),
                (CustomAppSiteRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null)
        );
    }

    /**
     * Resolving this may trigger creation of both repositories, and through ReplacedAppRepository
     * also the SharedPreferenceUseCases lookup, if they have not been built yet.
     */
    private static final GetCustomAppSiteUseCase createGetCustomAppSiteUseCase(final Scope scope, final ParametersHolder parameters) {
        return new GetCustomAppSiteUseCase(
                (CustomAppSiteRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null),
                (ReplacedAppRepository) scope.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    /**
     * Both arguments come from definitions outside this module, so this factory is the one place
     * where the feature reaches into the blocklist and REST API layers.
     */
    private static final CheckBrowsedUrlUseCase createCheckBrowsedUrlUseCase(final Scope scope, final ParametersHolder parameters) {
        return new CheckBrowsedUrlUseCase(
                (AppBlockingManager) scope.get(JvmClassMappingKt.getKotlinClass(AppBlockingManager.class), null, null),
                (RedditUseCase) scope.get(JvmClassMappingKt.getKotlinClass(RedditUseCase.class), null, null)
        );
    }

    /**
     * Ignores its arguments and returns a new BuildContentRulesUseCase; Koin caching is what makes
     * it a single shared instance.
     */
    private static final BuildContentRulesUseCase createBuildContentRulesUseCase(final Scope scope, final ParametersHolder parameters) {
        return new BuildContentRulesUseCase();
    }

    /**
     * Whether the repository is created here or earlier, this use case always gets the cached
     * instance from the scope.
     */
    private static final GetCustomAppSettingsUseCase createGetCustomAppSettingsUseCase(final Scope scope, final ParametersHolder parameters) {
        return new GetCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null)
        );
    }

    /**
     * Gets the same repository instance as GetCustomAppSettingsUseCase, so saved settings are
     * visible to later reads through that use case.
     */
    private static final SaveCustomAppSettingsUseCase createSaveCustomAppSettingsUseCase(final Scope scope, final ParametersHolder parameters) {
        return new SaveCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null)
        );
    }

    /**
     * Gets the same repository instance as SaveCustomAppAccountsUseCase and ClearCustomAppUseCase.
     */
    private static final GetCustomAppAccountsUseCase createGetCustomAppAccountsUseCase(final Scope scope, final ParametersHolder parameters) {
        return new GetCustomAppAccountsUseCase(
                (CustomAppAccountRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null)
        );
    }

    /**
     * Writes go to the repository singleton that the get and clear use cases also hold.
     */
    private static final SaveCustomAppAccountsUseCase createSaveCustomAppAccountsUseCase(final Scope scope, final ParametersHolder parameters) {
        return new SaveCustomAppAccountsUseCase(
                (CustomAppAccountRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null)
        );
    }

    /**
     * Pulls all three stored-data repositories. Because each is a singleton, ClearCustomAppUseCase
     * acts on the very objects the get and save use cases and the view models use.
     */
    private static final ClearCustomAppUseCase createClearCustomAppUseCase(final Scope scope, final ParametersHolder parameters) {
        return new ClearCustomAppUseCase(
                (CustomAppSettingsRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null),
                (CustomAppAccountRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null),
                (ReplacedAppRepository) scope.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    /**
     * Called anew for each resolution because its definition is Factory kind. Only the view model
     * is new; its use case argument is cached.
     */
    private static final CustomAppBlockViewModel createCustomAppBlockViewModel(final Scope scope, final ParametersHolder parameters) {
        return new CustomAppBlockViewModel(
                (GetCustomAppSiteUseCase) scope.get(JvmClassMappingKt.getKotlinClass(GetCustomAppSiteUseCase.class), null, null)
        );
    }

    /**
     * Five lookups run on each call. The first view model built may therefore trigger creation of
     * several repositories and use cases, and later ones only reuse them.
     */
    private static final CustomizeSocialMediaViewModel createCustomizeSocialMediaViewModel(final Scope scope, final ParametersHolder parameters) {
        return new CustomizeSocialMediaViewModel(
                (CustomAppSiteRepository) scope.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null),
                (GetCustomAppSettingsUseCase) scope.get(JvmClassMappingKt.getKotlinClass(GetCustomAppSettingsUseCase.class), null, null),
                (SaveCustomAppSettingsUseCase) scope.get(JvmClassMappingKt.getKotlinClass(SaveCustomAppSettingsUseCase.class), null, null),
                (GetCustomAppAccountsUseCase) scope.get(JvmClassMappingKt.getKotlinClass(GetCustomAppAccountsUseCase.class), null, null),
                (ReplacedAppRepository) scope.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    // Public entry points for the definition functions above
    public static CustomAppSettingsRepository provideCustomAppSettingsRepository(Scope scope, ParametersHolder parameters) {
        // Each provide method calls its create method directly, so unlike resolution through the
        // module it builds a new object on every call, even for types defined as singletons. For
        // example, two calls here return two distinct CustomAppSettingsRepositoryImpl objects,
        // each wrapping whatever SharedPreferenceUseCases the scope returns.
        return createCustomAppSettingsRepository(scope, parameters);
    }

    public static CustomAppAccountRepository provideCustomAppAccountRepository(Scope scope, ParametersHolder parameters) {
        return createCustomAppAccountRepository(scope, parameters);
    }

    public static ReplacedAppRepository provideReplacedAppRepository(Scope scope, ParametersHolder parameters) {
        // The ReplacedAppRepository built here is not the one Koin caches, but its
        // CustomAppSiteRepository argument is whatever the scope returns for that class, which is
        // the cached singleton when this module is loaded.
        return createReplacedAppRepository(scope, parameters);
    }

    public static CustomAppSiteRepository provideCustomAppSiteRepository(Scope scope, ParametersHolder parameters) {
        // Returns a new CustomAppSiteRepositoryImpl each call, separate from the shared singleton
        // that the other definitions resolve.
        return createCustomAppSiteRepository(scope, parameters);
    }

    public static GetCustomAppSiteUseCase provideGetCustomAppSiteUseCase(Scope scope, ParametersHolder parameters) {
        // The returned use case is uncached, but both repositories inside it are resolved through
        // the scope.
        return createGetCustomAppSiteUseCase(scope, parameters);
    }

    public static CheckBrowsedUrlUseCase provideCheckBrowsedUrlUseCase(Scope scope, ParametersHolder parameters) {
        // Like the Koin definition, this call fails unless the scope can resolve
        // AppBlockingManager and RedditUseCase.
        return createCheckBrowsedUrlUseCase(scope, parameters);
    }

    public static BuildContentRulesUseCase provideBuildContentRulesUseCase(Scope scope, ParametersHolder parameters) {
        return createBuildContentRulesUseCase(scope, parameters);
    }

    public static GetCustomAppSettingsUseCase provideGetCustomAppSettingsUseCase(Scope scope, ParametersHolder parameters) {
        return createGetCustomAppSettingsUseCase(scope, parameters);
    }

    public static SaveCustomAppSettingsUseCase provideSaveCustomAppSettingsUseCase(Scope scope, ParametersHolder parameters) {
        return createSaveCustomAppSettingsUseCase(scope, parameters);
    }

    public static GetCustomAppAccountsUseCase provideGetCustomAppAccountsUseCase(Scope scope, ParametersHolder parameters) {
        return createGetCustomAppAccountsUseCase(scope, parameters);
    }

    public static SaveCustomAppAccountsUseCase provideSaveCustomAppAccountsUseCase(Scope scope, ParametersHolder parameters) {
        return createSaveCustomAppAccountsUseCase(scope, parameters);
    }

    public static ClearCustomAppUseCase provideClearCustomAppUseCase(Scope scope, ParametersHolder parameters) {
        // A ClearCustomAppUseCase made here still clears the scope's shared repositories, since
        // its three arguments come from scope lookups.
        return createClearCustomAppUseCase(scope, parameters);
    }

    public static CustomAppBlockViewModel provideCustomAppBlockViewModel(Scope scope, ParametersHolder parameters) {
        // Builds a new view model on each call, the same as resolving the Factory definition
        // through Koin.
        return createCustomAppBlockViewModel(scope, parameters);
    }

    public static CustomizeSocialMediaViewModel provideCustomizeSocialMediaViewModel(Scope scope, ParametersHolder parameters) {
        // Matches the Factory definition: a new view model per call, with its five arguments
        // resolved from the scope.
        return createCustomizeSocialMediaViewModel(scope, parameters);
    }
}
