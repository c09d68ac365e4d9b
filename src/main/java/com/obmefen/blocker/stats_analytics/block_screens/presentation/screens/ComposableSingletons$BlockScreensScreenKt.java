/*
 * Builds the composable content for the block-screens screen previews and for a badge icon. Four
 * lambdas are created in the static initializer as keyed ComposableLambda2 wrappers and returned
 * by getters named after their keys. Three preview bodies build a BlockScreensUiState, remember a
 * callback on first composition, and pass both to BlockScreensScreen; they differ in the state's
 * first flag, whether preview day and week stats are supplied, and which callback is used. The
 * badge body draws a tinted icon from a drawable resource id, or emits an empty group when the id
 * is null. Several boolean bodies return Unit and ignore their argument.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens;

import com.obmefen.blocker.stats_analytics.block_screens.presentation.viewmodel.BlockScreensUiState;
import com.obmefen.blocker.stats_analytics.common.StatsTheme;

import unnamed.ComposableLambda2;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ContentLambda;
import unnamed.CoroutineFunction2;
import unnamed.PreviewLambda;
import unnamed.ModifierCompanion;
import unnamed.Function1;
import unnamed.Modifier;
import unnamed.PainterResources;
import unnamed.VectorPainterBase;
import unnamed.Unit;
import unnamed.ActionLambda;
import unnamed.SelectionLambda;
import unnamed.Icon;
import unnamed.EmptyModifier;
import unnamed.StateSetter;

public final class ComposableSingletons$BlockScreensScreenKt {

   public static final ComposableSingletons$BlockScreensScreenKt INSTANCE = new ComposableSingletons$BlockScreensScreenKt();
   /**
    * Badge wrapper with key -1227774134, assigned once in the static block.
    */
   private static StateSetter badgeLambda;

   private static CoroutineFunction2 previewBlockScreensLambda;
   private static CoroutineFunction2 blockedPreviewLambda;
   private static CoroutineFunction2 defaultBlockScreensLambda;


   /**
    * When bits 1–2 of $changed hold no information, the body asks the composer whether drawable
    * changed and records 4 if it did or 2 if not. The skip check then masks with 19: starting from
    * $changed = 16 with an unchanged id, the flags become 18, so 18 & 19 == 18 and shouldExecute
    * is told the call may skip.
    */
   private static final Unit badgeBody(Integer drawable, Composer $composer, int $changed) {
      if(($changed & 6) == 0) {
         byte changedFlag;
         if(((ComposerImpl)$composer).changed(drawable)) {
            changedFlag = 4;
         } else {
            changedFlag = 2;
         }

         $changed |= changedFlag;
      }

      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 19) != 18)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else if(drawable == null) {
         ((ComposerImpl)$composer).startReplaceGroup(-677666607);
         ((ComposerImpl)$composer).end(false);
      } else {
         ((ComposerImpl)$composer).startReplaceGroup(-677666606);
         // The id must be a drawable resource, because it is loaded as a painter and tinted with
         // the theme's onSelection colour at BADGE_ICON_SIZE.
         VectorPainterBase painter = PainterResources.painterResource(drawable.intValue(), (Composer)$composer, 0);
         long iconColor = StatsTheme.INSTANCE.getColors((Composer)$composer, 6).getOnSelection_0d7_KjU();
         Modifier iconModifier = ModifierCompanion.size(EmptyModifier.INSTANCE, BlockScreensScreenKt.BADGE_ICON_SIZE);
         Icon.render(painter, null, iconModifier, iconColor, (Composer)$composer, 440, 0);
         ((ComposerImpl)$composer).end(false);
      }

      return Unit.INSTANCE;
   }

   public final StateSetter getLambda$_1227774134$app() {
      return badgeLambda;
   }

   /**
    * Preview of the screen with a state whose first argument is false and whose day and week stats
    * are null.
    */
   private static final Unit defaultBlockScreensBody(Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         BlockScreensUiState state = new BlockScreensUiState(false, 0, 0, null, null, 30, null);
         // Created only while the remembered slot still holds EMPTY, so recompositions keep the
         // same callback instance.
         Object callback = ((ComposerImpl)$composer).rememberedValue();
         if(callback == ComposerEmptyMarker.EMPTY) {
            callback = new ActionLambda(28);
            ((ComposerImpl)$composer).updateRememberedValue(callback);
         }

         // The state class's $stable flags are combined with 48 and passed as the changed flags;
         // the trailing 60 goes as the last argument.
         int stableFlags = BlockScreensUiState.$stable;
         BlockScreensScreenKt.BlockScreensScreen(state, (Function1)callback, null, null, null, null, (Composer)$composer, stableFlags | 48, 60);
      }

      return Unit.INSTANCE;
   }

   public final CoroutineFunction2 getLambda$_2067374008$app() {
      return blockedPreviewLambda;
   }

   /**
    * Same as the default preview, but the state's first argument is true and it carries the
    * preview day and week stats.
    */
   private static final Unit blockedPreviewBody(Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         BlockScreensUiState state = new BlockScreensUiState(true, 0, 0, BlockScreensPreviewData.INSTANCE.getDayStats(), BlockScreensPreviewData.INSTANCE.getWeekStats(), 6, null);
         Object callback = ((ComposerImpl)$composer).rememberedValue();
         if(callback == ComposerEmptyMarker.EMPTY) {
            callback = new ActionLambda(29);
            ((ComposerImpl)$composer).updateRememberedValue(callback);
         }

         int stableFlags = BlockScreensUiState.$stable;
         BlockScreensScreenKt.BlockScreensScreen(state, (Function1)callback, null, null, null, null, (Composer)$composer, stableFlags | 48, 60);
      }

      return Unit.INSTANCE;
   }

   /**
    * Takes a boolean, ignores it and returns Unit.
    */
   private static final Unit defaultStateEmptyBody(boolean it) {
      return Unit.INSTANCE;
   }

   public final CoroutineFunction2 getLambda$1282633482$app() {
      return defaultBlockScreensLambda;
   }

   private static final Unit blockedPreviewEmptyBody(boolean it) {
      return Unit.INSTANCE;
   }

   public final CoroutineFunction2 getLambda$_1024924738$app() {
      return previewBlockScreensLambda;
   }

   /**
    * Uses the same state shape as the stats-filled preview with its first argument false, and
    * remembers a SelectionLambda instead of an ActionLambda.
    */
   private static final Unit previewBlockScreensBody(Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         BlockScreensUiState state = new BlockScreensUiState(false, 0, 0, BlockScreensPreviewData.INSTANCE.getDayStats(), BlockScreensPreviewData.INSTANCE.getWeekStats(), 6, null);
         Object callback = ((ComposerImpl)$composer).rememberedValue();
         if(callback == ComposerEmptyMarker.EMPTY) {
            callback = new SelectionLambda(0);
            ((ComposerImpl)$composer).updateRememberedValue(callback);
         }

         int stableFlags = BlockScreensUiState.$stable;
         BlockScreensScreenKt.BlockScreensScreen(state, (Function1)callback, null, null, null, null, (Composer)$composer, stableFlags | 48, 60);
      }

      return Unit.INSTANCE;
   }

   /**
    * Public forwarders to the private bodies, passing every argument through unchanged.
    */
   public static Unit blockedPreviewContent(Composer composer, int changed) {
      return blockedPreviewBody(composer, changed);
   }

   public static Unit blockScreenBadgeContent(Integer drawable, Composer composer, int changed) {
      return badgeBody(drawable, composer, changed);
   }

   public static Unit defaultStateEmptyContent(boolean it) {
      return defaultStateEmptyBody(it);
   }

   public static Unit defaultBlockScreensContent(Composer composer, int changed) {
      return defaultBlockScreensBody(composer, changed);
   }

   public static Unit previewBlockScreensContent(Composer composer, int changed) {
      return previewBlockScreensBody(composer, changed);
   }

   public static Unit blockedPreviewEmptyContent(boolean it) {
      return blockedPreviewEmptyBody(it);
   }

   public static Unit previewStateEmptyContent(boolean it) {
      return previewStateEmptyBody(it);
   }

   private static Unit previewStateEmptyBody(boolean it) {
      return Unit.INSTANCE;
   }

   static {
      // Builds the four content objects, wraps each with its key and false, and stores them in the
      // static fields.
      ContentLambda badgeContent = new ContentLambda(14);
      ComposableLambda2 lambda = new ComposableLambda2(-1227774134, false, badgeContent);
      badgeLambda = lambda;
      PreviewLambda previewContent = new PreviewLambda(15);
      lambda = new ComposableLambda2(-1024924738, false, previewContent);
      previewBlockScreensLambda = lambda;
      PreviewLambda blockedContent = new PreviewLambda(16);
      lambda = new ComposableLambda2(-2067374008, false, blockedContent);
      blockedPreviewLambda = lambda;
      PreviewLambda defaultContent = new PreviewLambda(17);
      lambda = new ComposableLambda2(1282633482, false, defaultContent);
      defaultBlockScreensLambda = lambda;
   }
}
