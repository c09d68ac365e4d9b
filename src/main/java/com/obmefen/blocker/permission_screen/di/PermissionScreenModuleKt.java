/*
 * Builds one Koin dependency-injection module that tells the container how to create the
 * permission-screen repositories, use cases and view models. A static initializer fills the module
 * once, when the class is first loaded, with one definition per type. Each definition holds a
 * public provide method reference, which forwards to a private create method that constructs the
 * object. Use cases get their repository, and the permission-check use case gets four other use
 * cases, by calling back into the Scope passed to them, so the object graph is wired lazily when a
 * type is resolved. Callers obtain the finished module through getPermissionScreenModule.
 */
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

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Has only static members: one module field, the provide methods used as definition functions, the
 * registration routine and the private constructors of each object.
 */
public final class PermissionScreenModuleKt {

    /**
     * Assigned once in the static block and never replaced, so every call to
     * getPermissionScreenModule returns this same Module instance.
     */
    private static final Module permissionScreenModule;

    static {
        // The module is fully populated before it is published to the field, so no reader sees a
        // half-registered module. JVM class initialization also runs this block only once, even
        // when the class is first touched from several threads.
        Module module = new Module();
        registerPermissionScreenModule(module);
        permissionScreenModule = module;
    }

    /**
     * Each provide method has the (Scope, ParametersHolder) shape that a Koin definition function
     * expects, so it can be passed as a method reference. It forwards both arguments unchanged to
     * the matching create method. Calling one directly skips the container's caching, so this one
     * would return a fresh UsageStatsRepoImpl on every call rather than the shared singleton.
     */
    public static UsageStatsRepo provideUsageStatsRepo(Scope scope, ParametersHolder parametersHolder) {
        return createUsageStatsRepo(scope, parametersHolder);
    }

