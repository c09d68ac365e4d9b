/*
 * Draws a loading screen as Compose functions that drive the composer directly: a Rive animation
 * with optional title and subtitle text beneath it. BlockerLoader_yrwZFoE is the entry point. It
 * draws nothing when its first flag is false; otherwise it shows BlockerLoaderContent, either
 * inside a dialog or in place over a full-size background of the given colour.
 * BlockerLoaderContent lays out a centred column whose upper box, full width and 55% high, holds
 * BlockerLoaderRive. BlockerLoaderRive draws the animation file's "Loader" state machine only once
 * a Rive worker and the loaded file are both available. Each function opens a restart group under
 * a fixed integer key and, on exit, gives the recompose scope a block built from its arguments;
 * the small static methods at the end rerun or fill in these functions with stored arguments.
 */
package com.obmefen.blocker.blocker_loader_progress;

import app.rive.Alignment;
import app.rive.Artboard;
import app.rive.ArtboardKt;
import app.rive.Fit;
import app.rive.RememberRiveWorkerKt;
import app.rive.Result;
import app.rive.RiveFile;
import app.rive.RiveFileKt;
import app.rive.RiveFileSource;
import app.rive.RiveKt;
import app.rive.StateMachine;
import app.rive.StateMachineKt;
import app.rive.core.CommandQueue;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.BitUtils;
import unnamed.BoxMeasure;
import unnamed.ColorResources;
import unnamed.ColorSelector;
import unnamed.ColorTint;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentUpdateBlock;
import unnamed.CoroutineBuilders;
import unnamed.DebugLog;
import unnamed.DialogProperties;
import unnamed.EmptyLambda;
import unnamed.EmptyModifier;
import unnamed.FontResource;
import unnamed.HorizontalAlignment;
import unnamed.LazyListStateFactory;
import unnamed.LoaderContentLambda;
import unnamed.LoaderUpdateBlock;
import unnamed.LoadingIndicatorLambda;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.NodeUpdates;
import unnamed.ObjectPools;
import unnamed.PaddingHelper;
import unnamed.RecomposeScope;
import unnamed.TextComposables;
import unnamed.TextLayoutCallback;
import unnamed.Unit;

