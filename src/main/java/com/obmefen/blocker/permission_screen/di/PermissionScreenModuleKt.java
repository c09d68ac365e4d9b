package com.obmefen.blocker.permission_screen.di;

import com.obmefen.blocker.permission_screen.domain.repo.NotificationRepo;
import com.obmefen.blocker.permission_screen.domain.repo.NotificationRepoImpl;
import com.obmefen.blocker.permission_screen.domain.repo.OverlayAppsRepo;
import com.obmefen.blocker.permission_screen.domain.repo.OverlayAppsRepoImpl;
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepo;
import com.obmefen.blocker.permission_screen.domain.repo.PostNotificationRepoImpl;
import com.obmefen.blocker.permission_screen.domain.repo.ScheduleExactAlarmsRepo;
import com.obmefen.blocker.permission_screen.domain.repo.ScheduleExactAlarmsRepoImpl;
import com.obmefen.blocker.permission_screen.domain.repo.UsageStatsRepo;
import com.obmefen.blocker.permission_screen.domain.repo.UsageStatsRepoImpl;
import com.obmefen.blocker.permission_screen.domain.usage_stats.CanUseFullScreenIntentUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.CheckPermissionsUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedPostNotificationUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsUsageStatsPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestFullScreenIntentPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestNotificationPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestOverlayPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestUsageStatsPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.ScheduleExactAlarmUseCase;
import com.obmefen.blocker.permission_screen.ui.viewmodel.BlockerPermissionViewModel;
import com.obmefen.blocker.permission_screen.ui.viewmodel.EnableAccessibilityActivityViewModel;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;

import unnamed.ViewModelQualifiers;
import unnamed.SetupValueSupplier;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.ModuleQualifier;
import unnamed.FactoryRegistration;
import unnamed.ParametersHolder;
import unnamed.SingletonRegistration;
import unnamed.ClassReferenceProvider;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.Unit;
import unnamed.ModuleDefinitionDispatcher;
import unnamed.FactoryDefinition;
import unnamed.CreationKind;

/**
 * Holds the permission screen's dependency definitions: five repositories, thirteen use cases and
 * three view models. The module is built once, when the class loads, and every caller of
 * getPermissionScreenModule gets that same instance.
 */
public final class PermissionScreenModuleKt {

    private static final ModuleDefinition permissionScreenModule;

    static {
        // The module is filled completely before it is stored in the field, so the getter never
        // hands out a partly registered module.
        ModuleDefinition module = new ModuleDefinition();
        // The Unit returned by the registration method carries nothing and is ignored here.
        registerPermissionScreenModule(module);
        permissionScreenModule = module;
    }

