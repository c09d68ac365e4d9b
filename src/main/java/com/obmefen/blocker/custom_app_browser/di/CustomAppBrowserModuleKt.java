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

import unnamed.ez4;
import unnamed.js3;
import unnamed.ju4;
import unnamed.lo1;
import unnamed.ly3;
import unnamed.m45;
import unnamed.pk4;
import unnamed.pw0;
import unnamed.uc3;
import unnamed.uy5;
import unnamed.z20;
import unnamed.zp2;

/**
 * Declares the dependency definitions for the custom app browser feature. Repositories and use
 * cases are registered as Singleton, and the two view models as Factory. SharedPreferenceUseCases,
 * AppBlockingManager and RedditUseCase are resolved here but not declared here.
 */
public final class CustomAppBrowserModuleKt {
    private static final uc3 customAppBrowserModule;

    static {
        // The module is built once, in the static initializer, so every call to
        // getCustomAppBrowserModule hands back this same instance.
        uc3 module = new uc3();
        configureCustomAppBrowserModule(module);
        customAppBrowserModule = module;
    }

    /**
     * Registers fourteen definitions, one per feature type. Each definition pairs the type's class
     * with a pw0 carrying its own number. Keep each type registered exactly once here, because
     * every factory method below looks its dependencies up by class alone.
     */
    private static final uy5 configureCustomAppBrowserModule(final uc3 $receiver) {
        z20 factoryDef = new z20(
                ez4.m,
                pk4.a(CustomAppSiteRepository.class),
                null,
                new pw0(4),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(CustomAppSettingsRepository.class),
                null,
                new pw0(13),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(CustomAppAccountRepository.class),
                null,
                new pw0(14),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(ReplacedAppRepository.class),
                null,
                new pw0(15),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(GetCustomAppSiteUseCase.class),
                null,
                new pw0(16),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(CheckBrowsedUrlUseCase.class),
                null,
                new pw0(17),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(BuildContentRulesUseCase.class),
                null,
                new pw0(5),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(GetCustomAppSettingsUseCase.class),
                null,
                new pw0(6),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(SaveCustomAppSettingsUseCase.class),
                null,
                new pw0(7),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(GetCustomAppAccountsUseCase.class),
                null,
                new pw0(8),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(SaveCustomAppAccountsUseCase.class),
                null,
                new pw0(9),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        factoryDef = new z20(
                ez4.m,
                pk4.a(ClearCustomAppUseCase.class),
                null,
                new pw0(10),
                zp2.Singleton
        );
        $receiver.a(new m45(factoryDef));

        // The view models are the only definitions marked Factory rather than Singleton, and they
        // depend on the Singleton use cases and repositories above.
        factoryDef = new z20(
                ez4.m,
                pk4.a(CustomAppBlockViewModel.class),
                null,
                new pw0(11),
                zp2.Factory
        );
        $receiver.a(new lo1(factoryDef));

        // This definition goes through js3.v rather than the $receiver.a call used for every other
        // one. Keep that in mind if the registration call is changed.
        factoryDef = new z20(
                ez4.m,
                pk4.a(CustomizeSocialMediaViewModel.class),
                null,
                new pw0(12),
                zp2.Factory
        );
        js3.v(factoryDef, $receiver);

        return uy5.a;
    }

    /**
     * Returns the instance built in the static initializer. It is never null once the class has
     * loaded.
     */
    public static final uc3 getCustomAppBrowserModule() {
        return customAppBrowserModule;
    }

    /**
     * CustomAppSiteRepository resolves nothing, so it is the leaf of this module's graph.
     * ReplacedAppRepository, GetCustomAppSiteUseCase and CustomizeSocialMediaViewModel all depend
     * on it. Giving it a dependency on any of those would close a cycle.
     */
    private static final CustomAppSiteRepository createCustomAppSiteRepository(final ju4 $this$single, final ly3 it) {
        return new CustomAppSiteRepositoryImpl();
    }

    /**
     * Both settings and account repositories are built on SharedPreferenceUseCases, which is not
     * declared in this module.
     */
    private static final CustomAppSettingsRepository createCustomAppSettingsRepository(final ju4 $this$single, final ly3 it) {
        return new CustomAppSettingsRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.e(pk4.a(SharedPreferenceUseCases.class),
                        null, null)
        );
    }

