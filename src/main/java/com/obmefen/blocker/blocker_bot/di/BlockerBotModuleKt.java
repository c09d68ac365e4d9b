/*
 * Builds one Koin module for the blocker bot feature and exposes it through a static getter. The
 * module is filled once, in the class's static initializer. The repository is built from an
 * ApiResponse, the use cases wrap that repository, and the view models receive use cases, plus a
 * Context in the OTP case. Koin calls the public provide methods as factory functions, each
 * provide method delegates to a private create method, and each create method pulls its
 * dependencies from the Scope it is given. Resolution runs by type alone, with no named
 * qualifiers.
 */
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

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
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
 * Holds the Koin definitions as static state; it is not meant to be instantiated or subclassed.
 */
public final class BlockerBotModuleKt {

    /**
     * Populated exactly once at class initialization, so every reader sees the same fully defined
     * module.
     */
    private static final Module blockerBotModule;

    static {
        // The definitions are added before the module is published to the field, so
        // getBlockerBotModule never returns a partly defined module.
        Module module = new Module();
        defineBlockerBotModule(module);
        blockerBotModule = module;
    }

    /**
     * Returns the same Module instance on every call; defining it again would require a new
     * Module.
     */
    public static final Module getBlockerBotModule() {
        return blockerBotModule;
    }

    /**
     * The provide methods are the Function2 references stored in the bean definitions; none of the
     * create methods read the ParametersHolder, so parameters passed at injection time are
     * ignored.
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

    /**
     * Registers eleven definitions in total: the repository, seven use cases and three view
     * models. The Unit return only fits the Kotlin function shape and carries no result.
     */
    private static final Unit defineBlockerBotModule(Module moduleDefinition) {
        // The repository and all seven use cases are Kind.Singleton wrapped in
        // SingleInstanceFactory. Resolving any of them again yields the same instance, so every
        // use case shares one repository.
        kotlin.jvm.functions.Function2<Scope, ParametersHolder, UnlockCodeRepository> repoFactory = BlockerBotModuleKt::provideUnlockCodeRepository;
        // The key is the interface type, and the secondary-type list is empty, so consumers must
        // ask for UnlockCodeRepository rather than UnlockCodeRepositoryImpl.
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class);
        // Every definition here uses the root scope qualifier, so all of them resolve from the
        // root scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        // The name qualifier is null, which matches the null qualifier passed to every scope.get
        // call in the create methods below.
        BeanDefinition<?> repoDef = new BeanDefinition<>(qualifier, repoClass, null, repoFactory, singleton, Collections.emptyList());
        // indexPrimaryType indexes the factory under repoClass; without this call the definition
        // would exist but no lookup could find it.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(repoDef));

        BeanDefinition<?> useCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(StartBotUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideStartBotUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(useCaseDef));

        BeanDefinition<?> requestUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(RequestUnlockCodeUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideRequestUnlockCodeUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(requestUseCaseDef));

        BeanDefinition<?> resendUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(ResendUnlockCodeUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideResendUnlockCodeUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(resendUseCaseDef));

        BeanDefinition<?> verifyUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(VerifyUnlockCodeUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideVerifyUnlockCodeUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(verifyUseCaseDef));

        BeanDefinition<?> cancelUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(CancelUnlockRequestUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideCancelUnlockRequestUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(cancelUseCaseDef));

        BeanDefinition<?> cancelAllUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(CancelAllUnlockRequestsUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideCancelAllUnlockRequestsUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(cancelAllUseCaseDef));

        BeanDefinition<?> getPlatformsUseCaseDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(GetBotPlatformsUseCase.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideGetBotPlatformsUseCase, singleton, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(getPlatformsUseCaseDef));

        // View models are Kind.Factory, so each lookup builds a new view model. The use
        // cases injected into them are still the singletons above.
        Kind factory = Kind.Factory;
        BeanDefinition<?> enrollmentVmDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(BlockerBotEnrollmentViewModel.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideBlockerBotEnrollmentViewModel, factory, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(enrollmentVmDef));

