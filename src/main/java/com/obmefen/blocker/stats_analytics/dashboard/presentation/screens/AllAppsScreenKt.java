/*
 * Shows every app usage entry by handing the list to the shared UsageListScreen, along with an app
 * title, an empty-state string, an icon provider and a click wrapper. AllAppsScreen first builds a
 * dirty bitmask from changed and the argument values. It then fills in an omitted title (the
 * this-week string) and an omitted click callback, and either renders the list or calls V. In both
 * cases it stores a restart lambda that carries the arguments back into AllAppsScreen through
 * restartAllAppsScreen. The public static methods at the end only forward to the private bodies
 * above them.
 */
package com.obmefen.blocker.stats_analytics.dashboard.presentation.screens;

import com.blocking.sites.R;
import com.obmefen.blocker.stats_analytics.common.UsageIconsKt;
import com.obmefen.blocker.stats_analytics.common.UsageListScreenKt;
import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.AllAppsContentLambda;
import unnamed.AppClickLambda;
import unnamed.AppQueryLambda;
import unnamed.ChangedFlags;
import unnamed.ColorSelector;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.RecomposeScope;
import unnamed.RowContentLambda;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.VectorPainterBase;

public final class AllAppsScreenKt {
    public static final void AllAppsScreen(List<UsageItemEntity> topApps, Function0 onBackClick, String title, UnaryFunction onAppClick, Composer composer, int changed, int defaults) {
        // Both required arguments are null-checked first, so a null list or back callback throws
        // NullPointerException before any other call.
        topApps.getClass();
        onBackClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(923197715);
        // Collect which arguments changed since the last composition
        int dirty;
        // Bits 1–2 (mask 6) hold the list's slot. When both bits are clear, the slot is computed
        // here: f or h is chosen by bit 3, and the result 4 or 2 is ORed into changed. A nonzero
        // slot is kept as given.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(topApps) : composerImpl.h(topApps)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onBackClick's slot uses the same pattern in bits 4–6, and 32 or 16 is added only when
        // bits 4–5 of changed are clear.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onBackClick) ? 32 : 16;
        }
        // Bit 2 of defaults (value 4) marks title as omitted; its slot is then filled with 0x180
        // without reading the value.
        int titleDefault = defaults & 4;
        String titleArg;
        if (titleDefault != 0) {
            dirty |= 0x180;
            titleArg = title;
        } else if ((changed & 0x180) == 0) {
            titleArg = title;
            dirty |= composerImpl.f(title) ? 256 : 128;
        } else {
            titleArg = title;
        }
        // Bit 3 of defaults (value 8) does the same for onAppClick, filling bits 10–11 with 0xc00.
        int onAppClickDefault = defaults & 8;
        UnaryFunction onAppClickArg;
        if (onAppClickDefault != 0) {
            dirty |= 0xc00;
            onAppClickArg = onAppClick;
        } else if ((changed & 0xc00) == 0) {
            onAppClickArg = onAppClick;
            dirty |= composerImpl.h(onAppClick) ? 2048 : 1024;
        } else {
            onAppClickArg = onAppClick;
        }
        // Mask 0x493 keeps bit 0 plus the low bit of each of the four slots (2, 16, 128, 1024).
        // The second argument is false only when those four bits are set and bit 0 is clear: for
        // example, dirty 0x492 masks to exactly 1170.
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Omitted values are replaced only in this branch, so the restart lambda gets null or
            // the cached default here. In the V branch it gets the caller's values.
            if (titleDefault != 0) {
                titleArg = null;
            }
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (onAppClickDefault != 0) {
                // The default callback is built once and stored with k0. Later passes reuse it
                // whenever P returns anything other than the empty marker.
                Object remembered = composerImpl.P();
                if (remembered == empty) {
                    remembered = new AppQueryLambda(18);
                    composerImpl.k0(remembered);
                }
                onAppClickArg = (UnaryFunction) remembered;
            }
            String screenTitle;
            // A null title, whether omitted or passed explicitly, falls back to
            // stats_all_apps_this_week. A given title still runs a b0/p(false) pair under a
            // different key.
            if (titleArg == null) {
                screenTitle = ColorSelector.stringInGroup(composerImpl, -1865219132, R.string.stats_all_apps_this_week, composerImpl, false);
            } else {
                composerImpl.b0(-1865219411);
                composerImpl.p(false);
                screenTitle = titleArg;
            }
            String emptyText = ComposeResources.stringResource(R.string.stats_no_app_usage_recorded, composerImpl);
            RowContentLambda iconProvider = new RowContentLambda(2);
            // 0x1c00 is onAppClick's slot. Only the value 0x800 rebuilds the wrapper; a defaulted
            // callback leaves 0xc00 there and never does, so the stored AppClickLambda is kept
            // until the stored value is the empty marker.
            boolean onAppClickChanged = (dirty & 0x1c00) == 2048;
            Object itemClick = composerImpl.P();
            if (onAppClickChanged || itemClick == empty) {
                itemClick = new AppClickLambda(onAppClickArg, 0);
                composerImpl.k0(itemClick);
            }
            // The flags keep the list slot in bits 1–3 and move onBackClick's bits 4–6 up by 6
            // into bits 10–12, matching its fourth-argument position. For example, dirty 0x24
            // gives 0x4 | 0x800 = 0x804.
            UsageListScreenKt.UsageListScreen(topApps, screenTitle, emptyText, onBackClick, iconProvider, (UnaryFunction) itemClick, composerImpl, dirty & 0xe | dirty << 6 & 0x1c00, 0);
        } else {
            composerImpl.V();
        }
        // When t returns a scope, its d field gets a lambda holding the possibly defaulted title
        // and callback plus the original changed and defaults. When it returns null, nothing is
        // stored.
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            scope.d = new AllAppsContentLambda(topApps, onBackClick, titleArg, onAppClickArg, changed, defaults, 0);
        }
    }

    /**
     * Ignores the package name apart from the null check and returns Unit.
     */
    private static final Unit AllAppsScreen$lambda$0$0(String packageName) {
        packageName.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Looks up the icon with rememberAppIcon, keyed by the entry's package name or domain, between
     * a b0 call with a fixed key and p(false).
     */
    private static final VectorPainterBase AllAppsScreen$lambda$1(UsageItemEntity usageItemEntity, Composer composer, int changed) {
        usageItemEntity.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1778139459);
        VectorPainterBase rememberAppIcon = UsageIconsKt.rememberAppIcon(usageItemEntity.getPackageNameOrDomain(), composerImpl, 0);
        composerImpl.p(false);
        return rememberAppIcon;
    }

    /**
     * Passes the tapped entry's package name or domain, not the entry itself, to onAppClick.
     */
    private static final Unit AllAppsScreen$lambda$2$0(UnaryFunction onAppClick, UsageItemEntity app) {
        app.getClass();
        onAppClick.invoke(app.getPackageNameOrDomain());
        return Unit.INSTANCE;
    }

    /**
     * Calls AllAppsScreen again with the captured arguments. changed gets bit 0 set before
     * updateChangedFlags, and that bit is S's first argument. defaults passes through unchanged,
     * so omitted arguments are filled in again.
     */
    private static final Unit AllAppsScreen$lambda$3(List list, Function0 onBackClick, String title, UnaryFunction onAppClick, int changed, int defaults, Composer composer, int ignored) {
        AllAppsScreen(list, onBackClick, title, onAppClick, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit defaultAppClick(String packageName) {
        return AllAppsScreen$lambda$0$0(packageName);
    }

    public static Unit restartAllAppsScreen(List list, Function0 onBackClick, String title, UnaryFunction onAppClick, int changed, int defaults, Composer composer, int ignored) {
        return AllAppsScreen$lambda$3(list, onBackClick, title, onAppClick, changed, defaults, composer, ignored);
    }

    public static VectorPainterBase appIcon(UsageItemEntity usageItemEntity, Composer composer, int changed) {
        return AllAppsScreen$lambda$1(usageItemEntity, composer, changed);
    }

    public static Unit notifyAppClick(UnaryFunction onAppClick, UsageItemEntity app) {
        return AllAppsScreen$lambda$2$0(onAppClick, app);
    }
}
