/*
 * Holds five fixed content bodies for the main affirmations enable screen: an empty body, a back
 * icon, edit and delete icons, and a spacer for a lazy list item. Each body has a public static
 * entry that calls it directly. It also has a ComposableLambda2 field built once at class load
 * from ItemLambda 10 through 13 or SpacerLambda(1), which its getter returns. Every body checks
 * the flag word i first and calls only V when the check fails.
 */
package com.obmefen.blocker.affirmations.presentation.screens;

import com.blocking.sites.R;

import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ComposableLambda2;
import unnamed.ComposeRemember;
import unnamed.ComposerImpl;
import unnamed.IconComposer;
import unnamed.ItemLambda;
import unnamed.LazyItemContext;
import unnamed.ModifierCompanion;
import unnamed.EmptyModifier;
import unnamed.PainterResources;
import unnamed.SpacerLambda;
import unnamed.StateSetter;
import unnamed.Unit;

public final class ComposableSingletons$MainAffirmationsEnableScreenKt {

    public static final ComposableSingletons$MainAffirmationsEnableScreenKt INSTANCE = new ComposableSingletons$MainAffirmationsEnableScreenKt();

    /**
     * The four ItemLambda fields are CoroutineFunction2 because their bodies take only a composer
     * and flags. The spacer field is a StateSetter because its body also takes a LazyItemContext.
     */
    private static CoroutineFunction2 lambda$1856167100 = new ComposableLambda2(1856167100, false, new ItemLambda(10));

    private static CoroutineFunction2 lambda$1268949020 = new ComposableLambda2(1268949020, false, new ItemLambda(11));

    private static CoroutineFunction2 _lambda$_584734650 = new ComposableLambda2(-584734650, false, new ItemLambda(12));

    private static CoroutineFunction2 lambda$1313431869 = new ComposableLambda2(1313431869, false, new ItemLambda(13));

    private static StateSetter _lambda$_1626340968 = new ComposableLambda2(-1626340968, false, new SpacerLambda(1));

    public static Unit backIconContent(Composer composer, int i) {
        return lambda_1268949020$lambda$0(composer, i);
    }

    public static Unit editIconContent(Composer composer, int i) {
        return lambda__584734650$lambda$0(composer, i);
    }

    public static Unit deleteIconContent(Composer composer, int i) {
        return lambda_1313431869$lambda$0(composer, i);
    }

    /**
     * Maps to the 1856167100 body, which draws nothing whatever the flags hold.
     */
    public static Unit emptyContent(Composer composer, int i) {
        return lambda_1856167100$lambda$0(composer, i);
    }

    public static Unit spacerContent(LazyItemContext lazyItemContext, Composer composer, int i) {
        return lambda__1626340968$lambda$0(lazyItemContext, composer, i);
    }

    private static final Unit lambda_1856167100$lambda$0(Composer composer, int i) {
        if (!((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda_1268949020$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // Back icon from R.drawable.back_icon_new through IconComposer.b, with the literal
            // description "Back" and null and 0L for the next two arguments.
            IconComposer.b(PainterResources.w(R.drawable.back_icon_new, (ComposerImpl) composer, 0), "Back", null, 0L, (ComposerImpl) composer, 56, 12);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__584734650$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            // The edit and delete bodies share one shape: a drawable painter, a literal
            // description, 26.0f through ModifierCompanion.l, and flags 440 and 120. Only the
            // drawable and the text differ.
            ComposeRemember.f(PainterResources.w(R.drawable.edit_profile_icon, (ComposerImpl) composer, 0), "edit_icon", ModifierCompanion.l(EmptyModifier.a, 26.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda_1313431869$lambda$0(Composer composer, int i) {
        if (((ComposerImpl) composer).S(i & 1, (i & 3) != 2)) {
            ComposeRemember.f(PainterResources.w(R.drawable.delete_list_item_icon, (ComposerImpl) composer, 0), "delete_icon", ModifierCompanion.l(EmptyModifier.a, 26.0f), null, null, 0.0f, null, (ComposerImpl) composer, 440, 120);
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    private static final Unit lambda__1626340968$lambda$0(LazyItemContext lazyItemContext, Composer composer, int i) {
        // Uses mask 17, like the other bodies that take a scope argument, so i = 16 fails the
        // check.
        if (((ComposerImpl) composer).S(i & 1, (i & 17) != 16)) {
            // The spacer's only modifier is 140.0f passed through ModifierCompanion.g.
            ComposeRemember.i((ComposerImpl) composer, ModifierCompanion.g(EmptyModifier.a, 140.0f));
        } else {
            ((ComposerImpl) composer).V();
        }
        return Unit.a;
    }

    /**
     * The getters are listed in a different order from the fields, but each returns the field
     * whose key matches its name, and returns the same object on every call.
     */
    public final CoroutineFunction2 getLambda$1856167100$app() {
        return lambda$1856167100;
    }

    public final CoroutineFunction2 getLambda$_584734650$app() {
        return _lambda$_584734650;
    }

    public final StateSetter getLambda$_1626340968$app() {
        return _lambda$_1626340968;
    }

    public final CoroutineFunction2 getLambda$1268949020$app() {
        return lambda$1268949020;
    }

    public final CoroutineFunction2 getLambda$1313431869$app() {
        return lambda$1313431869;
    }
}
