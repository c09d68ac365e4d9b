/*
 * Draws the phone-block screen in Compose: a box that holds a padded column of an image, a title
 * string, a description string, a spacer and a 200-unit box with a progress ring and the blocked
 * app's name on top. PhoneBlockContent emits each container by hand through the Composer. Each
 * container is opened with e0 and then given its measure policy, composition context, key hash and
 * modifier, in that order. The ring is drawn by the private draw function, which gets the color
 * and progress held in a remembered ProgressLambda. After each pass a ScopeUpdateLambda holding
 * the original arguments is stored on the recompose scope. The preview renders a fixed lambda
 * inside BlockerTheme using the same flag and restart pattern.
 */
package com.obmefen.blocker.punishment.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.block_screen.BlockScreenUtil;
import com.obmefen.blocker.utils.BlockerThemeKt;

import unnamed.TextLayoutCallback;
import unnamed.ComposerEmptyMarker;
import unnamed.CompositionContext;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.ProgressStroke;
import unnamed.TextOverflow;
import unnamed.ComposeUtils;
import unnamed.ComposerDeferredUpdater;
import unnamed.DrawScope;
import unnamed.ScreenContentDispatcher;
import unnamed.ModifierCompanion;
import unnamed.ComposerUtils;
import unnamed.FontFamily;
import unnamed.ColorScheme;
import unnamed.PaddingHelper;
import unnamed.ProgressLambda;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.Text;
import unnamed.MaterialTheme;
import unnamed.ComposerExtensions;
import unnamed.MeasurePolicy;
import unnamed.BoxAlignment;
import unnamed.ComposeResources;
import unnamed.Arrangement;
import unnamed.Function1;
import unnamed.EmptyModifier;
import unnamed.BoxMeasure;
import unnamed.PainterResources;
import unnamed.Modifier;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.StatusBarHeightState;
import unnamed.ColorTint;
import unnamed.RecomposeScope;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeBundle;
import unnamed.Unit;
import unnamed.ScopeUpdateLambda;
import unnamed.CompositionLocals;
import unnamed.Composer2;
import unnamed.BitUtils;
import unnamed.ColorUtils;
import unnamed.CoroutineBuilders;

