/*
 * Builds one Koin module for the focus-profile feature and hands it out through
 * getFocusProfileModule. The static initializer fills the module once: a singleton FocusProfileDao
 * backed by BlockerDatabase, a singleton FocusProfileRepo wrapping that DAO, factory definitions
 * for use cases that each receive the shared repository, a singleton FocusProfileBlockScreen and a
 * factory FocusProfileViewModel. Each definition points at a private create method that pulls its
 * dependency from the Koin Scope when a lookup happens. Resolving a use case therefore walks use
 * case, repository, DAO, database. The public static methods forward to the same create methods
 * with the creator signature.
 */
package com.obmefen.blocker.focus_profile.di;

import com.obmefen.blocker.data.database.BlockerDatabase;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDao;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfileDaoImpl;
import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepo;
import com.obmefen.blocker.focus_profile.domain.repo.FocusProfileRepoImpl;
import com.obmefen.blocker.focus_profile.domain.usecases.DeleteAllFocusProfilesUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.DeleteFocusProfileByIdUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.DisableAllFocusProfilesUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllowedAppsFocusProfileUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetDaysOfWeekFocusProfileUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetDurationBetweenStartAndEndTimeUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetEndTimeHourUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetEndTimeMinUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetProfileTitleFocusProfileUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetStartTimeHourUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.GetStartTimeMinUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.IsBlockAppFocusProfileUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.IsEndTimeAlarmSetRunningUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.IsFocusProfileServiceRunningUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.IsStartTimeAlarmRunningUseCase;
import com.obmefen.blocker.focus_profile.domain.usecases.UpdateFocusProfileAlarmByIdUseCase;
import com.obmefen.blocker.focus_profile.ui.FocusProfileBlockScreen;
import com.obmefen.blocker.focus_profile.ui.view_model.FocusProfileViewModel;

import java.util.Objects;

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
 * Every member is static, so the class is never instantiated and only holds the module plus the
 * creator functions that its definitions and public entry points call.
 */
public final class FocusProfileModuleKt {
   /**
    * Assigned exactly once, during class initialization, and never reassigned, so every call to
    * getFocusProfileModule returns the same Module object with the same definitions.
    */
   private static final Module focusProfileModule;

   static {
      // The module is populated in a local variable and only then stored, so the field holds a
      // fully registered module by the time class initialization finishes.
      Module module = new Module();
      defineFocusProfileModule(module);
      focusProfileModule = module;
   }

   // Entry points for the definition creators; each forwards to its module lambda.
   public static DeleteAllFocusProfilesUseCase deleteAllFocusProfiles(Scope scope, ParametersHolder parameters) {
      // Called directly instead of through Koin, this runs the creator immediately. For factory
      // definitions like this one, that matches what a Koin lookup does: one new object per call.
      return createDeleteAllFocusProfilesUseCase(scope, parameters);
   }

   public static DeleteFocusProfileByIdUseCase deleteFocusProfileById(Scope scope, ParametersHolder parameters) {
      return createDeleteFocusProfileByIdUseCase(scope, parameters);
   }

   /**
    * A direct call returns a new FocusProfileViewModel. The creator ignores the scope's contents,
    * so the result is identical to a Koin lookup of the factory definition.
    */
   public static FocusProfileViewModel provideFocusProfileViewModel(Scope scope, ParametersHolder parameters) {
      return createFocusProfileViewModel(scope, parameters);
   }

   /**
    * Each call builds a fresh GetDurationBetweenStartAndEndTimeUseCase, but its FocusProfileRepo
    * is resolved from the scope. Within one Koin application that is the cached repository
    * singleton.
    */
   public static GetDurationBetweenStartAndEndTimeUseCase getDurationBetweenStartAndEndTime(Scope scope, ParametersHolder parameters) {
      return createGetDurationBetweenStartAndEndTimeUseCase(scope, parameters);
   }

   public static GetStartTimeMinUseCase getStartTimeMin(Scope scope, ParametersHolder parameters) {
      return createGetStartTimeMinUseCase(scope, parameters);
   }

