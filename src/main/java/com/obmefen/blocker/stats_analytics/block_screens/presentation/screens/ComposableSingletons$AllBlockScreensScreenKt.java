/*
 * Builds the composable content for the all-block-screens list and its previews. Five lambdas are
 * created once in the static initializer, each wrapped as a ComposableLambda2 with a fixed integer
 * key, and kept in a static field that a matching getLambda getter returns. Three bodies take a
 * LazyItemContext and emit single list items: an empty-day message, a centred loading spinner, and
 * a promo banner set between spacers. Two bodies call AllBlockScreensScreen, one with preview
 * events and one with an empty list. Each composing body first asks the composer whether to run,
 * and skips its group otherwise.
 */
package com.obmefen.blocker.stats_analytics.block_screens.presentation.screens;

import com.blocking.sites.R;
import com.obmefen.blocker.stats_analytics.block_screens.domain.model.BlockScreenEvent;
import com.obmefen.blocker.stats_analytics.common.PromoBannerKt;
import com.obmefen.blocker.stats_analytics.common.StatsTheme;

import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.ComposableLambda2;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeRemember;
import unnamed.ComposeUtils;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CircularProgress;
import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ContentLambda;
import unnamed.ClickLambda;
import unnamed.EmptyList;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.LazyItemContext;
import unnamed.MeasurePolicy;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.PreviewLambda;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.Unit;
import unnamed.BoxMeasure;
import unnamed.ShapeDefaults;
import unnamed.Alignment2;
import unnamed.Modifier;
import unnamed.StateSetter;

public final class ComposableSingletons$AllBlockScreensScreenKt {

   /**
    * Shared instance used to reach the getters; the lambdas themselves live in static fields, so
    * every caller gets the same objects.
    */
   public static final ComposableSingletons$AllBlockScreensScreenKt INSTANCE = new ComposableSingletons$AllBlockScreensScreenKt();
   /**
    * Each of these five fields is assigned exactly once in the static block, and the number in its
    * getter's name matches the key it was built with.
    */
   private static StateSetter noBlockScreensMessageLambda;
   private static StateSetter loadingIndicatorLambda;
   private static StateSetter promoBannerLambda;

   private static CoroutineFunction2 previewAllBlockScreensLambda;
   private static CoroutineFunction2 allBlockScreensLambda;