public final class BlockerloaderKt {
    /**
     * i carries the caller's change flags, three bits per parameter above bit 0. i2 is a default
     * mask whose bits 2, 4, 8 and 16 mean the title, subtitle, dialog flag and colour were
     * omitted. The first flag z has no default bit, so it must always be given.
     */
    public static final void BlockerLoader_yrwZFoE(boolean z, String str, String subtitleText, boolean z2, long j, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1491330829);
        int i3;
        // When the caller left a parameter's slot at 0, the composer compares the value with the
        // last one and stores 4 (changed) or 2 (unchanged) in that slot; a non-zero slot from the
        // caller is kept as it is.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        String str2;
        if (i4 != 0) {
            // A defaulted parameter gets both bits of its slot set (48 is bits 4 and 5), so no
            // comparison is made; 384, 3072 and 24576 do the same for the later slots.
            i3 |= 48;
            str2 = str;
        } else if ((i & 48) == 0) {
            str2 = str;
            i3 |= composerImpl.changed(str) ? 32 : 16;
        } else {
            str2 = str;
        }
        int i5 = i2 & 4;
        String str3;
        if (i5 != 0) {
            i3 |= 384;
            str3 = subtitleText;
        } else if ((i & 384) == 0) {
            str3 = subtitleText;
            i3 |= composerImpl.changed(subtitleText) ? 256 : 128;
        } else {
            str3 = subtitleText;
        }
        int i6 = i2 & 8;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerImpl.changed(z2) ? 2048 : 1024;
        }
        int i7 = i2 & 16;
        if (i7 != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composerImpl.changed(j) ? 16384 : 8192;
        }
        RecomposeScope endRestartGroup;
        // Mask 9363 keeps bit 0 and bits 1, 4, 7, 10 and 13, the 2-valued bit of each of the five
        // slots. It equals 9362 only when every slot reads unchanged or defaulted and bit 0 is
        // clear; then the second argument is false and the composer may skip to the group end.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            // Defaults are resolved only in the executing branch. With all defaults taken, the
            // loader appears as a dialog with empty texts and the colour ColorUtils.lerp(0.3f,
            // ColorUtils.base).
            if (i4 != 0) {
                str2 = "";
            }
            if (i5 != 0) {
                str3 = "";
            }
            if (i6 != 0) {
                z2 = true;
            }
            if (i7 != 0) {
                j = ColorUtils.lerp(0.3f, ColorUtils.base);
            }
            // A false z draws nothing: the restart group is closed here and the early return means
            // endRestartGroup runs only once on this path.
            if (!z) {
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    // The block gets the resolved texts, flag and colour plus the original i and
                    // i2. Its last argument is 0 on this early exit and 1 at the normal exit
                    // below.
                    endRestartGroup.block = new LoaderUpdateBlock(z, str2, str3, z2, j, i, i2, 0);
                    return;
                }
                return;
            }
            if (z2) {
                // The dismiss callback is stored with updateRememberedValue on first composition,
                // when the slot still holds EMPTY, so later recompositions hand the same instance
                // to the dialog.
                composerImpl.startReplaceableGroup(-1094765751);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == ComposerEmptyMarker.EMPTY) {
                    rememberedValue = new EmptyLambda(16);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The dialog body gets the two texts and the colour through LoaderContentLambda;
                // all three DialogProperties flags are false.
                ComposeRemember.dialog((Function0) rememberedValue, new DialogProperties(false, false, false), ComposableLambdaFactory.composableLambda(-2006608086, new LoaderContentLambda(str2, str3, j), composerImpl), composerImpl, 438);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1094255150);
                // (i3 >> 3) & 126 moves the title slot from bits 4-6 to bits 1-3 and the subtitle
                // slot from bits 7-9 to bits 4-6, the first two slots of BlockerLoaderContent.
                // Example: a changed title (32) and an unchanged subtitle (128) give 160 >> 3 =
                // 20, which is 4 in slot one and 16 in slot two.
                BlockerLoaderContent(str2, str3, ComposeUtils.background(ModifierCompanion.FILL_MAX_SIZE, j, ColorTint.SHAPE), composerImpl, (i3 >> 3) & 126, 0);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Normal exit: the rerun block carries the same arguments as on the early exit, with last
        // argument 1.
        endRestartGroup.block = new LoaderUpdateBlock(z, str2, str3, z2, j, i, i2, 1);
    }

    /**
     * Only the modifier has a default (bit 4 of i2, giving EmptyModifier). Both texts must be
     * non-null, because their length decides whether each text line and its spacer are drawn.
     */
    private static final void BlockerLoaderContent(String titleText, String subtitleText, Modifier modifier, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(84356608);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(titleText) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(subtitleText) ? 32 : 16;
        }
        int i4 = i2 & 4;
        Modifier modifier2;
        if (i4 != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (i4 != 0) {
                modifier2 = emptyModifier;
            }
            // The font is built from R.font.blocker_medium on every execution and is shared by
            // both text lines.
            FontResource fontFamily = CoroutineBuilders.fontFamily(ComposeResources.font(R.font.blocker_medium, null, 14));
            HorizontalAlignment horizontalAlignment = Alignment2.CenterHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = LazyListStateFactory.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composerImpl, 54);
            // The column's layout node is emitted by hand. A new node is created while the
            // composer is inserting, and the existing one is reused otherwise. Then the measure
            // policy, local scope and key hash are set, pending updates are flushed, and the
            // modifier is applied last.
            int i5 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier materialize = ComposeUtils.materialize(composerImpl, modifier2);
            ComposeBundle.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey composeNodeKey = ComposeNodeKeys.MEASURE_POLICY;
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey, columnMeasurePolicy);
            ComposeNodeKey composeNodeKey2 = ComposeNodeKeys.COMPOSITION_CONTEXT;
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey2, currentCompositionLocalScope);
            Integer valueOf = Integer.valueOf(i5);
            ComposeNodeKey composeNodeKey3 = ComposeNodeKeys.COMPOSITE_KEY_HASH;
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey3, valueOf);
            ComposerDeferredUpdater.flushUpdates(composerImpl);
            ComposeNodeKey composeNodeKey4 = ComposeNodeKeys.MODIFIER;
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey4, materialize);
            // The box that hosts the animation fills the full width and 55% of the height and
            // centres its child; its node is emitted with the same steps as the column's.
            Modifier fillMaxHeight = ModifierCompanion.fillMaxHeight(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0f), 0.55f);
            MeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.Center, false);
            int i6 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
            Modifier materialize2 = ComposeUtils.materialize(composerImpl, fillMaxHeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey, boxMeasurePolicy);
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey2, currentCompositionLocalScope2);
            NodeUpdates.setCompositeKeyHash(i6, composerImpl, composeNodeKey3, composerImpl);
            ComposerDeferredUpdater.setNode(composerImpl, composeNodeKey4, materialize2);
            // 6 fills the modifier slot that BlockerLoaderRive tests with (i & 6), so that
            // function does not compare the modifier.
            BlockerLoaderRive(ModifierCompanion.FILL_MAX_SIZE, composerImpl, 6, 0);
            // endReplaceableGroup gets true here and at the column's end, where a node was
            // started, and false after plain replaceable groups.
            composerImpl.endReplaceableGroup(true);
            // The non-empty branch opens its own keyed group, and the empty branch opens and
            // closes a group under a different key, so each outcome leaves a distinct group in the
            // composition.
            if (titleText.length() > 0) {
                composerImpl.startReplaceableGroup(497180563);
                ComposeRemember.spacer(composerImpl, ModifierCompanion.padding(emptyModifier, 10.0f));
                long sp = NavGraphBuilderExt.sp(16);
                long colorResource = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
                // (i3 & 14) passes the title's own change slot on as the text call's first slot.
                TextComposables.text(titleText, PaddingHelper.padding(emptyModifier, 32.0f, 0.0f, 2), colorResource, sp, null, fontFamily, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, (i3 & 14) | 24624, 0, 260968);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(497554392);
                composerImpl.endReplaceableGroup(false);
            }
            if (subtitleText.length() > 0) {
                composerImpl.startReplaceableGroup(497606317);
                ComposeRemember.spacer(composerImpl, ModifierCompanion.padding(emptyModifier, 10.0f));
                long sp2 = NavGraphBuilderExt.sp(16);
                long colorResource2 = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
                // ((i3 >> 3) & 14) moves the subtitle slot from bits 4-6 down to bits 1-3, the
                // text call's first slot. The subtitle uses the same size and colour resource as
                // the title.
                TextComposables.text(subtitleText, PaddingHelper.padding(emptyModifier, 32.0f, 0.0f, 2), colorResource2, sp2, null, fontFamily, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composerImpl, ((i3 >> 3) & 14) | 24624, 0, 260968);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(497985912);
                composerImpl.endReplaceableGroup(false);
            }
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps the resolved modifier, so on a rerun EmptyModifier is passed
            // explicitly while the default bit in i2 stays set.
            endRestartGroup.block = new ContentUpdateBlock(titleText, subtitleText, modifier2, i, i2, 0);
        }
    }

    private static final Unit BlockerLoaderContent$lambda$1(String str, String str2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        // Reruns BlockerLoaderContent with the stored arguments. It sets bit 0 of the original
        // flags, the bit each function passes first to shouldExecute, before
        // BitUtils.updateChanged; the incoming i3 is ignored.
        int updateChanged = BitUtils.updateChanged(i | 1);
        BlockerLoaderContent(str, str2, modifier, composer, updateChanged, i2);
        return Unit.INSTANCE;
    }

    /**
     * Plays the "Loader" state machine of R.raw.blocky_dog_loader_anim. It draws nothing while no
     * Rive worker is available, while the file is loading, or after a load error. The modifier
     * defaults to EmptyModifier when bit 1 of i2 is set.
     */
    private static final void BlockerLoaderRive(Modifier modifier, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1867918123);
        int i3;
        Modifier modifier2;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            i3 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // (i3 & 3) == 2 only when the modifier slot has its 2-valued bit set and bit 0 is clear;
        // that makes the second argument false.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            if ((i2 & 1) != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            // The state passed to rememberRiveWorkerOrNull starts as null and is stored on first
            // composition, so every recomposition passes the same MutableState.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerEmptyMarker.EMPTY) {
                rememberedValue = ComposerDeferredUpdater.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CommandQueue rememberRiveWorkerOrNull = RememberRiveWorkerKt.rememberRiveWorkerOrNull((MutableState) rememberedValue, false, false, null, false, composerImpl, 6,
                    30);
            // With no worker, the function logs, closes its restart group early and returns, so
            // the second endRestartGroup is not reached. The block's last argument is 0 here and 1
            // at the normal exit.
            if (rememberRiveWorkerOrNull == null) {
                DebugLog debugLog = ObjectPools.POOL;
                Object[] objArr = new Object[0];
                debugLog.getClass();
                DebugLog.info(objArr);
                RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new LoadingIndicatorLambda(modifier2, i, i2, 0);
                    return;
                }
                return;
            }
            // The returned Result is tested for Loading, Error and Success in turn; any other
            // subtype throws through ColorSelector.unknownResultState.
            Result<RiveFile> rememberRiveFile = RiveFileKt.rememberRiveFile(RiveFileSource.RawRes.Companion.from(R.raw.blocky_dog_loader_anim,
                    composerImpl, 48), rememberRiveWorkerOrNull, composerImpl, RiveFileSource.RawRes.$stable | (CommandQueue.$stable << 3));
            if (rememberRiveFile instanceof Result.Loading) {
                // Loading and Error each open and close an empty group under their own key, so
                // nothing is drawn until the file has loaded.
                composerImpl.startReplaceableGroup(1553000748);
                composerImpl.endReplaceableGroup(false);
            } else if (rememberRiveFile instanceof Result.Error) {
                composerImpl.startReplaceableGroup(1553043218);
                composerImpl.endReplaceableGroup(false);
                DebugLog debugLog2 = ObjectPools.POOL;
                ((Result.Error) rememberRiveFile).getThrowable();
                Object[] objArr2 = new Object[0];
                debugLog2.getClass();
                DebugLog.error(objArr2);
            } else {
                if (!(rememberRiveFile instanceof Result.Success)) {
                    throw ColorSelector.unknownResultState(composerImpl, -226998913, false);
                }
                composerImpl.startReplaceableGroup(1553184330);
                RiveFile riveFile = (RiveFile) ((Result.Success) rememberRiveFile).getValue();
                // The artboard is taken from the file with default arguments, and the "Loader"
                // state machine is looked up on it. Fit.Contain with TopCenter keeps the whole
                // artboard in view, pinned to the top of the box.
                Artboard rememberArtboard = ArtboardKt.rememberArtboard(riveFile, null, composerImpl, 0, 2);
                int i4 = Artboard.$stable;
                // ((i3 << 3) & 112) lifts the modifier slot from bits 1-3 to bits 4-6, the slot of
                // Rive's second parameter; for example, a changed modifier, 4, becomes 32.
                RiveKt.Rive(riveFile, modifier2, false, rememberArtboard,
                        StateMachineKt.rememberStateMachine(rememberArtboard, "Loader", composerImpl, i4 | 48, 0), null,
                        new Fit.Contain(Alignment.TopCenter), 0, null, null, null, null, null, composerImpl,
                        (i4 << 9) | ((i3 << 3) & 112) | (StateMachine.$stable << 12) | (Fit.Contain.$stable << 18), 0, 8100);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new LoadingIndicatorLambda(modifier2, i, i2, 1);
        }
    }

    /**
     * This method and the next rerun BlockerLoaderRive the same way: they set bit 0 of the stored
     * flags before BitUtils.updateChanged and ignore the trailing i3.
     */
    private static final Unit BlockerLoaderRive$lambda$1$0(Modifier modifier, int i, int i2, Composer composer, int i3) {
        int updateChanged = BitUtils.updateChanged(i | 1);
        BlockerLoaderRive(modifier, composer, updateChanged, i2);
        return Unit.INSTANCE;
    }

    private static final Unit BlockerLoaderRive$lambda$2(Modifier modifier, int i, int i2, Composer composer, int i3) {
        int updateChanged = BitUtils.updateChanged(i | 1);
        BlockerLoaderRive(modifier, composer, updateChanged, i2);
        return Unit.INSTANCE;
    }

    /**
     * Reruns BlockerLoader_yrwZFoE with the stored arguments, with bit 0 of i set; lambda$3 below
     * has the same body.
     */
    private static final Unit BlockerLoader_yrwZFoE$lambda$0(boolean z, String str, String str2, boolean z2, long j, int i, int i2, Composer composer, int i3) {
        int updateChanged = BitUtils.updateChanged(i | 1);
        BlockerLoader_yrwZFoE(z, str, str2, z2, j, composer, updateChanged, i2);
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit and does nothing else.
     */
    private static final Unit BlockerLoader_yrwZFoE$lambda$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Dialog body: it skips when (i & 3) == 2. Otherwise it draws the content over a full-size
     * background of colour j and passes 0 flags, so BlockerLoaderContent compares both texts and
     * the modifier itself.
     */
    private static final Unit BlockerLoader_yrwZFoE$lambda$2(String str, String str2, long j, Composer composer, int i) {
        boolean z = (i & 3) != 2;
        int i1 = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i1, z)) {
            BlockerLoaderContent(str, str2, ComposeUtils.background(ModifierCompanion.FILL_MAX_SIZE, j, ColorTint.SHAPE), composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit BlockerLoader_yrwZFoE$lambda$3(boolean z, String str, String str2, boolean z2, long j, int i, int i2, Composer composer, int i3) {
        int updateChanged = BitUtils.updateChanged(i | 1);
        BlockerLoader_yrwZFoE(z, str, str2, z2, j, composer, updateChanged, i2);
        return Unit.INSTANCE;
    }

    /**
     * Each public method from here on only forwards its arguments to the private body above it,
     * giving that body a public name.
     */
    public static Unit recomposeContent(String str, String str2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        return BlockerLoaderContent$lambda$1(str, str2, modifier, i, i2, composer, i3);
    }

    public static Unit onDialogDismiss() {
        return BlockerLoader_yrwZFoE$lambda$1$0();
    }

    public static Unit dialogContent(String str, String str2, long j, Composer composer, int i) {
        return BlockerLoader_yrwZFoE$lambda$2(str, str2, j, composer, i);
    }

    public static Unit recomposeHiddenLoader(boolean z, String str, String str2, boolean z2, long j, int i, int i2, Composer composer, int i3) {
        return BlockerLoader_yrwZFoE$lambda$0(z, str, str2, z2, j, i, i2, composer, i3);
    }

    public static Unit recomposeLoader(boolean z, String str, String str2, boolean z2, long j, int i, int i2, Composer composer, int i3) {
        return BlockerLoader_yrwZFoE$lambda$3(z, str, str2, z2, j, i, i2, composer, i3);
    }

    public static Unit recomposeRive(Modifier modifier, int i, int i2, Composer composer, int i3) {
        return BlockerLoaderRive$lambda$2(modifier, i, i2, composer, i3);
    }

    public static Unit recomposeRiveWithoutWorker(Modifier modifier, int i, int i2, Composer composer, int i3) {
        return BlockerLoaderRive$lambda$1$0(modifier, i, i2, composer, i3);
    }
}
