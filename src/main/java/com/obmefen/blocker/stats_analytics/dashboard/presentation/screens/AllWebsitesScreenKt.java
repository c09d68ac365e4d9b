/*
 * Shows every website usage entry through the shared UsageListScreen, with a website title, an
 * empty-state string and website icons, and passes no item click handler. AllWebsitesScreen builds
 * its dirty mask for the list, the back callback and the title, then falls back to the this-week
 * title string when the title is omitted or null. It stores a restart lambda that reenters through
 * restartAllWebsitesScreen with the captured arguments.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens;

import com.blocking.sites.R;
import com.obmefen.blocker.stats_analytics.common.UsageIconsKt;
import com.obmefen.blocker.stats_analytics.common.UsageListScreenKt;
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.ChangedFlags;
import unnamed.ColorSelector;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeResources;
import unnamed.RecomposeScope;
import unnamed.RowContentLambda;
import unnamed.ScreenContentLambda2;
import unnamed.Unit;
import unnamed.VectorPainterBase;

public final class AllWebsitesScreenKt {
    public static final void AllWebsitesScreen(List<UsageItemEntity> topWebsites, Function0 onBackClick, String title, Composer composer, int changed, int defaults) {
        // A null list or back callback throws NullPointerException here, before any other call.
        topWebsites.getClass();
        onBackClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1503550138);
        // Collect which arguments changed since the last composition
        int dirty;
        // As with the other screens, a slot already set in changed is kept. A zero slot becomes 4
        // or 2 for the list and 32 or 16 for the back callback.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(topWebsites) : composerImpl.h(topWebsites)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onBackClick) ? 32 : 16;
        }
        // Bit 2 of defaults (value 4) marks the title as omitted and fills its slot with 0x180
        // without reading title.
        int titleDefault = defaults & 4;
        if (titleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(title) ? 256 : 128;
        }
        String titleArg;
        // Only three slots count here. Mask 0x93 keeps bit 0 plus bits 1, 4 and 7, and the second
        // argument is false only when the result is 146, for example with dirty 0x92.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            if (titleDefault != 0) {
                titleArg = null;
            } else {
                titleArg = title;
            }
            String screenTitle;
            // A null titleArg, from the default or from the caller, selects
            // stats_all_websites_this_week.
            if (titleArg == null) {
                screenTitle = ColorSelector.stringInGroup(composerImpl, -1802664997, R.string.stats_all_websites_this_week, composerImpl, false);
            } else {
                composerImpl.b0(-1802665276);
                composerImpl.p(false);
                screenTitle = titleArg;
            }
            // The click argument is null, and the last value 32 sets bit 5 of that defaults word.
            // By the 4 and 8 masks used above for the third and fourth parameters, this flags the
            // sixth argument. onBackClick's slot is moved into bits 10–12 for the fourth argument.
            UsageListScreenKt.UsageListScreen(topWebsites, screenTitle, ComposeResources.stringResource(R.string.stats_no_website_usage_recorded, composerImpl), onBackClick, new RowContentLambda(3), null, composerImpl, dirty & 0xe | dirty << 6 & 0x1c00, 32);
        } else {
            composerImpl.V();
            // The V branch keeps the caller's title, so the restart lambda passes it back
            // unchanged.
            titleArg = title;
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda2(topWebsites, onBackClick, titleArg, changed, defaults, 1);
        }
    }

    /**
     * Looks up the icon with rememberWebsiteIcon, keyed by package name or domain, between a
     * fixed-key b0 call and p(false).
     */
    private static final VectorPainterBase AllWebsitesScreen$lambda$0(UsageItemEntity usageItemEntity, Composer composer, int changed) {
        usageItemEntity.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(647057782);
        VectorPainterBase rememberWebsiteIcon = UsageIconsKt.rememberWebsiteIcon(usageItemEntity.getPackageNameOrDomain(), composerImpl, 0);
        composerImpl.p(false);
        return rememberWebsiteIcon;
    }

    private static final Unit AllWebsitesScreen$lambda$1(List list, Function0 onBackClick, String title, int changed, int defaults, Composer composer, int ignored) {
        // Setting bit 0 of changed feeds S's first argument on the next pass; defaults is passed
        // unchanged.
        AllWebsitesScreen(list, onBackClick, title, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartAllWebsitesScreen(List list, Function0 onBackClick, String title, int changed, int defaults, Composer composer, int ignored) {
        return AllWebsitesScreen$lambda$1(list, onBackClick, title, changed, defaults, composer, ignored);
    }

    public static VectorPainterBase websiteIcon(UsageItemEntity usageItemEntity, Composer composer, int changed) {
        return AllWebsitesScreen$lambda$0(usageItemEntity, composer, changed);
    }
}
