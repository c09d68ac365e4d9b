/*
 * Draws the blocker's countdown pill and its preview. TimerContent builds a rounded box whose
 * width and label opacity animate between expanded and collapsed states. Inside it, a row shows a
 * logo image and, while visible, a "<time> left" label. A cached draw block paints a faint rounded
 * track inset by half the stroke, then a solid segment of that track whose length is the given
 * fraction of the outline. TimerContentPreview composes one expanded and one collapsed instance
 * for inspection, and each composable registers a restart block that re-invokes it with the same
 * arguments.
 */
package com.obmefen.blocker.block_screen;

import android.graphics.PathMeasure;

import com.blocking.sites.R;

import unnamed.Alignments;
import unnamed.AnimateAsStateKt;
import unnamed.AnimatedValue;
import unnamed.Arrangement;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.CacheDrawBlock;
import unnamed.CacheDrawScope;
import unnamed.ChangedFlags;
import unnamed.ColorFilterParams;
import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicies;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeOutlines;
import unnamed.ComposePath;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.DrawResult;
import unnamed.DrawScope;
import unnamed.DrawTransform;
import unnamed.FloatArgFunction;
import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontListFontFamily;
import unnamed.FontResources;
import unnamed.FontWeight;
import unnamed.Function1;
import unnamed.GraphicsPath;
import unnamed.HorizontalAlignment;
import unnamed.ImageKt;
import unnamed.IntArgFunction;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PathFactory;
import unnamed.PathMeasureBase;
import unnamed.PathMeasureWrapper;
import unnamed.RecomposeScope;
import unnamed.RectangleShapes;
import unnamed.RoundRect;
import unnamed.RoundedCornerShapes;
import unnamed.RowMeasurePolicies;
import unnamed.RowMeasurePolicy;
import unnamed.ShapeDefaults;
import unnamed.SizeModifiers;
import unnamed.SpacerKt;
import unnamed.StrokeStyle;
import unnamed.Text;
import unnamed.TextUnits;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.VectorPainterBase;
import unnamed.VerticalAlignment;

