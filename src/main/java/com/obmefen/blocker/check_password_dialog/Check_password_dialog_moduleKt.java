package com.obmefen.blocker.check_password_dialog;

import android.os.Bundle;

import unnamed.ClassReferenceProvider;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionLambda;
import unnamed.DefinitionRegistrar;
import unnamed.FactoryDefinition;
import unnamed.FactoryInstanceFactory;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.ScopeQualifiers;
import unnamed.Unit;

public final class Check_password_dialog_moduleKt {
   private static final ModuleDefinition checkPasswordModule;

   static {
      ModuleDefinition module = new ModuleDefinition();
      // Definitions are registered before the field is assigned, so readers see the complete
      // module.
      checkPasswordModule$lambda$0(module);
      checkPasswordModule = module;
   }

   public static CheckPasswordDialogViewModel createViewModel(CreationExtras scope, ParametersHolder params) {
      return checkPasswordModule$lambda$0$1(scope, params);
   }

   public static CheckPasswordDialog createDialog(CreationExtras scope, ParametersHolder params) {
      return checkPasswordModule$lambda$0$0(scope, params);
   }

   private static final Unit checkPasswordModule$lambda$0(ModuleDefinition module) {
      module.getClass();
      DefinitionLambda dialogLambda = new DefinitionLambda(11);
      KClassRef dialogClass = ClassReferenceProvider.getKClass(CheckPasswordDialog.class);
      ModuleQualifier rootQualifier = ScopeQualifiers.ROOT;
      CreationKind kind = CreationKind.Factory;
      // Factory kind: each request builds a new dialog rather than sharing one.
      FactoryDefinition dialogDefinition = new FactoryDefinition(rootQualifier, dialogClass, null, dialogLambda, kind);
      module.add(new FactoryInstanceFactory(dialogDefinition));
      DefinitionLambda viewModelLambda = new DefinitionLambda(12);
      KClassRef viewModelClass = ClassReferenceProvider.getKClass(CheckPasswordDialogViewModel.class);
      DefinitionRegistrar.registerFactory(new FactoryDefinition(rootQualifier, viewModelClass, null, viewModelLambda, kind), module);
      return Unit.INSTANCE;
   }

   private static final CheckPasswordDialog checkPasswordModule$lambda$0$0(CreationExtras scope, ParametersHolder params) {
      scope.getClass();
      params.getClass();
      // The caller must supply a String parameter, looked up by type.
      String featureName = (String) params.get(ClassReferenceProvider.getKClass(String.class));
      CheckPasswordDialog dialog = new CheckPasswordDialog();
      Bundle bundle = new Bundle();
      // This literal must stay equal to CheckPasswordDialogConstant.FEATURE_NAME.
      bundle.putString("featureName", featureName);
      // Arguments are attached before the dialog is returned, so they are present when it is
      // shown.
      dialog.setArguments(bundle);
      return dialog;
   }

   private static final CheckPasswordDialogViewModel checkPasswordModule$lambda$0$1(CreationExtras scope, ParametersHolder params) {
      scope.getClass();
      params.getClass();
      // Parameters are not used; every request gets a new view model.
      return new CheckPasswordDialogViewModel();
   }

   public static final ModuleDefinition getCheckPasswordModule() {
      return checkPasswordModule;
   }
}
