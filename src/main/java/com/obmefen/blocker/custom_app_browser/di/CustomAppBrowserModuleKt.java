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


/**
 * Declares the dependency definitions for the custom app browser feature. Repositories and use
 * cases are registered as Singleton, and the two view models as Factory. SharedPreferenceUseCases,
 * AppBlockingManager and RedditUseCase are resolved here but not declared here.
 */
public final class CustomAppBrowserModuleKt {
    private static final Module customAppBrowserModule;

    static {
        // The module is built once, in the static initializer, so every call to
        // getCustomAppBrowserModule hands back this same instance.
        Module module = new Module();
        configureCustomAppBrowserModule(module);
        customAppBrowserModule = module;
    }

    /**
     * Registers fourteen definitions, one per feature type. Each definition pairs the type's class
     * with its own factory method. Keep each type registered exactly once here, because
     * every factory method below looks its dependencies up by class alone.
     */
    private static final Unit configureCustomAppBrowserModule(final Module $receiver) {
        BeanDefinition<?> factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppSiteRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppSettingsRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppAccountRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class),
                null,
                CustomAppBrowserModuleKt::createReplacedAppRepository,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppSiteUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppSiteUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CheckBrowsedUrlUseCase.class),
                null,
                CustomAppBrowserModuleKt::createCheckBrowsedUrlUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(BuildContentRulesUseCase.class),
                null,
                CustomAppBrowserModuleKt::createBuildContentRulesUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppSettingsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppSettingsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(SaveCustomAppSettingsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createSaveCustomAppSettingsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(GetCustomAppAccountsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createGetCustomAppAccountsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(SaveCustomAppAccountsUseCase.class),
                null,
                CustomAppBrowserModuleKt::createSaveCustomAppAccountsUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(ClearCustomAppUseCase.class),
                null,
                CustomAppBrowserModuleKt::createClearCustomAppUseCase,
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        // The view models are the only definitions marked Factory rather than Singleton, and they
        // depend on the Singleton use cases and repositories above.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomAppBlockViewModel.class),
                null,
                CustomAppBrowserModuleKt::createCustomAppBlockViewModel,
                Kind.Factory,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(factoryDef));

        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(CustomizeSocialMediaViewModel.class),
                null,
                CustomAppBrowserModuleKt::createCustomizeSocialMediaViewModel,
                Kind.Factory,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(factoryDef));

        // The view model's install check resolves the package manager from Koin.
        factoryDef = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(PackageManager.class),
                null,
                (scope, parameters) -> ModuleExtKt.androidContext(scope).getPackageManager(),
                Kind.Singleton,
                java.util.Collections.emptyList()
        );
        $receiver.indexPrimaryType(new SingleInstanceFactory<>(factoryDef));

        return Unit.INSTANCE;
    }

    /**
     * Returns the instance built in the static initializer. It is never null once the class has
     * loaded.
     */
    public static final Module getCustomAppBrowserModule() {
        return customAppBrowserModule;
    }

    /**
     * CustomAppSiteRepository resolves nothing, so it is the leaf of this module's graph.
     * ReplacedAppRepository, GetCustomAppSiteUseCase and CustomizeSocialMediaViewModel all depend
     * on it. Giving it a dependency on any of those would close a cycle.
     */
    private static final CustomAppSiteRepository createCustomAppSiteRepository(final Scope $this$single, final ParametersHolder it) {
        return new CustomAppSiteRepositoryImpl();
    }

    /**
     * Both settings and account repositories are built on SharedPreferenceUseCases, which is not
     * declared in this module.
     */
    private static final CustomAppSettingsRepository createCustomAppSettingsRepository(final Scope $this$single, final ParametersHolder it) {
        return new CustomAppSettingsRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null)
        );
    }

    private static final CustomAppAccountRepository createCustomAppAccountRepository(final Scope $this$single, final ParametersHolder it) {
        return new CustomAppAccountRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null)
        );
    }

    /**
     * This depends on CustomAppSiteRepository as well as preferences. Keep CustomAppSiteRepository
     * free of any dependency on this type, or the two would require each other.
     */
    private static final ReplacedAppRepository createReplacedAppRepository(final Scope $this$single, final ParametersHolder it) {
        return new ReplacedAppRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class), null, null),
                (CustomAppSiteRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null)
        );
    }

    /**
     * This combines the site repository with the replaced-app repository, which is itself built on
     * the site repository. Both lookups are by class, so they reach the same Singleton site
     * repository.
     */
    private static final GetCustomAppSiteUseCase createGetCustomAppSiteUseCase(final Scope $this$single, final ParametersHolder it) {
        return new GetCustomAppSiteUseCase(
                (CustomAppSiteRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null),
                (ReplacedAppRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    /**
     * Both dependencies come from outside this module, and none of this module's own definitions
     * are used here.
     */
    private static final CheckBrowsedUrlUseCase createCheckBrowsedUrlUseCase(final Scope $this$single, final ParametersHolder it) {
        return new CheckBrowsedUrlUseCase(
                (AppBlockingManager) $this$single.get(JvmClassMappingKt.getKotlinClass(AppBlockingManager.class), null, null),
                (RedditUseCase) $this$single.get(JvmClassMappingKt.getKotlinClass(RedditUseCase.class), null, null)
        );
    }

    /**
     * This takes no dependencies and ignores both arguments.
     */
    private static final BuildContentRulesUseCase createBuildContentRulesUseCase(final Scope $this$single, final ParametersHolder it) {
        return new BuildContentRulesUseCase();
    }

    private static final GetCustomAppSettingsUseCase createGetCustomAppSettingsUseCase(final Scope $this$single, final ParametersHolder it) {
        return new GetCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null)
        );
    }

    private static final SaveCustomAppSettingsUseCase createSaveCustomAppSettingsUseCase(final Scope $this$single, final ParametersHolder it) {
        return new SaveCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null)
        );
    }

    private static final GetCustomAppAccountsUseCase createGetCustomAppAccountsUseCase(final Scope $this$single, final ParametersHolder it) {
        return new GetCustomAppAccountsUseCase(
                (CustomAppAccountRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null)
        );
    }

    private static final SaveCustomAppAccountsUseCase createSaveCustomAppAccountsUseCase(final Scope $this$single, final ParametersHolder it) {
        return new SaveCustomAppAccountsUseCase(
                (CustomAppAccountRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null)
        );
    }

    /**
     * Clearing touches the settings, account and replaced-app repositories, but not
     * CustomAppSiteRepository. If a new repository keeps per-app state, it has to be added here
     * for clearing to reach it.
     */
    private static final ClearCustomAppUseCase createClearCustomAppUseCase(final Scope $this$single, final ParametersHolder it) {
        return new ClearCustomAppUseCase(
                (CustomAppSettingsRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppSettingsRepository.class), null, null),
                (CustomAppAccountRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(CustomAppAccountRepository.class), null, null),
                (ReplacedAppRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    /**
     * This depends only on GetCustomAppSiteUseCase. The lookup parameters in it are not used.
     */
    private static final CustomAppBlockViewModel createCustomAppBlockViewModel(final Scope $this$viewModel, final ParametersHolder it) {
        return new CustomAppBlockViewModel(
                (GetCustomAppSiteUseCase) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(GetCustomAppSiteUseCase.class), null, null)
        );
    }

    /**
     * This takes CustomAppSiteRepository and ReplacedAppRepository directly, alongside use cases
     * that wrap other repositories. Changing which instance a repository lookup returns affects
     * this view model along both paths.
     */
    private static final CustomizeSocialMediaViewModel createCustomizeSocialMediaViewModel(final Scope $this$viewModel, final ParametersHolder it) {
        return new CustomizeSocialMediaViewModel(
                (CustomAppSiteRepository) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(CustomAppSiteRepository.class), null, null),
                (GetCustomAppSettingsUseCase) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(GetCustomAppSettingsUseCase.class), null, null),
                (SaveCustomAppSettingsUseCase) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(SaveCustomAppSettingsUseCase.class), null, null),
                (GetCustomAppAccountsUseCase) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(GetCustomAppAccountsUseCase.class), null, null),
                (ReplacedAppRepository) $this$viewModel.get(JvmClassMappingKt.getKotlinClass(ReplacedAppRepository.class), null, null)
        );
    }

    // Public entry points for the definition functions above
    public static CustomAppSettingsRepository provideCustomAppSettingsRepository(Scope $this$_, ParametersHolder parameters) {
        // Each provide method passes its arguments unchanged to the matching private factory and
        // adds no behaviour of its own. CustomAppSiteRepository's wrapper is listed out of
        // registration order, but only the method names tie the two together.
        return createCustomAppSettingsRepository($this$_, parameters);
    }

    public static CustomAppAccountRepository provideCustomAppAccountRepository(Scope $this$_, ParametersHolder parameters) {
        return createCustomAppAccountRepository($this$_, parameters);
    }

    public static ReplacedAppRepository provideReplacedAppRepository(Scope $this$_, ParametersHolder parameters) {
        return createReplacedAppRepository($this$_, parameters);
    }

    public static CustomAppSiteRepository provideCustomAppSiteRepository(Scope $this$_, ParametersHolder parameters) {
        return createCustomAppSiteRepository($this$_, parameters);
    }

    public static GetCustomAppSiteUseCase provideGetCustomAppSiteUseCase(Scope $this$_, ParametersHolder parameters) {
        return createGetCustomAppSiteUseCase($this$_, parameters);
    }

    public static CheckBrowsedUrlUseCase provideCheckBrowsedUrlUseCase(Scope $this$_, ParametersHolder parameters) {
        return createCheckBrowsedUrlUseCase($this$_, parameters);
    }

    public static BuildContentRulesUseCase provideBuildContentRulesUseCase(Scope $this$_, ParametersHolder parameters) {
        return createBuildContentRulesUseCase($this$_, parameters);
    }

    public static GetCustomAppSettingsUseCase provideGetCustomAppSettingsUseCase(Scope $this$_, ParametersHolder parameters) {
        return createGetCustomAppSettingsUseCase($this$_, parameters);
    }

    public static SaveCustomAppSettingsUseCase provideSaveCustomAppSettingsUseCase(Scope $this$_, ParametersHolder parameters) {
        return createSaveCustomAppSettingsUseCase($this$_, parameters);
    }

    public static GetCustomAppAccountsUseCase provideGetCustomAppAccountsUseCase(Scope $this$_, ParametersHolder parameters) {
        return createGetCustomAppAccountsUseCase($this$_, parameters);
    }

    public static SaveCustomAppAccountsUseCase provideSaveCustomAppAccountsUseCase(Scope $this$_, ParametersHolder parameters) {
        return createSaveCustomAppAccountsUseCase($this$_, parameters);
    }

    public static ClearCustomAppUseCase provideClearCustomAppUseCase(Scope $this$_, ParametersHolder parameters) {
        return createClearCustomAppUseCase($this$_, parameters);
    }

    public static CustomAppBlockViewModel provideCustomAppBlockViewModel(Scope $this$_, ParametersHolder parameters) {
        return createCustomAppBlockViewModel($this$_, parameters);
    }

    public static CustomizeSocialMediaViewModel provideCustomizeSocialMediaViewModel(Scope $this$_, ParametersHolder parameters) {
        return createCustomizeSocialMediaViewModel($this$_, parameters);
    }
}