public final class ScreenTimerOverlayKt {
    /**
     * Composes the timer pill from the remaining-time text, the progress fraction, the expanded
     * flag z and the label font. Each parameter owns a 3-bit slot in the changed flags (values
     * 2/4, 16/32, 128/256, 1024/2048), where the higher value means the composer saw a change.
     * Slots the caller left at zero are filled in here by asking the composer directly.
     */
    public static final void TimerContent(String timeLeft, float progress, boolean z, FontFamily dogFontFamily, Composer composer, int i) {
        int i2 = i;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(516354825);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(timeLeft) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(progress) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changed(dogFontFamily) ? 2048 : 1024;
        }
        // 1170 is the sum of the four "unchanged" slot values, so the second argument is false
        // only when every parameter is known unchanged and bit 0 is clear. For example, i2 = 1170
        // yields false, and the body is skipped through skipToGroupEnd.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            long colorResource = ColorResources.colorResource(R.color.blocker_button_color, startRestartGroup);
            // The target width depends on both state and text length. Expanded "10:00" has length
            // 5 and targets 130, expanded "1:00:00" has length 7 and targets 150, and collapsed
            // targets 50, which matches the fixed height of 50.
            AnimatedValue widthState = AnimateAsStateKt.animateDpAsState(z ? timeLeft.length() > 5 ? 150.0f : 130.0f : 50.0f, PaddingHelper.tweenSpec(400, 0, null, 6), "width", startRestartGroup, 432, 8);
            // The label fades in over 400 ms when expanding but out over only 100 ms when
            // collapsing, so it disappears well before the width finishes shrinking.
            AnimatedValue alphaState = AnimateAsStateKt.animateFloatAsState(z ? 1.0f : 0.0f, PaddingHelper.tweenSpec(z ? 400 : 100, 0, null, 6), "alpha", startRestartGroup, 3072, 20);
            float width = TimerContent$lambda$0(widthState);
            ModifierCompanion modifierCompanion = ModifierCompanion.DEFAULT;
            // Clipping to the 40-corner shape before applying the background keeps the button
            // color, and the ring drawn later, inside the rounded outline.
            Modifier background = ComposeUtils.background(ShapeDefaults.clip(SizeModifiers.size(modifierCompanion, width, 50.0f), RoundedCornerShapes.roundedCornerShape(40.0f)), colorResource, RectangleShapes.RECTANGLE);
            // This tests only the progress slot's "changed" bit (32 within mask 112), so the
            // draw-cache function is rebuilt only when progress changes or nothing has been
            // remembered yet. The width and alpha animations then reuse it.
            boolean progressChanged = (i2 & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (progressChanged || rememberedValue == ComposerEmptyMarker.EMPTY) {
                rememberedValue = new FloatArgFunction(progress, 3);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Modifier drawWithCache = ComposeUtils.drawWithCache(background, (Function1) rememberedValue);
            // This box centers its single child, the row, inside the animated pill.
            MeasurePolicy boxMeasurePolicy = BoxMeasure.rememberBoxMeasure(Alignments.center, false);
            int hashCode = Long.hashCode(startRestartGroup.compoundKeyHash);
            CompositionContext currentCompositionContext = startRestartGroup.getCurrentCompositionContext();
            Modifier materialized = ComposeUtils.materialize(startRestartGroup, drawWithCache);
            // This opens the box layout node. Its children are composed until the matching
            // end(true) calls near the bottom of the body.
            startRestartGroup.startReusableNode();
            boolean inserting = startRestartGroup.inserting;
            NodeFactory constructor = ComposeNodeFactory.CONSTRUCTOR;
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only the values set below are updated.
            if (inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(startRestartGroup, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
            Updater.set(startRestartGroup, setCompositionLocals, currentCompositionContext);
            // The composite key hash is the composer's long compound key folded to an int by
            // Long.hashCode before it is stored on the node.
            Integer compositeKeyHash = hashCode;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updater.set(startRestartGroup, setCompositeKeyHash, compositeKeyHash);
            Updater.commit(startRestartGroup);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updater.set(startRestartGroup, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The row places the logo and label from the start edge, centered vertically. It is
            // measured inside the box, so the row as a whole is centered in the pill.
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.START, centerVertically, startRestartGroup, 48);
            int hashCode2 = Long.hashCode(startRestartGroup.compoundKeyHash);
            CompositionContext currentCompositionContext2 = startRestartGroup.getCurrentCompositionContext();
            Modifier materialized2 = ComposeUtils.materialize(startRestartGroup, modifierCompanion);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, rowMeasurePolicy);
            Updater.set(startRestartGroup, setCompositionLocals, currentCompositionContext2);
            ComposeOutlines.setCompositeKeyHash(hashCode2, startRestartGroup, setCompositeKeyHash, startRestartGroup);
            Updater.set(startRestartGroup, setModifier, materialized2);
            VectorPainterBase painterResource = PainterResources.painterResource(R.drawable.blocker_dog_with_logo, startRestartGroup, 0);
            long j = ColorUtils.Unspecified;
            // The logo is a fixed 28-square image with no content description and an unspecified
            // tint, so it keeps its own colors.
            ImageKt.image(painterResource, null, SizeModifiers.squareSize(modifierCompanion, 28.0f), j, startRestartGroup, 3512);
            // The label stays composed while it fades out after collapsing
            if (!z && !(TimerContent$lambda$1(alphaState) > 0.05f)) {
                // Each branch uses its own replace-group key, so the composer can tell the empty
                // branch from the label branch and discards the label's slots when switching. Both
                // branches must end with end(false) to keep groups balanced.
                startRestartGroup.startReplaceGroup(-1981481841);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(-1981922940);
                SpacerKt.spacer(startRestartGroup, SizeModifiers.size(modifierCompanion, 8.0f, 0.0f));
                // The label is the remaining-time text with " left" appended, so "10:00" renders
                // as "10:00 left".
                String label = timeLeft.concat(" left");
                long white = ColorUtils.TextColor;
                // The text color takes the current animated alpha, so at alpha 0.5 the TextColor
                // is drawn half transparent.
                long textColor = ColorUtils.withAlpha(TimerContent$lambda$1(alphaState), white);
                long fontSize = TextUnits.sp(14);
                FontWeight fontWeight = FontWeight.SEMI_BOLD;
                // The shift by 12 moves the font-family slot (bits 10–12) to bits 22–24, which is
                // what the mask 29360128 keeps. This lets the text's own font-family parameter
                // inherit this composable's changed state for that argument.
                Text.text(label, SizeModifiers.fillMaxWidth(modifierCompanion, 1), textColor, fontSize, fontWeight, dogFontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, startRestartGroup,
                        i2 << 12 & 29360128 | 1597488, 24576, 245544);
                startRestartGroup.end(false);
            }
            // These two calls close the row node and then the box node, in the reverse order they
            // were opened.
            startRestartGroup.end(true);
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means this composition read state that may change. The stored block
        // recomposes with the same arguments, and its i | 1 forces the body to run again.
        RecomposeScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = (restartComposer, changed) -> TimerContent$lambda$4(timeLeft, progress, z, dogFontFamily, i, (Composer) restartComposer, (Integer) changed);
        }
    }

    /**
     * Reads the animated width value out of its wrapper as a plain float for the size modifier.
     */
    private static final float TimerContent$lambda$0(AnimatedValue animatedValue) {
        return ((ColorFilterParams) animatedValue.getValue()).value;
    }

    /**
     * Reads the animated alpha, which is used both for the visibility threshold and for the text
     * color.
     */
    private static final float TimerContent$lambda$1(AnimatedValue animatedValue) {
        return ((Number) animatedValue.getValue()).floatValue();
    }

    /**
     * Converts the stroke width to pixels once per cache build. For example, 3 at density 2 gives
     * 6 px, with a 3 px inset on each side. Both paths and the path measurer are allocated here,
     * so every later draw reuses them instead of allocating per frame.
     */
    private static final DrawResult TimerContent$lambda$2$0(float strokeWidth, float cornerRadius, float progress, CacheDrawScope cacheDrawScope) {
        float strokePx = cacheDrawScope.getDensity() * strokeWidth;
        float inset = strokePx / 2.0f;
        ComposePath trackPath = PathFactory.createPath();
        ComposePath progressPath = PathFactory.createPath();
        PathMeasureWrapper pathMeasure = new PathMeasureWrapper(new PathMeasure());
        Function1 drawBlock = drawScope -> TimerContent$lambda$2$0$0(inset, cornerRadius, trackPath, strokePx, progress, pathMeasure, progressPath, (DrawScope) drawScope);
        return cacheDrawScope.cacheDraw(new CacheDrawBlock(drawBlock, 2));
    }

    /**
     * Runs on every draw of the cached block, using the objects prepared by the enclosing cache
     * builder. Both paths are reset at the start, so stale geometry from an earlier size or
     * progress never leaks into the next frame.
     */
    private static final Unit TimerContent$lambda$2$0$0(float inset, float cornerRadius, GraphicsPath trackPath, float strokeWidth, float progress,
            PathMeasureBase pathMeasure, GraphicsPath progressPath, DrawScope drawScope) {
        // Inset by half the stroke so the ring stays inside the bounds
        ((DrawTransform) drawScope.getDrawContext().transform).inset(inset, inset, inset, inset);
        try {
            // The size is packed as two float bit patterns in one long, with width in the high 32
            // bits and height in the low 32 bits.
            float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            // The corner radius is reduced by the inset so the stroke's centerline stays parallel
            // to the clipped outline. At density 2, 40 converts to 80 px, and 80 − 3 gives 77 px.
            float radius = drawScope.toPx(cornerRadius) - inset;
            // The same radius is packed into both halves, then unpacked and repacked as corner, so
            // all four corners of the track get equal x and y radii.
            long radiusPacked = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
            ComposePath track = (ComposePath) trackPath;
            track.reset();
            float radiusX = Float.intBitsToFloat((int) (radiusPacked >> 32));
            float radiusY = Float.intBitsToFloat((int) (radiusPacked & 0xffffffffL));
            long corner = (long) Float.floatToRawIntBits(radiusX) << 32
                    | 0xffffffffL & Float.floatToRawIntBits(radiusY);
            // After the inset, the drawing area starts at the origin and measures width by height,
            // so the track spans the whole inset rectangle.
            GraphicsPath.addRoundRect(track, new RoundRect(0.0f, 0.0f, width, height, corner, corner, corner, corner));
            long white = ColorUtils.TextColor;
            // The full track is always drawn in TextColor at 20% alpha, so the outline is visible
            // even when progress is zero.
            DrawScope.drawPath(drawScope, track, ColorUtils.withAlpha(0.2f, white), 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
            // A progress of zero or less draws only the faint track, which avoids asking for an
            // empty segment.
            if (progress > 0.0f) {
                PathMeasureWrapper measure = (PathMeasureWrapper) pathMeasure;
                measure.setPath(track);
                ComposePath segment = (ComposePath) progressPath;
                segment.reset();
                // The segment runs from the path's start point to the fraction of its total length
                // given by progress. For example, a 400 px outline at progress 0.65 draws the
                // first 260 px, and progress above 1 is bounded by the path's own length.
                measure.getSegment(0.0f, measure.pathMeasure.getLength() * progress, segment);
                // The segment is drawn at full opacity over the faint track, using the same stroke
                // width, so the filled part lines up exactly with it.
                DrawScope.drawPath(drawScope, segment, white, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 1, 0, 26), 52);
            }
        } finally {
            // Undoing the inset in finally restores the draw transform even if path building or
            // drawing throws, so content drawn afterwards is not shifted.
            DrawTransform transform = (DrawTransform) drawScope.getDrawContext().transform;
            float undoInset = -inset;
            transform.inset(undoInset, undoInset, undoInset, undoInset);
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the restart entry point: it re-invokes TimerContent with the captured arguments, and
     * the forced bit 0 makes it recompose rather than skip.
     */
    private static final Unit TimerContent$lambda$4(String str, float f, boolean z, FontFamily fontFamily, int i, Composer composer, int i2) {
        TimerContent(str, f, z, fontFamily, composer, ChangedFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Composes a full-size column with a caption, an expanded pill, a 40 spacer, a second caption
     * and a collapsed pill. Both pills show "10:00" at 0.65 progress, so the two states can be
     * compared side by side.
     */
    public static final void TimerContentPreview(Composer composer, int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-782188029);
        if (startRestartGroup.shouldExecute(i & 1, i != 0)) {
            // The label font is built from the bundled bold font resource and passed to both pill
            // instances.
            FontListFontFamily fontFamilyOf = FontFamilies.fontFamilyOf(FontResources.font(R.font.blocker_bold, null, 14));
            Modifier background = ComposeUtils.background(SizeModifiers.fillMaxSize, ColorUtils.Background, RectangleShapes.RECTANGLE);
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.TOP, start, startRestartGroup, 54);
            int hashCode = Long.hashCode(startRestartGroup.compoundKeyHash);
            CompositionContext currentCompositionContext = startRestartGroup.getCurrentCompositionContext();
            Modifier materialized = ComposeUtils.materialize(startRestartGroup, background);
            startRestartGroup.startReusableNode();
            boolean inserting = startRestartGroup.inserting;
            NodeFactory constructor = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(startRestartGroup, setMeasurePolicy, columnMeasurePolicy);
            NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
            Updater.set(startRestartGroup, setCompositionLocals, currentCompositionContext);
            Integer compositeKeyHash = hashCode;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updater.set(startRestartGroup, setCompositeKeyHash, compositeKeyHash);
            Updater.commit(startRestartGroup);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updater.set(startRestartGroup, setModifier, materialized);
            long white = ColorUtils.TextColor;
            Text.text("Expanded State", null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 390, 0,
                    262138);
            ModifierCompanion modifierCompanion = ModifierCompanion.DEFAULT;
            Modifier paddingAll = PaddingHelper.paddingAll(modifierCompanion, 10.0f);
            BoxAlignment topCenter = Alignments.topCenter;
            // Each pill sits in its own box padded by 10 and aligned top-center, so the pill's
            // animated width stays centered horizontally.
            MeasurePolicy boxMeasurePolicy = BoxMeasure.rememberBoxMeasure(topCenter, false);
            int hashCode2 = Long.hashCode(startRestartGroup.compoundKeyHash);
            CompositionContext currentCompositionContext2 = startRestartGroup.getCurrentCompositionContext();
            Modifier materialized2 = ComposeUtils.materialize(startRestartGroup, paddingAll);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, boxMeasurePolicy);
            Updater.set(startRestartGroup, setCompositionLocals, currentCompositionContext2);
            ComposeOutlines.setCompositeKeyHash(hashCode2, startRestartGroup, setCompositeKeyHash, startRestartGroup);
            Updater.set(startRestartGroup, setModifier, materialized2);
            TimerContent("10:00", 0.65f, true, fontFamilyOf, startRestartGroup, 438);
            // This closes the first padded box and then adds the 40 spacer that separates the
            // expanded example from the second caption.
            ComposeOutlines.endNodeAndAddSpacer(startRestartGroup, true, modifierCompanion, 40.0f, startRestartGroup);
            Text.text("Collapsed (Perfect Circle) State", null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, startRestartGroup, 390, 0, 262138);
            Modifier paddingAll2 = PaddingHelper.paddingAll(modifierCompanion, 10.0f);
            MeasurePolicy boxMeasurePolicy2 = BoxMeasure.rememberBoxMeasure(topCenter, false);
            int hashCode3 = Long.hashCode(startRestartGroup.compoundKeyHash);
            CompositionContext currentCompositionContext3 = startRestartGroup.getCurrentCompositionContext();
            Modifier materialized3 = ComposeUtils.materialize(startRestartGroup, paddingAll2);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, setMeasurePolicy, boxMeasurePolicy2);
            Updater.set(startRestartGroup, setCompositionLocals, currentCompositionContext3);
            ComposeOutlines.setCompositeKeyHash(hashCode3, startRestartGroup, setCompositeKeyHash, startRestartGroup);
            Updater.set(startRestartGroup, setModifier, materialized3);
            TimerContent("10:00", 0.65f, false, fontFamilyOf, startRestartGroup, 438);
            // These calls close the second padded box and then the outer column, matching the
            // nodes opened earlier.
            startRestartGroup.end(true);
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original flags so a later recomposition can re-run
            // this preview with the same inputs.
            endRestartGroup.block = new IntArgFunction(i, 12);
        }
    }

    /**
     * This re-invokes the preview with bit 0 forced on, in the same way TimerContent's restart
     * lambda does.
     */
    private static final Unit TimerContentPreview$lambda$1(int i, Composer composer, int i2) {
        TimerContentPreview(composer, ChangedFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public static access to the preview restart lambda, forwarding all three arguments
     * unchanged.
     */
    public static Unit restartTimerContentPreview(int i, Composer composer, int i2) {
        return TimerContentPreview$lambda$1(i, composer, i2);
    }

    // Progress ring with a 3dp stroke and 40dp corners
    public static DrawResult timerProgressDrawCache(float progress, CacheDrawScope cacheDrawScope) {
        // The 40 corner radius equals the corner of the box's clip shape in TimerContent, so the
        // inset ring follows the same outline the background is clipped to.
        return TimerContent$lambda$2$0(3.0f, 40.0f, progress, cacheDrawScope);
    }
}
