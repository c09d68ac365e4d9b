package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog;

import unnamed.BeanDefinition;
import unnamed.DefinitionFunction;
import unnamed.Kind;
import unnamed.Module;
import unnamed.ParametersHolder;
import unnamed.Reflection;
import unnamed.Scope;
import unnamed.Unit;
import unnamed.ez4;
import unnamed.js3;

public final class Otp_dialog_moduleKt {
    private static final Module otpDialogModule;

    private static final Unit defineOtpModule(Module $this$module) {

        DefinitionFunction definition = new DefinitionFunction(10);
        BeanDefinition beanDefinition = new BeanDefinition(ez4.m, Reflection.a(OtpBottomDialogViewModel.class), null, definition, Kind.Factory);
        $this$module.getClass();


        js3.v(beanDefinition, $this$module);
        return Unit.INSTANCE;
    }

    private static final OtpBottomDialogViewModel createViewModelInstance(Scope $this$viewModelOf, ParametersHolder it) {
        $this$viewModelOf.getClass();
        it.getClass();
        return new OtpBottomDialogViewModel();
    }

    public static OtpBottomDialogViewModel createOtpViewModel(Scope scope, ParametersHolder parameters) {
        return createViewModelInstance(scope, parameters);
    }

    public static final Module getOtp_dialog_module() {
        return otpDialogModule;
    }

    static {
        Module $this$module$iv = new Module();
        defineOtpModule($this$module$iv);
        otpDialogModule = $this$module$iv;

    }
}