   /**
    * Emits the message item shown when a day has no block screens. shouldExecute receives bit 0 of
    * $changed and whether bits 0 and 4 together differ from 16; for example $changed = 16 gives
    * (0, false), and when the call returns false the group is skipped with skipToGroupEnd and
    * nothing is emitted.
    */
   private static final Unit noBlockScreensMessageBody(LazyItemContext $this$item, Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         // The text comes from a string resource and is drawn at 15 sp in the theme's muted colour
         // with the semibold family.
         String message = ComposeResources.stringResource(R.string.stats_block_screens_none_this_day, (Composer)$composer);
         long fontSize = NavGraphBuilderExt.sp(15);
         FontFamily blocker_semibold = AllBlockScreensScreenKt.blocker_semibold;
         StatsTheme theme = StatsTheme.INSTANCE;
         long mutedColor = theme.getColors((Composer)$composer, 6).getMuted_0d7_KjU();
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         // Full-width card-coloured background whose shape uses two corner radii of 24 and two of
         // 0, so the message continues the card drawn above it in the list.
         Modifier backgroundModifier = ComposeUtils.background(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F), theme.getColors((Composer)$composer, 6).getCard_0d7_KjU(), ShapeDefaults.roundedCorners(0.0F, 0.0F, 24.0F, 24.0F, 3));
         // Adds 28 units of padding on one axis only; the other padding value is 0.
         Modifier paddedModifier = PaddingHelper.padding(backgroundModifier, 0.0F, 28.0F, 1);
         TextLayoutCallback layoutCallback = new TextLayoutCallback(3);
         Text.render(message, paddedModifier, mutedColor, fontSize, null, blocker_semibold, 0L, null, layoutCallback, 0L, 0, false, 0, 0, null, $composer, 12607488, 0, 260968);
      }

      return Unit.INSTANCE;
   }

   /**
    * Emits the loading item: a full-width card-coloured strip with a centred progress spinner,
    * using the same skip check as the message item.
    */
   private static final Unit loadingIndicatorBody(LazyItemContext $this$item, Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         StatsTheme theme = StatsTheme.INSTANCE;
         Modifier backgroundModifier = ComposeUtils.background(ModifierCompanion.fillMaxWidth(emptyModifier, 1.0F), theme.getColors((Composer)$composer, 6).getCard_0d7_KjU(), ShapeDefaults.roundedCorners(0.0F, 0.0F, 24.0F, 24.0F, 3));
         // Same card shape as the message item but with 18 units of padding, so the loading strip
         // is shorter.
         Modifier paddedModifier = PaddingHelper.padding(backgroundModifier, 0.0F, 18.0F, 1);
         // Box measure policy that centres its children; the measure policy, key hash, local map
         // and materialized modifier are all gathered before the node starts so that they can be
         // written to it below.
         MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(Alignment2.CENTER, false);
         int keyHash = Long.hashCode(((ComposerImpl)$composer).compoundKeyHash);
         CompositionContext localMap = ((ComposerImpl)$composer).currentLocalMap();
         Modifier materialized = ComposeUtils.materializeModifier((Composer)$composer, paddedModifier);
         // Emit the box layout node, creating it when inserting and reusing it otherwise
         ((ComposerImpl)$composer).startReusableNode();
         if(((ComposerImpl)$composer).inserting) {
            ((ComposerImpl)$composer).createNode(ComposeNodeFactory.CONSTRUCTOR);
         } else {
            ((ComposerImpl)$composer).useNode();
         }

         // These writes target the node that was just created or reused; applyKeyHash runs after
         // the key hash is stored and before the modifier is set.
         ComposerExtensions.set((Composer)$composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
         ComposerExtensions.set((Composer)$composer, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
         ComposerExtensions.set((Composer)$composer, ComposeNodeKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
         ComposerExtensions.applyKeyHash((Composer)$composer);
         ComposerExtensions.set((Composer)$composer, ComposeNodeKeys.SET_MODIFIER, materialized);
         long accentColor = theme.getColors((Composer)$composer, 6).getAccent_0d7_KjU();
         // The 22-unit spinner in the accent colour is emitted between the node start and
         // end(true), which makes it the box's only child.
         CircularProgress.indicator(ModifierCompanion.size(emptyModifier, 22.0F), accentColor, 2.0F, 0L, 0, 0.0F, (Composer)$composer, 390, 56);
         ((ComposerImpl)$composer).end(true);
      }

      return Unit.INSTANCE;
   }

   /**
    * Emits the promo banner item with a 20-unit spacer above it and a 132-unit spacer below, which
    * leaves room at the end of the list.
    */
   private static final Unit promoBannerBody(LazyItemContext $this$item, Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 17) != 16)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         ComposeRemember.spacer((Composer)$composer, ModifierCompanion.height(emptyModifier, 20.0F));
         PromoBannerKt.PromoBanner(null, (Composer)$composer, 0, 1);
         ComposeRemember.spacer((Composer)$composer, ModifierCompanion.height(emptyModifier, 132.0F));
      }

      return Unit.INSTANCE;
   }

   public final StateSetter getLambda$1767486627$app() {
      return noBlockScreensMessageLambda;
   }

   public final StateSetter getLambda$1840844615$app() {
      return loadingIndicatorLambda;
   }

   public final StateSetter getLambda$624939016$app() {
      return promoBannerLambda;
   }

   /**
    * Preview with sample events; here the skip check uses bits 0 and 1, so $changed = 2 yields (0,
    * false) and the group is skipped.
    */
   private static final Unit previewAllBlockScreensBody(Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         List<BlockScreenEvent> events = BlockScreensPreviewData.INSTANCE.getEvents();
         // rememberedValue returns the EMPTY marker only on the first composition; the click
         // handler is created and stored then, and later recompositions reuse that same instance.
         Object onClick = ((ComposerImpl)$composer).rememberedValue();
         if(onClick == ComposerEmptyMarker.EMPTY) {
            onClick = new ClickLambda(8);
            ((ComposerImpl)$composer).updateRememberedValue(onClick);
         }

         // The title is a fixed literal rather than a string resource.
         AllBlockScreensScreenKt.AllBlockScreensScreen(events, "All block screens today", (Function0)onClick, (Composer)$composer, 432);
      }

      return Unit.INSTANCE;
   }

   public final CoroutineFunction2 getLambda$_934640073$app() {
      return previewAllBlockScreensLambda;
   }

   private static final Unit emptyPreviewBody() {
      return Unit.INSTANCE;
   }

   /**
    * Same screen and title as the preview, but with an empty event list and its own remembered
    * handler.
    */
   private static final Unit allBlockScreensBody(Composer $composer, int $changed) {
      if(!((ComposerImpl)$composer).shouldExecute($changed & 1, ($changed & 3) != 2)) {
         ((ComposerImpl)$composer).skipToGroupEnd();
      } else {
         Object onClick = ((ComposerImpl)$composer).rememberedValue();
         if(onClick == ComposerEmptyMarker.EMPTY) {
            onClick = new ClickLambda(9);
            ((ComposerImpl)$composer).updateRememberedValue(onClick);
         }

         AllBlockScreensScreenKt.AllBlockScreensScreen(EmptyList.INSTANCE, "All block screens today", (Function0)onClick, (Composer)$composer, 438);
      }

      return Unit.INSTANCE;
   }

   public final CoroutineFunction2 getLambda$1958160888$app() {
      return allBlockScreensLambda;
   }

   /**
    * These public static methods only forward to the private bodies with the same arguments.
    */
   public static Unit emptyAllScreensContent() {
      return emptyAllScreensBody();
   }

   public static Unit previewAllBlockScreensContent(Composer composer, int changed) {
      return previewAllBlockScreensBody(composer, changed);
   }

   public static Unit allBlockScreensContent(Composer composer, int changed) {
      return allBlockScreensBody(composer, changed);
   }

   public static Unit noBlockScreensMessageContent(LazyItemContext itemContext, Composer composer, int changed) {
      return noBlockScreensMessageBody(itemContext, composer, changed);
   }

   public static Unit emptyPreviewContent() {
      return emptyPreviewBody();
   }

   public static Unit loadingIndicatorContent(LazyItemContext itemContext, Composer composer, int changed) {
      return loadingIndicatorBody(itemContext, composer, changed);
   }

   public static Unit promoBannerContent(LazyItemContext itemContext, Composer composer, int changed) {
      return promoBannerBody(itemContext, composer, changed);
   }

   private static Unit emptyAllScreensBody() {
      return Unit.INSTANCE;
   }

   static {
      // Builds each content object, wraps it with its key and false, and stores it; the local
      // variable lambda is reused for every wrapper.
      ContentLambda noBlockScreensContent = new ContentLambda(8);
      ComposableLambda2 lambda = new ComposableLambda2(1767486627, false, noBlockScreensContent);
      noBlockScreensMessageLambda = lambda;
      ContentLambda loadingContent = new ContentLambda(9);
      lambda = new ComposableLambda2(1840844615, false, loadingContent);
      loadingIndicatorLambda = lambda;
      ContentLambda promoContent = new ContentLambda(10);
      lambda = new ComposableLambda2(624939016, false, promoContent);
      promoBannerLambda = lambda;
      PreviewLambda previewContent = new PreviewLambda(3);
      lambda = new ComposableLambda2(-934640073, false, previewContent);
      previewAllBlockScreensLambda = lambda;
      PreviewLambda allContent = new PreviewLambda(4);
      lambda = new ComposableLambda2(1958160888, false, allContent);
      allBlockScreensLambda = lambda;
   }
}