    /**
     * Each public provide method only forwards its two arguments to the matching private create
     * method and adds no logic of its own. Changes to how an object is built belong in the create
     * method, not here.
     */
    public static UsageStatsRepo provideUsageStatsRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createUsageStatsRepo(creationExtras, parametersHolder);
    }

    public static IsUsageStatsPermissionGrantedUseCase provideIsUsageStatsPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createIsUsageStatsPermissionGrantedUseCase(creationExtras, parametersHolder);
    }

    public static RequestUsageStatsPermissionUseCase provideRequestUsageStatsPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createRequestUsageStatsPermissionUseCase(creationExtras, parametersHolder);
    }

    public static IsNotificationPermissionGrantedUseCase provideIsNotificationPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createIsNotificationPermissionGrantedUseCase(creationExtras, parametersHolder);
    }

    public static RequestNotificationPermissionUseCase provideRequestNotificationPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createRequestNotificationPermissionUseCase(creationExtras, parametersHolder);
    }

    public static IsOverlayPermissionGrantedUseCase provideIsOverlayPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createIsOverlayPermissionGrantedUseCase(creationExtras, parametersHolder);
    }

    public static RequestOverlayPermissionUseCase provideRequestOverlayPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createRequestOverlayPermissionUseCase(creationExtras, parametersHolder);
    }

    public static PostNotificationUseCase providePostNotificationUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createPostNotificationUseCase(creationExtras, parametersHolder);
    }

    public static IsNotificationPermissionGrantedPostNotificationUseCase provideIsNotificationPermissionGrantedPostNotificationUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createIsNotificationPermissionGrantedPostNotificationUseCase(creationExtras, parametersHolder);
    }

    public static GetPushNotificationPermissionUseCase provideGetPushNotificationPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createGetPushNotificationPermissionUseCase(creationExtras, parametersHolder);
    }

    public static ScheduleExactAlarmUseCase provideScheduleExactAlarmUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createScheduleExactAlarmUseCase(creationExtras, parametersHolder);
    }

    public static CanUseFullScreenIntentUseCase provideCanUseFullScreenIntentUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createCanUseFullScreenIntentUseCase(creationExtras, parametersHolder);
    }

    public static RequestFullScreenIntentPermissionUseCase provideRequestFullScreenIntentPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createRequestFullScreenIntentPermissionUseCase(creationExtras, parametersHolder);
    }

    public static CheckPermissionsUseCase provideCheckPermissionsUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createCheckPermissionsUseCase(creationExtras, parametersHolder);
    }

    public static NotificationRepo provideNotificationRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createNotificationRepo(creationExtras, parametersHolder);
    }

    public static OverlayAppsRepo provideOverlayAppsRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createOverlayAppsRepo(creationExtras, parametersHolder);
    }

    public static PostNotificationRepo providePostNotificationRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createPostNotificationRepo(creationExtras, parametersHolder);
    }

    public static ScheduleExactAlarmsRepo provideScheduleExactAlarmsRepo(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createScheduleExactAlarmsRepo(creationExtras, parametersHolder);
    }

    public static UsageStatPermissionViewModel provideUsageStatPermissionViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createUsageStatPermissionViewModel(creationExtras, parametersHolder);
    }

    public static EnableAccessibilityActivityViewModel provideEnableAccessibilityActivityViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createEnableAccessibilityActivityViewModel(creationExtras, parametersHolder);
    }

    public static BlockerPermissionViewModel provideBlockerPermissionViewModel(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createBlockerPermissionViewModel(creationExtras, parametersHolder);
    }

    /**
     * Always returns the instance built in the static initializer. Callers share it, so
     * registering it twice with the same container would register every definition twice.
     */
    public static final ModuleDefinition getPermissionScreenModule() {
        return permissionScreenModule;
    }

    // Repositories are registered as singletons; use cases and view models are created anew on each request.
    private static final Unit registerPermissionScreenModule(ModuleDefinition module) {

        // The kind variable is set to Singleton here and switched to Factory once, at the first
        // use case, and never switched back. A repository added below that switch would become a
        // factory unless kind is reset first.
        SetupValueSupplier supplier = new SetupValueSupplier(20);
        KClassRef classRef = ClassReferenceProvider.a(UsageStatsRepo.class);
        // Every definition in this module reuses this one qualifier. Only the class reference and
        // the supplier or dispatcher differ between registrations.
        ModuleQualifier qualifier = ViewModelQualifiers.m;
        CreationKind kind  = CreationKind.Singleton;
        FactoryDefinition definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        SingletonRegistration singleton  = new SingletonRegistration(definition);
        module.a(singleton);

        supplier = new SetupValueSupplier(22);
        classRef = ClassReferenceProvider.a(NotificationRepo.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        singleton  = new SingletonRegistration(definition);
        module.a(singleton);

        supplier = new SetupValueSupplier(24);
        classRef = ClassReferenceProvider.a(OverlayAppsRepo.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        singleton  = new SingletonRegistration(definition);
        module.a(singleton);

        supplier = new SetupValueSupplier(25);
        classRef = ClassReferenceProvider.a(PostNotificationRepo.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        singleton  = new SingletonRegistration(definition);
        module.a(singleton);

        supplier = new SetupValueSupplier(26);
        classRef = ClassReferenceProvider.a(ScheduleExactAlarmsRepo.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        singleton  = new SingletonRegistration(definition);
        module.a(singleton);


        supplier = new SetupValueSupplier(27);
        classRef = ClassReferenceProvider.a(IsUsageStatsPermissionGrantedUseCase.class);
        // From here on every definition is a factory. Each resolution builds a new use case or
        // view model, while the repositories it receives stay the registered singletons.
        kind  = CreationKind.Factory;
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        FactoryRegistration factory = new FactoryRegistration(definition);
        module.a(factory);

        supplier = new SetupValueSupplier(28);
        classRef = ClassReferenceProvider.a(RequestUsageStatsPermissionUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        supplier = new SetupValueSupplier(29);
        classRef = ClassReferenceProvider.a(IsNotificationPermissionGrantedUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        // The remaining use cases get a ModuleDefinitionDispatcher instead of a
        // SetupValueSupplier, and kind stays Factory either way. The integers are used as they
        // stand. Each one occurs only once in this method: 20 to 29 for suppliers, 0 to 10 for
        // dispatchers. They are not in registration order (2 is registered before 1).
        ModuleDefinitionDispatcher requestNotificationDispatcher = new ModuleDefinitionDispatcher(0);
        classRef = ClassReferenceProvider.a(RequestNotificationPermissionUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, requestNotificationDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher isOverlayDispatcher = new ModuleDefinitionDispatcher(2);
        classRef = ClassReferenceProvider.a(IsOverlayPermissionGrantedUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, isOverlayDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher requestOverlayDispatcher = new ModuleDefinitionDispatcher(1);
        classRef = ClassReferenceProvider.a(RequestOverlayPermissionUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, requestOverlayDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher postNotificationDispatcher = new ModuleDefinitionDispatcher(3);
        classRef = ClassReferenceProvider.a(PostNotificationUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, postNotificationDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher isPostNotificationGrantedDispatcher = new ModuleDefinitionDispatcher(4);
        classRef = ClassReferenceProvider.a(IsNotificationPermissionGrantedPostNotificationUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, isPostNotificationGrantedDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher getPushNotificationDispatcher = new ModuleDefinitionDispatcher(5);
        classRef = ClassReferenceProvider.a(GetPushNotificationPermissionUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, getPushNotificationDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher scheduleExactAlarmDispatcher = new ModuleDefinitionDispatcher(6);
        classRef = ClassReferenceProvider.a(ScheduleExactAlarmUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, scheduleExactAlarmDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher canUseFullScreenIntentDispatcher = new ModuleDefinitionDispatcher(7);
        classRef = ClassReferenceProvider.a(CanUseFullScreenIntentUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, canUseFullScreenIntentDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher requestFullScreenIntentDispatcher = new ModuleDefinitionDispatcher(8);
        classRef = ClassReferenceProvider.a(RequestFullScreenIntentPermissionUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, requestFullScreenIntentDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        // CheckPermissionsUseCase resolves four other use cases from this module, so those four
        // must stay registered. Each resolution of it also builds four fresh use-case instances,
        // because they are factories too.
        ModuleDefinitionDispatcher checkPermissionsDispatcher = new ModuleDefinitionDispatcher(9);
        classRef = ClassReferenceProvider.a(CheckPermissionsUseCase.class);
        definition = new FactoryDefinition(qualifier, classRef, null, checkPermissionsDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        ModuleDefinitionDispatcher usageStatViewModelDispatcher = new ModuleDefinitionDispatcher(10);
        classRef = ClassReferenceProvider.a(UsageStatPermissionViewModel.class);
        definition = new FactoryDefinition(qualifier, classRef, null, usageStatViewModelDispatcher, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        // The supplier values skipped among the repositories, 21 and 23, are used here for the
        // last two view models.
        supplier = new SetupValueSupplier(21);
        classRef = ClassReferenceProvider.a(EnableAccessibilityActivityViewModel.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        factory = new FactoryRegistration(definition);
        module.a(factory);

        supplier = new SetupValueSupplier(23);
        classRef = ClassReferenceProvider.a(BlockerPermissionViewModel.class);
        definition = new FactoryDefinition(qualifier, classRef, null, supplier, kind);
        // Unlike every other definition, this one is not wrapped in a FactoryRegistration or added
        // through module.a. It is handed to ColorSelector.v together with the module, so it does
        // not follow the same registration path as the rest.
        ColorSelector.v(definition, module);

        // The return value exists only to satisfy the Unit return type.
        return Unit.a;

    }

    /**
     * The repository implementations take no constructor arguments and are registered as
     * singletons. The use cases below therefore receive whatever instance the container keeps for
     * each repository interface.
     */
    private static final UsageStatsRepo createUsageStatsRepo(CreationExtras creationExtras, ParametersHolder it) {
        return new UsageStatsRepoImpl();
    }

    private static final IsUsageStatsPermissionGrantedUseCase createIsUsageStatsPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(UsageStatsRepo.class);
        // The repository is looked up by its interface, UsageStatsRepo, not by UsageStatsRepoImpl,
        // and the cast depends on that interface being registered above. The parametersHolder
        // argument is never read in any create method, and every lookup passes null for both extra
        // arguments.
        return new IsUsageStatsPermissionGrantedUseCase((UsageStatsRepo) creationExtras.e(repoClass, null, null));
    }


    private static final RequestUsageStatsPermissionUseCase createRequestUsageStatsPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(UsageStatsRepo.class);
        return new RequestUsageStatsPermissionUseCase((UsageStatsRepo) creationExtras.e(repoClass, null, null));
    }

    private static final IsNotificationPermissionGrantedUseCase createIsNotificationPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(NotificationRepo.class);
        return new IsNotificationPermissionGrantedUseCase((NotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final NotificationRepo createNotificationRepo(CreationExtras creationExtras, ParametersHolder it) {
        return new NotificationRepoImpl();
    }

    /**
     * Both notification-permission use cases that take a NotificationRepo share the single
     * registered repository. Only this pair and the granted check above use NotificationRepo.
     */
    private static final RequestNotificationPermissionUseCase createRequestNotificationPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(NotificationRepo.class);
        return new RequestNotificationPermissionUseCase((NotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final IsOverlayPermissionGrantedUseCase createIsOverlayPermissionGrantedUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(OverlayAppsRepo.class);
        return new IsOverlayPermissionGrantedUseCase((OverlayAppsRepo) creationExtras.e(repoClass, null, null));
    }

    private static final RequestOverlayPermissionUseCase createRequestOverlayPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(OverlayAppsRepo.class);
        return new RequestOverlayPermissionUseCase((OverlayAppsRepo) creationExtras.e(repoClass, null, null));
    }

    private static final OverlayAppsRepo createOverlayAppsRepo(CreationExtras creationExtras, ParametersHolder it) {
        return new OverlayAppsRepoImpl();
    }

    /**
     * PostNotificationRepo backs five use cases: post notification, its granted check, push
     * permission, and both full-screen-intent use cases. A change to that repository affects all
     * of them.
     */
    private static final PostNotificationUseCase createPostNotificationUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(PostNotificationRepo.class);
        return new PostNotificationUseCase((PostNotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final IsNotificationPermissionGrantedPostNotificationUseCase createIsNotificationPermissionGrantedPostNotificationUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(PostNotificationRepo.class);
        return new IsNotificationPermissionGrantedPostNotificationUseCase((PostNotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final GetPushNotificationPermissionUseCase createGetPushNotificationPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(PostNotificationRepo.class);
        return new GetPushNotificationPermissionUseCase((PostNotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final PostNotificationRepo createPostNotificationRepo(CreationExtras creationExtras, ParametersHolder it) {
        return new PostNotificationRepoImpl();
    }

    private static final ScheduleExactAlarmsRepo createScheduleExactAlarmsRepo(CreationExtras creationExtras, ParametersHolder it) {
        return new ScheduleExactAlarmsRepoImpl();
    }

    private static final ScheduleExactAlarmUseCase createScheduleExactAlarmUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(ScheduleExactAlarmsRepo.class);
        return new ScheduleExactAlarmUseCase((ScheduleExactAlarmsRepo) creationExtras.e(repoClass, null, null));
    }

    /**
     * Full-screen-intent support is checked through PostNotificationRepo. There is no separate
     * repository for it in this module.
     */
    private static final CanUseFullScreenIntentUseCase createCanUseFullScreenIntentUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(PostNotificationRepo.class);
        return new CanUseFullScreenIntentUseCase((PostNotificationRepo) creationExtras.e(repoClass, null, null));
    }

    private static final RequestFullScreenIntentPermissionUseCase createRequestFullScreenIntentPermissionUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        KClassRef repoClass = ClassReferenceProvider.a(PostNotificationRepo.class);
        return new RequestFullScreenIntentPermissionUseCase((PostNotificationRepo) creationExtras.e(repoClass, null, null));
    }

    /**
     * The combined check takes its notification state from
     * IsNotificationPermissionGrantedPostNotificationUseCase, which is backed by
     * PostNotificationRepo. It does not use IsNotificationPermissionGrantedUseCase, which is
     * backed by NotificationRepo. None of the request use cases and neither full-screen-intent use
     * case is passed in.
     */
    private static final CheckPermissionsUseCase createCheckPermissionsUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        IsUsageStatsPermissionGrantedUseCase isUsageStatsGranted = (IsUsageStatsPermissionGrantedUseCase) creationExtras.e(
                ClassReferenceProvider.a(IsUsageStatsPermissionGrantedUseCase.class), null, null);

        IsOverlayPermissionGrantedUseCase isOverlayGranted = (IsOverlayPermissionGrantedUseCase) creationExtras.e(
                ClassReferenceProvider.a(IsOverlayPermissionGrantedUseCase.class), null, null);

        IsNotificationPermissionGrantedPostNotificationUseCase isNotificationGranted = (IsNotificationPermissionGrantedPostNotificationUseCase) creationExtras.e(
                ClassReferenceProvider.a(IsNotificationPermissionGrantedPostNotificationUseCase.class), null, null);

        ScheduleExactAlarmUseCase scheduleExactAlarm = (ScheduleExactAlarmUseCase) creationExtras.e(
                ClassReferenceProvider.a(ScheduleExactAlarmUseCase.class), null, null);

        // The arguments are positional and must keep the constructor's order: usage stats,
        // overlay, notification, exact alarm.
        return new CheckPermissionsUseCase(isUsageStatsGranted, isOverlayGranted, isNotificationGranted, scheduleExactAlarm);
    }

    /**
     * The view models take no constructor dependencies. They are registered as factories, so each
     * resolution yields a new instance.
     */
    private static final UsageStatPermissionViewModel createUsageStatPermissionViewModel(CreationExtras creationExtras, ParametersHolder it) {
        return new UsageStatPermissionViewModel();
    }

    private static final EnableAccessibilityActivityViewModel createEnableAccessibilityActivityViewModel(CreationExtras creationExtras, ParametersHolder it) {
        return new EnableAccessibilityActivityViewModel();
    }

    private static final BlockerPermissionViewModel createBlockerPermissionViewModel(CreationExtras creationExtras, ParametersHolder it) {
        return new BlockerPermissionViewModel();
    }

}
