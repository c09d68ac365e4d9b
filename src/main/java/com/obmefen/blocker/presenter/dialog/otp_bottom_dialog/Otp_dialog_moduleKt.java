/*
 * Builds a Koin module once, when the class is initialized, holding one factory definition for
 * OtpBottomDialogViewModel. The static initializer fills the module through defineOtpModule, and
 * getOtp_dialog_module returns that same instance on every call.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class Otp_dialog_moduleKt {
    private static final Module otpDialogModule;

    private static final Unit defineOtpModule(Module module) {

        Function2<Scope, ParametersHolder, OtpBottomDialogViewModel> definition = Otp_dialog_moduleKt::createOtpViewModel;
        // Registered in the root scope with no qualifier. Kind.Factory means each resolution calls
        // createOtpViewModel again rather than caching an instance, and the empty list adds no
        // secondary types.
        BeanDefinition<OtpBottomDialogViewModel> beanDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(OtpBottomDialogViewModel.class), null, definition, Kind.Factory, Collections.emptyList());
        module.getClass();


        // Indexes the factory under the view model's class, so lookups by that type find it.
        module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
        return Unit.INSTANCE;
    }

    /**
     * Each call returns a new view model built with no arguments; the getClass() calls throw if
     * scope or parameters is null.
     */
    private static final OtpBottomDialogViewModel createViewModelInstance(Scope scope, ParametersHolder parameters) {
        scope.getClass();
        parameters.getClass();
        return new OtpBottomDialogViewModel();
    }

    public static OtpBottomDialogViewModel createOtpViewModel(Scope scope, ParametersHolder parameters) {
        return createViewModelInstance(scope, parameters);
    }

    public static final Module getOtp_dialog_module() {
        return otpDialogModule;
    }

    static {
        Module module = new Module();
        defineOtpModule(module);
        otpDialogModule = module;

    }
}
