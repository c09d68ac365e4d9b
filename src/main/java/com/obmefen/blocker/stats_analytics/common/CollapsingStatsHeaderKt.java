/*
 * Draws a stats header whose height, title and subtitle follow a collapse fraction from 0 to 1,
 * and maps a scroll state to that fraction. rememberCollapseFraction caches a derived state built
 * from a CollapseFractionLambda over the scroll state, and collapseFractionOf, reached through
 * collapseFraction, turns the scroll index and offset into the fraction.
 * CollapsingStatsHeader_tOXsyB8 lays out a full-width box with an interpolated height, an optional
 * leading slot, a fading title and a fading subtitle. On restart, its scope calls
 * recomposeCollapsingStatsHeader, which re-enters the header with the force bit set.
 */
package com.obmefen.blocker.stats_analytics.common;

import unnamed.Alignment2;
import unnamed.BitUtils;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.BoxScopeHolder;
import unnamed.CollapseFractionLambda;
import unnamed.ColorUtils;
import unnamed.ComposeContent;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.EmptyModifier;
import unnamed.FloatState;
import unnamed.FontFamily;
import unnamed.MathUtils;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeConstructor;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.RecomposeScope;
import unnamed.Surface2;
import unnamed.Text;
import unnamed.TimePickerState;
import unnamed.Unit;

public final class CollapsingStatsHeaderKt {
   private static final float HEADER_COLLAPSE_PX = 260.0F;
   /**
    * The leading slot's reserved width; when a slot is present, the subtitle starts LEADING_WIDTH
    * + 12 = 52 from the start edge.
    */
   private static final float LEADING_WIDTH = 40.0F;

   /**
    * Builds a dirty mask from changed and defaults. Each parameter owns a 3-bit slot starting at
    * bit 1: collapseFraction uses bits 1–3, title bits 4–6, and so on. Defaults bits 8 to 0x80
    * mark modifier, expandedHeight, collapsedHeight, titleSp and leadingSlot as omitted.
    */
   public static final void CollapsingStatsHeader_tOXsyB8(float collapseFraction, String title, String subtitle, Modifier modifier, float expandedHeight, float collapsedHeight, int titleSp, ComposeContent leadingSlot, Composer composer, int changed, int defaults) {
      int dirty = changed;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(1668798914);
      // A zero slot means the caller did not say, so the composer is asked. It writes 4 (changed)
      // or 2 (same) here, and the same pair shifted left by 3 per later slot, e.g. 32 or 16 for
      // title.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changedFloat(collapseFraction) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(title) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.changed(subtitle) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         // An omitted argument gets both slot bits (0xc00 here). Its default is substituted only
         // inside the executing branch below, so a skipped call keeps the raw argument.
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }

      int expandedHeightDefault = defaults & 0x10;
      if (expandedHeightDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composerImpl.changedFloat(expandedHeight) ? 16384 : 8192;
      }

      int collapsedHeightDefault = defaults & 0x20;
      if (collapsedHeightDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composerImpl.changedFloat(collapsedHeight) ? 131072 : 65536;
      }

      int titleSpDefault = defaults & 0x40;
      if (titleSpDefault != 0) {
         dirty |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirty |= composerImpl.changedInt(titleSp) ? 1048576 : 524288;
      }

      int leadingSlotDefault = defaults & 0x80;
      int flags;
      if (leadingSlotDefault != 0) {
         flags = dirty | 0xc00000;
      } else {
         flags = (changed & 0xc00000) == 0 ? dirty | (composerImpl.changedInstance(leadingSlot) ? 8388608 : 4194304) : dirty;
      }

