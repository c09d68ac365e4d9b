/*
 * Creates a Koin module at class load that binds the password protection repository interface to a
 * new implementation and builds the use case around it, both as root-scope singletons. The define
 * method runs inside the static initializer before the field is assigned. Resolving the use case
 * first pulls the repository from the scope, so the repository definition must be loaded for the
 * use case to resolve.
 */
package com.obmefen.blocker.dashboard.password_protection;

import com.obmefen.blocker.dashboard.password_protection.domain.repo.PasswordProtectionRepo;
import com.obmefen.blocker.dashboard.password_protection.domain.repo.PasswordProtectionRepoImpl;
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class PasswordProtectionModuleKt {
    private static final Module passwordProtectionModule;

    static {
        Module module = new Module();
        definePasswordProtectionModule(module);
        passwordProtectionModule = module;
    }

    public static final Module getPasswordProtectionModule() {
        return passwordProtectionModule;
    }

    public static PasswordProtectionUseCase createUseCase(Scope scope, ParametersHolder parameters) {
        return createPasswordProtectionUseCase(scope, parameters);
    }

    public static PasswordProtectionRepo createRepo(Scope scope, ParametersHolder parameters) {
        return createPasswordProtectionRepo(scope, parameters);
    }

    private static final Unit definePasswordProtectionModule(Module module) {
        // Factories are typed with their concrete results, so building the definitions needs no
        // cast.
        Function2<Scope, ParametersHolder, PasswordProtectionRepo> repoFactory = PasswordProtectionModuleKt::createRepo;
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind defKind = Kind.Singleton;
        BeanDefinition<PasswordProtectionRepo> definition = new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(PasswordProtectionRepo.class), null, repoFactory, defKind, Collections.emptyList());
        // Indexing under the primary type lets a lookup by the interface class find this factory,
        // and the single-instance factory returns the same object on every lookup.
        module.indexPrimaryType(new SingleInstanceFactory<>(definition));
        Function2<Scope, ParametersHolder, PasswordProtectionUseCase> useCaseFactory = PasswordProtectionModuleKt::createUseCase;
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(qualifier, JvmClassMappingKt.getKotlinClass(PasswordProtectionUseCase.class), null, useCaseFactory, defKind, Collections.emptyList())));
        return Unit.INSTANCE;
    }

    private static final PasswordProtectionRepo createPasswordProtectionRepo(Scope scope, ParametersHolder parameters) {
        return new PasswordProtectionRepoImpl();
    }

    private static final PasswordProtectionUseCase createPasswordProtectionUseCase(Scope scope, ParametersHolder parameters) {
        // The cast narrows the untyped scope lookup; since the parameters are unused, every call
        // receives the same repository singleton.
        return new PasswordProtectionUseCase((PasswordProtectionRepo) scope.get(JvmClassMappingKt.getKotlinClass(PasswordProtectionRepo.class), null, null));
    }
}
