package com.obmefen.blocker.blocker_bot.di;

import android.content.Context;

import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepository;
import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepositoryImpl;
import com.obmefen.blocker.blocker_bot.domain.use_cases.CancelAllUnlockRequestsUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.CancelUnlockRequestUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.GetBotPlatformsUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.RequestUnlockCodeUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.ResendUnlockCodeUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.StartBotUseCase;
import com.obmefen.blocker.blocker_bot.domain.use_cases.VerifyUnlockCodeUseCase;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotDelayViewModel;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotEnrollmentViewModel;
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotOtpViewModel;
import com.obmefen.blocker.rest_api.data.server.ApiResponse;

import unnamed.CreationKind;
import unnamed.DefinitionLambda;
import unnamed.DefinitionRegistrar;
import unnamed.FactoryDefinition;
import unnamed.FactoryInstanceFactory;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.Reflection;
import unnamed.Scope;
import unnamed.ScopeQualifiers;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;

/**
 * Dependency definitions for the unlock-code bot flow: one repository, use cases built on it, and
 * view models that depend on those use cases.
 */
public final class BlockerBotModuleKt {

    private static final ModuleDefinition blockerBotModule;

    static {
        // The module is built once, when the class loads. getBlockerBotModule hands out that same
        // instance every time, so anything added to it later would change the module every caller
        // already holds.
        ModuleDefinition module = new ModuleDefinition();
        defineBlockerBotModule(module);
        blockerBotModule = module;
    }

    public static final ModuleDefinition getBlockerBotModule() {
        return blockerBotModule;
    }

    /**
     * The provide* methods only forward to the private creators. The ParametersHolder argument is
     * never read, so none of these definitions take call-time parameters.
     */
    public static UnlockCodeRepository provideUnlockCodeRepository(Scope scope, ParametersHolder parameters) {
        return createUnlockCodeRepository(scope, parameters);
    }

    public static BlockerBotDelayViewModel provideBlockerBotDelayViewModel(Scope scope, ParametersHolder parameters) {
        return createBlockerBotDelayViewModel(scope, parameters);
    }

