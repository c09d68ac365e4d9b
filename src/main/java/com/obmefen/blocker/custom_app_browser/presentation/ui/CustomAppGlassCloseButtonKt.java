/*
 * Builds a close button whose size defaults to 36 and whose look follows a single animated press
 * value. CustomAppGlassCloseButton__jt2gSs packs per-parameter change bits into $dirty, then
 * either emits the button node with a tinted close icon inside or takes the skip branch. Either
 * way it ends by handing a CloseButtonUpdate to the recompose scope, when one is returned. The
 * float State pressProgress is shared by the draw, press-spec and graphics-layer lambdas built
 * during composition, and the private lambda bodies are exposed through the public static wrappers
 * at the end. onClose reaches the button only through the outer modifier built around the
 * interaction source.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.ComposerEmptyMarker;
import unnamed.CompositionContext;
import unnamed.DrawScopeHelper;
import unnamed.Composer;
import unnamed.ComposeNodeFactory;
import unnamed.Shape;
import unnamed.State;
import unnamed.Surface2;
import unnamed.PressLambda;
import unnamed.ComposeUtils;
import unnamed.AnimationHelper;
import unnamed.ContentRenderer;
import unnamed.PressSpec;
import unnamed.ComposerDeferredUpdater;
import unnamed.Event;
import unnamed.InteractionSource;
import unnamed.DrawScope;
import unnamed.ModifierCompanion;
import unnamed.PaddingHelper;
import unnamed.FloatingButton;
import unnamed.NavGraphBuilderExt;
import unnamed.Alignment2;
import unnamed.ComposerExtensions;
import unnamed.MeasurePolicy;
import unnamed.ComposeEmptyMarkerType;
import unnamed.Function1;
import unnamed.EmptyModifier;
import unnamed.DefaultAnimationSpec;
import unnamed.IndexLambda;
import unnamed.AnimationSpec;
import unnamed.BoxMeasure;
import unnamed.PainterResources;
import unnamed.ColorResources;
import unnamed.Modifier;
import unnamed.ActionLambda;
import unnamed.ComposeNodeKeys;
import unnamed.VectorPainterBase;
import unnamed.ReleaseLambda;
import unnamed.ComposeRemember;
import unnamed.GraphicsLayerScope;
import unnamed.ColorTint;
import unnamed.RootViewSupplier;
import unnamed.CloseButtonUpdate;
import unnamed.ReleaseSpec;
import unnamed.RecomposeScope;
import unnamed.ComposeBundle;
import unnamed.Unit;
import unnamed.DrawScale;
import unnamed.Icon;
import unnamed.ComposerImpl;
import unnamed.ChangedFlags;

public final class CustomAppGlassCloseButtonKt {
    private static final long ICON = NavGraphBuilderExt.f(0xFF002954L);

    public static final void CustomAppGlassCloseButton__jt2gSs(
            Function0 onClose,
            ContentRenderer contentDescription,
            Modifier modifier,
            float size,
            Composer $composer2,
            int $changed,
            int $default) {
        onClose.getClass();
        contentDescription.getClass();
        ComposerImpl $composer3 = (ComposerImpl) $composer2;
        $composer3.c0(-506676189);
        int $dirty;
        // Each parameter owns a group of bits in $changed; if its low bits are zero the caller
        // gave no stability info, so the result of h or f on the value picks the "changed" code
        // (4, 32, 256, 2048) or the "same" code (2, 16, 128, 1024).
        if (($changed & 6) == 0) {
            $dirty = ($composer3.h(onClose) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Bit 0x40 of $changed chooses which of the two checks, f or h, judges
            // contentDescription.
            $dirty |= (($changed & 0x40) == 0 ? $composer3.f(contentDescription) : $composer3.h(contentDescription)) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        // Bit 2 of $default means the caller left modifier out; 0x180 is recorded so it is never
        // treated as changed, and EmptyModifier is put in its place below.
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer3.f(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int sizeDefault = $default & 8;
        if (sizeDefault != 0) {
            $dirty |= 0xC00;
        } else if (($changed & 0xC00) == 0) {
            $dirty |= $composer3.c(size) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 plus the low bit of each of the four groups; it equals 1170
        // (2|16|128|1024) only when every parameter reported "same" and bit 0 is clear, and only
        // then is false passed as the second argument.
        if ($composer3.S($dirty & 1, ($dirty & 0x493) != 1170)) {
            EmptyModifier companion = EmptyModifier.a;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // A size left to default becomes 36f; this resolved value is also what the
            // CloseButtonUpdate below captures.
            size = sizeDefault != 0 ? 36.0f : size;
            Object curValue = $composer3.P();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.a;
            // The interaction source is created only when the value read back is the empty marker,
            // otherwise the earlier one is reused, so the same source feeds both the press State
            // and the outer modifier.
            InteractionSource interactionSource = (InteractionSource) (curValue == empty ? ComposerDeferredUpdater.l($composer3) : curValue);
            // The animation target is 1f while the Boolean State from FloatingButton.t is true and
            // 0f otherwise; every later press effect reads this animated value.
            State pressProgress = AnimationHelper.b(CustomAppGlassCloseButton__jt2gSs$lambda$1(FloatingButton.t(interactionSource, $composer3, 6)) ? 1.0f : 0.0f,
                    PaddingHelper.N(0.7f, 1500.0f, null, 4), "closePress", $composer3, 3120, 20);
            Modifier sizedModifier = ModifierCompanion.l(modifier2, size);
            Object animationSpecValue = $composer3.P();
            // Objects that don't depend on pressProgress are built only when the read-back value
            // is the empty marker.
            if (animationSpecValue == empty) {
                animationSpecValue = new RootViewSupplier(18);
                $composer3.k0(animationSpecValue);
            }
            Function0 animationSpecFactory = (Function0) animationSpecValue;
            boolean drawChanged = $composer3.f(pressProgress);
            Object drawValue = $composer3.P();
            // Lambdas that capture pressProgress are rebuilt also when f reports that State
            // changed, so they never hold a stale State.
            if (drawChanged || drawValue == empty) {
                drawValue = new PressLambda(pressProgress, 11);
                $composer3.k0(drawValue);
            }
            Function1 drawBlock = (Function1) drawValue;
            Object shapeValue = $composer3.P();
            if (shapeValue == empty) {
                shapeValue = new RootViewSupplier(19);
                $composer3.k0(shapeValue);
            }
            Function0 shapeFactory = (Function0) shapeValue;
            boolean pressSpecChanged = $composer3.f(pressProgress);
            Object pressSpecValue = $composer3.P();
            if (pressSpecChanged || pressSpecValue == empty) {
                pressSpecValue = new ReleaseLambda(pressProgress, 2);
                $composer3.k0(pressSpecValue);
            }
            Function0 pressSpecFactory = (Function0) pressSpecValue;
            Object releaseSpecValue = $composer3.P();
            if (releaseSpecValue == empty) {
                releaseSpecValue = new RootViewSupplier(20);
                $composer3.k0(releaseSpecValue);
            }
            Function0 releaseSpecFactory = (Function0) releaseSpecValue;
            boolean layerChanged = $composer3.f(pressProgress);
            Object layerValue = $composer3.P();
            if (layerChanged || layerValue == empty) {
                layerValue = new PressLambda(pressProgress, 12);
                $composer3.k0(layerValue);
            }
            Function1 layerBlock = (Function1) layerValue;
            Object eventValue = $composer3.P();
            if (eventValue == empty) {
                eventValue = new IndexLambda(0);
                $composer3.k0(eventValue);
            }
            // Surface2.r receives the sized modifier, contentDescription and the seven factories
            // and lambdas, and ComposerExtensions.k wraps that with the interaction source, an
            // ActionLambda and onClose.
            Modifier closeButtonModifier = ComposerExtensions.k(Surface2.r(sizedModifier, contentDescription, animationSpecFactory, drawBlock,
                    shapeFactory, pressSpecFactory, releaseSpecFactory, layerBlock, (Function1) eventValue, 2944), interactionSource, null,
                    false, new ActionLambda(0), onClose, 12);
            MeasurePolicy measurePolicy = BoxMeasure.d(Alignment2.m, false);
            int hashCode = Long.hashCode($composer3.T);
            CompositionContext compositionContext = $composer3.l();
            Modifier thisElement = ComposeUtils.Q($composer3, closeButtonModifier);
            ComposeBundle.j.getClass();
            $composer3.e0();
            // The field S decides between k with the node factory and n0; in both cases the four
            // node properties are then set in the same order, with L called before the modifier.
            if ($composer3.S) {
                $composer3.k(ComposeNodeFactory.Y);
            } else {
                $composer3.n0();
            }
            ComposerExtensions.O($composer3, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposerExtensions.O($composer3, ComposeNodeKeys.setCompositionLocals, compositionContext);
            Integer compositeKey = hashCode;
            ComposerExtensions.O($composer3, ComposeNodeKeys.setCompositeKeyHash, compositeKey);
            ComposerExtensions.L($composer3);
            ComposerExtensions.O($composer3, ComposeNodeKeys.setModifier, thisElement);
            VectorPainterBase painter = PainterResources.w(R.drawable.close_icon, $composer3, 0);
            long tint = ColorResources.h(R.color.desc_color, $composer3);
            // The icon is 0.46 of the button size, e.g. 36 gives 16.56; the null argument leaves
            // the icon without its own description.
            Icon.b(painter, null, ModifierCompanion.l(companion, 0.46f * size), tint, $composer3, 56, 0);
            $composer3.p(true);
        } else {
            $composer3.V();
        }
        RecomposeScope $composer4 = $composer3.t();
        if ($composer4 != null) {
            // The update captures the resolved modifier and size along with the original $changed
            // and $default.
            $composer4.d = new CloseButtonUpdate(onClose, contentDescription, modifier2, size, $changed, $default);
        }
    }

    private static final boolean CustomAppGlassCloseButton__jt2gSs$lambda$1(State state) {
        // Unboxes the Boolean from the State made by FloatingButton.t; a null value would throw.
        return (Boolean) state.getValue();
    }

    private static final Unit CustomAppGlassCloseButton__jt2gSs$lambda$11(Function0 onClose, ContentRenderer contentDescription, Modifier modifier,
            float size, int $changed, int $default, Composer $composer, int it) {
        // Sets bit 0 of $changed before passing it through ChangedFlags.E, then re-runs the
        // composable with the other arguments unchanged.
        CustomAppGlassCloseButton__jt2gSs(onClose, contentDescription, modifier, size, $composer, ChangedFlags.E($changed | 1), $default);
        return Unit.a;
    }

    private static final float CustomAppGlassCloseButton__jt2gSs$lambda$2(State pressProgress) {
        // Yields the current animated value, which moves between the targets 0f and 1f.
        return ((Number) pressProgress.getValue()).floatValue();
    }

    private static final AnimationSpec CustomAppGlassCloseButton__jt2gSs$lambda$3$0() {
        return new DefaultAnimationSpec();
    }

    private static final Unit CustomAppGlassCloseButton__jt2gSs$lambda$4$0(State pressProgress, DrawScope drawScope) {
        drawScope.getClass();
        DrawScopeHelper.a(drawScope);
        // The DrawScope must be a DrawScale, or this cast throws; its field a multiplies every
        // length drawn here.
        DrawScale scale = (DrawScale) drawScope;
        ComposeRemember.q(drawScope, scale.a * 6.0f);
        // Width grows from 20 at rest to 28 fully pressed and height from 34 to 44, e.g. at 0.5
        // they are 24 and 39 before scaling by scale.a.
        float width = CustomAppGlassCloseButton__jt2gSs$lambda$2(pressProgress) * 8.0f + 20.0f;
        float scaledWidth = scale.a * width;
        float height = CustomAppGlassCloseButton__jt2gSs$lambda$2(pressProgress) * 10.0f + 34.0f;
        ColorTint.I(drawScope, scaledWidth, scale.a * height, 4);
        return Unit.a;
    }

    private static final Shape CustomAppGlassCloseButton__jt2gSs$lambda$5$0() {
        Shape shape = Shape.e;
        return Shape.e;
    }

    private static final PressSpec CustomAppGlassCloseButton__jt2gSs$lambda$6$0(State pressProgress) {
        // The last argument rises from 0.12 at rest to 0.20 when pressProgress reaches 1.
        return new PressSpec(0L, 22, 6.0f, CustomAppGlassCloseButton__jt2gSs$lambda$2(pressProgress) * 0.08f + 0.12f);
    }

    private static final ReleaseSpec CustomAppGlassCloseButton__jt2gSs$lambda$7$0() {
        // Unlike the press spec, these values are constant, so its factory is built only once.
        return new ReleaseSpec(22, 8.0f, 0.38f);
    }

    private static final Unit CustomAppGlassCloseButton__jt2gSs$lambda$8$0(State pressProgress, GraphicsLayerScope layerScope) {
        layerScope.getClass();
        // Scale shrinks from 1.0 to 0.92 as pressProgress goes from 0 to 1, and the same factor is
        // given to both y0 and H so the button keeps its proportions.
        float scale = 1.0f - CustomAppGlassCloseButton__jt2gSs$lambda$2(pressProgress) * 0.08f;
        layerScope.y0(scale);
        layerScope.H(scale);
        return Unit.a;
    }

    private static final Unit CustomAppGlassCloseButton__jt2gSs$lambda$9$0(Event e) {
        // Only the null check runs; the event is otherwise ignored.
        e.getClass();
        return Unit.a;
    }

    // Entry points used by the remembered lambda classes.
    public static PressSpec pressSpecFor(State pressProgress) {
        return CustomAppGlassCloseButton__jt2gSs$lambda$6$0(pressProgress);
    }

    public static ReleaseSpec releaseSpec() {
        return CustomAppGlassCloseButton__jt2gSs$lambda$7$0();
    }

    public static Unit recompose(Function0 onClose, ContentRenderer contentDescription, Modifier modifier, float size, int $changed,
            int $default, Composer $composer, int it) {
        // The int it is forwarded but not used by the lambda body.
        return CustomAppGlassCloseButton__jt2gSs$lambda$11(onClose, contentDescription, modifier, size, $changed, $default, $composer, it);
    }

    public static Unit applyPressScale(State pressProgress, GraphicsLayerScope layerScope) {
        return CustomAppGlassCloseButton__jt2gSs$lambda$8$0(pressProgress, layerScope);
    }

    public static Unit drawPressEffect(State pressProgress, DrawScope drawScope) {
        return CustomAppGlassCloseButton__jt2gSs$lambda$4$0(pressProgress, drawScope);
    }

    public static Unit ignoreEvent(Event e) {
        return CustomAppGlassCloseButton__jt2gSs$lambda$9$0(e);
    }

    public static Shape defaultShape() {
        return CustomAppGlassCloseButton__jt2gSs$lambda$5$0();
    }

    public static AnimationSpec newAnimationSpec() {
        return CustomAppGlassCloseButton__jt2gSs$lambda$3$0();
    }
}
