/*
 * Draws the body of the affirmation intro screen as two horizontal rows, each an icon followed by
 * a text block, with a divider call between them. The public introContent entry runs the private
 * body directly, while the static field holds a separate ComposableLambda2 wrapper keyed by
 * -49736404 that callers fetch through the getter. Both rows follow the same ordered setup on one
 * ComposerImpl. First they read a measure policy, a key hash and a context, then call e0, then
 * branch on S between k and n0, then write node values and add the children, and last call
 * p(true).
 */
package com.obmefen.blocker.affirmations.presentation.screens;

import com.blocking.sites.R;

import unnamed.CompositionContext;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeUtils;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnScopeLayout;
import unnamed.ContentLambda;
import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.EmptyModifier;
import unnamed.ModifierCompanion;
import unnamed.Modifier;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RowLayoutHelper;
import unnamed.StateSetter;
import unnamed.Text;
import unnamed.Unit;

public final class ComposableSingletons$AffirmationIntroScreenKt {

    /**
     * Only static fields exist, so INSTANCE carries no state of its own and serves as the receiver
     * for the getter.
     */
    public static final ComposableSingletons$AffirmationIntroScreenKt INSTANCE = new ComposableSingletons$AffirmationIntroScreenKt();

    /**
     * Built once when the class loads and handed out unchanged by the getter; the key -49736404
     * matches the number in the field and body names.
     */
    private static StateSetter _lambda$_49736404 = new ComposableLambda2(-49736404, false, new ContentLambda(6));

    /**
     * Calls the body straight away with the caller's scope, composer and flag word, bypassing the
     * wrapper field.
     */
    public static Unit introContent(ColumnScopeLayout columnScopeLayout, Composer composer, int i) {
        return lambda__49736404$lambda$0(columnScopeLayout, composer, i);
    }

    private static final Unit lambda__49736404$lambda$0(ColumnScopeLayout columnScopeLayout, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The second argument is false only when bit 4 of i is set and bit 0 is clear: i = 16
        // gives 16 & 17 = 16, so false, while i = 17 gives true. When the check fails, only V runs
        // and neither row is drawn.
        if (composerImpl.S(i & 1, (i & 17) != 16)) {
            EmptyModifier modifier$Companion = EmptyModifier.a;
            // Row with the fresh icon and the first description
            ColumnMeasurePolicyNew measurePolicy = RowLayoutHelper.a(Arrangement.g, Alignment2.s, composerImpl, 54);
            // Long.hashCode folds the 64-bit T value into an int by XOR of its high and low
            // halves, so 0x1_00000002 becomes 3; the result is later written under
            // ComposeNodeKeys.m.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            // Both rows start from the same fill-width and PaddingHelper.E chain. This row passes
            // 16.0f as the second value to PaddingHelper.G with mask 13, while the second row
            // passes it as the fifth with mask 7.
            Modifier modifier = ComposeUtils.Q(composerImpl, PaddingHelper.G(PaddingHelper.E(ModifierCompanion.e(modifier$Companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 0.0f, 13));
            ComposeBundle.j.getClass();
            composerImpl.e0();
            // Fetched once and reused by the second row's S branch.
            NodeFactory nodeFactory = ComposeNodeFactory.Y;
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            // Written in the order measure policy, context, key hash, L call, then modifier. The
            // second row replaces the hash write and the L call with one ComposerDeferredUpdater.v
            // call.
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.f, measurePolicy);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.e, localMap);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.m, Integer.valueOf(compositeKeyHash));
            ComposerExtensions.L(composerImpl);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.d_2, modifier);
            ComposeRemember.f(PainterResources.w(R.drawable.fresh_icon, composerImpl, 0), null, ModifierCompanion.r(modifier$Companion, null, 3), null, null, 0.0f, null, composerImpl, 440, 120);
            // ColorSelector.i builds the text argument from
            // R.string.affirmation_into_screen_desc_one and 8.0f. Size comes from
            // NavGraphBuilderExt.J(16) and style from AffirmationIntroScreenKt.blocker_medium.
            Text.b(ColorSelector.i(modifier$Companion, 8.0f, composerImpl, R.string.affirmation_into_screen_desc_one, composerImpl), null, ColorResources.h(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.J(16), null, AffirmationIntroScreenKt.blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261994);
            // Closes the first row's sequence that began with e0, before the divider call.
            composerImpl.p(true);
            // Divider call with 0.5f and the divider color resource, placed between the two row
            // sequences.
            ComposeRemember.e(PaddingHelper.D(modifier$Companion, 12.0f, 12.0f), 0.5f, ColorResources.h(R.color.blocker_divider_color, composerImpl), composerImpl, 54, 0);
            // Row with the lock icon and the second description
            ColumnMeasurePolicyNew measurePolicy2 = RowLayoutHelper.a(Arrangement.g, Alignment2.s, composerImpl, 54);
            int compositeKeyHash2 = Long.hashCode(composerImpl.T);
            CompositionContext localMap2 = composerImpl.l();
            Modifier modifier2 = ComposeUtils.Q(composerImpl, PaddingHelper.G(PaddingHelper.E(ModifierCompanion.e(modifier$Companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7));
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.f, measurePolicy2);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.e, localMap2);
            ComposerDeferredUpdater.v(compositeKeyHash2, composerImpl, ComposeNodeKeys.m, composerImpl);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.d_2, modifier2);
            ComposeRemember.f(PainterResources.w(R.drawable.mobile_lock_icon, composerImpl, 0), null, ModifierCompanion.r(modifier$Companion, null, 3), null, null, 0.0f, null, composerImpl, 440, 120);
            // Mirrors the first row's text with R.string.affirmation_into_screen_desc_two and
            // identical color, size and flag values.
            Text.b(ColorSelector.i(modifier$Companion, 8.0f, composerImpl, R.string.affirmation_into_screen_desc_two, composerImpl), null, ColorResources.h(R.color.blocker_title_text_color, composerImpl), NavGraphBuilderExt.J(16), null, AffirmationIntroScreenKt.blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 12607488, 0, 261994);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }

    public final StateSetter getLambda$_49736404$app() {
        return _lambda$_49736404;
    }
}
