/*
 * Holds the fixed composable lambdas, and their bodies, that the new onboarding screen's previews
 * and pages use. The lambdas are created once as static fields, so recompositions reuse the same
 * lambda objects. The two scaffold previews remember two no-op callbacks and pass them to
 * NobScaffold with a page lambda from these fields: the small preview uses
 * blockApplicationsPageLambda and the large one uses addFeaturePageLambda. Each page body emits a
 * layout node that takes the remaining column weight and puts a NobFeaturePage inside it. The text
 * bodies turn string resources into styled full-width Text. Each composable body checks its
 * $changed mask and then either runs or calls skipToGroupEnd.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import com.blocking.sites.R;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AnnotatedText;
import unnamed.AnnotatedTextBuilder;
import unnamed.AppLabelAndIcon;
import unnamed.BoxMeasure;
import unnamed.CallbackLambdas;
import unnamed.ColorResources;
import unnamed.ColumnScopeLayout;
import unnamed.ComposableLambda2;
import unnamed.ComposeBundle;
import unnamed.ComposeContent;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.Composer2;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.CompositionContext;
import unnamed.ContentLambdas;
import unnamed.EmptyModifier;
import unnamed.FontFamily;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.PaddingHelper;
import unnamed.PreviewLambdas;
import unnamed.ScreenLambdas;
import unnamed.StateSetter;
import unnamed.Text;
import unnamed.TextLayoutCallback;
import unnamed.TextSpanStyle;
import unnamed.Unit;

public final class ComposableSingletons$NewOnboardingScreenKt {
    /**
     * Shared instance that exposes the lambda fields through the $app getters; the fields are
     * static, so every caller sees the same lambdas.
     */
    public static final ComposableSingletons$NewOnboardingScreenKt INSTANCE = new ComposableSingletons$NewOnboardingScreenKt();
    /**
     * Each ComposableLambda2 pairs an integer key with its body object; these are built once at
     * class load, so every getter returns the same instance on every composition.
     */
    private static StateSetter colouredTitlePreviewLambda = new ComposableLambda2(46389791, false, new ContentLambdas(9));
    private static StateSetter emphasisedTitleTextLambda = new ComposableLambda2(-1241994923, false, new ContentLambdas(10));
    private static StateSetter optionalSubtitleTextLambda = new ComposableLambda2(-1940695978, false, new ContentLambdas(11));
    private static StateSetter addFeaturePageLambda = new ComposableLambda2(-2000509325, false, new ContentLambdas(12));
    private static ComposeContent scaffoldLargePreviewLambda = new ComposableLambda2(-1141251365, false, new ScreenLambdas(29));
    private static StateSetter blockApplicationsPageLambda = new ComposableLambda2(-1841941054, false, new ContentLambdas(13));
    private static ComposeContent scaffoldSmallPreviewLambda = new ComposableLambda2(-974748070, false, new PreviewLambdas(0));

    public final ComposeContent getScaffoldLargePreviewLambda$app() {
        return scaffoldLargePreviewLambda;
    }

    public final StateSetter getEmphasisedTitleTextLambda$app() {
        return emphasisedTitleTextLambda;
    }

    public final StateSetter getBlockApplicationsPageLambda$app() {
        return blockApplicationsPageLambda;
    }

    public final StateSetter getOptionalSubtitleTextLambda$app() {
        return optionalSubtitleTextLambda;
    }

    public final StateSetter getAddFeaturePageLambda$app() {
        return addFeaturePageLambda;
    }

    public final ComposeContent getScaffoldSmallPreviewLambda$app() {
        return scaffoldSmallPreviewLambda;
    }

    public final StateSetter getColouredTitlePreviewLambda$app() {
        return colouredTitlePreviewLambda;
    }

    // Entry points called by the generated lambda classes.
    public static Unit invokeAddFeaturePage(ColumnScopeLayout scope, Composer composer, int changed) {
        return addFeaturePage(scope, composer, changed);
    }

    public static Unit invokeScaffoldSmallPreviewFirstAction() {
        return scaffoldSmallPreviewFirstAction();
    }

    public static Unit invokeScaffoldSmallPreviewSecondAction() {
        return scaffoldSmallPreviewSecondAction();
    }

    public static Unit invokeScaffoldSmallPreview(Composer composer, int changed) {
        return scaffoldSmallPreview(composer, changed);
    }

    public static Unit invokeColouredTitlePreview(AppLabelAndIcon title, Composer composer, int changed) {
        return colouredTitlePreview(title, composer, changed);
    }

    public static Unit invokeScaffoldLargePreviewFirstAction() {
        return scaffoldLargePreviewFirstAction();
    }

    public static Unit invokeBlockApplicationsPage(ColumnScopeLayout scope, Composer composer, int changed) {
        return blockApplicationsPage(scope, composer, changed);
    }

    public static Unit invokeEmphasisedTitleText(int titleRes, Composer composer, int changed) {
        return emphasisedTitleText(titleRes, composer, changed);
    }

    public static Unit invokeScaffoldLargePreview(Composer composer, int changed) {
        return scaffoldLargePreview(composer, changed);
    }

    public static Unit invokeOptionalSubtitleText(int subtitleRes, Composer composer, int changed) {
        return optionalSubtitleText(subtitleRes, composer, changed);
    }

    public static Unit invokeScaffoldLargePreviewSecondAction() {
        return scaffoldLargePreviewSecondAction();
    }

    private static final Unit scaffoldSmallPreview(Composer $composer, int $changed) {
        Composer2 composer = (Composer2) $composer;
        // The second argument is false only when ($changed & 3) equals 2, and only then can
        // shouldExecute let the body be skipped. For example, $changed 2 gives false and may reach
        // skipToGroupEnd, while $changed 0 or 1 gives true.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Both callbacks are remembered so they are created only once.
            Object firstAction = composer.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            // EMPTY marks a slot that has nothing stored yet, which happens on the first
            // composition; later passes read back the stored callback. The two reads are matched
            // by position, so their order must stay the same across compositions.
            if (firstAction == empty) {
                firstAction = new CallbackLambdas(3);
                composer.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            Object secondAction = composer.rememberedValue();
            if (secondAction == empty) {
                secondAction = new CallbackLambdas(5);
                composer.updateRememberedValue(secondAction);
            }
            // Passes the two remembered callbacks and blockApplicationsPageLambda as the scaffold
            // content; the large preview differs in using 0.82f, other callbacks and
            // addFeaturePageLambda.
            NewOnboardingScreenKt.NobScaffold(0.62f, true, function0, (Function0) secondAction, blockApplicationsPageLambda, composer, 28086);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op action reached through invokeScaffoldSmallPreviewFirstAction; it only returns Unit.
     */
    private static final Unit scaffoldSmallPreviewFirstAction() {
        return Unit.INSTANCE;
    }

    private static final Unit scaffoldSmallPreviewSecondAction() {
        return Unit.INSTANCE;
    }

    private static final Unit scaffoldLargePreview(Composer $composer, int $changed) {
        Composer2 composer = (Composer2) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Both callbacks are remembered so they are created only once.
            Object firstAction = composer.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (firstAction == empty) {
                firstAction = new CallbackLambdas(6);
                composer.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            Object secondAction = composer.rememberedValue();
            if (secondAction == empty) {
                secondAction = new CallbackLambdas(4);
                composer.updateRememberedValue(secondAction);
            }
            // Same flow as the small preview, but with 0.82f and addFeaturePageLambda as the page
            // content.
            NewOnboardingScreenKt.NobScaffold(0.82f, true, function0, (Function0) secondAction, addFeaturePageLambda, composer, 28086);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit scaffoldLargePreviewFirstAction() {
        return Unit.INSTANCE;
    }

    private static final Unit scaffoldLargePreviewSecondAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emphasisedTitleText(int it, Composer $composer, int $changed) {
        // The bits under mask 6 carry what the caller already knows about `it`. When they are 0,
        // the composer compares `it` with its last value and ORs in 4 for changed or 2 for
        // unchanged.
        if (($changed & 6) == 0) {
            $changed |= ((Composer2) $composer).changedInt(it) ? 4 : 2;
        }
        Composer2 composer = (Composer2) $composer;
        // Mask 19 keeps the force bit, the low state bit of `it` and bit 16, and only a result of
        // 18 (unchanged `it`, no force, bit 16 set) passes false. For example, $changed 0 with an
        // unchanged `it` becomes 2, and 2 & 19 = 2, so the body still runs.
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // Loads the string for resource `it` and lets nobEmphasised turn it into annotated
            // text. It is then drawn at 20 sp in the medium font, full width with 40 padding, in
            // the title colour.
            AnnotatedText emphasisedTitle = NewOnboardingScreenKt.nobEmphasised(ComposeResources.stringResource(it, composer), composer, 0);
            long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
            FontFamily blocker_medium = NewOnboardingScreenKt.blocker_medium;
            long fontSize = NavGraphBuilderExt.toSp(20);
            Text.annotatedText(emphasisedTitle, PaddingHelper.padding(EmptyModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 40.0f, 0.0f, 2), titleColor, fontSize, null, blocker_medium, 0L, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, null, null, composer, 12607536, 0, 523112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit blockApplicationsPage(ColumnScopeLayout $this$NobScaffold, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            // Same change check as the text bodies, but on the column-scope receiver, using
            // changed() instead of changedInt().
            $changed |= ((Composer2) $composer).changed($this$NobScaffold) ? 4 : 2;
        }
        Composer2 composer = (Composer2) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // Box node that fills the remaining column space with the feature page.
            Modifier weighted = ColumnScopeLayout.weight($this$NobScaffold, ModifierCompanion.INSTANCE, 1.0f);
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.topStart, false);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, so the setters below can store them on it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materializeModifier(composer, weighted);
            ComposeBundle.companion.getClass();
            composer.startReusableNode();
            // On first insertion a new node is built from the constructor factory; on
            // recomposition the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // These setters must run after the node is created or reused and before the child
            // content below, so that NobFeaturePage lands inside the configured node.
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_LOCALS, locals);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
            ComposerExtensions.refreshKeyHash(composer);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_MODIFIER, materialized);
            // Looks up the card by the string key "block_applications" and renders it as a
            // NobFeaturePage inside the node.
            NewOnboardingScreenKt.NobFeaturePage(NewOnboardingScreenKt.screenTimeCardByKey("block_applications", composer, 6), null, composer, NobFeatureStep.$stable, 2);
            // end(true) closes the node group that startReusableNode opened; without it the
            // composer's groups would no longer pair up.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit optionalSubtitleText(int it, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= ((Composer2) $composer).changedInt(it) ? 4 : 2;
        }
        Composer2 composer = (Composer2) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // A zero resource id means there is no subtitle to show.
            if (it != 0) {
                // Distinct group keys for the two branches let the composer tell them apart when
                // the subtitle switches between present and absent. The zero branch opens and
                // closes an empty group so the group structure stays balanced.
                composer.startReplaceGroup(-719046086);
                String subtitle = ComposeResources.stringResource(it, composer);
                long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
                FontFamily blocker_bold = NewOnboardingScreenKt.blocker_bold;
                long fontSize = NavGraphBuilderExt.toSp(32);
                // Plain full-width text at 32 sp in the bold font and title colour, with no
                // padding, unlike the emphasised title.
                Text.plainText(subtitle, EmptyModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), titleColor, fontSize, null, blocker_bold, 0L, null, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, composer, 12607536, 0, 260968);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-718707380);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit addFeaturePage(ColumnScopeLayout $this$NobScaffold, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= ((Composer2) $composer).changed($this$NobScaffold) ? 4 : 2;
        }
        Composer2 composer = (Composer2) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // Box node that fills the remaining column space with the feature page.
            Modifier weighted = ColumnScopeLayout.weight($this$NobScaffold, ModifierCompanion.INSTANCE, 1.0f);
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(Alignment2.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext locals = composer.currentLocals();
            Modifier materialized = ComposeUtils.materializeModifier(composer, weighted);
            ComposeBundle.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_LOCALS, locals);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
            ComposerExtensions.refreshKeyHash(composer);
            ComposerExtensions.set(composer, ComposeNodeKeys.SET_MODIFIER, materialized);
            // Same node layout as blockApplicationsPage, but the card comes from screenTimeCard
            // with the nob_feature_add string resource instead of a string key.
            NewOnboardingScreenKt.NobFeaturePage(NewOnboardingScreenKt.screenTimeCard(R.string.nob_feature_add, composer, 0), null, composer, NobFeatureStep.$stable, 2);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit colouredTitlePreview(AppLabelAndIcon $this$optionallyColouredTitle, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= ((Composer2) $composer).changed($this$optionallyColouredTitle) ? 4 : 2;
        }
        Composer2 composer = (Composer2) $composer;
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // The receiver pair holds the title string resource in first and an optional Integer
            // resource in second; a null second gives a title in one colour only.
            int titleRes = ((Number) $this$optionallyColouredTitle.first).intValue();
            Number colouredRes = (Integer) $this$optionallyColouredTitle.second;
            // The highlight colour is read on every run, even when no coloured part is appended.
            long highlightColor = ColorResources.colorResource(R.color.blocker_button_color, composer);
            // This outer group wraps the string building and is closed only after build(), so both
            // branch groups nest inside it.
            composer.startReplaceGroup(1630920855);
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            builder.append(ComposeResources.stringResource(titleRes, composer));
            if (colouredRes == null) {
                composer.startReplaceGroup(611810932);
                composer.end(false);
            } else {
                composer.startReplaceGroup(611810933);
                int colouredResId = colouredRes.intValue();
                // Example: first = title A and second = B gives "A B" with only B in the highlight
                // colour; second = null gives just "A".
                builder.append(" ");
                // The optional second part is drawn in the highlight colour.
                int styleIndex = builder.pushStyle(new TextSpanStyle(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.append(ComposeResources.stringResource(colouredResId, composer));
                } finally {
                    // pop in finally restores the style stack even if the string lookup throws, so
                    // later appends are not left highlighted.
                    builder.pop(styleIndex);
                }
                composer.end(false);
            }
            AnnotatedText title = builder.build();
            composer.end(false);
            long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
            FontFamily blocker_bold = NewOnboardingScreenKt.blocker_bold;
            long fontSize = NavGraphBuilderExt.toSp(32);
            // Drawn like the optional subtitle, at 32 sp in bold and full width; the title colour
            // applies to all text outside the highlighted span.
            Text.annotatedText(title, EmptyModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), titleColor, fontSize, null, blocker_bold, 0L, new TextLayoutCallback(3), 0L, 0, false, 0, 0, null, null, null, composer, 12607536, 0, 523112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