    public static VerifyUnlockCodeUseCase provideVerifyUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        return createVerifyUnlockCodeUseCase(scope, parameters);
    }

    public static GetBotPlatformsUseCase provideGetBotPlatformsUseCase(Scope scope, ParametersHolder parameters) {
        return createGetBotPlatformsUseCase(scope, parameters);
    }

    public static StartBotUseCase provideStartBotUseCase(Scope scope, ParametersHolder parameters) {
        return createStartBotUseCase(scope, parameters);
    }

    public static RequestUnlockCodeUseCase provideRequestUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        return createRequestUnlockCodeUseCase(scope, parameters);
    }

    public static CancelAllUnlockRequestsUseCase provideCancelAllUnlockRequestsUseCase(Scope scope, ParametersHolder parameters) {
        return createCancelAllUnlockRequestsUseCase(scope, parameters);
    }

    public static BlockerBotEnrollmentViewModel provideBlockerBotEnrollmentViewModel(Scope scope, ParametersHolder parameters) {
        return createBlockerBotEnrollmentViewModel(scope, parameters);
    }

    public static ResendUnlockCodeUseCase provideResendUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        return createResendUnlockCodeUseCase(scope, parameters);
    }

    public static CancelUnlockRequestUseCase provideCancelUnlockRequestUseCase(Scope scope, ParametersHolder parameters) {
        return createCancelUnlockRequestUseCase(scope, parameters);
    }

    public static BlockerBotOtpViewModel provideBlockerBotOtpViewModel(Scope scope, ParametersHolder parameters) {
        return createBlockerBotOtpViewModel(scope, parameters);
    }

    private static final Unit defineBlockerBotModule(ModuleDefinition moduleDefinition) {
        // The repository and all seven use cases are CreationKind.Singleton wrapped in
        // SingleInstanceFactory. Resolving any of them again yields the same instance, so every
        // use case shares one repository.
        DefinitionLambda repoFactory = new DefinitionLambda(0);
        KClassRef repoClass = Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class);
        ModuleQualifier qualifier = ScopeQualifiers.rootScopeQualifier;
        CreationKind singleton = CreationKind.Singleton;
        FactoryDefinition repoDef = new FactoryDefinition(qualifier, repoClass, null, repoFactory, singleton);
        moduleDefinition.add(new SingleInstanceFactory(repoDef));

        FactoryDefinition useCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(StartBotUseCase.class), null, new DefinitionLambda(3), singleton);
        moduleDefinition.add(new SingleInstanceFactory(useCaseDef));

        FactoryDefinition requestUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(RequestUnlockCodeUseCase.class), null, new DefinitionLambda(4), singleton);
        moduleDefinition.add(new SingleInstanceFactory(requestUseCaseDef));

        FactoryDefinition resendUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(ResendUnlockCodeUseCase.class), null, new DefinitionLambda(5), singleton);
        moduleDefinition.add(new SingleInstanceFactory(resendUseCaseDef));

        FactoryDefinition verifyUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(VerifyUnlockCodeUseCase.class), null, new DefinitionLambda(6), singleton);
        moduleDefinition.add(new SingleInstanceFactory(verifyUseCaseDef));

        FactoryDefinition cancelUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(CancelUnlockRequestUseCase.class), null, new DefinitionLambda(7), singleton);
        moduleDefinition.add(new SingleInstanceFactory(cancelUseCaseDef));

        FactoryDefinition cancelAllUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(CancelAllUnlockRequestsUseCase.class), null, new DefinitionLambda(8), singleton);
        moduleDefinition.add(new SingleInstanceFactory(cancelAllUseCaseDef));

        FactoryDefinition getPlatformsUseCaseDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(GetBotPlatformsUseCase.class), null, new DefinitionLambda(9), singleton);
        moduleDefinition.add(new SingleInstanceFactory(getPlatformsUseCaseDef));

        // View models are CreationKind.Factory, so each lookup builds a new view model. The use
        // cases injected into them are still the singletons above.
        CreationKind factory = CreationKind.Factory;
        FactoryDefinition enrollmentVmDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(BlockerBotEnrollmentViewModel.class), null, new DefinitionLambda(10), factory);
        moduleDefinition.add(new FactoryInstanceFactory(enrollmentVmDef));

        FactoryDefinition delayVmDef = new FactoryDefinition(qualifier, Reflection.getOrCreateKotlinClass(BlockerBotDelayViewModel.class), null, new DefinitionLambda(1), factory);
        moduleDefinition.add(new FactoryInstanceFactory(delayVmDef));

        KClassRef otpVmClass = Reflection.getOrCreateKotlinClass(BlockerBotOtpViewModel.class);
        // The OTP view model is registered through DefinitionRegistrar.registerFactory rather than
        // add. It uses the same root qualifier and Factory kind as the other two view models.
        DefinitionRegistrar.registerFactory(new FactoryDefinition(qualifier, otpVmClass, null, new DefinitionLambda(2), factory), moduleDefinition);

        return Unit.INSTANCE;
    }

    /**
     * ApiResponse is not defined in this module, so the scope has to supply it when the repository
     * is first resolved. Every use case, and so every view model here, depends on that lookup.
     */
    private static final UnlockCodeRepository createUnlockCodeRepository(Scope scope, ParametersHolder it) {
        ApiResponse apiResponse = (ApiResponse) scope.get(Reflection.getOrCreateKotlinClass(ApiResponse.class), null, null);
        return new UnlockCodeRepositoryImpl(apiResponse);
    }

    private static final StartBotUseCase createStartBotUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new StartBotUseCase(repository);
    }

    /**
     * Context is not defined in this module either, so the scope must supply it. The arguments are
     * passed in the order the constructor takes them: request, verify, cancel, resend, context.
     */
    private static final BlockerBotOtpViewModel createBlockerBotOtpViewModel(Scope scope, ParametersHolder it) {
        RequestUnlockCodeUseCase requestUseCase = (RequestUnlockCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestUnlockCodeUseCase.class), null, null);
        VerifyUnlockCodeUseCase verifyUseCase = (VerifyUnlockCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(VerifyUnlockCodeUseCase.class), null, null);
        CancelUnlockRequestUseCase cancelUseCase = (CancelUnlockRequestUseCase) scope.get(Reflection.getOrCreateKotlinClass(CancelUnlockRequestUseCase.class), null, null);
        ResendUnlockCodeUseCase resendUseCase = (ResendUnlockCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(ResendUnlockCodeUseCase.class), null, null);
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new BlockerBotOtpViewModel(requestUseCase, verifyUseCase, cancelUseCase, resendUseCase, context);
    }

    private static final RequestUnlockCodeUseCase createRequestUnlockCodeUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new RequestUnlockCodeUseCase(repository);
    }

    private static final ResendUnlockCodeUseCase createResendUnlockCodeUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new ResendUnlockCodeUseCase(repository);
    }

    private static final VerifyUnlockCodeUseCase createVerifyUnlockCodeUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new VerifyUnlockCodeUseCase(repository);
    }

    private static final CancelUnlockRequestUseCase createCancelUnlockRequestUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new CancelUnlockRequestUseCase(repository);
    }

    private static final CancelAllUnlockRequestsUseCase createCancelAllUnlockRequestsUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new CancelAllUnlockRequestsUseCase(repository);
    }

    private static final GetBotPlatformsUseCase createGetBotPlatformsUseCase(Scope scope, ParametersHolder it) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlockCodeRepository.class), null, null);
        return new GetBotPlatformsUseCase(repository);
    }

    private static final BlockerBotEnrollmentViewModel createBlockerBotEnrollmentViewModel(Scope scope, ParametersHolder it) {
        // The enrollment and delay view models depend only on StartBotUseCase, so both receive its
        // single instance.
        StartBotUseCase startBotUseCase = (StartBotUseCase) scope.get(Reflection.getOrCreateKotlinClass(StartBotUseCase.class), null, null);
        return new BlockerBotEnrollmentViewModel(startBotUseCase);
    }

    private static final BlockerBotDelayViewModel createBlockerBotDelayViewModel(Scope scope, ParametersHolder it) {
        StartBotUseCase startBotUseCase = (StartBotUseCase) scope.get(Reflection.getOrCreateKotlinClass(StartBotUseCase.class), null, null);
        return new BlockerBotDelayViewModel(startBotUseCase);
    }
}
