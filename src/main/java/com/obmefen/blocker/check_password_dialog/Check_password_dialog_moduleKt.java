/*
 * Builds a Koin module that registers factories for the check-password dialog and its view model.
 * The static initializer builds the module once, and getCheckPasswordModule hands it out. Each
 * definition points, through a public bridge method, to a private creator. The dialog creator
 * reads an optional String parameter and stores it in the dialog's arguments under the
 * FEATURE_NAME key.
 */
package com.obmefen.blocker.check_password_dialog;

import android.os.Bundle;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class Check_password_dialog_moduleKt {
   /**
    * This is built in the static initializer, so every call to the getter returns the same Module
    * instance.
    */
   private static final Module checkPasswordModule;

   static {
      Module module = new Module();
      defineCheckPasswordModule(module);
      checkPasswordModule = module;
   }

   /**
    * The public bridges are used as method references for the factory lambdas, and each one
    * forwards to a private creator.
    */
   public static CheckPasswordDialogViewModel createViewModel(Scope scope, ParametersHolder params) {
      return createCheckPasswordDialogViewModel(scope, params);
   }

   public static CheckPasswordDialog createDialog(Scope scope, ParametersHolder params) {
      return createCheckPasswordDialog(scope, params);
   }

   private static final Unit defineCheckPasswordModule(Module module) {
      module.getClass();
      Function2<Scope, ParametersHolder, CheckPasswordDialog> dialogLambda = Check_password_dialog_moduleKt::createDialog;
      KClass<CheckPasswordDialog> dialogClass = JvmClassMappingKt.getKotlinClass(CheckPasswordDialog.class);
      // Both definitions use the root scope qualifier and Kind.Factory, so Koin runs the creator
      // again and returns a new instance each time one is requested.
      Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      Kind kind = Kind.Factory;
      BeanDefinition<CheckPasswordDialog> dialogDefinition = new BeanDefinition<>(rootQualifier, dialogClass, null, dialogLambda, kind, Collections.emptyList());
      // Registers the factory under CheckPasswordDialog's class, which is how a lookup by that
      // type finds it.
      module.indexPrimaryType(new FactoryInstanceFactory<>(dialogDefinition));
      Function2<Scope, ParametersHolder, CheckPasswordDialogViewModel> viewModelLambda = Check_password_dialog_moduleKt::createViewModel;
      KClass<CheckPasswordDialogViewModel> viewModelClass = JvmClassMappingKt.getKotlinClass(CheckPasswordDialogViewModel.class);
      module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, viewModelClass, null, viewModelLambda, kind, Collections.emptyList())));
      return Unit.INSTANCE;
   }

   private static final CheckPasswordDialog createCheckPasswordDialog(Scope scope, ParametersHolder params) {
      scope.getClass();
      params.getClass();
      // Takes the first String among the supplied parameters. If none was passed this is null, and
      // null is what gets stored in the bundle.
      String featureName = (String) params.getOrNull(JvmClassMappingKt.getKotlinClass(String.class));
      CheckPasswordDialog dialog = new CheckPasswordDialog();
      Bundle bundle = new Bundle();
      bundle.putString(CheckPasswordDialogConstant.FEATURE_NAME, featureName);
      dialog.setArguments(bundle);
      return dialog;
   }

   private static final CheckPasswordDialogViewModel createCheckPasswordDialogViewModel(Scope scope, ParametersHolder params) {
      scope.getClass();
      params.getClass();
      // Scope and parameters go unused here, so every request gets a plain new view model.
      return new CheckPasswordDialogViewModel();
   }

   public static final Module getCheckPasswordModule() {
      return checkPasswordModule;
   }
}
