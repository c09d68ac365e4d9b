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

import unnamed.CreatorLambda;
import unnamed.ViewModelQualifiers;
import unnamed.DefinitionRegistrar;
import unnamed.CreationExtras;
import unnamed.ModuleQualifier;
import unnamed.FactoryWrapper;
import unnamed.ParametersHolder;
import unnamed.SingletonWrapper;
import unnamed.ClassReferenceProvider;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.Unit;
import unnamed.FactoryDefinition;
import unnamed.CreationKind;

/**
 * Holds the focus-profile dependency module. It is built once, when the class loads, and every
 * caller shares that one definition set.
 */
public final class FocusProfileModuleKt {
   private static final ModuleDefinition focusProfileModule;

   static {
      // The module is filled through a local variable and only then stored in the static field.
      // The field is therefore assigned only after every definition has been registered.
      ModuleDefinition module = new ModuleDefinition();
      focusProfileModule$lambda$0(module);
      focusProfileModule = module;
   }

   // Entry points for the definition creators; each forwards to its module lambda.
   public static DeleteAllFocusProfilesUseCase deleteAllFocusProfiles(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$3($this$factoryOf, it);
   }

   public static DeleteFocusProfileByIdUseCase deleteFocusProfileById(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$2($this$factoryOf, it);
   }

   public static FocusProfileViewModel provideFocusProfileViewModel(CreationExtras $this$viewModelOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$21($this$viewModelOf, it);
   }

   public static GetDurationBetweenStartAndEndTimeUseCase getDurationBetweenStartAndEndTime(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$18($this$factoryOf, it);
   }

   public static GetStartTimeMinUseCase getStartTimeMin(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$11($this$factoryOf, it);
   }

   public static GetStartTimeHourUseCase getStartTimeHour(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$12($this$factoryOf, it);
   }