   public static GetStartTimeHourUseCase getStartTimeHour(Scope scope, ParametersHolder parameters) {
      return createGetStartTimeHourUseCase(scope, parameters);
   }

   // Registers the DAO, repository, use cases, block screen and view model of the focus-profile feature.
   private static final Unit defineFocusProfileModule(Module module) {
      // Fails fast with NullPointerException before any definition is registered, so a null module
      // never ends up partly filled.
      Objects.requireNonNull(module);
      // The method reference adapts the private creator to Koin's Function2 definition type. Koin
      // invokes it with the resolving Scope and the ParametersHolder of the lookup.
      Function2<Scope, ParametersHolder, FocusProfileDao> daoCreator = FocusProfileModuleKt::createFocusProfileDao;
      // The Kotlin class is the lookup key. A later scope.get for FocusProfileDao matches this
      // definition, while a lookup for FocusProfileDaoImpl does not, because the secondary-type
      // list below is empty.
      KClass<FocusProfileDao> daoClass = JvmClassMappingKt.getKotlinClass(FocusProfileDao.class);
      // Every definition in this module uses the root scope qualifier. Instances are therefore
      // resolved from Koin's root scope rather than from a custom scope.
      Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
      // The Singleton kind is paired with SingleInstanceFactory at each singleton registration.
      // The kind labels the definition, while the factory class does the caching, so the two must
      // change together.
      Kind singleton = Kind.Singleton;
      // Arguments in order: scope qualifier, primary type, a null definition qualifier, creator,
      // kind, and an empty secondary-type list. With a null qualifier, only an unqualified get for
      // FocusProfileDao finds this definition.
      BeanDefinition<?> daoDefinition = new BeanDefinition<>(rootScope, daoClass, null, daoCreator, singleton, java.util.Collections.emptyList());
      // SingleInstanceFactory runs the creator on the first lookup and returns that cached DAO
      // afterwards. Every repository built by Koin in this application therefore wraps the same
      // DAO instance.
      module.indexPrimaryType(new SingleInstanceFactory<>(daoDefinition));
      Function2<Scope, ParametersHolder, FocusProfileRepo> repoCreator = FocusProfileModuleKt::createFocusProfileRepo;
      KClass<FocusProfileRepo> repoClass = JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class);
      // The repository is a singleton as well. Every use case below receives the same
      // FocusProfileRepo, and through it the same DAO, so state held by the repository is shared
      // across all of them.
      BeanDefinition<?> repoDefinition = new BeanDefinition<>(rootScope, repoClass, null, repoCreator, singleton, java.util.Collections.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory<>(repoDefinition));
      Function2<Scope, ParametersHolder, DeleteFocusProfileByIdUseCase> deleteByIdCreator = FocusProfileModuleKt::createDeleteFocusProfileByIdUseCase;
      KClass<DeleteFocusProfileByIdUseCase> deleteByIdClass = JvmClassMappingKt.getKotlinClass(DeleteFocusProfileByIdUseCase.class);
      // The Factory kind, together with FactoryInstanceFactory, reruns the creator on every
      // lookup. For example, two injections of DeleteFocusProfileByIdUseCase yield two distinct
      // objects that share one FocusProfileRepo.
      Kind factory = Kind.Factory;
      BeanDefinition<?> deleteByIdDefinition = new BeanDefinition<>(rootScope, deleteByIdClass, null, deleteByIdCreator, factory, java.util.Collections.emptyList());
      // Registering under the primary type only is what makes an unqualified get for
      // DeleteFocusProfileByIdUseCase resolve to this factory.
      module.indexPrimaryType(new FactoryInstanceFactory<>(deleteByIdDefinition));
      Function2<Scope, ParametersHolder, DeleteAllFocusProfilesUseCase> deleteAllCreator = FocusProfileModuleKt::createDeleteAllFocusProfilesUseCase;
      KClass<DeleteAllFocusProfilesUseCase> deleteAllClass = JvmClassMappingKt.getKotlinClass(DeleteAllFocusProfilesUseCase.class);
      BeanDefinition<?> deleteAllDefinition = new BeanDefinition<>(rootScope, deleteAllClass, null, deleteAllCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(deleteAllDefinition));
      Function2<Scope, ParametersHolder, DisableAllFocusProfilesUseCase> disableAllCreator = FocusProfileModuleKt::createDisableAllFocusProfilesUseCase;
      KClass<DisableAllFocusProfilesUseCase> disableAllClass = JvmClassMappingKt.getKotlinClass(DisableAllFocusProfilesUseCase.class);
      BeanDefinition<?> disableAllDefinition = new BeanDefinition<>(rootScope, disableAllClass, null, disableAllCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(disableAllDefinition));
      // Like the other use-case definitions, this one depends only on FocusProfileRepo. Creating
      // it therefore forces the repository, DAO and database chain to exist on first use.
      Function2<Scope, ParametersHolder, GetAllFocusProfileUseCase> getAllCreator = FocusProfileModuleKt::createGetAllFocusProfileUseCase;
      KClass<GetAllFocusProfileUseCase> getAllClass = JvmClassMappingKt.getKotlinClass(GetAllFocusProfileUseCase.class);
      BeanDefinition<?> getAllDefinition = new BeanDefinition<>(rootScope, getAllClass, null, getAllCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(getAllDefinition));
      Function2<Scope, ParametersHolder, GetDaysOfWeekFocusProfileUseCase> daysOfWeekCreator = FocusProfileModuleKt::createGetDaysOfWeekFocusProfileUseCase;
      KClass<GetDaysOfWeekFocusProfileUseCase> daysOfWeekClass = JvmClassMappingKt.getKotlinClass(GetDaysOfWeekFocusProfileUseCase.class);
      BeanDefinition<?> daysOfWeekDefinition = new BeanDefinition<>(rootScope, daysOfWeekClass, null, daysOfWeekCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(daysOfWeekDefinition));
      Function2<Scope, ParametersHolder, GetAllowedAppsFocusProfileUseCase> allowedAppsCreator = FocusProfileModuleKt::createGetAllowedAppsFocusProfileUseCase;
      KClass<GetAllowedAppsFocusProfileUseCase> allowedAppsClass = JvmClassMappingKt.getKotlinClass(GetAllowedAppsFocusProfileUseCase.class);
      BeanDefinition<?> allowedAppsDefinition = new BeanDefinition<>(rootScope, allowedAppsClass, null, allowedAppsCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(allowedAppsDefinition));
      Function2<Scope, ParametersHolder, GetDaysOfWeekFocusProfileUseCase> daysOfWeekSecondCreator = FocusProfileModuleKt::createSecondGetDaysOfWeekFocusProfileUseCase;
      KClass<GetDaysOfWeekFocusProfileUseCase> daysOfWeekSecondClass = JvmClassMappingKt.getKotlinClass(GetDaysOfWeekFocusProfileUseCase.class);
      BeanDefinition<?> daysOfWeekSecondDefinition = new BeanDefinition<>(rootScope, daysOfWeekSecondClass, null, daysOfWeekSecondCreator, factory, java.util.Collections.emptyList());
      Function2<Scope, ParametersHolder, GetEndTimeMinUseCase> endTimeMinCreator = FocusProfileModuleKt::createGetEndTimeMinUseCase;
      KClass<GetEndTimeMinUseCase> endTimeMinClass = JvmClassMappingKt.getKotlinClass(GetEndTimeMinUseCase.class);
      BeanDefinition<?> endTimeMinDefinition = new BeanDefinition<>(rootScope, endTimeMinClass, null, endTimeMinCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(endTimeMinDefinition));
      Function2<Scope, ParametersHolder, GetEndTimeHourUseCase> endTimeHourCreator = FocusProfileModuleKt::createGetEndTimeHourUseCase;
      KClass<GetEndTimeHourUseCase> endTimeHourClass = JvmClassMappingKt.getKotlinClass(GetEndTimeHourUseCase.class);
      BeanDefinition<?> endTimeHourDefinition = new BeanDefinition<>(rootScope, endTimeHourClass, null, endTimeHourCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(endTimeHourDefinition));
      Function2<Scope, ParametersHolder, GetStartTimeMinUseCase> startTimeMinCreator = FocusProfileModuleKt::createGetStartTimeMinUseCase;
      KClass<GetStartTimeMinUseCase> startTimeMinClass = JvmClassMappingKt.getKotlinClass(GetStartTimeMinUseCase.class);
      BeanDefinition<?> startTimeMinDefinition = new BeanDefinition<>(rootScope, startTimeMinClass, null, startTimeMinCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(startTimeMinDefinition));
      Function2<Scope, ParametersHolder, GetStartTimeHourUseCase> startTimeHourCreator = FocusProfileModuleKt::createGetStartTimeHourUseCase;
      KClass<GetStartTimeHourUseCase> startTimeHourClass = JvmClassMappingKt.getKotlinClass(GetStartTimeHourUseCase.class);
      BeanDefinition<?> startTimeHourDefinition = new BeanDefinition<>(rootScope, startTimeHourClass, null, startTimeHourCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(startTimeHourDefinition));
      Function2<Scope, ParametersHolder, GetProfileTitleFocusProfileUseCase> profileTitleCreator = FocusProfileModuleKt::createGetProfileTitleFocusProfileUseCase;
      KClass<GetProfileTitleFocusProfileUseCase> profileTitleClass = JvmClassMappingKt.getKotlinClass(GetProfileTitleFocusProfileUseCase.class);
      BeanDefinition<?> profileTitleDefinition = new BeanDefinition<>(rootScope, profileTitleClass, null, profileTitleCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(profileTitleDefinition));
      Function2<Scope, ParametersHolder, IsBlockAppFocusProfileUseCase> blockAppCreator = FocusProfileModuleKt::createIsBlockAppFocusProfileUseCase;
      KClass<IsBlockAppFocusProfileUseCase> blockAppClass = JvmClassMappingKt.getKotlinClass(IsBlockAppFocusProfileUseCase.class);
      BeanDefinition<?> blockAppDefinition = new BeanDefinition<>(rootScope, blockAppClass, null, blockAppCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(blockAppDefinition));
      Function2<Scope, ParametersHolder, IsEndTimeAlarmSetRunningUseCase> endTimeAlarmCreator = FocusProfileModuleKt::createIsEndTimeAlarmSetRunningUseCase;
      KClass<IsEndTimeAlarmSetRunningUseCase> endTimeAlarmClass = JvmClassMappingKt.getKotlinClass(IsEndTimeAlarmSetRunningUseCase.class);
      BeanDefinition<?> endTimeAlarmDefinition = new BeanDefinition<>(rootScope, endTimeAlarmClass, null, endTimeAlarmCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(endTimeAlarmDefinition));
      Function2<Scope, ParametersHolder, IsFocusProfileServiceRunningUseCase> serviceRunningCreator = FocusProfileModuleKt::createIsFocusProfileServiceRunningUseCase;
      KClass<IsFocusProfileServiceRunningUseCase> serviceRunningClass = JvmClassMappingKt.getKotlinClass(IsFocusProfileServiceRunningUseCase.class);
      BeanDefinition<?> serviceRunningDefinition = new BeanDefinition<>(rootScope, serviceRunningClass, null, serviceRunningCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(serviceRunningDefinition));
      Function2<Scope, ParametersHolder, IsStartTimeAlarmRunningUseCase> startTimeAlarmCreator = FocusProfileModuleKt::createIsStartTimeAlarmRunningUseCase;
      KClass<IsStartTimeAlarmRunningUseCase> startTimeAlarmClass = JvmClassMappingKt.getKotlinClass(IsStartTimeAlarmRunningUseCase.class);
      BeanDefinition<?> startTimeAlarmDefinition = new BeanDefinition<>(rootScope, startTimeAlarmClass, null, startTimeAlarmCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(startTimeAlarmDefinition));
      // Registered as a factory, so the duration use case is rebuilt on each lookup. Any caching
      // has to live in the shared repository, not in the use case.
      Function2<Scope, ParametersHolder, GetDurationBetweenStartAndEndTimeUseCase> durationCreator = FocusProfileModuleKt::createGetDurationBetweenStartAndEndTimeUseCase;
      KClass<GetDurationBetweenStartAndEndTimeUseCase> durationClass = JvmClassMappingKt.getKotlinClass(GetDurationBetweenStartAndEndTimeUseCase.class);
      BeanDefinition<?> durationDefinition = new BeanDefinition<>(rootScope, durationClass, null, durationCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(durationDefinition));
      Function2<Scope, ParametersHolder, UpdateFocusProfileAlarmByIdUseCase> updateAlarmCreator = FocusProfileModuleKt::createUpdateFocusProfileAlarmByIdUseCase;
      KClass<UpdateFocusProfileAlarmByIdUseCase> updateAlarmClass = JvmClassMappingKt.getKotlinClass(UpdateFocusProfileAlarmByIdUseCase.class);
      BeanDefinition<?> updateAlarmDefinition = new BeanDefinition<>(rootScope, updateAlarmClass, null, updateAlarmCreator, factory, java.util.Collections.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory<>(updateAlarmDefinition));
      Function2<Scope, ParametersHolder, FocusProfileBlockScreen> blockScreenCreator = FocusProfileModuleKt::createFocusProfileBlockScreen;
      KClass<FocusProfileBlockScreen> blockScreenClass = JvmClassMappingKt.getKotlinClass(FocusProfileBlockScreen.class);
      // The block screen is a Singleton with no dependencies. The first lookup constructs it, and
      // later lookups anywhere in the application return that same object.
      BeanDefinition<?> blockScreenDefinition = new BeanDefinition<>(rootScope, blockScreenClass, null, blockScreenCreator, singleton, java.util.Collections.emptyList());
      module.indexPrimaryType(new SingleInstanceFactory<>(blockScreenDefinition));
      Function2<Scope, ParametersHolder, FocusProfileViewModel> viewModelCreator = FocusProfileModuleKt::createFocusProfileViewModel;
      KClass<FocusProfileViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(FocusProfileViewModel.class);
      // Registered as a factory, so each lookup constructs a new FocusProfileViewModel. Its
      // definition is built inline, but it follows the same argument order as the others.
      module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, viewModelClass, null, viewModelCreator, factory, java.util.Collections.emptyList())));
      // Returns Unit to keep the Kotlin function shape. The static initializer discards the value.
      return Unit.INSTANCE;
   }

   /**
    * Runs inside the DAO's singleton factory, so the database lookup happens only once, when the
    * DAO is first created.
    */
   private static final FocusProfileDao createFocusProfileDao(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      // The parameters are checked but never read. Values passed with parametersOf at a lookup are
      // ignored by this and every other creator here.
      Objects.requireNonNull(parameters);
      // Resolves BlockerDatabase without a qualifier or parameters. The lookup throws if the Koin
      // application has no BlockerDatabase definition, and that failure propagates to whichever
      // lookup triggered the DAO.
      return new FocusProfileDaoImpl((BlockerDatabase)scope.get(JvmClassMappingKt.getKotlinClass(BlockerDatabase.class), null, null));
   }

   private static final FocusProfileRepo createFocusProfileRepo(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      // Looks up the FocusProfileDao singleton defined above. The first repository creation thus
      // triggers DAO creation, which in turn resolves the database.
      return new FocusProfileRepoImpl((FocusProfileDao)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileDao.class), null, null));
   }

   /**
    * All use-case creators below follow this pattern: resolve the unqualified FocusProfileRepo
    * singleton and pass it to the constructor. If any link in the repository chain cannot be
    * resolved, the exception surfaces here from scope.get.
    */
   private static final GetEndTimeHourUseCase createGetEndTimeHourUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      // The cast is needed because scope.get is called with a KClass and returns an untyped value.
      // It succeeds because the repository definition is keyed by FocusProfileRepo.
      return new GetEndTimeHourUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetStartTimeMinUseCase createGetStartTimeMinUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetStartTimeMinUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetStartTimeHourUseCase createGetStartTimeHourUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetStartTimeHourUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetProfileTitleFocusProfileUseCase createGetProfileTitleFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetProfileTitleFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsBlockAppFocusProfileUseCase createIsBlockAppFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new IsBlockAppFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsEndTimeAlarmSetRunningUseCase createIsEndTimeAlarmSetRunningUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new IsEndTimeAlarmSetRunningUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsFocusProfileServiceRunningUseCase createIsFocusProfileServiceRunningUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new IsFocusProfileServiceRunningUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsStartTimeAlarmRunningUseCase createIsStartTimeAlarmRunningUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new IsStartTimeAlarmRunningUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetDurationBetweenStartAndEndTimeUseCase createGetDurationBetweenStartAndEndTimeUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetDurationBetweenStartAndEndTimeUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final UpdateFocusProfileAlarmByIdUseCase createUpdateFocusProfileAlarmByIdUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new UpdateFocusProfileAlarmByIdUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final DeleteFocusProfileByIdUseCase createDeleteFocusProfileByIdUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new DeleteFocusProfileByIdUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * The constructor takes no dependencies, yet both checks still run, so this creator rejects a
    * null scope or parameters just like the others.
    */
   private static final FocusProfileBlockScreen createFocusProfileBlockScreen(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new FocusProfileBlockScreen();
   }

   /**
    * Returns a view model built with no arguments. Nothing from the scope is injected through this
    * creator.
    */
   private static final FocusProfileViewModel createFocusProfileViewModel(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new FocusProfileViewModel();
   }

   private static final DeleteAllFocusProfilesUseCase createDeleteAllFocusProfilesUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new DeleteAllFocusProfilesUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final DisableAllFocusProfilesUseCase createDisableAllFocusProfilesUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new DisableAllFocusProfilesUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetAllFocusProfileUseCase createGetAllFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetAllFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetDaysOfWeekFocusProfileUseCase createGetDaysOfWeekFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetDaysOfWeekFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetAllowedAppsFocusProfileUseCase createGetAllowedAppsFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetAllowedAppsFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * Constructs the same type, from the same repository, as
    * createGetDaysOfWeekFocusProfileUseCase. The public getDaysOfWeekFocusProfileUseCase forwards
    * to this method.
    */
   private static final GetDaysOfWeekFocusProfileUseCase createSecondGetDaysOfWeekFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetDaysOfWeekFocusProfileUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetEndTimeMinUseCase createGetEndTimeMinUseCase(Scope scope, ParametersHolder parameters) {
      Objects.requireNonNull(scope);
      Objects.requireNonNull(parameters);
      return new GetEndTimeMinUseCase((FocusProfileRepo)scope.get(JvmClassMappingKt.getKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * Calling this outside Koin bypasses the singleton cache. Each call returns a new
    * FocusProfileRepoImpl, although its DAO still comes from the scope, where it is cached.
    */
   public static FocusProfileRepo focusProfileRepo(Scope scope, ParametersHolder parameters) {
      return createFocusProfileRepo(scope, parameters);
   }

   /**
    * Returns the module built once in the static initializer. Its definitions only become
    * resolvable after it is loaded into a Koin application.
    */
   public static final Module getFocusProfileModule() {
      return focusProfileModule;
   }

   /**
    * This matches the factory definition: a new use case per call, wrapping the repository that
    * the scope resolves.
    */
   public static IsStartTimeAlarmRunningUseCase isStartTimeAlarmRunning(Scope scope, ParametersHolder parameters) {
      return createIsStartTimeAlarmRunningUseCase(scope, parameters);
   }

   public static GetAllFocusProfileUseCase getAllFocusProfile(Scope scope, ParametersHolder parameters) {
      return createGetAllFocusProfileUseCase(scope, parameters);
   }

   /**
    * Each call builds a new UpdateFocusProfileAlarmByIdUseCase. Any alarm state it changes lives
    * behind the shared repository, not in this object.
    */
   public static UpdateFocusProfileAlarmByIdUseCase updateFocusProfileAlarmByIdUseCase(Scope scope, ParametersHolder parameters) {
      return createUpdateFocusProfileAlarmByIdUseCase(scope, parameters);
   }

   /**
    * Goes through createSecondGetDaysOfWeekFocusProfileUseCase, whereas getDaysOfWeekFocusProfile
    * uses createGetDaysOfWeekFocusProfileUseCase. Both return a GetDaysOfWeekFocusProfileUseCase
    * around the same resolved repository.
    */
   public static GetDaysOfWeekFocusProfileUseCase getDaysOfWeekFocusProfileUseCase(Scope scope, ParametersHolder parameters) {
      return createSecondGetDaysOfWeekFocusProfileUseCase(scope, parameters);
   }

   public static IsBlockAppFocusProfileUseCase isBlockAppFocusProfile(Scope scope, ParametersHolder parameters) {
      return createIsBlockAppFocusProfileUseCase(scope, parameters);
   }

   public static IsEndTimeAlarmSetRunningUseCase isEndTimeAlarmSetRunning(Scope scope, ParametersHolder parameters) {
      return createIsEndTimeAlarmSetRunningUseCase(scope, parameters);
   }

   public static DisableAllFocusProfilesUseCase disableAllFocusProfiles(Scope scope, ParametersHolder parameters) {
      return createDisableAllFocusProfilesUseCase(scope, parameters);
   }

   /**
    * A direct call constructs a new FocusProfileDaoImpl each time. By contrast, resolving
    * FocusProfileDao through Koin returns the single cached instance, so use this method only
    * where a separate DAO object is acceptable.
    */
   public static FocusProfileDao focusProfileDao(Scope scope, ParametersHolder parameters) {
      return createFocusProfileDao(scope, parameters);
   }

   /**
    * A new use case per call, matching the factory definition. Its repository is the one the given
    * scope resolves.
    */
   public static GetAllowedAppsFocusProfileUseCase getAllowedAppsFocusProfile(Scope scope, ParametersHolder parameters) {
      return createGetAllowedAppsFocusProfileUseCase(scope, parameters);
   }

   /**
    * Unlike a Koin lookup of the singleton definition, each direct call returns a new
    * FocusProfileBlockScreen.
    */
   public static FocusProfileBlockScreen focusProfileBlockScreen(Scope scope, ParametersHolder parameters) {
      return createFocusProfileBlockScreen(scope, parameters);
   }

   public static GetEndTimeMinUseCase getEndTimeMin(Scope scope, ParametersHolder parameters) {
      return createGetEndTimeMinUseCase(scope, parameters);
   }

   public static GetProfileTitleFocusProfileUseCase getProfileTitleFocusProfile(Scope scope, ParametersHolder parameters) {
      return createGetProfileTitleFocusProfileUseCase(scope, parameters);
   }

   /**
    * Forwards to the first days-of-week creator. The result is interchangeable with the one from
    * getDaysOfWeekFocusProfileUseCase, since both constructors receive the same repository.
    */
   public static GetDaysOfWeekFocusProfileUseCase getDaysOfWeekFocusProfile(Scope scope, ParametersHolder parameters) {
      return createGetDaysOfWeekFocusProfileUseCase(scope, parameters);
   }

   /**
    * Produces a fresh use case per call. Whether the service is running is answered through the
    * shared repository, not stored in the use case.
    */
   public static IsFocusProfileServiceRunningUseCase isFocusProfileServiceRunning(Scope scope, ParametersHolder parameters) {
      return createIsFocusProfileServiceRunningUseCase(scope, parameters);
   }

   /**
    * Like the other use-case entry points, this builds a new object on each call and throws from
    * scope.get if FocusProfileRepo cannot be resolved.
    */
   public static GetEndTimeHourUseCase getEndTimeHour(Scope scope, ParametersHolder parameters) {
      return createGetEndTimeHourUseCase(scope, parameters);
   }
}
