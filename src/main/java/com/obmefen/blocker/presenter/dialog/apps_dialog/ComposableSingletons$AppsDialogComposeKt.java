/*
 * Provides two composable lambdas for the apps dialog: one draws a back icon tinted from the title
 * color resource, the other renders AppsDialogContent with a fixed two-app list. The static block
 * builds both wrappers once and the getters return them. Public $lambda$ methods forward to
 * private bodies. In the content body, each callback comes from composer2.P(). It is replaced by a
 * new lambda, which is passed to k0, only when that call returns ComposerEmptyMarker.a.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.CallbackLambda;
import unnamed.ClickLambda;
import unnamed.CollectionsHelper;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CoroutineFunction2;
import unnamed.EmptyModifier;
import unnamed.IconWithModifier;
import unnamed.LambdaBody;
import unnamed.ListCallback;
import unnamed.ModifierCompanion;
import unnamed.PainterResources;
import unnamed.ColorResources;
import unnamed.VectorPainterBase;
import unnamed.Unit;

public final class ComposableSingletons$AppsDialogComposeKt {
    public static final ComposableSingletons$AppsDialogComposeKt INSTANCE = new ComposableSingletons$AppsDialogComposeKt();
    private static CoroutineFunction2 backIconWithTitleLambda;
    private static CoroutineFunction2 appsDialogLambda;

    static {
        LambdaBody d = new LambdaBody(12);
        backIconWithTitleLambda = new ComposableLambda2(-318137682, false, d);
        LambdaBody d1 = new LambdaBody(13);
        appsDialogLambda = new ComposableLambda2(2016281672, false, d1);
    }

    /**
     * Both composable entry points take the composer and the $changed bits and delegate unchanged
     * to a private body.
     */
    public static Unit appsDialogContent$lambda$0(Composer $composer, int $changed) {
        return appsDialogContentBody($composer, $changed);
    }

    public static Unit backIconWithTitleContent$lambda$1(Composer $composer, int $changed) {
        return backIconWithTitleBody($composer, $changed);
    }

    /**
     * The two no-op entries ignore any list given and return Unit.a, so they can be passed where a
     * callback is required but nothing should happen.
     */
    public static Unit noOpListCallback$lambda$2(List list) {
        return noOpListCallbackBody(list);
    }

    public static Unit noOpCallback$lambda$3() {
        return noOpCallbackBody();
    }

    private static final Unit appsDialogContentBody(Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.S($changed & 1, ($changed & 3) != 2)) {
            // The list is rebuilt on every pass that takes this branch. It holds only the two
            // hard-coded entries, which differ in name, package, type string and id.
            List apps = CollectionsHelper.I(new AppsInfo[]{new AppsInfo(null, "Instagram", "com.instagram.android", true, "type1", "1", false, null, null, 0, 0L, 1984, null), new AppsInfo(null, "Facebook", "com.facebook.katana", true, "type2", "2", false, null, null, 0, 0L, 1984, null)});
            Object it$iv = composer2.P();
            // Identity comparison: only when P() returns the marker object is a new ClickLambda
            // built and handed to k0. Any other returned object is used as the callback as it is.
            if (it$iv == ComposerEmptyMarker.a) {
                it$iv = new ClickLambda(26);
                composer2.k0(it$iv);
            }
            // The cast requires that the object obtained above is a ListCallback; anything else
            // throws ClassCastException here.
            ListCallback onSelect = (ListCallback) it$iv;
            Object it$iv2 = composer2.P();
            if (it$iv2 == ComposerEmptyMarker.a) {
                it$iv2 = new CallbackLambda(10);
                composer2.k0(it$iv2);
            }
            // Same lookup-or-create pattern as above, with a CallbackLambda cast to Function0 for
            // the dismiss action.
            Function0 onDismiss = (Function0) it$iv2;
            // Only onSelect, onDismiss and the sample list vary here; every other argument is a
            // fixed literal, null or false.
            AppsDialogComposeKt.AppsDialogContent(true, false, apps, false, null, null, null, null, onSelect, onDismiss, null, composer2, (AppsInfo.$stable << 6) | 0x36000c06, 0, 1266);
        } else {
            composer2.V();
        }
        return Unit.a;
    }

    private static final Unit noOpListCallbackBody(List list) {
        return Unit.a;
    }

    private static final Unit noOpCallbackBody() {
        return Unit.a;
    }

    private static final Unit backIconWithTitleBody(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.S($changed & 1, ($changed & 3) != 2)) {
            VectorPainterBase painter = PainterResources.w(R.drawable.back_icon_new, $composer2, 0);
            long tint = ColorResources.h(R.color.blocker_title_text_color, $composer2);
            // Unlike the icons in the options file, this one goes through IconWithModifier.a with
            // EmptyModifier.a and 30.0f passed to ModifierCompanion.l.
            IconWithModifier.a(painter, "Back", ModifierCompanion.l(EmptyModifier.a, 30.0f), tint, $composer2, 56 | 384);
        } else {
            $composer2.V();
        }
        return Unit.a;
    }

    public final CoroutineFunction2 getBackIconWithTitleLambda$app() {
        return backIconWithTitleLambda;
    }

    public final CoroutineFunction2 getAppsDialogLambda$app() {
        return appsDialogLambda;
    }
}