        BeanDefinition<?> delayVmDef = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(BlockerBotDelayViewModel.class), null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideBlockerBotDelayViewModel, factory, Collections.emptyList());
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(delayVmDef));

        KClass<?> otpVmClass = JvmClassMappingKt.getKotlinClass(BlockerBotOtpViewModel.class);
        // The OTP view model uses the same root qualifier and Factory kind as the other two view
        // models.
        moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(qualifier, otpVmClass, null, (kotlin.jvm.functions.Function2<Scope, ParametersHolder, Object>) BlockerBotModuleKt::provideBlockerBotOtpViewModel, factory, Collections.emptyList())));

        return Unit.INSTANCE;
    }

    private static final UnlockCodeRepository createUnlockCodeRepository(Scope scope, ParametersHolder parameters) {
        // ApiResponse is not defined in this module, so another loaded module must supply it, or
        // creating the repository fails.
        ApiResponse apiResponse = (ApiResponse) scope.get(JvmClassMappingKt.getKotlinClass(ApiResponse.class), null, null);
        return new UnlockCodeRepositoryImpl(apiResponse);
    }

    private static final StartBotUseCase createStartBotUseCase(Scope scope, ParametersHolder parameters) {
        // Resolves the shared singleton repository; the other six use case creators below do the
        // same, so all seven talk to one UnlockCodeRepositoryImpl.
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new StartBotUseCase(repository);
    }

    /**
     * Needs four of the singleton use cases plus a Context, resolved in the order the constructor
     * takes them.
     */
    private static final BlockerBotOtpViewModel createBlockerBotOtpViewModel(Scope scope, ParametersHolder parameters) {
        RequestUnlockCodeUseCase requestUseCase = (RequestUnlockCodeUseCase) scope.get(JvmClassMappingKt.getKotlinClass(RequestUnlockCodeUseCase.class), null, null);
        VerifyUnlockCodeUseCase verifyUseCase = (VerifyUnlockCodeUseCase) scope.get(JvmClassMappingKt.getKotlinClass(VerifyUnlockCodeUseCase.class), null, null);
        CancelUnlockRequestUseCase cancelUseCase = (CancelUnlockRequestUseCase) scope.get(JvmClassMappingKt.getKotlinClass(CancelUnlockRequestUseCase.class), null, null);
        ResendUnlockCodeUseCase resendUseCase = (ResendUnlockCodeUseCase) scope.get(JvmClassMappingKt.getKotlinClass(ResendUnlockCodeUseCase.class), null, null);
        // Context is not defined in this module either; it has to come from the Koin setup outside
        // this module.
        Context context = (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        // The argument order must match the BlockerBotOtpViewModel constructor exactly, because
        // the three cancel, resend and verify use cases differ only in type, not in shape.
        return new BlockerBotOtpViewModel(requestUseCase, verifyUseCase, cancelUseCase, resendUseCase, context);
    }

    private static final RequestUnlockCodeUseCase createRequestUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new RequestUnlockCodeUseCase(repository);
    }

    private static final ResendUnlockCodeUseCase createResendUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new ResendUnlockCodeUseCase(repository);
    }

    private static final VerifyUnlockCodeUseCase createVerifyUnlockCodeUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new VerifyUnlockCodeUseCase(repository);
    }

    private static final CancelUnlockRequestUseCase createCancelUnlockRequestUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new CancelUnlockRequestUseCase(repository);
    }

    private static final CancelAllUnlockRequestsUseCase createCancelAllUnlockRequestsUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new CancelAllUnlockRequestsUseCase(repository);
    }

    private static final GetBotPlatformsUseCase createGetBotPlatformsUseCase(Scope scope, ParametersHolder parameters) {
        UnlockCodeRepository repository = (UnlockCodeRepository) scope.get(JvmClassMappingKt.getKotlinClass(UnlockCodeRepository.class), null, null);
        return new GetBotPlatformsUseCase(repository);
    }

    /**
     * The enrollment and delay view models both depend only on StartBotUseCase, so both get the
     * same singleton instance even though each view model is newly built.
     */
    private static final BlockerBotEnrollmentViewModel createBlockerBotEnrollmentViewModel(Scope scope, ParametersHolder parameters) {
        StartBotUseCase startBotUseCase = (StartBotUseCase) scope.get(JvmClassMappingKt.getKotlinClass(StartBotUseCase.class), null, null);
        return new BlockerBotEnrollmentViewModel(startBotUseCase);
    }

    private static final BlockerBotDelayViewModel createBlockerBotDelayViewModel(Scope scope, ParametersHolder parameters) {
        StartBotUseCase startBotUseCase = (StartBotUseCase) scope.get(JvmClassMappingKt.getKotlinClass(StartBotUseCase.class), null, null);
        return new BlockerBotDelayViewModel(startBotUseCase);
    }
}
