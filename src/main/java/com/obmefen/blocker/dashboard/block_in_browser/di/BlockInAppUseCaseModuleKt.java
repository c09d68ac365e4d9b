package com.obmefen.blocker.dashboard.block_in_browser.di;

import com.obmefen.blocker.dashboard.block_in_browser.domain.repository.BlockInAppBrowserRepo;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.AddAppToListUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAllAppsFromListUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.GetAppsFromDatabaseUseCase;
import com.obmefen.blocker.dashboard.block_in_browser.domain.use_cases.RemoveAppFromListUseCase;

import unnamed.ClassReferenceProvider;
import unnamed.ColorSelector;
import unnamed.ColorTint;
import unnamed.CreationExtras;
import unnamed.CreationKind;
import unnamed.FactoryDefinition;
import unnamed.KClassRef;
import unnamed.ModuleDefinition;
import unnamed.ModuleFunctionAdapter;
import unnamed.ModuleQualifier;
import unnamed.ParametersHolder;
import unnamed.SingletonFactory;
import unnamed.Unit;
import unnamed.ViewModelQualifiers;

public final class BlockInAppUseCaseModuleKt {

    private static final ModuleDefinition useCaseModule = new ModuleDefinition();

    static {
        // The static initializer fills the module once, when the class loads, so getUseCaseModule
        // always hands out an instance that already holds all four definitions.
        configureUseCaseModule(useCaseModule);
    }

    /**
     * These public entry points pass both arguments unchanged to the matching private create
     * function.
     */
    public static RemoveAppFromListUseCase provideRemoveAppFromListUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createRemoveAppFromListUseCase(creationExtras, parametersHolder);
    }

    public static GetAllAppsFromListUseCase provideGetAllAppsFromListUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createGetAllAppsFromListUseCase(creationExtras, parametersHolder);
    }

    public static GetAppsFromDatabaseUseCase provideGetAppsFromDatabaseUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createGetAppsFromDatabaseUseCase(creationExtras, parametersHolder);
    }

    public static AddAppToListUseCase provideAddAppToListUseCase(CreationExtras creationExtras, ParametersHolder parametersHolder) {
        return createAddAppToListUseCase(creationExtras, parametersHolder);
    }

    public static final ModuleDefinition getUseCaseModule() {
        return useCaseModule;
    }

    private static final Unit configureUseCaseModule(ModuleDefinition $this$moduleDefinition) {
        // each index selects one of the factory functions of this module
        ModuleFunctionAdapter addDefinition = new ModuleFunctionAdapter(15);
        KClassRef addType = ClassReferenceProvider.getKClass(AddAppToListUseCase.class);
        // All four definitions share this qualifier and this kind, so changing either variable
        // changes every use case in this module, not just the first.
        ModuleQualifier rootQualifier = ViewModelQualifiers.rootScopeQualifier;
        CreationKind kind = CreationKind.Singleton;
        FactoryDefinition addFactory = new FactoryDefinition(rootQualifier, addType, null, addDefinition, kind);
        $this$moduleDefinition.addFactory(new SingletonFactory(addFactory));
        ModuleFunctionAdapter removeDefinition = new ModuleFunctionAdapter(16);
        KClassRef removeType = ClassReferenceProvider.getKClass(RemoveAppFromListUseCase.class);
        FactoryDefinition removeFactory = new FactoryDefinition(rootQualifier, removeType, null, removeDefinition, kind);
        $this$moduleDefinition.addFactory(new SingletonFactory(removeFactory));
        ModuleFunctionAdapter listDefinition = new ModuleFunctionAdapter(17);
        KClassRef listType = ClassReferenceProvider.getKClass(GetAllAppsFromListUseCase.class);
        FactoryDefinition listFactory = new FactoryDefinition(rootQualifier, listType, null, listDefinition, kind);
        $this$moduleDefinition.addFactory(new SingletonFactory(listFactory));
        ModuleFunctionAdapter databaseDefinition = new ModuleFunctionAdapter(18);
        KClassRef databaseType = ClassReferenceProvider.getKClass(GetAppsFromDatabaseUseCase.class);
        // This last definition goes through ColorSelector.registerSingle, while the other three
        // are added with addFactory and a SingletonFactory wrapper.
        ColorSelector.registerSingle(new FactoryDefinition(rootQualifier, databaseType, null, databaseDefinition, kind), $this$moduleDefinition);
        return Unit.INSTANCE;
    }

    private static final AddAppToListUseCase createAddAppToListUseCase(CreationExtras $this$factory, ParametersHolder parametersHolder) {
        // The repository is looked up by type alone, with null qualifier and null parameters, so a
        // BlockInAppBrowserRepo has to be resolvable from the same container. The parametersHolder
        // argument is never read.
        return new AddAppToListUseCase((BlockInAppBrowserRepo) $this$factory.get(ClassReferenceProvider.getKClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final RemoveAppFromListUseCase createRemoveAppFromListUseCase(CreationExtras $this$factory, ParametersHolder parametersHolder) {
        return new RemoveAppFromListUseCase((BlockInAppBrowserRepo) $this$factory.get(ClassReferenceProvider.getKClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final GetAllAppsFromListUseCase createGetAllAppsFromListUseCase(CreationExtras $this$factory, ParametersHolder parametersHolder) {
        // The list and database use cases also need a Context, taken from the same creation
        // extras. The add and remove use cases take only the repository.
        return new GetAllAppsFromListUseCase(ColorTint.androidContext($this$factory), (BlockInAppBrowserRepo) $this$factory.get(ClassReferenceProvider.getKClass(BlockInAppBrowserRepo.class), null, null));
    }

    private static final GetAppsFromDatabaseUseCase createGetAppsFromDatabaseUseCase(CreationExtras $this$factory, ParametersHolder parametersHolder) {
        return new GetAppsFromDatabaseUseCase(ColorTint.androidContext($this$factory), (BlockInAppBrowserRepo) $this$factory.get(ClassReferenceProvider.getKClass(BlockInAppBrowserRepo.class), null, null));
    }
}
