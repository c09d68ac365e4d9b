/*
 * Builds a Koin module that registers three root-scope singletons: the app's SharedPreferences, a
 * SharedPreferenceRepo and a SharedPreferenceUseCases. The static initializer fills the module
 * once, and getSharedPreferenceModule returns that same instance. Each definition is a method
 * reference to a public provide method, which delegates to a private create method that Koin calls
 * when the type is requested. Resolution runs from Context to SharedPreferences and from the repo
 * to the use cases. The repo itself is built with no dependencies.
 */
package com.obmefen.blocker.shared_preference.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepo;
import com.obmefen.blocker.shared_preference.domain.repo.SharedPreferenceRepoImpl;
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class SharedPreferenceModuleKt {
    /**
     * Built once in the static initializer and shared by every caller of
     * getSharedPreferenceModule.
     */
    private static final Module sharedPreferenceModule;

    static {
        Module module = new Module();
        // Because the module is filled before it is assigned, any reader of the field sees all
        // three definitions.
        defineSharedPreferenceModule(module);
        sharedPreferenceModule = module;
    }

    /**
     * These public bridges have the (Scope, ParametersHolder) shape Koin definitions expect. Each
     * create method they call ignores the parameters.
     */
    public static SharedPreferenceRepo provideSharedPreferenceRepo(Scope scope, ParametersHolder parameters) {
        return createSharedPreferenceRepo(scope, parameters);
    }

    public static SharedPreferences provideAndroidSharedPreferences(Scope scope, ParametersHolder parameters) {
        return createSharedPreferences(scope, parameters);
    }

    public static SharedPreferenceUseCases provideSharedPreferenceUseCases(Scope scope, ParametersHolder parameters) {
        return createSharedPreferenceUseCases(scope, parameters);
    }

    public static final Module getSharedPreferenceModule() {
        return sharedPreferenceModule;
    }

    /**
     * Public, so it can also be called outside Koin with any Context; each call asks Android for
     * the named preferences file.
     */
    public static final SharedPreferences provideSharedPreference(Context context) {
        String packageName = context.getPackageName();
        // The file name is the package name plus "_preferences". For example,
        // "com.obmefen.blocker" gives "com.obmefen.blocker_preferences", which is the
        // name Android uses for default preferences. Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName + "_preferences", 0);
        return sharedPreferences;
    }

    // Registers SharedPreferences, the repository and the use cases as singletons.
    private static final Unit defineSharedPreferenceModule(Module module) {
        // The method reference turns provideAndroidSharedPreferences into the Function2 that Koin
        // invokes to create the instance.
        Function2<Scope, ParametersHolder, SharedPreferences> preferencesDefinition = SharedPreferenceModuleKt::provideAndroidSharedPreferences;
        KClass<?> preferencesClass = JvmClassMappingKt.getKotlinClass(SharedPreferences.class);
        // All three definitions use the root scope qualifier and a null name qualifier, which
        // matches the scope.get calls below that pass null as the qualifier.
        Qualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // With Singleton kind and a SingleInstanceFactory, each type is created once and the same
        // object is returned on later lookups.
        Kind kind = Kind.Singleton;
        BeanDefinition<SharedPreferences> preferencesFactory = new BeanDefinition<>(defaultQualifier, preferencesClass, null, preferencesDefinition, kind, Collections.emptyList());
        // indexPrimaryType binds the definition's class to this factory; the empty list means no
        // secondary types are bound.
        module.indexPrimaryType(new SingleInstanceFactory<>(preferencesFactory));
        Function2<Scope, ParametersHolder, SharedPreferenceRepo> repoDefinition = SharedPreferenceModuleKt::provideSharedPreferenceRepo;
        KClass<?> repoClass = JvmClassMappingKt.getKotlinClass(SharedPreferenceRepo.class);
        BeanDefinition<SharedPreferenceRepo> repoFactory = new BeanDefinition<>(defaultQualifier, repoClass, null, repoDefinition, kind, Collections.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory<>(repoFactory));
        Function2<Scope, ParametersHolder, SharedPreferenceUseCases> useCasesDefinition = SharedPreferenceModuleKt::provideSharedPreferenceUseCases;
        KClass<?> useCasesClass = JvmClassMappingKt.getKotlinClass(SharedPreferenceUseCases.class);
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(defaultQualifier, useCasesClass, null, useCasesDefinition, kind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final SharedPreferences createSharedPreferences(Scope scope, ParametersHolder parameters) {
        // A Context must be resolvable from scope. It is looked up with no qualifier and no
        // parameters.
        return provideSharedPreference((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }

    private static final SharedPreferenceRepo createSharedPreferenceRepo(Scope scope, ParametersHolder parameters) {
        // Takes no constructor arguments, so this path does not hand the SharedPreferences
        // singleton to the repo.
        return new SharedPreferenceRepoImpl();
    }

    private static final SharedPreferenceUseCases createSharedPreferenceUseCases(Scope scope, ParametersHolder parameters) {
        // Resolves the repo singleton from the scope, so the use cases share the one repo instance
        // held by Koin.
        return new SharedPreferenceUseCases((SharedPreferenceRepo) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferenceRepo.class), null, null));
    }
}
