/*
 * Builds the promotional banner body for a column scope: a box with a two-stop gradient from the
 * stats theme, holding a row made of a text column and an image. Inside the column sit a headline
 * from resources and a second row. That row holds the literal "BlockP" and a label painted with a
 * three-stop brush in the Carattere font. The lambda is built once at class load under key
 * -1573458836 and returned by its getter. content forwards to contentBody, which emits every node
 * in a strict order on the one ComposerImpl.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.blocking.sites.R;
import com.obmefen.blocker.premium_screen.NewBlockPPremiumScreenKt;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BoxMeasure;
import unnamed.BrushFactory;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColorStopList;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambda2;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentLambdaBody;
import unnamed.ContentScaleDefaults;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.LazyListStateFactory;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.RowLayoutHelper;
import unnamed.SpacerSize;
import unnamed.StateSetter;
import unnamed.Text;
import unnamed.TextStyleSpec;
import unnamed.Unit;
import unnamed.VerticalAlignment;

public final class ComposableSingletons$PromoBannerKt {
    public static final ComposableSingletons$PromoBannerKt INSTANCE = new ComposableSingletons$PromoBannerKt();
    private static StateSetter promoBannerLambda;

    static {
        ContentLambdaBody body = new ContentLambdaBody(14);
        promoBannerLambda = new ComposableLambda2(-1573458836, false, body);
    }

    public static Unit content(ColumnScopeLayout scope, Composer composer, int i) {
        return contentBody(scope, composer, i);
    }

    private static final Unit contentBody(ColumnScopeLayout scope, Composer composer, int i) {
        // getClass() throws NullPointerException on a null scope, so a missing scope fails before
        // anything is emitted. The scope is not read afterwards.
        scope.getClass();
        // The mask 0x11 reads bits 0 and 4: i = 16 makes shouldRun false, while 0, 1 and 17 make
        // it true.
        boolean shouldRun = (i & 0x11) != 16;
        int flags = i & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.S(flags, shouldRun)) {
            EmptyModifier empty = EmptyModifier.a;
            Modifier base = ModifierCompanion.e(empty, 1.0F);
            ColorUtils[] gradientColors = new ColorUtils[2];
            StatsTheme theme = StatsTheme.INSTANCE;
            // Both gradient ends come from theme calls with argument 6, start first. The list
            // order is the order of the gradient stops, so swapping the two array slots would
            // reverse it.
            long promoGradientStart_0d7_KjU = theme.getColors(impl, 6).getPromoGradientStart_0d7_KjU();
            gradientColors[0] = new ColorUtils(promoGradientStart_0d7_KjU);
            long promoGradientEnd_0d7_KjU = theme.getColors(impl, 6).getPromoGradientEnd_0d7_KjU();
            gradientColors[1] = new ColorUtils(promoGradientEnd_0d7_KjU);
            Modifier gradientBox = ModifierCompanion.g(ComposeUtils.g(base, BrushFactory.d(CollectionsHelper.I(gradientColors)), null, 6), 126.0F);
            // Outer box with the gradient background
            MeasurePolicy boxPolicy = BoxMeasure.d(Alignment2.c, false);
            // Each container repeats one sequence. It captures Long.hashCode(impl.T) and impl.l()
            // and resolves the modifier through ComposeUtils.Q. Then it calls impl.e0, followed by
            // impl.k(nodeFactory) when the impl.S field is true or impl.n0 otherwise. Last, it
            // stores policy, context, hash and modifier under keys f, e, m and d_2. The row,
            // column and inner row below repeat this, so a change to one block usually needs the
            // same change in all four.
            int hashCode = Long.hashCode(impl.T);
            CompositionContext context = impl.l();
            Modifier modifiedBox = ComposeUtils.Q(impl, gradientBox);
            ComposeBundle.j.getClass();
            impl.e0();
            boolean inserting = impl.S;
            NodeFactory nodeFactory = ComposeNodeFactory.Y;
            if (inserting) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ComposeNodeKey modifierKey = ComposeNodeKeys.f;
            ComposerExtensions.O(impl, modifierKey, boxPolicy);
            ComposeNodeKey contextKey = ComposeNodeKeys.e;
            ComposerExtensions.O(impl, contextKey, context);
            Integer hashValue = hashCode;
            ComposeNodeKey hashKey = ComposeNodeKeys.m;
            ComposerExtensions.O(impl, hashKey, hashValue);
            // Only this first block calls ComposerExtensions.L and stores the hash through O. The
            // later blocks store it with ComposerDeferredUpdater.v and the same hashKey.
            ComposerExtensions.L(impl);
            ComposeNodeKey modifierSetKey = ComposeNodeKeys.d_2;
            ComposerExtensions.O(impl, modifierSetKey, modifiedBox);
            // Row holding the text column and the dog image
            ModifierBuilder rowModifier = ModifierCompanion.c;
            VerticalAlignment verticalAlignment = Alignment2.s;
            // The outer row uses Arrangement.a with 48, while the inner row further down uses
            // Arrangement.e with 54. Both rows share verticalAlignment.
            ColumnMeasurePolicyNew rowPolicy = RowLayoutHelper.a(Arrangement.a, verticalAlignment, impl, 48);
            int hashCode1 = Long.hashCode(impl.T);
            CompositionContext context1 = impl.l();
            Modifier rowContent = ComposeUtils.Q(impl, rowModifier);
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ComposerExtensions.O(impl, modifierKey, rowPolicy);
            ComposerExtensions.O(impl, contextKey, context1);
            ComposerDeferredUpdater.v(hashCode1, impl, hashKey, impl);
            ComposerExtensions.O(impl, modifierSetKey, rowContent);
            // The column builds its own modifier from empty with 10.0F and 0.0F instead of reusing
            // the row's ModifierCompanion.c.
            Modifier spacedModifier = PaddingHelper.E(empty, 10.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = LazyListStateFactory.a(Arrangement.c, Alignment2.u, impl, 0);
            int hashCode2 = Long.hashCode(impl.T);
            CompositionContext context2 = impl.l();
            Modifier columnModifier = ComposeUtils.Q(impl, spacedModifier);
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ComposerExtensions.O(impl, modifierKey, columnPolicy);
            ComposerExtensions.O(impl, contextKey, context2);
            ComposerDeferredUpdater.v(hashCode2, impl, hashKey, impl);
            ComposerExtensions.O(impl, modifierSetKey, columnModifier);
            // The headline and "BlockP" share size 16, the same colour resource and the bold
            // family. They differ only in their text and in the flag argument near the end.
            String headline = ComposeResources.G(R.string.stats_promo_headline, impl);
            long headlineSize = NavGraphBuilderExt.J(16);
            FontFamily boldFamily = PromoBannerKt.getBlocker_bold();
            Text.b(headline, null, ColorResources.h(R.color.white_default_both_theme, impl), headlineSize, null, boldFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 12607488, 0, 261994);
            Modifier spacerModifier = ModifierCompanion.s(empty, 3);
            ColumnMeasurePolicyNew rowPolicy2 = RowLayoutHelper.a(Arrangement.e, verticalAlignment, impl, 54);
            int hashCode3 = Long.hashCode(impl.T);
            CompositionContext context3 = impl.l();
            Modifier rowModifier2 = ComposeUtils.Q(impl, spacerModifier);
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ComposerExtensions.O(impl, modifierKey, rowPolicy2);
            ComposerExtensions.O(impl, contextKey, context3);
            ComposerDeferredUpdater.v(hashCode3, impl, hashKey, impl);
            ComposerExtensions.O(impl, modifierSetKey, rowModifier2);
            Text.b("BlockP", null, ColorResources.h(R.color.white_default_both_theme, impl), NavGraphBuilderExt.J(16), null,
                    PromoBannerKt.getBlocker_bold(), 0L, null, null, 0L, 0, false, 0, 0, null, impl, 12607494, 0, 261994);
            // ColorSelector.i returns the label string for R.string.stats_promo_exclusive, taking
            // empty and 4.0F along with it.
            String exclusiveLabel = ColorSelector.i(empty, 4.0F, impl, R.string.stats_promo_exclusive, impl);
            Object placeholder = TextStyleSpec.d;
            // Gold gradient for the exclusive label
            ColorUtils[] brushColors = new ColorUtils[3];
            long color1 = NavGraphBuilderExt.f(4288049734L);
            brushColors[0] = new ColorUtils(color1);
            long color2 = NavGraphBuilderExt.f(4294824348L);
            brushColors[1] = new ColorUtils(color2);
            long color3 = NavGraphBuilderExt.f(4288049734L);
            brushColors[2] = new ColorUtils(color3);
            // Slots 0 and 2 receive the same constant, so the brush runs from one colour to
            // another and back, and both ends of the label match.
            ColorStopList brush = BrushFactory.e(CollectionsHelper.I(brushColors), 0L, 0L, 14);
            long fontSize = NavGraphBuilderExt.J(24);
            FontFamily fontFamily = NewBlockPPremiumScreenKt.getCarattere();
            // Colour and size are left at 0L here because the brush, size 24 and font family are
            // carried inside the TextStyleSpec instead.
            Text.b(exclusiveLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(brush, fontSize, null, fontFamily, 33554362), impl, 0, 0, 131070);
            // Four impl.p(true) calls match the four containers started above. The spacer and
            // image come after the first two, which puts them beside the text column in the outer
            // row rather than inside it.
            impl.p(true);
            impl.p(true);
            ComposeRemember.i(impl, new SpacerSize(1.0F, true));
            ComposeRemember.f(PainterResources.w(R.drawable.blocker_sliding_dog_icon, impl, 0), null, null, null, ContentScaleDefaults.c, 0.0F, null, impl, 24632, 108);
            impl.p(true);
            impl.p(true);
        } else {
            impl.V();
        }
        return Unit.a;
    }

    public final StateSetter getLambda$_1573458836$app() {
        return promoBannerLambda;
    }
}
