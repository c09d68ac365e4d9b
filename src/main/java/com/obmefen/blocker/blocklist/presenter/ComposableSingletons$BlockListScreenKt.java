/*
 * Holds one cached composable lambda that draws the swipe-to-delete background for the block list.
 * The background is a rectangle filled with the delete colour, padded, with a centred white delete
 * icon inside. The static initializer creates the lambda once. deleteSwipeBackground runs the
 * drawing code directly. The icon's vector is built on the first draw and kept in IconCache, so
 * later draws and recompositions reuse it.
 */
package com.obmefen.blocker.blocklist.presenter;

import com.blocking.sites.R;

import java.util.ArrayList;

import unnamed.Alignments;
import unnamed.BoxMeasure;
import unnamed.ClosePath;
import unnamed.ColorResources;
import unnamed.Colors;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.HorizontalTo;
import unnamed.IconCache;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.LambdaBody;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierUtils;
import unnamed.NodeUpdater;
import unnamed.PaddingHelper;
import unnamed.PathBuilder;
import unnamed.PathFillTypes;
import unnamed.RelativeVerticalTo;
import unnamed.RowScope;
import unnamed.Shapes;
import unnamed.SolidColor;
import unnamed.Strings;
import unnamed.Unit;
import unnamed.VerticalTo;

public final class ComposableSingletons$BlockListScreenKt {
    public static final ComposableSingletons$BlockListScreenKt INSTANCE = new ComposableSingletons$BlockListScreenKt();
    private static ComposableLambda lambda$1699214990;

    static {
        LambdaBody body = new LambdaBody(13);
        // The key given here is the same number that appears in the field name.
        lambda$1699214990 = new ComposableLambdaImpl(1699214990, false, body);
    }

    /**
     * Public entry point. It does nothing but forward to the private lambda body.
     */
    public static Unit deleteSwipeBackground(RowScope rowScope, Composer composer, int changed) {
        return lambda_1699214990$lambda$0(rowScope, composer, changed);
    }

    private static final Unit lambda_1699214990$lambda$0(RowScope rowScope, Composer composer, int changed) {
        rowScope.getClass();
        // The body may be skipped only when bits 0x11 of changed equal exactly 16. For example,
        // changed = 16 gives false and allows a skip, while changed = 17 or 0 gives true.
        boolean notSkippable = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When execution is not needed, skipToGroupEnd keeps the output of the previous
        // composition instead of rebuilding the node.
        if (composerImpl.shouldExecute(forceFlag, notSkippable)) {
            // The modifier chain puts the background colour on a rectangle first and then adds
            // padding with the values 20 and 0, so the coloured area includes the padded space.
            Modifier modifier = PaddingHelper.padding(ModifierUtils.background(ModifierCompanion.INSTANCE, ColorResources.colorResource(R.color.blocker_block_list_swipe_delete_color, composerImpl), Shapes.RECTANGLE), 20.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxMeasure.maybeCachedBoxMeasurePolicy(Alignments.CENTER, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierUtils.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            // On first insertion a new node is created. On recomposition the existing node is
            // reused, and only the properties set below are updated.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composerImpl, ComposeNodeKeys.SET_COMPOSITION_LOCALS, localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composerImpl, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.applyNodeUpdates(composerImpl);
            // The modifier is set after applyNodeUpdates, following the measure policy, locals and
            // key hash.
            NodeUpdater.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, materializedModifier);
            ImageVector deleteIcon = IconCache.filledDelete;
            if (deleteIcon == null) {
                // Builds the "Filled.Delete" vector once and caches it
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.NON_ZERO;
                SolidColor fill = new SolidColor(Colors.BLACK);
                PathBuilder path = new PathBuilder();
                // First subpath, the can body: from (6,19) it curves round the bottom corners to
                // (18,19), goes up to y 7, across to x 6 and back down 12 to y 19, then closes.
                path.moveTo(6.0F, 19.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                VerticalTo verticalTo = new VerticalTo(7.0F);
                // Some nodes are appended straight to path.nodes between builder calls, so each
                // must be added in drawing order.
                ArrayList nodes = path.nodes;
                nodes.add(verticalTo);
                nodes.add(new HorizontalTo(6.0F));
                nodes.add(new RelativeVerticalTo(12.0F));
                ClosePath close = ClosePath.INSTANCE;
                nodes.add(close);
                // Second subpath, the lid: (19,4) → (15.5,4) → (14.5,3) → (9.5,3) → (8.5,4) →
                // (5,4) → (5,6) → (19,6) → (19,4), which gives a strip with a raised handle.
                path.moveTo(19.0F, 4.0F);
                path.horizontalLineToRelative(-3.5F);
                path.lineToRelative(-1.0F, -1.0F);
                path.horizontalLineToRelative(-5.0F);
                path.lineToRelative(-1.0F, 1.0F);
                nodes.add(new HorizontalTo(5.0F));
                nodes.add(new RelativeVerticalTo(2.0F));
                path.horizontalLineToRelative(14.0F);
                nodes.add(new VerticalTo(4.0F));
                nodes.add(close);
                // The path is filled black here. The colour shown on screen comes from the tint
                // passed to icon below.
                ImageVectorBuilder.addPath(builder, nodes, fill);
                deleteIcon = builder.build();
                IconCache.filledDelete = deleteIcon;
            }
            // The icon is tinted white and labelled with the common delete string for
            // accessibility.
            IconKt.icon(deleteIcon, Strings.stringResource(R.string.common_string_delete, composerImpl), null, Colors.WHITE, composerImpl, 3072, 4);
            // Closes the node group opened by startReusableNode. Without it the composer's groups
            // would not balance.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableLambda getLambda$1699214990$app() {
        return lambda$1699214990;
    }
}