    public static IsUsageStatsPermissionGrantedUseCase provideIsUsageStatsPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createIsUsageStatsPermissionGrantedUseCase(scope, parametersHolder);
    }

    public static RequestUsageStatsPermissionUseCase provideRequestUsageStatsPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createRequestUsageStatsPermissionUseCase(scope, parametersHolder);
    }

    public static IsNotificationPermissionGrantedUseCase provideIsNotificationPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createIsNotificationPermissionGrantedUseCase(scope, parametersHolder);
    }

    public static RequestNotificationPermissionUseCase provideRequestNotificationPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createRequestNotificationPermissionUseCase(scope, parametersHolder);
    }

    public static IsOverlayPermissionGrantedUseCase provideIsOverlayPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createIsOverlayPermissionGrantedUseCase(scope, parametersHolder);
    }

    public static RequestOverlayPermissionUseCase provideRequestOverlayPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createRequestOverlayPermissionUseCase(scope, parametersHolder);
    }

    public static PostNotificationUseCase providePostNotificationUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createPostNotificationUseCase(scope, parametersHolder);
    }

    public static IsNotificationPermissionGrantedPostNotificationUseCase provideIsNotificationPermissionGrantedPostNotificationUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createIsNotificationPermissionGrantedPostNotificationUseCase(scope, parametersHolder);
    }

    public static GetPushNotificationPermissionUseCase provideGetPushNotificationPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createGetPushNotificationPermissionUseCase(scope, parametersHolder);
    }

    public static ScheduleExactAlarmUseCase provideScheduleExactAlarmUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createScheduleExactAlarmUseCase(scope, parametersHolder);
    }

    public static CanUseFullScreenIntentUseCase provideCanUseFullScreenIntentUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createCanUseFullScreenIntentUseCase(scope, parametersHolder);
    }

    public static RequestFullScreenIntentPermissionUseCase provideRequestFullScreenIntentPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createRequestFullScreenIntentPermissionUseCase(scope, parametersHolder);
    }

    /**
     * Resolving this through Koin creates five objects per request: four new use cases plus the
     * CheckPermissionsUseCase itself. The repositories beneath them come from the singleton cache.
     */
    public static CheckPermissionsUseCase provideCheckPermissionsUseCase(Scope scope, ParametersHolder parametersHolder) {
        return createCheckPermissionsUseCase(scope, parametersHolder);
    }

    /**
     * Repository providers are the targets of the Singleton definitions, so through Koin they run
     * at most once per container.
     */
    public static NotificationRepo provideNotificationRepo(Scope scope, ParametersHolder parametersHolder) {
        return createNotificationRepo(scope, parametersHolder);
    }

    public static OverlayAppsRepo provideOverlayAppsRepo(Scope scope, ParametersHolder parametersHolder) {
        return createOverlayAppsRepo(scope, parametersHolder);
    }

    public static PostNotificationRepo providePostNotificationRepo(Scope scope, ParametersHolder parametersHolder) {
        return createPostNotificationRepo(scope, parametersHolder);
    }

    public static ScheduleExactAlarmsRepo provideScheduleExactAlarmsRepo(Scope scope, ParametersHolder parametersHolder) {
        return createScheduleExactAlarmsRepo(scope, parametersHolder);
    }

    /**
     * The three view-model providers are registered as factories, so every resolution through Koin
     * yields a new view model.
     */
    public static UsageStatPermissionViewModel provideUsageStatPermissionViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createUsageStatPermissionViewModel(scope, parametersHolder);
    }

    public static EnableAccessibilityActivityViewModel provideEnableAccessibilityActivityViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createEnableAccessibilityActivityViewModel(scope, parametersHolder);
    }

    public static BlockerPermissionViewModel provideBlockerPermissionViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createBlockerPermissionViewModel(scope, parametersHolder);
    }

    /**
     * Returns the instance built in the static block. Koin resolves none of these types until this
     * module has been loaded into the application's Koin context.
     */
    public static final Module getPermissionScreenModule() {
        return permissionScreenModule;
    }

    // Repositories are registered as singletons; use cases and view models are created anew on each request.
    private static final Unit registerPermissionScreenModule(Module module) {

        // supplier, classRef, qualifier, kind and definition are reused across blocks. Each block
        // reassigns only the values that change and inherits the rest from earlier blocks, so a
        // block's behaviour depends on what came before it.
        Function2<Scope, ParametersHolder, ?> supplier = PermissionScreenModuleKt::provideUsageStatsRepo;
        KClass classRef = JvmClassMappingKt.getKotlinClass(UsageStatsRepo.class);
        // Used as the scope qualifier of every definition, which places them all in the root
        // scope. The name-qualifier argument below is null, so each type is found by class alone,
        // matching the scope.get(class, null, null) calls in the create methods.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind  = Kind.Singleton;
        // Arguments are scope qualifier, primary type, no name qualifier, the creation function,
        // the kind and no secondary types. With no secondary types, only the declared interface is
        // indexed; asking the container for UsageStatsRepoImpl itself finds no definition.
        BeanDefinition definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        // The single-instance wrapper runs the supplier on the first get and returns the cached
        // object afterwards. The caching comes from this wrapper class, so changing a type's
        // lifetime means changing both kind and the wrapper.
        SingleInstanceFactory singleton  = new SingleInstanceFactory(definition);
        // Indexes the wrapper under a key built from primary type, name qualifier and scope
        // qualifier. Each type appears once in this method, so no two registrations here share a
        // key.
        module.indexPrimaryType(singleton);

        // NotificationRepo is a separate singleton from PostNotificationRepo. The two families of
        // notification use cases below depend on different repositories.
        supplier = PermissionScreenModuleKt::provideNotificationRepo;
        classRef = JvmClassMappingKt.getKotlinClass(NotificationRepo.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        singleton  = new SingleInstanceFactory(definition);
        module.indexPrimaryType(singleton);

        supplier = PermissionScreenModuleKt::provideOverlayAppsRepo;
        classRef = JvmClassMappingKt.getKotlinClass(OverlayAppsRepo.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        singleton  = new SingleInstanceFactory(definition);
        module.indexPrimaryType(singleton);

        // PostNotificationRepo is shared by five use cases: posting, the post-notification
        // permission check, the push permission getter and the two full-screen-intent use cases.
        // All of them see one instance.
        supplier = PermissionScreenModuleKt::providePostNotificationRepo;
        classRef = JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        singleton  = new SingleInstanceFactory(definition);
        module.indexPrimaryType(singleton);

        // ScheduleExactAlarmsRepo has a single consumer, ScheduleExactAlarmUseCase, which
        // CheckPermissionsUseCase in turn depends on.
        supplier = PermissionScreenModuleKt::provideScheduleExactAlarmsRepo;
        classRef = JvmClassMappingKt.getKotlinClass(ScheduleExactAlarmsRepo.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        singleton  = new SingleInstanceFactory(definition);
        module.indexPrimaryType(singleton);


        supplier = PermissionScreenModuleKt::provideIsUsageStatsPermissionGrantedUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(IsUsageStatsPermissionGrantedUseCase.class);
        // This switch affects every later definition, including the three view models at the end.
        // A definition moved above this line would become a singleton in kind while still needing
        // its wrapper type changed to match.
        kind  = Kind.Factory;
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        // The factory wrapper invokes the supplier on every get and keeps no reference to the
        // result. Two resolutions of this use case therefore yield two objects that still share
        // the singleton UsageStatsRepo.
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        supplier = PermissionScreenModuleKt::provideRequestUsageStatsPermissionUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(RequestUsageStatsPermissionUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        supplier = PermissionScreenModuleKt::provideIsNotificationPermissionGrantedUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(IsNotificationPermissionGrantedUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        // The remaining use cases are registered the same way; kind stays Factory.
        Function2<Scope, ParametersHolder, ?> requestNotificationDispatcher = PermissionScreenModuleKt::provideRequestNotificationPermissionUseCase;
        // RequestNotificationPermissionUseCase and IsNotificationPermissionGrantedUseCase both
        // resolve NotificationRepo.
        classRef = JvmClassMappingKt.getKotlinClass(RequestNotificationPermissionUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, requestNotificationDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> isOverlayDispatcher = PermissionScreenModuleKt::provideIsOverlayPermissionGrantedUseCase;
        // The overlay check and the overlay request resolve the same singleton OverlayAppsRepo.
        classRef = JvmClassMappingKt.getKotlinClass(IsOverlayPermissionGrantedUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, isOverlayDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> requestOverlayDispatcher = PermissionScreenModuleKt::provideRequestOverlayPermissionUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(RequestOverlayPermissionUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, requestOverlayDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> postNotificationDispatcher = PermissionScreenModuleKt::providePostNotificationUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(PostNotificationUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, postNotificationDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        // This check is backed by PostNotificationRepo, not NotificationRepo. It is the
        // notification check that CheckPermissionsUseCase receives.
        Function2<Scope, ParametersHolder, ?> isPostNotificationGrantedDispatcher = PermissionScreenModuleKt::provideIsNotificationPermissionGrantedPostNotificationUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(IsNotificationPermissionGrantedPostNotificationUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, isPostNotificationGrantedDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> getPushNotificationDispatcher = PermissionScreenModuleKt::provideGetPushNotificationPermissionUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(GetPushNotificationPermissionUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, getPushNotificationDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> scheduleExactAlarmDispatcher = PermissionScreenModuleKt::provideScheduleExactAlarmUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(ScheduleExactAlarmUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, scheduleExactAlarmDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        // Both full-screen-intent use cases are built on PostNotificationRepo rather than a
        // repository of their own.
        Function2<Scope, ParametersHolder, ?> canUseFullScreenIntentDispatcher = PermissionScreenModuleKt::provideCanUseFullScreenIntentUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(CanUseFullScreenIntentUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, canUseFullScreenIntentDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        Function2<Scope, ParametersHolder, ?> requestFullScreenIntentDispatcher = PermissionScreenModuleKt::provideRequestFullScreenIntentPermissionUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(RequestFullScreenIntentPermissionUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, requestFullScreenIntentDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        // Its four dependencies are Factory definitions, so each CheckPermissionsUseCase gets its
        // own set of them. Registration order here doesn't affect resolution, because suppliers
        // run only when a type is requested.
        Function2<Scope, ParametersHolder, ?> checkPermissionsDispatcher = PermissionScreenModuleKt::provideCheckPermissionsUseCase;
        classRef = JvmClassMappingKt.getKotlinClass(CheckPermissionsUseCase.class);
        definition = new BeanDefinition(qualifier, classRef, null, checkPermissionsDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        // View models are registered as plain factories rather than through a view-model-specific
        // definition. Keeping one alive across configuration changes is therefore not provided by
        // this definition.
        Function2<Scope, ParametersHolder, ?> usageStatViewModelDispatcher = PermissionScreenModuleKt::provideUsageStatPermissionViewModel;
        classRef = JvmClassMappingKt.getKotlinClass(UsageStatPermissionViewModel.class);
        definition = new BeanDefinition(qualifier, classRef, null, usageStatViewModelDispatcher, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        supplier = PermissionScreenModuleKt::provideEnableAccessibilityActivityViewModel;
        classRef = JvmClassMappingKt.getKotlinClass(EnableAccessibilityActivityViewModel.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);

        supplier = PermissionScreenModuleKt::provideBlockerPermissionViewModel;
        classRef = JvmClassMappingKt.getKotlinClass(BlockerPermissionViewModel.class);
        definition = new BeanDefinition(qualifier, classRef, null, supplier, kind, Collections.emptyList());
        // Builds the wrapper inline. This is equivalent to the two-step form used in the earlier
        // blocks.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));

        // Returning Unit gives the method the shape of a Kotlin function with no result. The
        // static block ignores the value.
        return Unit.INSTANCE;

    }

    /**
     * Takes no dependencies from the scope and passes no constructor arguments. Because the
     * definition is a singleton, Koin runs this at most once per container.
     */
    private static final UsageStatsRepo createUsageStatsRepo(Scope scope, ParametersHolder parameters) {
        return new UsageStatsRepoImpl();
    }

    /**
     * Looks the repository up by type, with no name qualifier and no parameters. Because
     * UsageStatsRepo is a singleton, this returns the shared instance, creating it on first use.
     * Koin throws if no definition for the type is loaded. The cast holds because the lookup key
     * is the same interface.
     */
    private static final IsUsageStatsPermissionGrantedUseCase createIsUsageStatsPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        KClass repoClass = JvmClassMappingKt.getKotlinClass(UsageStatsRepo.class);
        return new IsUsageStatsPermissionGrantedUseCase((UsageStatsRepo) scope.get(repoClass, null, null));
    }


    /**
     * Receives the same UsageStatsRepo instance as the usage-stats permission check, so both use
     * cases act on one repository object.
     */
    private static final RequestUsageStatsPermissionUseCase createRequestUsageStatsPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new RequestUsageStatsPermissionUseCase((UsageStatsRepo) scope.get(JvmClassMappingKt.getKotlinClass(UsageStatsRepo.class), null, null));
    }

    /**
     * Resolves NotificationRepo, the repository used only by the two NotificationPermission use
     * cases registered with it.
     */
    private static final IsNotificationPermissionGrantedUseCase createIsNotificationPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new IsNotificationPermissionGrantedUseCase((NotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(NotificationRepo.class), null, null));
    }

    /**
     * Constructed with no arguments and cached by the singleton wrapper.
     */
    private static final NotificationRepo createNotificationRepo(Scope scope, ParametersHolder parameters) {
        return new NotificationRepoImpl();
    }

    private static final RequestNotificationPermissionUseCase createRequestNotificationPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new RequestNotificationPermissionUseCase((NotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(NotificationRepo.class), null, null));
    }

    /**
     * The overlay check and the overlay request below both resolve OverlayAppsRepo, so they share
     * one instance.
     */
    private static final IsOverlayPermissionGrantedUseCase createIsOverlayPermissionGrantedUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new IsOverlayPermissionGrantedUseCase((OverlayAppsRepo) scope.get(JvmClassMappingKt.getKotlinClass(OverlayAppsRepo.class), null, null));
    }

    private static final RequestOverlayPermissionUseCase createRequestOverlayPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new RequestOverlayPermissionUseCase((OverlayAppsRepo) scope.get(JvmClassMappingKt.getKotlinClass(OverlayAppsRepo.class), null, null));
    }

    /**
     * Constructed with no arguments, like every repository implementation in this module.
     */
    private static final OverlayAppsRepo createOverlayAppsRepo(Scope scope, ParametersHolder parameters) {
        return new OverlayAppsRepoImpl();
    }

    /**
     * Resolves the shared PostNotificationRepo, the same object used by the other four use cases
     * built on that repository.
     */
    private static final PostNotificationUseCase createPostNotificationUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new PostNotificationUseCase((PostNotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class), null, null));
    }

    /**
     * The notification check that CheckPermissionsUseCase consumes comes from here, so it reads
     * PostNotificationRepo.
     */
    private static final IsNotificationPermissionGrantedPostNotificationUseCase createIsNotificationPermissionGrantedPostNotificationUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new IsNotificationPermissionGrantedPostNotificationUseCase((PostNotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class), null, null));
    }

    private static final GetPushNotificationPermissionUseCase createGetPushNotificationPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new GetPushNotificationPermissionUseCase((PostNotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class), null, null));
    }

    /**
     * A single instance serves all five PostNotificationRepo consumers.
     */
    private static final PostNotificationRepo createPostNotificationRepo(Scope scope, ParametersHolder parameters) {
        return new PostNotificationRepoImpl();
    }

    private static final ScheduleExactAlarmsRepo createScheduleExactAlarmsRepo(Scope scope, ParametersHolder parameters) {
        return new ScheduleExactAlarmsRepoImpl();
    }

    /**
     * Resolves the singleton ScheduleExactAlarmsRepo. A new use case is built on each request, but
     * it always wraps the same repository.
     */
    private static final ScheduleExactAlarmUseCase createScheduleExactAlarmUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new ScheduleExactAlarmUseCase((ScheduleExactAlarmsRepo) scope.get(JvmClassMappingKt.getKotlinClass(ScheduleExactAlarmsRepo.class), null, null));
    }

    /**
     * Full-screen-intent support is read through PostNotificationRepo, the same instance used for
     * posting notifications.
     */
    private static final CanUseFullScreenIntentUseCase createCanUseFullScreenIntentUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new CanUseFullScreenIntentUseCase((PostNotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class), null, null));
    }

    private static final RequestFullScreenIntentPermissionUseCase createRequestFullScreenIntentPermissionUseCase(Scope scope, ParametersHolder parametersHolder) {
        return new RequestFullScreenIntentPermissionUseCase((PostNotificationRepo) scope.get(JvmClassMappingKt.getKotlinClass(PostNotificationRepo.class), null, null));
    }

    /**
     * Each scope.get here builds a new use case, and each of those resolves its singleton
     * repository. For example, the first call creates four use cases plus, if not yet created,
     * UsageStatsRepoImpl, OverlayAppsRepoImpl, PostNotificationRepoImpl and
     * ScheduleExactAlarmsRepoImpl. A second call creates four new use cases and reuses those four
     * repositories.
     */
    private static final CheckPermissionsUseCase createCheckPermissionsUseCase(Scope scope, ParametersHolder parametersHolder) {
        IsUsageStatsPermissionGrantedUseCase isUsageStatsGranted = (IsUsageStatsPermissionGrantedUseCase) scope.get(JvmClassMappingKt.getKotlinClass(IsUsageStatsPermissionGrantedUseCase.class), null, null);

        IsOverlayPermissionGrantedUseCase isOverlayGranted = (IsOverlayPermissionGrantedUseCase) scope.get(JvmClassMappingKt.getKotlinClass(IsOverlayPermissionGrantedUseCase.class), null, null);

        IsNotificationPermissionGrantedPostNotificationUseCase isNotificationGranted = (IsNotificationPermissionGrantedPostNotificationUseCase) scope.get(JvmClassMappingKt.getKotlinClass(IsNotificationPermissionGrantedPostNotificationUseCase.class), null, null);

        ScheduleExactAlarmUseCase scheduleExactAlarm = (ScheduleExactAlarmUseCase) scope.get(JvmClassMappingKt.getKotlinClass(ScheduleExactAlarmUseCase.class), null, null);

        // Argument order follows the constructor: usage stats, overlay, notification, exact alarm.
        // Because several arguments are distinct types, a reordering would fail to compile rather
        // than silently swap checks.
        return new CheckPermissionsUseCase(isUsageStatsGranted, isOverlayGranted, isNotificationGranted, scheduleExactAlarm);
    }

    /**
     * Needs nothing from the scope or parameters. A new instance is returned on every resolution
     * because the definition is a factory.
     */
    private static final UsageStatPermissionViewModel createUsageStatPermissionViewModel(Scope scope, ParametersHolder parameters) {
        return new UsageStatPermissionViewModel();
    }

    /**
     * Built with no dependencies, like the other two view models.
     */
    private static final EnableAccessibilityActivityViewModel createEnableAccessibilityActivityViewModel(Scope scope, ParametersHolder parameters) {
        return new EnableAccessibilityActivityViewModel();
    }

    /**
     * Takes no injected collaborators, so any use case it relies on is not supplied through this
     * module's constructor wiring.
     */
    private static final BlockerPermissionViewModel createBlockerPermissionViewModel(Scope scope, ParametersHolder parameters) {
        return new BlockerPermissionViewModel();
    }

}
