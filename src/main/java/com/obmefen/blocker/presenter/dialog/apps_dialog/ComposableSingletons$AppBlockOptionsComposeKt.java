/*
 * Holds three composable lambdas that draw a back, a delete or an edit icon. The static block
 * builds them once and the getters hand them out. Each public $lambda$ entry forwards to a private
 * body, which casts the composer to ComposerImpl and checks the low bits of $changed. If the check
 * passes, the body draws one icon from a drawable resource with a content description; otherwise
 * it calls V(). The delete and edit icons share the ColorUtils.j tint, while the back icon takes
 * its tint from the blocker_title_text_color resource.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog;

import com.blocking.sites.R;

import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineFunction2;
import unnamed.IconComposables;
import unnamed.LambdaBody;
import unnamed.PainterResources;
import unnamed.Unit;
import unnamed.VectorPainterBase;

public final class ComposableSingletons$AppBlockOptionsComposeKt {
    public static final ComposableSingletons$AppBlockOptionsComposeKt INSTANCE = new ComposableSingletons$AppBlockOptionsComposeKt();
    /**
     * Each of these three fields is set once in the static block and returned as the same object
     * by its getter, so every caller shares one instance.
     */
    private static CoroutineFunction2 backButtonLambda;
    private static CoroutineFunction2 deleteIconLambda;
    private static CoroutineFunction2 editIconLambda;

    static {
        LambdaBody d = new LambdaBody(7);
        // Each wrapper gets its own LambdaBody index (7, 8 or 9) and its own integer key; the
        // boolean argument is false for all three.
        backButtonLambda = new ComposableLambda2(330119906, false, d);
        LambdaBody d1 = new LambdaBody(8);
        deleteIconLambda = new ComposableLambda2(206237045, false, d1);
        LambdaBody d2 = new LambdaBody(9);
        editIconLambda = new ComposableLambda2(-1719694073, false, d2);
    }

    public static Unit backButtonContent$lambda$0(Composer $composer, int $changed) {
        return backButtonLambdaBody($composer, $changed);
    }

    public static Unit editIconContent$lambda$1(Composer $composer, int $changed) {
        return editIconLambdaBody($composer, $changed);
    }

    public static Unit deleteIconContent$lambda$2(Composer $composer, int $changed) {
        return deleteIconLambdaBody($composer, $changed);
    }

    private static final Unit deleteIconLambdaBody(Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The second argument is true unless the two low bits of $changed equal 2. For example,
        // $changed = 2 gives false, while 0, 1 or 3 give true; the first argument passes bit 0
        // alone.
        if (composer2.S($changed & 1, ($changed & 3) != 2)) {
            VectorPainterBase painter = PainterResources.w(R.drawable.delete_list_item_icon, composer2, 0);
            int colorIndex = ColorUtils.k;
            IconComposables.b(painter, "Delete", null, ColorUtils.j, composer2, 3128, 4);
        } else {
            composer2.V();
        }
        return Unit.a;
    }

    private static final Unit backButtonLambdaBody(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.S($changed & 1, ($changed & 3) != 2)) {
            // Unlike the delete and edit bodies, the tint here is read through the composer from a
            // color resource, not from a static field.
            IconComposables.b(PainterResources.w(R.drawable.back_icon_new, $composer2, 0), "Back", null, ColorResources.h(R.color.blocker_title_text_color, $composer2), $composer2, 56, 4);
        } else {
            $composer2.V();
        }
        return Unit.a;
    }

    /**
     * Same structure as the delete body; only the drawable and the content description differ.
     */
    private static final Unit editIconLambdaBody(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.S($changed & 1, ($changed & 3) != 2)) {
            VectorPainterBase painter = PainterResources.w(R.drawable.edit_list_icon, $composer2, 0);
            int colorIndex = ColorUtils.k;
            IconComposables.b(painter, "Edit", null, ColorUtils.j, $composer2, 3128, 4);
        } else {
            $composer2.V();
        }
        return Unit.a;
    }

    public final CoroutineFunction2 getEditIconLambda$app() {
        return editIconLambda;
    }

    public final CoroutineFunction2 getDeleteIconLambda$app() {
        return deleteIconLambda;
    }

    public final CoroutineFunction2 getBackButtonLambda$app() {
        return backButtonLambda;
    }
}