      ComposeContent resolvedLeadingSlot;
      // The mask 0x492493 keeps bit 0 plus each slot's low bit. It equals 4793490 (0x492492) only
      // when bit 0 is clear and every slot carries that low bit, as the same-marker 2 and the
      // default marker 0xc00 both do. A single changed slot, such as 4 for collapseFraction, makes
      // the second argument true.
      if (composerImpl.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
         Modifier emptyModifier = EmptyModifier.INSTANCE;
         if (modifierDefault != 0) {
            resolvedModifier = emptyModifier;
         }

         // The defaults are 130 expanded, 56 collapsed and 36 sp for the title; each applies only
         // when its defaults bit is set.
         if (expandedHeightDefault != 0) {
            expandedHeight = 130.0F;
         }

         if (collapsedHeightDefault != 0) {
            collapsedHeight = 56.0F;
         }

         titleSp = titleSpDefault != 0 ? 36 : titleSp;
         if (leadingSlotDefault != 0) {
            resolvedLeadingSlot = null;
         } else {
            resolvedLeadingSlot = leadingSlot;
         }

         // The box is full width, with horizontal padding 16 and no vertical padding. Its height
         // is interpolated by collapseFraction between expandedHeight and collapsedHeight.
         Modifier boxModifier = PaddingHelper.symmetricPadding(ModifierCompanion.height(ModifierCompanion.fillMaxWidth(resolvedModifier, 1.0F), Surface2.lerp(expandedHeight, collapsedHeight, collapseFraction)), 16.0F, 0.0F, 2);
         BoxAlignment topStart = Alignment2.TOP_START;
         MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         CompositionContext locals = composerImpl.currentCompositionLocalMap();
         Modifier materialized = ComposeUtils.materializeModifier(composerImpl, boxModifier);
         // The first composition creates the layout node and later ones reuse it. Its measure
         // policy, locals, key hash and modifier are then written in that order, and the final
         // end(true) closes it.
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.inserting;
         NodeConstructor nodeConstructor = NodeFactory.constructor;
         if (inserting) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }

         ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
         ComposerExtensions.set(composerImpl, setMeasurePolicy, measurePolicy);
         ComposeNodeKey setLocals = ComposeNodeKeys.SET_LOCALS;
         ComposerExtensions.set(composerImpl, setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
         ComposerExtensions.set(composerImpl, setKeyHash, keyHashValue);
         ComposerExtensions.applyKeyHash(composerImpl);
         ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
         ComposerExtensions.set(composerImpl, setModifier, materialized);
         BoxScopeHolder boxScope = BoxScopeHolder.INSTANCE;
         if (resolvedLeadingSlot != null) {
            // Each branch opens a replace group with its own key, even when empty, so the group
            // sequence matches whether leadingSlot is null or not.
            composerImpl.startReplaceGroup(1788574279);
            // Leading slot slides from the start edge to the vertical center as the header collapses
            Modifier leadingModifier = boxScope.align(emptyModifier, new BoxAlignment(-1.0F, Surface2.lerp(-1.0F, 0.0F, collapseFraction)));
            MeasurePolicy leadingPolicy = BoxMeasure.boxMeasurePolicy(topStart, false);
            int leadingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext leadingLocals = composerImpl.currentCompositionLocalMap();
            Modifier leadingMaterialized = ComposeUtils.materializeModifier(composerImpl, leadingModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            ComposerExtensions.set(composerImpl, setMeasurePolicy, leadingPolicy);
            ComposerExtensions.set(composerImpl, setLocals, leadingLocals);
            ComposerDeferredUpdater.setCompositeKeyHash(leadingKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, leadingMaterialized);
            // flags >> 21 & 0xe moves leadingSlot's slot bits (0xc00000) down to bits 1–2 and
            // passes them as the lambda's changed argument.
            resolvedLeadingSlot.invoke(composerImpl, flags >> 21 & 0xe);
            composerImpl.end(true);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(1788880838);
            composerImpl.end(false);
         }

         // Title fades out over the first half of the collapse, subtitle fades in over the second half
         float doubledFraction = 2.0F * collapseFraction;
         // Example: fraction 0.25 gives titleAlpha 0.5 and subtitleAlpha 0, so only the title is
         // composed. At 0.75 the alphas are 0 and 0.5. At exactly 0.5 both are 0, so neither text
         // is composed.
         float titleAlpha = MathUtils.coerceIn(1.0F - doubledFraction, 0.0F, 1.0F);
         if (titleAlpha > 0.0F) {
            composerImpl.startReplaceGroup(1789008186);
            long titleSize = NavGraphBuilderExt.sp(titleSp);
            FontFamily boldFont = PromoBannerKt.getBlocker_bold();
            long textColor = ColorUtils.TEXT_COLOR;
            long lineHeight = NavGraphBuilderExt.sp(titleSp + 4);
            // flags >> 3 & 0xe hands title's change bits to Text's first slot, and 0x180 is ORed
            // in as a fixed marker for its third slot.
            Text.text(title, MathUtils.alpha(PaddingHelper.edgePadding(boxScope.align(emptyModifier, Alignment2.BOTTOM_START), 0.0F, 0.0F, 0.0F, 8.0F, 7), titleAlpha), textColor, titleSize, null, boldFont, 0L, null, null, lineHeight, 0, false, 0, 0, null, composerImpl, flags >> 3 & 0xe | 0x180, 0, 259944);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(1789398662);
            composerImpl.end(false);
         }

         float subtitleAlpha = MathUtils.coerceIn(doubledFraction - 1.0F, 0.0F, 1.0F);
         if (subtitleAlpha > 0.0F) {
            composerImpl.startReplaceGroup(1789525762);
            long subtitleSize = NavGraphBuilderExt.sp(20);
            FontFamily boldFont = PromoBannerKt.getBlocker_bold();
            long textColor = ColorUtils.TEXT_COLOR;
            // The subtitle is aligned to the vertical center, with a start inset of 52 when a
            // leading slot is present and 0 without. flags >> 6 & 0xe forwards subtitle's change
            // bits.
            Text.text(subtitle, MathUtils.alpha(PaddingHelper.edgePadding(boxScope.align(emptyModifier, Alignment2.CENTER_START), resolvedLeadingSlot != null ? LEADING_WIDTH + 12.0F : 0.0F, 0.0F, 0.0F, 0.0F, 14), subtitleAlpha), textColor, subtitleSize, null, boldFont, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, flags >> 6 & 0xe | 0x6180, 0, 261992);
            composerImpl.end(false);
         } else {
            composerImpl.startReplaceGroup(1789908550);
            composerImpl.end(false);
         }

         composerImpl.end(true);
      } else {
         composerImpl.skipToGroupEnd();
         // On skip no defaults are resolved, so the restart lambda captures the raw leadingSlot.
         resolvedLeadingSlot = leadingSlot;
      }

      RecomposeScope scope = composerImpl.endRestartGroup();
      // A non-null scope gets an updateScope lambda that restarts the header with the captured
      // values and the original changed and defaults, so omitted arguments are resolved again on
      // that pass.
      if (scope != null) {
         final Modifier capturedModifier = resolvedModifier;
         final float capturedExpandedHeight = expandedHeight;
         final float capturedCollapsedHeight = collapsedHeight;
         final int capturedTitleSp = titleSp;
         final ComposeContent capturedLeadingSlot = resolvedLeadingSlot;
         scope.updateScope = (composerArg, changedArg) -> recomposeCollapsingStatsHeader(collapseFraction, title, subtitle, capturedModifier, capturedExpandedHeight, capturedCollapsedHeight, capturedTitleSp, capturedLeadingSlot, changed, defaults, (Composer)composerArg, (Integer)changedArg);
      }
   }