   // Registers the DAO, repository, use cases, block screen and view model of the focus-profile feature.
   private static final Unit focusProfileModule$lambda$0(ModuleDefinition module) {
      // Fails at once with a NullPointerException if no module is supplied, before any definition
      // is created.
      Objects.requireNonNull(module);
      CreatorLambda daoCreator = new CreatorLambda(0);
      KClassRef daoClass = ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileDao.class);
      // All definitions below use the same root qualifier. None passes a name in the third
      // argument, so each type is looked up by its class alone.
      ModuleQualifier rootScope = ViewModelQualifiers.ROOT;
      CreationKind singleton = CreationKind.Singleton;
      FactoryDefinition daoDefinition = new FactoryDefinition(rootScope, daoClass, null, daoCreator, singleton);
      // The DAO is a singleton, so every component that resolves FocusProfileDao shares one
      // instance backed by one BlockerDatabase.
      module.register(new SingletonWrapper(daoDefinition));
      // The repository is also a singleton. Its creator resolves FocusProfileDao from the
      // container, so the DAO definition must be present in the same container before the
      // repository is first built.
      CreatorLambda repoCreator = new CreatorLambda(2);
      KClassRef repoClass = ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class);
      FactoryDefinition repoDefinition = new FactoryDefinition(rootScope, repoClass, null, repoCreator, singleton);
      module.register(new SingletonWrapper(repoDefinition));
      CreatorLambda deleteByIdCreator = new CreatorLambda(5);
      KClassRef deleteByIdClass = ClassReferenceProvider.getOrCreateKotlinClass(DeleteFocusProfileByIdUseCase.class);
      // From here on, the use cases are registered with the Factory kind. Each resolution builds a
      // new use case object, but they all wrap the same singleton repository, so they share its
      // state.
      CreationKind factory = CreationKind.Factory;
      FactoryDefinition deleteByIdDefinition = new FactoryDefinition(rootScope, deleteByIdClass, null, deleteByIdCreator, factory);
      module.register(new FactoryWrapper(deleteByIdDefinition));
      CreatorLambda deleteAllCreator = new CreatorLambda(6);
      KClassRef deleteAllClass = ClassReferenceProvider.getOrCreateKotlinClass(DeleteAllFocusProfilesUseCase.class);
      FactoryDefinition deleteAllDefinition = new FactoryDefinition(rootScope, deleteAllClass, null, deleteAllCreator, factory);
      module.register(new FactoryWrapper(deleteAllDefinition));
      CreatorLambda disableAllCreator = new CreatorLambda(7);
      KClassRef disableAllClass = ClassReferenceProvider.getOrCreateKotlinClass(DisableAllFocusProfilesUseCase.class);
      FactoryDefinition disableAllDefinition = new FactoryDefinition(rootScope, disableAllClass, null, disableAllCreator, factory);
      module.register(new FactoryWrapper(disableAllDefinition));
      CreatorLambda getAllCreator = new CreatorLambda(8);
      KClassRef getAllClass = ClassReferenceProvider.getOrCreateKotlinClass(GetAllFocusProfileUseCase.class);
      FactoryDefinition getAllDefinition = new FactoryDefinition(rootScope, getAllClass, null, getAllCreator, factory);
      module.register(new FactoryWrapper(getAllDefinition));
      CreatorLambda daysOfWeekCreator = new CreatorLambda(9);
      KClassRef daysOfWeekClass = ClassReferenceProvider.getOrCreateKotlinClass(GetDaysOfWeekFocusProfileUseCase.class);
      FactoryDefinition daysOfWeekDefinition = new FactoryDefinition(rootScope, daysOfWeekClass, null, daysOfWeekCreator, factory);
      module.register(new FactoryWrapper(daysOfWeekDefinition));
      CreatorLambda allowedAppsCreator = new CreatorLambda(10);
      KClassRef allowedAppsClass = ClassReferenceProvider.getOrCreateKotlinClass(GetAllowedAppsFocusProfileUseCase.class);
      FactoryDefinition allowedAppsDefinition = new FactoryDefinition(rootScope, allowedAppsClass, null, allowedAppsCreator, factory);
      module.register(new FactoryWrapper(allowedAppsDefinition));
      CreatorLambda daysOfWeekSecondCreator = new CreatorLambda(12);
      KClassRef daysOfWeekSecondClass = ClassReferenceProvider.getOrCreateKotlinClass(GetDaysOfWeekFocusProfileUseCase.class);
      FactoryDefinition daysOfWeekSecondDefinition = new FactoryDefinition(rootScope, daysOfWeekSecondClass, null, daysOfWeekSecondCreator, factory);
      module.register(new FactoryWrapper(daysOfWeekSecondDefinition));
      CreatorLambda endTimeMinCreator = new CreatorLambda(13);
      KClassRef endTimeMinClass = ClassReferenceProvider.getOrCreateKotlinClass(GetEndTimeMinUseCase.class);
      FactoryDefinition endTimeMinDefinition = new FactoryDefinition(rootScope, endTimeMinClass, null, endTimeMinCreator, factory);
      module.register(new FactoryWrapper(endTimeMinDefinition));
      CreatorLambda endTimeHourCreator = new CreatorLambda(11);
      KClassRef endTimeHourClass = ClassReferenceProvider.getOrCreateKotlinClass(GetEndTimeHourUseCase.class);
      FactoryDefinition endTimeHourDefinition = new FactoryDefinition(rootScope, endTimeHourClass, null, endTimeHourCreator, factory);
      module.register(new FactoryWrapper(endTimeHourDefinition));
      CreatorLambda startTimeMinCreator = new CreatorLambda(14);
      KClassRef startTimeMinClass = ClassReferenceProvider.getOrCreateKotlinClass(GetStartTimeMinUseCase.class);
      FactoryDefinition startTimeMinDefinition = new FactoryDefinition(rootScope, startTimeMinClass, null, startTimeMinCreator, factory);
      module.register(new FactoryWrapper(startTimeMinDefinition));
      CreatorLambda startTimeHourCreator = new CreatorLambda(15);
      KClassRef startTimeHourClass = ClassReferenceProvider.getOrCreateKotlinClass(GetStartTimeHourUseCase.class);
      FactoryDefinition startTimeHourDefinition = new FactoryDefinition(rootScope, startTimeHourClass, null, startTimeHourCreator, factory);
      module.register(new FactoryWrapper(startTimeHourDefinition));
      CreatorLambda profileTitleCreator = new CreatorLambda(16);
      KClassRef profileTitleClass = ClassReferenceProvider.getOrCreateKotlinClass(GetProfileTitleFocusProfileUseCase.class);
      FactoryDefinition profileTitleDefinition = new FactoryDefinition(rootScope, profileTitleClass, null, profileTitleCreator, factory);
      module.register(new FactoryWrapper(profileTitleDefinition));
      CreatorLambda blockAppCreator = new CreatorLambda(17);
      KClassRef blockAppClass = ClassReferenceProvider.getOrCreateKotlinClass(IsBlockAppFocusProfileUseCase.class);
      FactoryDefinition blockAppDefinition = new FactoryDefinition(rootScope, blockAppClass, null, blockAppCreator, factory);
      module.register(new FactoryWrapper(blockAppDefinition));
      CreatorLambda endTimeAlarmCreator = new CreatorLambda(18);
      KClassRef endTimeAlarmClass = ClassReferenceProvider.getOrCreateKotlinClass(IsEndTimeAlarmSetRunningUseCase.class);
      FactoryDefinition endTimeAlarmDefinition = new FactoryDefinition(rootScope, endTimeAlarmClass, null, endTimeAlarmCreator, factory);
      module.register(new FactoryWrapper(endTimeAlarmDefinition));
      CreatorLambda serviceRunningCreator = new CreatorLambda(19);
      KClassRef serviceRunningClass = ClassReferenceProvider.getOrCreateKotlinClass(IsFocusProfileServiceRunningUseCase.class);
      FactoryDefinition serviceRunningDefinition = new FactoryDefinition(rootScope, serviceRunningClass, null, serviceRunningCreator, factory);
      module.register(new FactoryWrapper(serviceRunningDefinition));
      CreatorLambda startTimeAlarmCreator = new CreatorLambda(20);
      KClassRef startTimeAlarmClass = ClassReferenceProvider.getOrCreateKotlinClass(IsStartTimeAlarmRunningUseCase.class);
      FactoryDefinition startTimeAlarmDefinition = new FactoryDefinition(rootScope, startTimeAlarmClass, null, startTimeAlarmCreator, factory);
      module.register(new FactoryWrapper(startTimeAlarmDefinition));
      CreatorLambda durationCreator = new CreatorLambda(21);
      KClassRef durationClass = ClassReferenceProvider.getOrCreateKotlinClass(GetDurationBetweenStartAndEndTimeUseCase.class);
      FactoryDefinition durationDefinition = new FactoryDefinition(rootScope, durationClass, null, durationCreator, factory);
      module.register(new FactoryWrapper(durationDefinition));
      CreatorLambda updateAlarmCreator = new CreatorLambda(1);
      KClassRef updateAlarmClass = ClassReferenceProvider.getOrCreateKotlinClass(UpdateFocusProfileAlarmByIdUseCase.class);
      FactoryDefinition updateAlarmDefinition = new FactoryDefinition(rootScope, updateAlarmClass, null, updateAlarmCreator, factory);
      module.register(new FactoryWrapper(updateAlarmDefinition));
      // The block screen is a singleton like the DAO and repository, not a factory like the use
      // cases. Every consumer gets the same FocusProfileBlockScreen instance.
      CreatorLambda blockScreenCreator = new CreatorLambda(3);
      KClassRef blockScreenClass = ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileBlockScreen.class);
      FactoryDefinition blockScreenDefinition = new FactoryDefinition(rootScope, blockScreenClass, null, blockScreenCreator, singleton);
      module.register(new SingletonWrapper(blockScreenDefinition));
      CreatorLambda viewModelCreator = new CreatorLambda(4);
      KClassRef viewModelClass = ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileViewModel.class);
      // The view model is registered through DefinitionRegistrar rather than wrapped and passed to
      // module.register. It still uses the Factory kind, so each resolution constructs a new
      // FocusProfileViewModel.
      DefinitionRegistrar.registerFactory(new FactoryDefinition(rootScope, viewModelClass, null, viewModelCreator, factory), module);
      // Returns Unit because this body stands in for a configuration block whose result is never
      // used. Only the registrations made on the module matter.
      return Unit.INSTANCE;
   }

   /**
    * Creates the singleton DAO. Both arguments are null-checked even though the parameters holder
    * is never read, so a null from the container fails here rather than inside the DAO.
    */
   private static final FocusProfileDao focusProfileModule$lambda$0$0(CreationExtras $this$singleOf, ParametersHolder it) {
      Objects.requireNonNull($this$singleOf);
      Objects.requireNonNull(it);
      // The resolved object is cast to BlockerDatabase. If the container returns any other type
      // for that key, a ClassCastException is thrown and no DAO is created.
      return new FocusProfileDaoImpl((BlockerDatabase)$this$singleOf.get(ClassReferenceProvider.getOrCreateKotlinClass(BlockerDatabase.class), null, null));
   }

   /**
    * Creates the singleton repository around the DAO singleton. Because the repository is created
    * once, the DAO it receives stays fixed for the container's lifetime.
    */
   private static final FocusProfileRepo focusProfileModule$lambda$0$1(CreationExtras $this$singleOf, ParametersHolder it) {
      Objects.requireNonNull($this$singleOf);
      Objects.requireNonNull(it);
      return new FocusProfileRepoImpl((FocusProfileDao)$this$singleOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileDao.class), null, null));
   }

   private static final GetEndTimeHourUseCase focusProfileModule$lambda$0$10(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetEndTimeHourUseCase((FocusProfileRepoImpl)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepoImpl.class), null, null));
   }

   /**
    * Every use-case creator follows the same pattern. It null-checks both arguments, resolves
    * FocusProfileRepo by class with no qualifier and no parameters, casts the result, and passes
    * it to the constructor. The parameters holder is checked but never used, so callers cannot
    * pass per-call arguments into these use cases.
    */
   private static final GetStartTimeMinUseCase focusProfileModule$lambda$0$11(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetStartTimeMinUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetStartTimeHourUseCase focusProfileModule$lambda$0$12(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetStartTimeHourUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetProfileTitleFocusProfileUseCase focusProfileModule$lambda$0$13(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetProfileTitleFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsBlockAppFocusProfileUseCase focusProfileModule$lambda$0$14(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new IsBlockAppFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsEndTimeAlarmSetRunningUseCase focusProfileModule$lambda$0$15(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new IsEndTimeAlarmSetRunningUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsFocusProfileServiceRunningUseCase focusProfileModule$lambda$0$16(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new IsFocusProfileServiceRunningUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final IsStartTimeAlarmRunningUseCase focusProfileModule$lambda$0$17(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new IsStartTimeAlarmRunningUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetDurationBetweenStartAndEndTimeUseCase focusProfileModule$lambda$0$18(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetDurationBetweenStartAndEndTimeUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * Builds the alarm-update use case on the shared repository. Since this is a factory, holding
    * on to one instance does not affect others resolved later.
    */
   private static final UpdateFocusProfileAlarmByIdUseCase focusProfileModule$lambda$0$19(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new UpdateFocusProfileAlarmByIdUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final DeleteFocusProfileByIdUseCase focusProfileModule$lambda$0$2(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new DeleteFocusProfileByIdUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * The block screen takes no dependencies from the container. The arguments are null-checked
    * only so that a malformed call fails early.
    */
   private static final FocusProfileBlockScreen focusProfileModule$lambda$0$20(CreationExtras $this$singleOf, ParametersHolder it) {
      Objects.requireNonNull($this$singleOf);
      Objects.requireNonNull(it);
      return new FocusProfileBlockScreen();
   }

   /**
    * The view model is constructed with no arguments. Nothing from the container or the parameters
    * holder reaches it through this creator, even though both are checked for null.
    */
   private static final FocusProfileViewModel focusProfileModule$lambda$0$21(CreationExtras $this$viewModelOf, ParametersHolder it) {
      Objects.requireNonNull($this$viewModelOf);
      Objects.requireNonNull(it);
      return new FocusProfileViewModel();
   }

   private static final DeleteAllFocusProfilesUseCase focusProfileModule$lambda$0$3(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new DeleteAllFocusProfilesUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final DisableAllFocusProfilesUseCase focusProfileModule$lambda$0$4(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new DisableAllFocusProfilesUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetAllFocusProfileUseCase focusProfileModule$lambda$0$5(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetAllFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetDaysOfWeekFocusProfileUseCase focusProfileModule$lambda$0$6(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetDaysOfWeekFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetAllowedAppsFocusProfileUseCase focusProfileModule$lambda$0$7(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetAllowedAppsFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetDaysOfWeekFocusProfileUseCase focusProfileModule$lambda$0$8(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetDaysOfWeekFocusProfileUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   private static final GetEndTimeMinUseCase focusProfileModule$lambda$0$9(CreationExtras $this$factoryOf, ParametersHolder it) {
      Objects.requireNonNull($this$factoryOf);
      Objects.requireNonNull(it);
      return new GetEndTimeMinUseCase((FocusProfileRepo)$this$factoryOf.get(ClassReferenceProvider.getOrCreateKotlinClass(FocusProfileRepo.class), null, null));
   }

   /**
    * Public entry for the repository creator. Calling it directly builds a new
    * FocusProfileRepoImpl each time, outside the singleton caching that the container applies to
    * this definition.
    */
   public static FocusProfileRepo focusProfileRepo(CreationExtras $this$singleOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$1($this$singleOf, it);
   }

   /**
    * Always returns the same module object that was built in the static initializer. Repeated
    * calls never rebuild or re-register definitions.
    */
   public static final ModuleDefinition getFocusProfileModule() {
      return focusProfileModule;
   }

   public static IsStartTimeAlarmRunningUseCase isStartTimeAlarmRunning(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$17($this$factoryOf, it);
   }

   public static GetAllFocusProfileUseCase getAllFocusProfile(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$5($this$factoryOf, it);
   }

   public static UpdateFocusProfileAlarmByIdUseCase updateFocusProfileAlarmByIdUseCase(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$19($this$factoryOf, it);
   }

   public static GetDaysOfWeekFocusProfileUseCase getDaysOfWeekFocusProfileUseCase(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$8($this$factoryOf, it);
   }

   public static IsBlockAppFocusProfileUseCase isBlockAppFocusProfile(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$14($this$factoryOf, it);
   }

   public static IsEndTimeAlarmSetRunningUseCase isEndTimeAlarmSetRunning(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$15($this$factoryOf, it);
   }

   public static DisableAllFocusProfilesUseCase disableAllFocusProfiles(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$4($this$factoryOf, it);
   }

   /**
    * Public entry for the DAO creator. Like the repository entry, a direct call constructs a new
    * FocusProfileDaoImpl and bypasses the container's single cached instance.
    */
   public static FocusProfileDao focusProfileDao(CreationExtras $this$singleOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$0($this$singleOf, it);
   }

   public static GetAllowedAppsFocusProfileUseCase getAllowedAppsFocusProfile(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$7($this$factoryOf, it);
   }

   /**
    * A direct call creates a new FocusProfileBlockScreen, which is separate from the singleton the
    * container hands out for this type.
    */
   public static FocusProfileBlockScreen focusProfileBlockScreen(CreationExtras $this$singleOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$20($this$singleOf, it);
   }

   public static GetEndTimeMinUseCase getEndTimeMin(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$9($this$factoryOf, it);
   }

   public static GetProfileTitleFocusProfileUseCase getProfileTitleFocusProfile(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$13($this$factoryOf, it);
   }

   public static GetDaysOfWeekFocusProfileUseCase getDaysOfWeekFocusProfile(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$6($this$factoryOf, it);
   }

   public static IsFocusProfileServiceRunningUseCase isFocusProfileServiceRunning(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$16($this$factoryOf, it);
   }

   public static GetEndTimeHourUseCase getEndTimeHour(CreationExtras $this$factoryOf, ParametersHolder it) {
      return focusProfileModule$lambda$0$10($this$factoryOf, it);
   }
}