public final class PhoneBlockOverlayKt {
    /**
     * The int i carries the caller's change flags, two bits per parameter: mask 6 for
     * violatedAppName, mask 48 for progress, and bit 0 as a force bit passed straight into S.
     */
    public static final void PhoneBlockContent(String violatedAppName, float progress, Composer composer, int i) {
        violatedAppName.getClass();
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.c0(-1010343571);
        int i2 = i;
        // Only when the caller left the name's bits at zero does f(violatedAppName) decide them: 4
        // if it returns true, otherwise 2.
        if ((i & 6) == 0) {
            i2 |= composerImpl.f(violatedAppName) ? 4 : 2;
        }
        // Same rule for progress in mask 48: 32 when c(progress) is true, otherwise 16.
        if ((i & 48) == 0) {
            i2 |= composerImpl.c(progress) ? 32 : 16;
        }
        // The second argument is false only when both parameters are marked with their "false"
        // values and bit 0 is clear. For example, i = 0 with f and c both false gives i2 = 2 | 16
        // = 18, and 18 & 19 = 18, so the whole body is skipped in favour of V().
        if (composerImpl.S(i2 & 1, (i2 & 19) != 18)) {
            // Both fonts are rebuilt on every pass that reaches here; the bold one is shared by
            // the title and the app name, the medium one is used only for the description.
            FontFamily blockerFont = CoroutineBuilders.b(ComposeResources.a(R.font.blocker_bold, null, 14));
            FontFamily blockerFontMedium = CoroutineBuilders.b(ComposeResources.a(R.font.blocker_medium, null, 14));
            ColorScheme colorScheme = ((ColorScheme) composerImpl.j(MaterialTheme.a));
            // jM, the scheme's a color, tints both ring strokes and is one of the two inputs that
            // decide whether the draw lambda is rebuilt.
            long jM = colorScheme.a;
            ((StatusBarHeightState) composerImpl.j(CompositionLocals.h)).X(
                BlockScreenUtil.Companion.statusBarHeight()
            );
            Modifier modifierH = ComposeUtils.h(
                ModifierCompanion.c,
                ((ColorScheme) composerImpl.j(MaterialTheme.a)).n,
                ColorTint.r
            );
            BoxAlignment centerStartAlignment = Alignment2.m;
            MeasurePolicy box = BoxMeasure.d(centerStartAlignment, false);
            // Hash of the composer's T value, stored on the outer box under ComposeNodeKeys.m; the
            // column and ring box repeat this pattern with their own hashes g2 and g4.
            int g = Long.hashCode(composerImpl.T);
            CompositionContext holderContext = composerImpl.l();
            Modifier finalModifier = ComposeUtils.Q(composerImpl, modifierH);
            composerImpl.e0();
            // The S field chooses between creating a node from ComposeNodeFactory.Y and calling
            // n0; the same branch is repeated for each of the three containers.
            if (composerImpl.S) { composerImpl.k(ComposeNodeFactory.Y); } else { composerImpl.n0(); }
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.f, box);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.e, holderContext);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.m, Integer.valueOf(g));
            ComposerExtensions.L(composerImpl);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.setModifier, finalModifier);
            float f3 = 30;
            Modifier paddedModifier = PaddingHelper.C(EmptyModifier.a, f3);
            ColumnMeasurePolicy columnMeasure = ComposeBundle.a(
                Arrangement.c,
                Alignment2.v,
                composerImpl, 48
            );
            int g2 = Long.hashCode(composerImpl.T);
            CompositionContext context = composerImpl.l();
            Modifier columnModifier = ComposeUtils.Q(composerImpl, paddedModifier);
            composerImpl.e0();
            if (composerImpl.S) { composerImpl.k(ComposeNodeFactory.Y); } else { composerImpl.n0(); }
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.f, columnMeasure);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.e, context);
            ComposerDeferredUpdater.v(g2, composerImpl, ComposeNodeKeys.m, composerImpl);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.setModifier, columnModifier);
            // Children are emitted in column order: this 100.0f image first, then the title,
            // description, the 60.0f modifier, and the 200.0f ring box last.
            ComposeRemember.f(
                PainterResources.w(R.drawable.blocker_dog_with_logo, composerImpl, 0),
                null,
                ModifierCompanion.l(EmptyModifier.a, 100.0f),
                null,
                null, 0.0f, null,
                composerImpl, 440, 120
            );
            // Title text from violation_screen_phone_blocked_text, in the scheme's o color at size
            // J(28) with the bold font; the app name below reuses the same color, overflow value
            // and font.
            Text.b(
                ComposerDeferredUpdater.p(
                    EmptyModifier.a,
                    20,
                    composerImpl,
                    R.string.violation_screen_phone_blocked_text, composerImpl
                ),
                null,
                ((ColorScheme) composerImpl.j(MaterialTheme.a)).o,
                NavGraphBuilderExt.J(28),
                TextOverflow.s,
                blockerFont,
                0L, null,
                new TextLayoutCallback(3),
                0L, 0, false, 0, 0, null,
                composerImpl,
                1597440, 0, 260906
            );
            Text.b(
                ComposerDeferredUpdater.p(
                    EmptyModifier.a,
                    16,
                    composerImpl,
                    R.string.violation_screen_desc_text, composerImpl
                ),
                null,
                ((ColorScheme) composerImpl.j(MaterialTheme.a)).o,
                NavGraphBuilderExt.J(16),
                null,
                blockerFontMedium,
                0L, null,
                new TextLayoutCallback(3),
                NavGraphBuilderExt.J(24),
                0, false, 0, 0, null,
                composerImpl,
                24576, 48, 258922
            );
            ComposeRemember.i(composerImpl, ModifierCompanion.g(EmptyModifier.a, 60.0f));
            Modifier imageModifier = ModifierCompanion.l(EmptyModifier.a, 200.0f);
            // z is true when e(jM) is true or the progress bits in mask 112 equal 32, the value
            // set above when c(progress) returned true. In that case, or when P() returns the
            // empty marker, a new ProgressLambda replaces the stored one through k0; otherwise the
            // stored lambda and its old color and progress are reused.
            boolean z = composerImpl.e(jM) | (i2 & 112) == 32;
            Object drawLambda = composerImpl.P();
            if (z || drawLambda == ComposerEmptyMarker.a) {
                drawLambda = new ProgressLambda(jM, progress);
                composerImpl.k0(drawLambda);
            }
            // The draw lambda goes onto the 200.0f modifier of the box whose only child is the app
            // name, so the ring and the name share one box.
            Modifier imageModifierWithSize = ComposeUtils.v(imageModifier, (Function1) drawLambda);
            MeasurePolicy boxMeasure = BoxMeasure.d(
                centerStartAlignment,
                false
            );
            int g4 = Long.hashCode(composerImpl.T);
            CompositionContext imageContext = composerImpl.l();
            Modifier imageFinalModifier = ComposeUtils.Q(composerImpl, imageModifierWithSize);
            composerImpl.e0();
            if (composerImpl.S) { composerImpl.k(ComposeNodeFactory.Y); } else { composerImpl.n0(); }
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.f, boxMeasure);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.e, imageContext);
            ComposerDeferredUpdater.v(g4, composerImpl, ComposeNodeKeys.m, composerImpl);
            ComposerExtensions.O(composerImpl, ComposeNodeKeys.setModifier, imageFinalModifier);
            // The app name is passed through unchanged; (i2 & 14) forwards the name's own flag
            // bits to Text, alongside the constant 1597440.
            Text.b(
                violatedAppName,
                null,
                ((ColorScheme) composerImpl.j(MaterialTheme.a)).o,
                NavGraphBuilderExt.J(42),
                TextOverflow.s,
                blockerFont,
                0L, null, null,
                0L, 0, false, 0, 0, null,
                composerImpl,
                (i2 & 14) | 1597440, 0, 261930
            );
            ComposerUtils.v(composerImpl, true, true, true);
        } else {
            composerImpl.V();
        }
        // t() may return null, and then no restart is stored; otherwise d gets a ScopeUpdateLambda
        // that keeps the original name, progress and flags, so a restart reruns with the same
        // inputs.
        RecomposeScope scopeSTT = composerImpl.t();
        if (scopeSTT != null) {
            scopeSTT.d = new ScopeUpdateLambda(violatedAppName, progress, i, 1);
        }
    }

    /**
     * Both strokes share one width derived from 8.0f by r0, so the track and the arc line up. The
     * track uses jM scaled by 0.15 through ColorUtils.c. The arc sweeps progress × 360 degrees
     * from -90: progress 0.25 gives a 90-degree arc. Progress is not clamped here.
     */
    private static final Unit PhoneBlockContent$lambda$1$0$0$0(long jM, float progress, DrawScope drawScope) {
        drawScope.getClass();
        float fR0 = drawScope.r0(8.0f);
        // Faint full ring as track, then the progress arc starting at the top
        DrawScope.s0(drawScope, ColorUtils.c(0.15f, jM), 0.0f, 0L, new ProgressStroke(fR0, 0.0f, 0, 0, 30), 0, 110);
        DrawScope.K(drawScope, jM, -90.0f, progress * 360.0f, 0L, 0L, 0.0f, new ProgressStroke(fR0, 0.0f, 1, 0, 26), 880);
        return Unit.a;
    }

    private static final Unit PhoneBlockContent$lambda$2(String violatedAppName, float progress, int i, Composer composer, int i2) {
        // Restart path: i | 1 sets bit 0 before BitUtils.E, so the re-entered call always passes a
        // set bit 0 into S.
        PhoneBlockContent(violatedAppName, progress, composer, BitUtils.E(i | 1));
        return Unit.a;
    }

    /**
     * With no parameters of its own, the skip test is just whether any flag bit is set. The themed
     * content is the singleton lambda from ComposableSingletons$PhoneBlockOverlayKt.
     */
    public static final void PhoneBlockOverlayPreview(Composer composer, int i) {
        Composer2 composerImplS = (Composer2) composer;
        composerImplS.c0(360661683);
        if (composerImplS.S(i & 1, i != 0)) {
            BlockerThemeKt.BlockerTheme(null,
                    ComposableSingletons$PhoneBlockOverlayKt.INSTANCE.getLambda$_1828984272$app(), composerImplS, 48, 1);
        } else {
            composerImplS.V();
        }
        RecomposeScope scopeSTT = composerImplS.t();
        if (scopeSTT != null) {
            // ScreenContentDispatcher keeps the original flags so that a restart goes back through
            // the BitUtils.E(i | 1) path below.
            scopeSTT.d = new ScreenContentDispatcher(i, 2);
        }
    }

    private static final Unit PhoneBlockOverlayPreview$lambda$0(int i, Composer composer, int i2) {
        PhoneBlockOverlayPreview(composer, BitUtils.E(i | 1));
        return Unit.a;
    }

    // Entry points used by the generated lambda classes.
    public static Unit invokePreviewRecompose(int i, Composer composer, int i2) {
        return PhoneBlockOverlayPreview$lambda$0(i, composer, i2);
    }

    public static Unit invokeProgressDraw(long jM, float progress, DrawScope drawScope) {
        return PhoneBlockContent$lambda$1$0$0$0(jM, progress, drawScope);
    }

    public static Unit invokeContentRecompose(String violatedAppName, float progress, int i, Composer composer, int i2) {
        return PhoneBlockContent$lambda$2(violatedAppName, progress, i, composer, i2);
    }
}