    private static final CustomAppAccountRepository createCustomAppAccountRepository(final ju4 $this$single, final ly3 it) {
        return new CustomAppAccountRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.e(pk4.a(SharedPreferenceUseCases.class),
                        null, null)
        );
    }

    /**
     * This depends on CustomAppSiteRepository as well as preferences. Keep CustomAppSiteRepository
     * free of any dependency on this type, or the two would require each other.
     */
    private static final ReplacedAppRepository createReplacedAppRepository(final ju4 $this$single, final ly3 it) {
        return new ReplacedAppRepositoryImpl(
                (SharedPreferenceUseCases) $this$single.e(pk4.a(SharedPreferenceUseCases.class),
                        null, null),
                (CustomAppSiteRepository) $this$single.e(pk4.a(CustomAppSiteRepository.class),
                        null, null)
        );
    }

    /**
     * This combines the site repository with the replaced-app repository, which is itself built on
     * the site repository. Both lookups are by class, so they reach the same Singleton site
     * repository.
     */
    private static final GetCustomAppSiteUseCase createGetCustomAppSiteUseCase(final ju4 $this$single, final ly3 it) {
        return new GetCustomAppSiteUseCase(
                (CustomAppSiteRepository) $this$single.e(pk4.a(CustomAppSiteRepository.class),
                        null, null),
                (ReplacedAppRepository) $this$single.e(pk4.a(ReplacedAppRepository.class),
                        null, null)
        );
    }

    /**
     * Both dependencies come from outside this module, and none of this module's own definitions
     * are used here.
     */
    private static final CheckBrowsedUrlUseCase createCheckBrowsedUrlUseCase(final ju4 $this$single, final ly3 it) {
        return new CheckBrowsedUrlUseCase(
                (AppBlockingManager) $this$single.e(pk4.a(AppBlockingManager.class),
                        null, null),
                (RedditUseCase) $this$single.e(pk4.a(RedditUseCase.class), null, null)
        );
    }

    /**
     * This takes no dependencies and ignores both arguments.
     */
    private static final BuildContentRulesUseCase createBuildContentRulesUseCase(final ju4 $this$single, final ly3 it) {
        return new BuildContentRulesUseCase();
    }

    private static final GetCustomAppSettingsUseCase createGetCustomAppSettingsUseCase(final ju4 $this$single, final ly3 it) {
        return new GetCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) $this$single.e(pk4.a(CustomAppSettingsRepository.class),
                        null, null)
        );
    }

    private static final SaveCustomAppSettingsUseCase createSaveCustomAppSettingsUseCase(final ju4 $this$single, final ly3 it) {
        return new SaveCustomAppSettingsUseCase(
                (CustomAppSettingsRepository) $this$single.e(pk4.a(CustomAppSettingsRepository.class),
                        null, null)
        );
    }

    private static final GetCustomAppAccountsUseCase createGetCustomAppAccountsUseCase(final ju4 $this$single, final ly3 it) {
        return new GetCustomAppAccountsUseCase(
                (CustomAppAccountRepository) $this$single.e(pk4.a(CustomAppAccountRepository.class),
                        null, null)
        );
    }

    private static final SaveCustomAppAccountsUseCase createSaveCustomAppAccountsUseCase(final ju4 $this$single, final ly3 it) {
        return new SaveCustomAppAccountsUseCase(
                (CustomAppAccountRepository) $this$single.e(pk4.a(CustomAppAccountRepository.class),
                        null, null)
        );
    }

    /**
     * Clearing touches the settings, account and replaced-app repositories, but not
     * CustomAppSiteRepository. If a new repository keeps per-app state, it has to be added here
     * for clearing to reach it.
     */
    private static final ClearCustomAppUseCase createClearCustomAppUseCase(final ju4 $this$single, final ly3 it) {
        return new ClearCustomAppUseCase(
                (CustomAppSettingsRepository) $this$single.e(pk4.a(CustomAppSettingsRepository.class),
                        null, null),
                (CustomAppAccountRepository) $this$single.e(pk4.a(CustomAppAccountRepository.class),
                        null, null),
                (ReplacedAppRepository) $this$single.e(pk4.a(ReplacedAppRepository.class),
                        null, null)
        );
    }

    /**
     * This depends only on GetCustomAppSiteUseCase. The lookup parameters in it are not used.
     */
    private static final CustomAppBlockViewModel createCustomAppBlockViewModel(final ju4 $this$viewModel, final ly3 it) {
        return new CustomAppBlockViewModel(
                (GetCustomAppSiteUseCase) $this$viewModel.e(pk4.a(GetCustomAppSiteUseCase.class),
                        null, null)
        );
    }

    /**
     * This takes CustomAppSiteRepository and ReplacedAppRepository directly, alongside use cases
     * that wrap other repositories. Changing which instance a repository lookup returns affects
     * this view model along both paths.
     */
    private static final CustomizeSocialMediaViewModel createCustomizeSocialMediaViewModel(final ju4 $this$viewModel, final ly3 it) {
        return new CustomizeSocialMediaViewModel(
                (CustomAppSiteRepository) $this$viewModel.e(pk4.a(CustomAppSiteRepository.class),
                        null, null),
                (GetCustomAppSettingsUseCase) $this$viewModel.e(pk4.a(GetCustomAppSettingsUseCase.class),
                        null, null),
                (SaveCustomAppSettingsUseCase) $this$viewModel.e(pk4.a(SaveCustomAppSettingsUseCase.class),
                        null, null),
                (GetCustomAppAccountsUseCase) $this$viewModel.e(pk4.a(GetCustomAppAccountsUseCase.class),
                        null, null),
                (ReplacedAppRepository) $this$viewModel.e(pk4.a(ReplacedAppRepository.class),
                        null, null)
        );
    }

    // Public entry points for the definition functions above
    public static CustomAppSettingsRepository provideCustomAppSettingsRepository(ju4 $this$_, ly3 parameters) {
        // Each provide method passes its arguments unchanged to the matching private factory and
        // adds no behaviour of its own. CustomAppSiteRepository's wrapper is listed out of
        // registration order, but only the method names tie the two together.
        return createCustomAppSettingsRepository($this$_, parameters);
    }

    public static CustomAppAccountRepository provideCustomAppAccountRepository(ju4 $this$_, ly3 parameters) {
        return createCustomAppAccountRepository($this$_, parameters);
    }

    public static ReplacedAppRepository provideReplacedAppRepository(ju4 $this$_, ly3 parameters) {
        return createReplacedAppRepository($this$_, parameters);
    }

    public static CustomAppSiteRepository provideCustomAppSiteRepository(ju4 $this$_, ly3 parameters) {
        return createCustomAppSiteRepository($this$_, parameters);
    }

    public static GetCustomAppSiteUseCase provideGetCustomAppSiteUseCase(ju4 $this$_, ly3 parameters) {
        return createGetCustomAppSiteUseCase($this$_, parameters);
    }

    public static CheckBrowsedUrlUseCase provideCheckBrowsedUrlUseCase(ju4 $this$_, ly3 parameters) {
        return createCheckBrowsedUrlUseCase($this$_, parameters);
    }

    public static BuildContentRulesUseCase provideBuildContentRulesUseCase(ju4 $this$_, ly3 parameters) {
        return createBuildContentRulesUseCase($this$_, parameters);
    }

    public static GetCustomAppSettingsUseCase provideGetCustomAppSettingsUseCase(ju4 $this$_, ly3 parameters) {
        return createGetCustomAppSettingsUseCase($this$_, parameters);
    }

    public static SaveCustomAppSettingsUseCase provideSaveCustomAppSettingsUseCase(ju4 $this$_, ly3 parameters) {
        return createSaveCustomAppSettingsUseCase($this$_, parameters);
    }

    public static GetCustomAppAccountsUseCase provideGetCustomAppAccountsUseCase(ju4 $this$_, ly3 parameters) {
        return createGetCustomAppAccountsUseCase($this$_, parameters);
    }

    public static SaveCustomAppAccountsUseCase provideSaveCustomAppAccountsUseCase(ju4 $this$_, ly3 parameters) {
        return createSaveCustomAppAccountsUseCase($this$_, parameters);
    }

    public static ClearCustomAppUseCase provideClearCustomAppUseCase(ju4 $this$_, ly3 parameters) {
        return createClearCustomAppUseCase($this$_, parameters);
    }

    public static CustomAppBlockViewModel provideCustomAppBlockViewModel(ju4 $this$_, ly3 parameters) {
        return createCustomAppBlockViewModel($this$_, parameters);
    }

    public static CustomizeSocialMediaViewModel provideCustomizeSocialMediaViewModel(ju4 $this$_, ly3 parameters) {
        return createCustomizeSocialMediaViewModel($this$_, parameters);
    }
}
