/*
 * Single factory function class that dispatches dependency-injection definitions by kind. invoke
 * casts its two arguments to a definition scope and injection parameters, calls the provider
 * chosen by kind and returns what that provider builds. Kinds 0-3 cover block analytics, 4-5 apps
 * and websites, 6-7 the in-app database, 8-13 in-app module providers, 14 the in-app repository,
 * 15-18 in-app use cases, 19-20 reels, 21-22 search, and 23 onward the block list and keyword
 * storage. kind is fixed at construction, so one instance always builds the same kind of object.
 */
package unnamed;

import com.obmefen.blocker.block_screen.analytics.di.BlockAnalyticsModuleKt;
import com.obmefen.blocker.blocklist.data.di.BlockListDatabaseModuleKt;
import com.obmefen.blocker.dashboard.block_apps_and_websites.di.BlockAppsAndWebsiteModuleKt;
import com.obmefen.blocker.dashboard.block_in_browser.di.BlockInAppDatabaseModuleKt;
import com.obmefen.blocker.dashboard.block_in_browser.di.BlockInAppModuleKt;
import com.obmefen.blocker.dashboard.block_in_browser.di.BlockInAppRepoModuleKt;
import com.obmefen.blocker.dashboard.block_in_browser.di.BlockInAppUseCaseModuleKt;
import com.obmefen.blocker.dashboard.block_insta_and_facebook_reels.domain.BlockInstaFacebookReelsModuleKt;
import com.obmefen.blocker.dashboard.block_instagram_search.BlockInstaSearchModuleKt;

public final class ModuleFunctionAdapter implements CoroutineFunction2 {
    /**
     * Any value outside 0-28, negatives included, falls through to the keyword use case.
     */
    public final int kind;

    public ModuleFunctionAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        switch (this.kind) {
            // Kinds 0-3 build the analytics chain in order: database, dao, repository, use case.
            case 0:
                return BlockAnalyticsModuleKt.provideBlockAnalyticsDatabase((DefinitionScope) scope, (InjectionParameters) params);
            case 1:
                return BlockAnalyticsModuleKt.provideBlockAnalyticsDao((DefinitionScope) scope, (InjectionParameters) params);
            case 2:
                return BlockAnalyticsModuleKt.provideBlockAnalyticsRepo((DefinitionScope) scope, (InjectionParameters) params);
            case 3:
                return BlockAnalyticsModuleKt.provideBlockAnalyticsUseCase((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 4 and 5 build the apps-and-websites repository and its use case.
            case 4:
                return BlockAppsAndWebsiteModuleKt.provideBlockAppsAndWebsiteRepo((DefinitionScope) scope, (InjectionParameters) params);
            case 5:
                return BlockAppsAndWebsiteModuleKt.provideBlockAppsAndWebsiteUseCase((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 6 and 7 build the in-app database and its dao.
            case 6:
                return BlockInAppDatabaseModuleKt.provideBlockInAppDatabase((DefinitionScope) scope, (InjectionParameters) params);
            case 7:
                return BlockInAppDatabaseModuleKt.provideBlockInAppDao((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 8-13 map to six separate providers of the in-app module, one for each kind.
            case 8:
                return BlockInAppModuleKt.provideBlockInAppDefinition((DefinitionScope) scope, (InjectionParameters) params);
            case 9:
                return BlockInAppModuleKt.provideBlockInAppFactory((DefinitionScope) scope, (InjectionParameters) params);
            case 10:
                return BlockInAppModuleKt.provideBlockInAppSingle((DefinitionScope) scope, (InjectionParameters) params);
            case 11:
                return BlockInAppModuleKt.provideBlockInAppService((DefinitionScope) scope, (InjectionParameters) params);
            case 12:
                return BlockInAppModuleKt.provideBlockInAppManager((DefinitionScope) scope, (InjectionParameters) params);
            case 13:
                return BlockInAppModuleKt.provideBlockInAppHelper((DefinitionScope) scope, (InjectionParameters) params);
            case 14:
                return BlockInAppRepoModuleKt.provideBlockInAppRepo((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 15-18 build the four in-app list use cases: add, remove, get all from the
            // list, and get from the database.
            case 15:
                return BlockInAppUseCaseModuleKt.provideAddAppToListUseCase((DefinitionScope) scope, (InjectionParameters) params);
            case 16:
                return BlockInAppUseCaseModuleKt.provideRemoveAppFromListUseCase((DefinitionScope) scope, (InjectionParameters) params);
            case 17:
                return BlockInAppUseCaseModuleKt.provideGetAllAppsFromListUseCase((DefinitionScope) scope, (InjectionParameters) params);
            case 18:
                return BlockInAppUseCaseModuleKt.provideGetAppsFromDatabaseUseCase((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 19-22 build a repository and then a use case, first for reels and then for
            // search.
            case 19:
                return BlockInstaFacebookReelsModuleKt.provideBlockInstaFacebookReelsRepo((DefinitionScope) scope, (InjectionParameters) params);
            case 20:
                return BlockInstaFacebookReelsModuleKt.provideBlockInstaFacebookReelUseCase((DefinitionScope) scope, (InjectionParameters) params);
            case 21:
                return BlockInstaSearchModuleKt.provideBlockInstaSearchRepo((DefinitionScope) scope, (InjectionParameters) params);
            case 22:
                return BlockInstaSearchModuleKt.provideBlockInstaSearchUseCase((DefinitionScope) scope, (InjectionParameters) params);
            // Kinds 23-26 cover the block list database, dao, repository and use case; 27, 28 and
            // the default cover the keyword dao, repository and use case.
            case 23:
                return BlockListDatabaseModuleKt.provideBlockListDatabase((DefinitionScope) scope, (InjectionParameters) params);
            case 24:
                return BlockListDatabaseModuleKt.provideBlockListDao((DefinitionScope) scope, (InjectionParameters) params);
            case 25:
                return BlockListDatabaseModuleKt.provideBlockListRepo((DefinitionScope) scope, (InjectionParameters) params);
            case 26:
                return BlockListDatabaseModuleKt.provideBlockListUseCase((DefinitionScope) scope, (InjectionParameters) params);
            case 27:
                return BlockListDatabaseModuleKt.provideKeywordDao((DefinitionScope) scope, (InjectionParameters) params);
            case 28:
                return BlockListDatabaseModuleKt.provideKeywordRepo((DefinitionScope) scope, (InjectionParameters) params);
            // The default also serves kind 29 and every other value that has no case.
            default:
                return BlockListDatabaseModuleKt.provideKeywordUseCase((DefinitionScope) scope, (InjectionParameters) params);
        }
    }
}
