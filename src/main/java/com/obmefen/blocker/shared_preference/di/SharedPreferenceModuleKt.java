package com.obmefen.blocker.shared_preference.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepo;
import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepoImpl;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionLambda;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SingleInstanceFactory;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Holds the preference module. It is built once in the static block, so every call to
 * getSharedPreferenceModule returns the same instance.
 */
public final class SharedPreferenceModuleKt {
    private static final ModuleDefinition sharedPreferenceModule;

    static {
        // The module is fully registered before it is assigned to the field, so no reader ever
        // sees a partly filled module.
        ModuleDefinition module = new ModuleDefinition();
        sharedPreferenceModule$lambda$0(module);
        sharedPreferenceModule = module;
    }

    /**
     * Public entry points that forward to the private definition bodies below, without adding any
     * logic.
     */
    public static SharedPreferenceRepo provideSharedPreferenceRepo(CreationExtras $this$single, ParametersHolder it) {
        return sharedPreferenceModule$lambda$0$1($this$single, it);
    }

    public static SharedPreferences provideAndroidSharedPreferences(CreationExtras $this$single, ParametersHolder it) {
        return sharedPreferenceModule$lambda$0$0($this$single, it);
    }

    public static SharedPreferenceUseCases provideSharedPreferenceUseCases(CreationExtras $this$single, ParametersHolder it) {
        return sharedPreferenceModule$lambda$0$2($this$single, it);
    }

    public static final ModuleDefinition getSharedPreferenceModule() {
        return sharedPreferenceModule;
    }

    public static final SharedPreferences provideSharedPreference(Context context) {
        String packageName = context.getPackageName();
        // The file name is the package name plus "_preferences". For example,
        // "com.obmefen.blocker" gives "com.obmefen.blocker_preferences", which is the
        // name Android uses for default preferences. Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName + "_preferences", 0);
        return sharedPreferences;
    }

    // Registers SharedPreferences, the repository and the use cases as singletons.
    private static final Unit sharedPreferenceModule$lambda$0(ModuleDefinition $this$module) {
        DefinitionLambda preferencesDefinition = new DefinitionLambda(8);
        KClassRef preferencesClass = ClassReferenceProvider.getOrCreateKotlinClass(SharedPreferences.class);
        ModuleQualifier defaultQualifier = ViewModelQualifiers.defaultQualifier;
        CreationKind kind = CreationKind.Singleton;
        // All three definitions share defaultQualifier and the Singleton kind, so each type
        // resolves to one shared instance.
        FactoryDefinition preferencesFactory = new FactoryDefinition(defaultQualifier, preferencesClass, null, preferencesDefinition, kind);
        $this$module.indexPrimaryType(new SingleInstanceFactory(preferencesFactory));
        DefinitionLambda repoDefinition = new DefinitionLambda(9);
        KClassRef repoClass = ClassReferenceProvider.getOrCreateKotlinClass(SharedPreferenceRepo.class);
        FactoryDefinition repoFactory = new FactoryDefinition(defaultQualifier, repoClass, null, repoDefinition, kind);
        $this$module.indexPrimaryType(new SingleInstanceFactory(repoFactory));
        DefinitionLambda useCasesDefinition = new DefinitionLambda(10);
        KClassRef useCasesClass = ClassReferenceProvider.getOrCreateKotlinClass(SharedPreferenceUseCases.class);
        ColorSelector.addSingle(new FactoryDefinition(defaultQualifier, useCasesClass, null, useCasesDefinition, kind), $this$module);
        return Unit.INSTANCE;
    }

    private static final SharedPreferences sharedPreferenceModule$lambda$0$0(CreationExtras $this$single, ParametersHolder it) {
        // A Context must be resolvable from $this$single. It is looked up with no qualifier and no
        // parameters.
        return provideSharedPreference((Context) $this$single.get(ClassReferenceProvider.getOrCreateKotlinClass(Context.class), null, null));
    }

    private static final SharedPreferenceRepo sharedPreferenceModule$lambda$0$1(CreationExtras $this$single, ParametersHolder it) {
        // The repository takes no constructor arguments, so it does not receive the
        // SharedPreferences singleton registered above.
        return new SharedPreferenceRepoImpl();
    }

    private static final SharedPreferenceUseCases sharedPreferenceModule$lambda$0$2(CreationExtras $this$single, ParametersHolder it) {
        // The repo is looked up from the same scope, so the SharedPreferenceRepo definition has to
        // be registered for this lookup to succeed.
        return new SharedPreferenceUseCases((SharedPreferenceRepo) $this$single.get(ClassReferenceProvider.getOrCreateKotlinClass(SharedPreferenceRepo.class), null, null));
    }
}
