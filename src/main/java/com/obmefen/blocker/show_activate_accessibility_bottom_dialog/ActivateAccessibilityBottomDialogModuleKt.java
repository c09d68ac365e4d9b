/*
 * Builds one Koin Module in the static initializer, registering ActivateAccessibilityBottomDialog
 * as a factory definition in the root scope. Because the kind is Factory, each resolution calls
 * createDialog and gets a new dialog. getActivateAccessibilityBottomDialogModule returns that same
 * Module instance on every call.
 */
package com.obmefen.blocker.show_activate_accessibility_bottom_dialog;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class ActivateAccessibilityBottomDialogModuleKt {
    private static final Module activateAccessibilityBottomDialogModule;

    static {
        Module module = new Module();
        // The definitions are added before the field is assigned, so the getter never returns a
        // partly configured module.
        configureModule(module);
        activateAccessibilityBottomDialogModule = module;
    }

    public static final Module getActivateAccessibilityBottomDialogModule() {
        return activateAccessibilityBottomDialogModule;
    }

    // Registers the dialog as a factory definition in the root scope
    private static final Unit configureModule(Module module) {
        KClass<ActivateAccessibilityBottomDialog> dialogClass = JvmClassMappingKt.getKotlinClass(ActivateAccessibilityBottomDialog.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // The null qualifier and the empty secondary-type list mean the definition can be found
        // only by the dialog's own class with no name.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(scopeQualifier, dialogClass, null,
                (scope, parametersHolder) -> createDialog(scope, parametersHolder), kind, java.util.Collections.emptyList())));
        return Unit.INSTANCE;
    }

    /**
     * Ignores both the scope and the parameters and returns a fresh dialog.
     */
    private static final ActivateAccessibilityBottomDialog createDialog(Scope scope, ParametersHolder parametersHolder) {
        return new ActivateAccessibilityBottomDialog();
    }
}
