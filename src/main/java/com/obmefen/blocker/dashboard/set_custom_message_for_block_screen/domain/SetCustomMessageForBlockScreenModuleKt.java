package com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain;

import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo.SetCustomMessageForBlockScreenRepo;
import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.repo.SetCustomMessageForBlockScreenRepoImpl;
import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.usecase.SetCustomMessageForBlockScreenUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.DefinitionDispatcher;
import unnamed.DefinitionWrapper;
import unnamed.FactoryDefinition;
import unnamed.ModuleDefinition;
import unnamed.ParametersHolder;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

/**
 * Holds the dependency module for the custom block-screen message feature. It is built once, when
 * this class is first loaded, and exposed through the getter below.
 */
public final class SetCustomMessageForBlockScreenModuleKt {
    private static final ModuleDefinition setCustomMessageForBlockScreenModule;

    static {
        ModuleDefinition $this$module = new ModuleDefinition();
        configureModule($this$module);
        setCustomMessageForBlockScreenModule = $this$module;
    }

    /**
     * Both arguments are ignored, and every call returns a new
     * SetCustomMessageForBlockScreenRepoImpl.
     */
    public static final SetCustomMessageForBlockScreenRepo createRepoInstance(CreationExtras $this$createRepoInstance, ParametersHolder parameters) {
        return new SetCustomMessageForBlockScreenRepoImpl();
    }

    /**
     * The repository is pulled from the same container. The use case cannot be created unless a
     * SetCustomMessageForBlockScreenRepo definition is available.
     */
    public static final SetCustomMessageForBlockScreenUseCase createUseCaseInstance(CreationExtras $this$createUseCaseInstance, ParametersHolder parameters) {
        return new SetCustomMessageForBlockScreenUseCase((SetCustomMessageForBlockScreenRepo) $this$createUseCaseInstance.resolve(ClassReferenceProvider.of(SetCustomMessageForBlockScreenRepo.class), null, null));
    }

    private static final Unit configureModule(ModuleDefinition $this$module) {
        // The repo goes in through add, and the use case goes in through ColorSelector.register.
        // Both use the same qualifier and CreationKind.Singleton.
        $this$module.add(new DefinitionWrapper(new FactoryDefinition(ViewModelQualifiers.qualifier, ClassReferenceProvider.of(SetCustomMessageForBlockScreenRepo.class), null, new DefinitionDispatcher(28), CreationKind.Singleton)));
        ColorSelector.register(new FactoryDefinition(ViewModelQualifiers.qualifier, ClassReferenceProvider.of(SetCustomMessageForBlockScreenUseCase.class), null, new DefinitionDispatcher(29), CreationKind.Singleton), $this$module);
        return Unit.INSTANCE;
    }

    public static final ModuleDefinition getSetCustomMessageForBlockScreenModule() {
        return setCustomMessageForBlockScreenModule;
    }
}