   private static final Unit collapsingStatsHeaderLambda(float collapseFraction, String title, String subtitle, Modifier modifier, float expandedHeight, float collapsedHeight, int titleSp, ComposeContent leadingSlot, int changed, int defaults, Composer composer, int force) {
      // changed | 1 sets the force bit, so the restarted call passes a nonzero first argument to
      // shouldExecute.
      CollapsingStatsHeader_tOXsyB8(collapseFraction, title, subtitle, modifier, expandedHeight, collapsedHeight, titleSp, leadingSlot, composer, BitUtils.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static float collapseFraction(TimePickerState state) {
      return collapseFractionOf(state);
   }

   public static Unit recomposeCollapsingStatsHeader(float collapseFraction, String title, String subtitle, Modifier modifier, float expandedHeight, float collapsedHeight, int titleSp, ComposeContent leadingSlot, int changed, int defaults, Composer composer, int force) {
      return collapsingStatsHeaderLambda(collapseFraction, title, subtitle, modifier, expandedHeight, collapsedHeight, titleSp, leadingSlot, changed, defaults, composer, force);
   }

   public static final FloatState rememberCollapseFraction(TimePickerState state, Composer composer, int changed) {
      // ((changed & 0xe) ^ 6) > 4 is true for an unknown slot (0 gives 6) or when bit 3 is set,
      // and only then is the composer asked. A slot of 4 counts as changed directly, while 2 or 6
      // count as unchanged.
      boolean stateChanged = (changed & 0xe ^ 6) > 4 && ((ComposerImpl)composer).changed(state) || (changed & 6) == 4;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      Object remembered = composerImpl.rememberedValue();
      // The derived state is rebuilt when state changed or on first composition, while the
      // remembered slot still holds the empty marker; otherwise it is reused.
      if (stateChanged || remembered == ComposerEmptyMarker.EMPTY) {
         remembered = ComposerExtensions.derivedStateOf(new CollapseFractionLambda(state, 1));
         composerImpl.updateRememberedValue(remembered);
      }

      return (FloatState)remembered;
   }

   // Fully collapsed once the first item has scrolled away, otherwise proportional to the scroll offset
   private static final float collapseFractionOf(TimePickerState state) {
      if (state.scrollPosition.index.getIntValue() > 0) {
         return 1.0F;
      }

      // The offset is divided as a float by 260, the value also held in HEADER_COLLAPSE_PX. An
      // offset of 130 gives 0.5, and 260 or more clamps to 1.
      return MathUtils.coerceIn(state.scrollPosition.scrollOffset.getIntValue() / 260.0F, 0.0F, 1.0F);
   }
}
