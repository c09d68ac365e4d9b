package com.obmefen.blocker.dashboard.prevent_uninstall.domain;

import com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo.PreventUninstallRepo;
import com.obmefen.blocker.dashboard.prevent_uninstall.domain.repo.PreventUninstallRepoImpl;
import com.obmefen.blocker.dashboard.prevent_uninstall.domain.usecase.PreventUninstallUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionWrapper;
import unnamed.FactoryDefinition;
import unnamed.ModuleDefinition;
import unnamed.ModuleDefinitionDispatcher;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Holds the dependency module that wires the prevent-uninstall repository and use case. It is
 * built once, when this class is first loaded.
 */
public final class PreventUninstallModuleKt {
    private static final ModuleDefinition preventUninstallModule;

    static {
        ModuleDefinition $this$module = new ModuleDefinition();
        configureModule($this$module);
        preventUninstallModule = $this$module;
    }

    /**
     * Both arguments are ignored, and every call builds a new PreventUninstallRepoImpl.
     */
    public static final PreventUninstallRepo createRepoInstance(CreationExtras $this$createRepoInstance, ParametersHolder parameters) {
        return new PreventUninstallRepoImpl();
    }

    /**
     * The repository is resolved from the same container, so a PreventUninstallRepo definition
     * must be reachable wherever this factory runs.
     */
    public static final PreventUninstallUseCase createUseCaseInstance(CreationExtras $this$createUseCaseInstance, ParametersHolder parameters) {
        return new PreventUninstallUseCase((PreventUninstallRepo) $this$createUseCaseInstance.resolve(ClassReferenceProvider.of(PreventUninstallRepo.class), null, null));
    }

    private static final Unit configureModule(ModuleDefinition $this$module) {
        // The repo and the use case share the same qualifier, and both are declared with
        // CreationKind.Singleton.
        $this$module.add(new DefinitionWrapper(new FactoryDefinition(ViewModelQualifiers.qualifier, ClassReferenceProvider.of(PreventUninstallRepo.class), null, new ModuleDefinitionDispatcher(14), CreationKind.Singleton)));
        ColorSelector.register(new FactoryDefinition(ViewModelQualifiers.qualifier, ClassReferenceProvider.of(PreventUninstallUseCase.class), null, new ModuleDefinitionDispatcher(15), CreationKind.Singleton), $this$module);
        return Unit.INSTANCE;
    }

    public static final ModuleDefinition getPreventUninstallModule() {
        return preventUninstallModule;
    }
}
