/*
 * Builds a sign-in screen with the Compose runtime. SignInScreen lays out a full-screen dark box
 * holding a column. That column contains a scrolling, centred content column (logo, title,
 * subtitle, two buttons, an "or" divider and a guest link), followed by CustomizableStyledText,
 * which renders a sentence with two clickable links for the terms and privacy labels. Both
 * functions follow the same steps: open a restart group, fold the caller's change bits and the
 * composer's own comparisons into a dirty mask, then run or skip the body, and finally store an
 * update block so the composer can re-run just that function. Click lambdas live in remembered
 * slots and are rebuilt only when their parameter reads as changed. SignInScreenPreview supplies
 * remembered no-op actions, and the public static methods at the end forward to the private lambda
 * bodies.
 */
package com.obmefen.blocker.sign_in;

import com.blocking.sites.R;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;

import kotlin.jvm.functions.Function0;

import unnamed.Alignment2;
import unnamed.AnnotatedString;
import unnamed.AnnotatedStringBuilder;
import unnamed.Arrangement;
import unnamed.BoxMeasure;
import unnamed.ChangedFlags;
import unnamed.ClickAction;
import unnamed.ClickHandler;
import unnamed.ClickableLink;
import unnamed.ColorResources;
import unnamed.ColorTint;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyNew;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.FontFamily;
import unnamed.FontResourceFactory;
import unnamed.FontWeight;
import unnamed.HorizontalAlignment;
import unnamed.LayoutHelpers;
import unnamed.LinkAnnotation;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierBuilder;
import unnamed.ModifierExtensions;
import unnamed.ModifierFactory;
import unnamed.NavGraphBuilderExt;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PreviewNoOpAction;
import unnamed.RecomposeScopeImpl;
import unnamed.RememberHelper;
import unnamed.RowLayoutHelper;
import unnamed.ScreenContentDispatcher;
import unnamed.ScreenUpdateBlock;
import unnamed.ShapeSpec;
import unnamed.SpacerSize;
import unnamed.SpanStyleConfig;
import unnamed.StringsKt;
import unnamed.StyledTextUpdateBlock;
import unnamed.Text;
import unnamed.TextInputHelper;
import unnamed.TextLayoutCallback;
import unnamed.TextStyleSpec;
import unnamed.Unit;
import unnamed.VerticalAlignment;

/**
 * Holds only static composable functions and forwarders and has no fields, so all state used here
 * lives in the Composer passed to each call.
 */
public final class SignInScreenKt {

    // ── Styled terms text ─────────────────────────────────────────────────────────

    public static final void CustomizableStyledText(Function0 onClickTermsOfUse, Function0 onClickPrivacyPolicy,
            FontFamily regularFontFamily, FontFamily boldFontFamily, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // Renders the terms-and-privacy sentence. The formatted resource text is split around the
        // first match of each label into up to five spans, all 14sp in regularFontFamily and the
        // title colour. The two label spans get a heavier weight and are wrapped in link
        // annotations whose handlers call the matching lambda. boldFontFamily is only carried into
        // the update block. The text gets 20 of horizontal padding on the given or defaulted
        // modifier.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-111443336);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1. A zero slot
        // means the caller gave no information, so the composer compares the value itself and
        // writes 4 (different) or 2 (same) into this first slot.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClickTermsOfUse) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Second slot, bits 4-6: 32 marks onClickPrivacyPolicy as a new instance, 16 as the same
        // one.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClickPrivacyPolicy) ? 32 : 16;
        }
        // The font family is compared with changed() rather than the instance check used for the
        // lambdas, so an equal but distinct FontFamily counts as unchanged.
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(regularFontFamily) ? 256 : 128;
        }
        // Bit 4 of defaults (0x10) is set when the caller left out modifier, the fifth parameter,
        // whose slot is bits 13-15.
        int modifierDefaulted = defaults & 0x10;
        Modifier textModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier fills its whole slot with 0x6000, so it counts as known and is
            // never compared; the actual default is put in place inside the body.
            dirty |= 0x6000;
            textModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            textModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            textModifier = modifier;
        }
        // The body may be skipped only when bit 0 is clear and every slot in the mask reads the
        // same. For example, 2 + 16 + 128 + 8192 = 8338, so dirty & 0x2093 equals 8338 and the
        // composer may jump to the end of the group.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2093) != 8338)) {
            if (modifierDefaulted != 0) {
                // The default EmptyModifier is put in place only when the body actually runs.
                textModifier = EmptyModifier.INSTANCE;
            }
            // Both labels are loaded first because they serve twice: as the format arguments and
            // as the search keys inside the formatted sentence.
            Object[] formatArgs = new Object[2];
            String termsOfUse = ComposeResources.stringResource(R.string.terms_of_use, composerImpl);
            formatArgs[0] = termsOfUse;
            String privacyPolicy = ComposeResources.stringResource(R.string.privacy_policy, composerImpl);
            formatArgs[1] = privacyPolicy;
            String fullText = ComposeResources.stringResourceFormatted(R.string.terms_and_policy_text, formatArgs,
                    composerImpl);
            // Finds the first case-sensitive match from index 0, or -1. If a label's text also
            // occurs earlier in the sentence, the link lands on that earlier match.
            int termsStart = StringsKt.indexOf(fullText, termsOfUse, 0, false, 6);
            int privacyStart = StringsKt.indexOf(fullText, privacyPolicy, 0, false, 6);
            // This replace group wraps both branches and is closed only after toAnnotatedString.
            // The inner groups, each with its own key, let the composer tell the two branches
            // apart.
            composerImpl.startReplaceGroup(277155613);
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            // Both labels found: plain text around two clickable links; otherwise the whole text stays plain.
            if (termsStart != -1 && privacyStart != -1 && privacyStart >= termsStart + termsOfUse.length()) {
                composerImpl.startReplaceGroup(1394041185);
                // Plain span: colour, size and family set, no weight. Each push is paired with a
                // pop in finally, so the builder's style stack stays balanced even if append
                // throws.
                int leadingStyle = builder.pushStyle(new SpanStyleConfig(
                        ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                        NavGraphBuilderExt.sp(14), null, null, null, regularFontFamily, null, 0L, null, null, null, 0L,
                        null, null, 65500));
                try {
                    // This is an empty span when the sentence starts with the terms label
                    // (termsStart 0).
                    builder.append(fullText.substring(0, termsStart));
                } finally {
                    builder.pop(leadingStyle);
                }
                composerImpl.startReplaceGroup(-1479044671);
                long linkColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
                // This weight is shared by both link spans; the plain spans pass null instead.
                FontWeight linkFontWeight = FontWeight.e;
                long linkFontSize = NavGraphBuilderExt.sp(14);
                int termsStyle = builder.pushStyle(new SpanStyleConfig(linkColor, linkFontSize, linkFontWeight, null,
                        null, regularFontFamily, null, 0L, null, null, null, 0L, null, null, 65496));
                ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
                try {
                    // The remembered handler is rebuilt only when the terms lambda slot reads 4
                    // (different) or no value is stored yet. Otherwise the stored handler is
                    // reused across recompositions.
                    boolean termsChanged = (dirty & 0xe) == 4;
                    // Remembered values are read back in call order, so this read and the privacy
                    // read below must keep the same sequence every time this branch runs.
                    Object termsListener = composerImpl.rememberedValue();
                    if (termsChanged || termsListener == empty) {
                        termsListener = new ClickHandler(0, onClickTermsOfUse);
                        composerImpl.updateRememberedValue(termsListener);
                    }
                    ClickHandler termsHandler = (ClickHandler) termsListener;
                    // The link annotation, tagged "terms", covers exactly the label text appended
                    // inside it.
                    int termsLink = builder.pushLink(new ClickableLink("terms", null, termsHandler));
                    try {
                        builder.append(termsOfUse);
                    } finally {
                        builder.pop(termsLink);
                    }
                } finally {
                    builder.pop(termsStyle);
                }
                composerImpl.end(false);
                // The middle plain span uses the same style values as the leading span.
                int middleStyle = builder.pushStyle(new SpanStyleConfig(
                        ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                        NavGraphBuilderExt.sp(14), null, null, null, regularFontFamily, null, 0L, null, null, null, 0L,
                        null, null, 65500));
                try {
                    // The terms label ends at or before the point where the privacy label
                    // starts; privacy-first text is shown plain above. Example: labels
                    // "Terms" and "Privacy" in "See Terms and Privacy." give termsStart 4 and
                    // privacyStart 14, so this span is substring(9, 14) = " and " and the trailing
                    // span is substring(21) = ".".
                    builder.append(fullText.substring(termsStart + termsOfUse.length(), privacyStart));
                } finally {
                    builder.pop(middleStyle);
                }
                composerImpl.startReplaceGroup(-1479025177);
                long privacyColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
                long privacyFontSize = NavGraphBuilderExt.sp(14);
                int privacyStyle = builder.pushStyle(new SpanStyleConfig(privacyColor, privacyFontSize, linkFontWeight,
                        null, null, regularFontFamily, null, 0L, null, null, null, 0L, null, null, 65496));
                try {
                    // Same pattern for the second slot: 32 means onClickPrivacyPolicy is a new
                    // instance and the privacy handler must be rebuilt.
                    boolean privacyChanged = (dirty & 0x70) == 32;
                    Object privacyListener = composerImpl.rememberedValue();
                    if (privacyChanged || privacyListener == empty) {
                        privacyListener = new ClickHandler(1, onClickPrivacyPolicy);
                        composerImpl.updateRememberedValue(privacyListener);
                    }
                    ClickHandler privacyHandler = (ClickHandler) privacyListener;
                    // The link is tagged "privacy" and spans only the privacy label text.
                    int privacyLink = builder.pushLink(new ClickableLink("privacy", null, privacyHandler));
                    try {
                        builder.append(privacyPolicy);
                    } finally {
                        builder.pop(privacyLink);
                    }
                } finally {
                    builder.pop(privacyStyle);
                }
                composerImpl.end(false);
                long trailingColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
                long trailingFontSize = NavGraphBuilderExt.sp(14);
                int trailingStyle = builder.pushStyle(new SpanStyleConfig(trailingColor, trailingFontSize,
                        null, null, null, regularFontFamily, null, 0L, null, null, null, 0L, null, null,
                        65500));
                try {
                    // Appends everything after the privacy label, which is empty when the label
                    // ends the sentence.
                    builder.append(fullText.substring(privacyStart + privacyPolicy.length()));
                } finally {
                    builder.pop(trailingStyle);
                }
                // Closes the both-labels group opened before the leading span.
                composerImpl.end(false);
            } else {
                // Reached when a label is missing or the privacy label starts before the terms
                // label ends. An empty group keeps this branch's slot layout distinct, and the
                // sentence is appended with no spans or links.
                composerImpl.startReplaceGroup(1395468735);
                composerImpl.end(false);
                builder.append(fullText);
            }
            // After the fallback branch the string carries no spans, so only the TextStyleSpec
            // values shape the text.
            AnnotatedString annotatedString = builder.toAnnotatedString();
            composerImpl.end(false);
            Text.annotatedText(annotatedString, PaddingHelper.paddingSymmetricDefault(textModifier, 20.0F, 0.0F, 2),
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    new TextStyleSpec(0L, 0L, null, null, 0L, 3, 0L, 16744447), composerImpl, 0, 0, 262140);
        } else {
            // Nothing relevant changed, so the content emitted earlier stays as it is.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope receives an update block holding every argument, so the composer can
        // later re-run only this function.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledTextUpdateBlock(onClickTermsOfUse, onClickPrivacyPolicy, regularFontFamily,
                    boldFontFamily, textModifier, changed, defaults);
        }
    }

    /**
     * Link handler body for the terms span; it does not read the clicked annotation and just calls
     * onClickTermsOfUse.
     */
    private static final void CustomizableStyledText$lambda$0$1$0$0(Function0 onClickTermsOfUse,
            LinkAnnotation link) {
        onClickTermsOfUse.invoke();
    }

    private static final void CustomizableStyledText$lambda$0$3$0$0(Function0 onClickPrivacyPolicy,
            LinkAnnotation link) {
        onClickPrivacyPolicy.invoke();
    }

    /**
     * Re-run entry used by the update block. changed | 1 sets bit 0, which shouldExecute receives
     * as its first argument on the next call; defaults is passed through unchanged so a left-out
     * modifier is still replaced.
     */
    private static final Unit CustomizableStyledText$lambda$1(Function0 onClickTermsOfUse,
            Function0 onClickPrivacyPolicy, FontFamily regularFontFamily, FontFamily boldFontFamily, Modifier modifier,
            int changed, int defaults, Composer composer, int force) {
        CustomizableStyledText(onClickTermsOfUse, onClickPrivacyPolicy, regularFontFamily, boldFontFamily, modifier,
                composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // ── Public screen entry point ──────────────────────────────────────────────

    public static final void SignInScreen(Function0 onGoogleClick, Function0 onEmailClick, Function0 onGuestClick,
            Function0 onTermsClick, Function0 onPrivacyClick, Composer composer, int changed) {
        // Composes the whole sign-in screen. onEmailClick and onGoogleClick go straight to the two
        // buttons, and onGuestClick is wrapped in a remembered click action on the guest text.
        // onTermsClick and onPrivacyClick are passed to CustomizableStyledText together with their
        // change bits, so that call can skip on its own. The three font families are built each
        // time the body runs and are not remembered.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-607498569);
        int dirty;
        // There are five lambda slots: bits 1-3, 4-6, 7-9, 10-12 and 13-15, holding onGoogleClick,
        // onEmailClick, onGuestClick, onTermsClick and onPrivacyClick. Each slot gets its higher
        // value for a new instance and its lower value for the same one.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onGoogleClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onEmailClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onGuestClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onTermsClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onPrivacyClick) ? 16384 : 8192;
        }
        // The body is skippable only when all five slots read the same and bit 0 is clear: 2 + 16
        // + 128 + 1024 + 8192 = 9362, which must equal dirty & 0x2493.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The bold family styles the title and is passed on as boldFontFamily. Medium styles
            // the subtitle and becomes CustomizableStyledText's regularFontFamily. Regular styles
            // the "or" and guest texts.
            FontResourceFactory boldFontFamily = CoroutineBuilders.fontFamily(
                    ComposeResources.font(R.font.blocker_bold, FontWeight.s, 12));
            FontResourceFactory mediumFontFamily = CoroutineBuilders.fontFamily(
                    ComposeResources.font(R.font.blocker_medium, null, 14));
            FontResourceFactory regularFontFamily = CoroutineBuilders.fontFamily(
                    ComposeResources.font(R.font.blocker_regular, null, 14));
            // The same fill modifier is reused for the outer box and, with system bar padding
            // added, for the column inside it.
            FillModifier fillMaxSize = ModifierBuilder.fillWholeMaxSize;
            long backgroundColor = ColorResources.colorResource(R.color.background_color_dark, composerImpl);
            ShapeSpec rectangleShape = ColorTint.rectangleShape;
            Modifier boxModifier = ComposeUtils.background(fillMaxSize, backgroundColor, rectangleShape);
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(Alignment2.topStart, false);
            // Every layout below is set up in the same order. First capture the key hash, local
            // map and materialized modifier. Then start a reusable node, create it on first
            // insertion or reuse the existing one, and set its measure policy, locals, key hash
            // and modifier.
            int boxKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeUtils.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            // inserting is true the first time this spot is composed, so a new node is built. On
            // later runs the existing node is reused and only its properties are updated.
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerExtensions.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            ComposeNodeKey setCompositionLocalMap = ComposeNodeKeys.setCompositionLocalMap;
            ComposerExtensions.set(composerImpl, setCompositionLocalMap, boxLocalMap);
            Integer boxKeyHashValue = boxKeyHash;
            ComposeNodeKey setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerExtensions.set(composerImpl, setCompositeKeyHash, boxKeyHashValue);
            ComposerExtensions.applyKeyHash(composerImpl);
            ComposeNodeKey setModifier = ComposeNodeKeys.setModifier;
            ComposerExtensions.set(composerImpl, setModifier, boxMaterialized);

            // Status- and navigation-bar padding keep the content clear of the system bars, while
            // the box behind still paints its background over the full screen.
            Modifier columnModifier = ModifierFactory.navigationBarsPadding(
                    ModifierFactory.statusBarsPadding(fillMaxSize));
            ColumnMeasurePolicy columnMeasurePolicy = RememberHelper.columnMeasurePolicy(Arrangement.Top,
                    Alignment2.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUtils.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composerImpl, setCompositionLocalMap, columnLocalMap);
            ComposerDeferredUpdater.updateCompositeKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash,
                    composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, columnMaterialized);

            // The content column takes the free height through SpacerSize(1f, true), scrolls
            // vertically with a remembered scroll state and has 20 of horizontal padding. The
            // terms text composed after it sits outside this scroll area.
            Modifier contentModifier = PaddingHelper.paddingSymmetricDefault(
                    ModifierExtensions.verticalScroll(new SpacerSize(1.0F, true),
                            ModifierExtensions.rememberScrollState(composerImpl), true),
                    20.0F, 0.0F, 2);
            HorizontalAlignment centerHorizontally = Alignment2.centerHorizontally;
            // Children are centred horizontally and grouped in the vertical middle when they fit;
            // taller content scrolls instead.
            ColumnMeasurePolicy contentMeasurePolicy = RememberHelper.columnMeasurePolicy(Arrangement.Center,
                    centerHorizontally, composerImpl, 54);
            int contentKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap contentLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposeUtils.materializeModifier(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, contentMeasurePolicy);
            ComposerExtensions.set(composerImpl, setCompositionLocalMap, contentLocalMap);
            ComposerDeferredUpdater.updateCompositeKeyHash(contentKeyHash, composerImpl, setCompositeKeyHash,
                    composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, contentMaterialized);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Adds 60 of empty height above the logo.
            ComposeRemember.spacer(composerImpl, ModifierBuilder.height(modifier, 60.0F));

            // The logo box wraps its content and centres the 120-square image; the end(true) after
            // the image closes only this box node.
            Modifier logoModifier = ModifierBuilder.wrapContentSize(modifier, null, 3);
            MeasurePolicy logoMeasurePolicy = BoxMeasure.measurePolicy(Alignment2.center, false);
            int logoKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap logoLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier logoMaterialized = ComposeUtils.materializeModifier(composerImpl, logoModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, logoMeasurePolicy);
            ComposerExtensions.set(composerImpl, setCompositionLocalMap, logoLocalMap);
            ComposerDeferredUpdater.updateCompositeKeyHash(logoKeyHash, composerImpl, setCompositeKeyHash,
                    composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, logoMaterialized);
            ComposeRemember.image(
                    PainterResources.painterResource(R.drawable.blocker_dog_with_logo, composerImpl, 0), null,
                    ModifierBuilder.size(modifier, 120.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.end(true);

            // Title: 32sp size and line height, weight FontWeight.m, the bold family and -0.03em
            // letter spacing.
            String titleText = ComposeResources.stringResource(R.string.signin_screen_blockp_text, composerImpl);
            long titleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long titleFontSize = NavGraphBuilderExt.sp(32);
            long titleLineHeight = NavGraphBuilderExt.sp(32);
            FontWeight titleFontWeight = FontWeight.m;
            long titleLetterSpacing = NavGraphBuilderExt.em(-0.03);
            Text.text(
                    titleText,
                    PaddingHelper.paddingEdgesDefault(modifier, 0.0F, 14.0F, 0.0F, 5.0F, 5),
                    titleColor,
                    titleFontSize,
                    titleFontWeight,
                    boldFontFamily,
                    titleLetterSpacing,
                    null,
                    new TextLayoutCallback(3),
                    titleLineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    1597488,
                    48,
                    258600);
            // Subtitle: 20sp in the medium family. It has no modifier, so it adds no padding of
            // its own under the title.
            String subtitleText = ComposeResources.stringResource(R.string.launcher_screen_privacy_first_porn_text,
                    composerImpl);
            long subtitleColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long subtitleFontSize = NavGraphBuilderExt.sp(20);
            FontWeight subtitleFontWeight = FontWeight.d;
            Text.text(
                    subtitleText,
                    null,
                    subtitleColor,
                    subtitleFontSize,
                    subtitleFontWeight,
                    mediumFontFamily,
                    0L,
                    null,
                    new TextLayoutCallback(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    1597440,
                    0,
                    260906);
            // The email button comes first and the onGoogleClick button second. The changed mask
            // shifts onEmailClick's slot (bits 4-6) left by 24 into bits 28-30, the button's tenth
            // parameter slot, so the button reuses the screen's comparison; 0x70000000 keeps only
            // that slot.
            ComposeComponentsKt.ThreeDButton_gLOKiss(
                    ComposerDeferredUpdater.spacerThenString(modifier, 25.0F, composerImpl,
                            R.string.sign_in_continue_with_email_text, composerImpl),
                    null,
                    ColorResources.colorResource(R.color.onboarding_screen_back_color, composerImpl),
                    ColorResources.colorResource(R.color.onboarding_title_text_color, composerImpl),
                    ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                    true,
                    NavGraphBuilderExt.sp(18),
                    true,
                    R.drawable.email_icon,
                    onEmailClick,
                    composerImpl,
                    dirty << 24 & 0x70000000 | 0xdb0000,
                    2);
            // onGoogleClick is in bits 1-3, so it needs a shift of 27 to land in the same bits
            // 28-30. For example, a new instance (4) becomes 4 << 27 = 0x20000000, the same result
            // as 32 << 24 for the email button.
            ComposeComponentsKt.ThreeDButton_gLOKiss(
                    ComposerDeferredUpdater.spacerThenString(modifier, 15.0F, composerImpl,
                            R.string.sign_continue_with_google_text, composerImpl),
                    null,
                    ColorResources.colorResource(R.color.onboarding_screen_back_color, composerImpl),
                    ColorResources.colorResource(R.color.onboarding_title_text_color, composerImpl),
                    ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                    true,
                    NavGraphBuilderExt.sp(18),
                    true,
                    R.drawable.icons_google,
                    onGoogleClick,
                    composerImpl,
                    dirty << 27 & 0x70000000 | 0xdb0000,
                    2);

            // Divider row: full width with 65 of horizontal and 30 of vertical padding, children
            // centred vertically.
            Modifier dividerRowModifier = PaddingHelper.paddingSymmetric(ModifierBuilder.fillMaxWidth(modifier, 1.0F),
                    65.0F, 30.0F);
            VerticalAlignment centerVertically = Alignment2.centerVertically;
            ColumnMeasurePolicyNew rowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.Start,
                    centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHashCode);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeUtils.materializeModifier(composerImpl, dividerRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerExtensions.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            ComposerExtensions.set(composerImpl, setCompositionLocalMap, rowLocalMap);
            ComposerDeferredUpdater.updateCompositeKeyHash(rowKeyHash, composerImpl, setCompositeKeyHash,
                    composerImpl);
            ComposerExtensions.set(composerImpl, setModifier, rowMaterialized);
            // Each side line shares the free width through SpacerSize(1f, true) and is 0.65 high,
            // so the two lines stretch equally on either side of the "or" text.
            BoxMeasure.box(
                    ComposeUtils.background(
                            ModifierBuilder.height(new SpacerSize(1.0F, true), 0.65F),
                            ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                            rectangleShape),
                    composerImpl, 0);
            String orText = ComposeResources.stringResource(R.string.sign_in_or_text, composerImpl);
            long orColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long orFontSize = NavGraphBuilderExt.sp(16);
            Text.text(
                    orText,
                    PaddingHelper.paddingSymmetricDefault(modifier, 10.0F, 0.0F, 2),
                    orColor,
                    orFontSize,
                    null,
                    regularFontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    24624,
                    0,
                    261992);
            BoxMeasure.box(
                    ComposeUtils.background(
                            ModifierBuilder.height(new SpacerSize(1.0F, true), 0.65F),
                            ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl),
                            rectangleShape),
                    composerImpl, 0);
            // Closes the divider row node, so the guest text below belongs to the scrolling column
            // again.
            composerImpl.end(true);

            String guestText = ComposeResources.stringResource(R.string.sign_in_continue_as_a_guest_text,
                    composerImpl);
            long guestColor = ColorResources.colorResource(R.color.blocker_title_text_color, composerImpl);
            long guestFontSize = NavGraphBuilderExt.sp(16);
            long guestLetterSpacing = NavGraphBuilderExt.doubleSp(0.2);
            // onGuestClick sits in bits 7-9, and 256 there means a new instance, which rebuilds
            // the remembered click action. Without this check the stored action would keep calling
            // the old lambda.
            boolean guestClickChanged = (dirty & 0x380) == 256;
            Object guestClickAction = composerImpl.rememberedValue();
            if (guestClickChanged || guestClickAction == ComposerEmptyMarker.EMPTY) {
                guestClickAction = new ClickAction(19, onGuestClick);
                composerImpl.updateRememberedValue(guestClickAction);
            }
            // The remembered action is cast to Function0 and becomes the click handler of the
            // guest text.
            Modifier guestModifier = ComposerExtensions.clickable(modifier, false, null, (Function0) guestClickAction,
                    15);
            TextLayoutCallback guestTextAlign = new TextLayoutCallback(3);
            // The guest text reuses the subtitle weight and adds link decoration and 0.2 letter
            // spacing.
            Text.text(
                    guestText,
                    guestModifier,
                    guestColor,
                    guestFontSize,
                    subtitleFontWeight,
                    regularFontFamily,
                    guestLetterSpacing,
                    TextInputHelper.linkDecoration,
                    guestTextAlign,
                    0L, 0, false, 0, 0, null,
                    composerImpl,
                    907567104,
                    0,
                    260136);
            // Adds a 30 spacer at the end of the scrolling content. With the logo and row already
            // closed, this call closes the scrolling column, leaving the last two end(true) calls
            // for the outer column and the box.
            LayoutHelpers.spacerAndEndNode(modifier, 30.0F, composerImpl, true);
            // Full width with 50 of bottom padding, so the terms sentence sits above the bottom
            // edge of the column.
            Modifier termsModifier = PaddingHelper.paddingEdgesDefault(ModifierBuilder.fillMaxWidth(modifier, 1.0F),
                    0.0F, 0.0F, 0.0F, 50.0F, 7);
            // Shifting by 9 moves onTermsClick's slot (bits 10-12) to bits 1-3 and
            // onPrivacyClick's (bits 13-15) to bits 4-6, the callee's first two slots. For
            // example, a new onTermsClick gives 2048 >> 9 = 4. 0x6000 marks the callee's modifier
            // slot as known, and the font slot stays 0, so CustomizableStyledText compares
            // mediumFontFamily itself.
            int shiftedDirty = dirty >> 9;
            CustomizableStyledText(
                    onTermsClick,
                    onPrivacyClick,
                    mediumFontFamily,
                    boldFontFamily,
                    termsModifier,
                    composerImpl,
                    shiftedDirty & 0xe | 0x6000 | shiftedDirty & 0x70,
                    0);
            // These two ends close the outer column and the background box opened at the top.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores a block that re-calls SignInScreen with the same five lambdas and the original
        // changed value.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenUpdateBlock(onGoogleClick, onEmailClick, onGuestClick, onTermsClick,
                    onPrivacyClick, changed);
        }
    }

    /**
     * Body of the guest click action: calls onGuestClick and returns Unit.
     */
    private static final Unit SignInScreen$lambda$0$0$0$2$0(Function0 onGuestClick) {
        onGuestClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-run entry: sets bit 0 of changed before calling SignInScreen again with the same lambdas.
     */
    private static final Unit SignInScreen$lambda$1(Function0 onGoogleClick, Function0 onEmailClick,
            Function0 onGuestClick, Function0 onTermsClick, Function0 onPrivacyClick, int changed, Composer composer,
            int force) {
        SignInScreen(onGoogleClick, onEmailClick, onGuestClick, onTermsClick, onPrivacyClick, composer,
                ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // ── Previews ───────────────────────────────────────────────────────────────

    public static final void SignInScreenPreview(Composer composer, int changed) {
        // The preview takes no parameters, so it runs its body whenever changed is nonzero and may
        // otherwise skip.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-287295753);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            // Each action is created once and then read back from its remembered slot. There is no
            // change check because no parameter feeds it. The five reads must keep this order.
            Object googleAction = composerImpl.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (googleAction == empty) {
                googleAction = new PreviewNoOpAction(13);
                composerImpl.updateRememberedValue(googleAction);
            }
            Function0 onGoogleClick = (Function0) googleAction;
            Object emailAction = composerImpl.rememberedValue();
            if (emailAction == empty) {
                emailAction = new PreviewNoOpAction(14);
                composerImpl.updateRememberedValue(emailAction);
            }
            Function0 onEmailClick = (Function0) emailAction;
            Object guestAction = composerImpl.rememberedValue();
            if (guestAction == empty) {
                guestAction = new PreviewNoOpAction(15);
                composerImpl.updateRememberedValue(guestAction);
            }
            Function0 onGuestClick = (Function0) guestAction;
            Object termsAction = composerImpl.rememberedValue();
            if (termsAction == empty) {
                termsAction = new PreviewNoOpAction(16);
                composerImpl.updateRememberedValue(termsAction);
            }
            Function0 onTermsClick = (Function0) termsAction;
            Object privacyAction = composerImpl.rememberedValue();
            if (privacyAction == empty) {
                privacyAction = new PreviewNoOpAction(17);
                composerImpl.updateRememberedValue(privacyAction);
            }
            // 28086 puts 3 in each of the five slots (6 + 48 + 384 + 3072 + 24576). Every slot is
            // nonzero, so SignInScreen compares none of the lambdas, and dirty & 0x2493 gives
            // 9362, so a later run can skip.
            SignInScreen(onGoogleClick, onEmailClick, onGuestClick, onTermsClick, (Function0) privacyAction,
                    composerImpl, 28086);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores changed for the re-run of the preview through ScreenContentDispatcher.
            scope.block = new ScreenContentDispatcher(changed, 14);
        }
    }

    /**
     * No-op body for one of the preview actions; it returns Unit and does nothing else.
     */
    private static final Unit SignInScreenPreview$lambda$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SignInScreenPreview$lambda$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SignInScreenPreview$lambda$2$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SignInScreenPreview$lambda$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SignInScreenPreview$lambda$4$0() {
        return Unit.INSTANCE;
    }

    /**
     * Re-run entry for the preview, with bit 0 of changed set before calling it again.
     */
    private static final Unit SignInScreenPreview$lambda$5(int changed, Composer composer, int force) {
        SignInScreenPreview(composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * These public forwarders give other classes a path to the private lambda bodies; each passes
     * its arguments through unchanged.
     */
    public static Unit recomposeSignInScreenPreview(int changed, Composer composer, int force) {
        return SignInScreenPreview$lambda$5(changed, composer, force);
    }

    /**
     * Each previewNoOpActionN returns Unit from the matching preview lambda and has no side
     * effects.
     */
    public static Unit previewNoOpAction1() {
        return SignInScreenPreview$lambda$1$0();
    }

    /**
     * Forwards to SignInScreen's re-run entry, which sets bit 0 of changed.
     */
    public static Unit recomposeSignInScreen(Function0 onGoogleClick, Function0 onEmailClick, Function0 onGuestClick,
            Function0 onTermsClick, Function0 onPrivacyClick, int changed, Composer composer, int force) {
        return SignInScreen$lambda$1(onGoogleClick, onEmailClick, onGuestClick, onTermsClick, onPrivacyClick, changed,
                composer, force);
    }

    /**
     * Calls onClickTermsOfUse through the private handler body; the link argument is not read.
     */
    public static void onTermsLinkClick(Function0 onClickTermsOfUse, LinkAnnotation link) {
        CustomizableStyledText$lambda$0$1$0$0(onClickTermsOfUse, link);
    }

    public static Unit previewNoOpAction3() {
        return SignInScreenPreview$lambda$3$0();
    }

    /**
     * Calls onClickPrivacyPolicy through the private handler body; the link argument is not read.
     */
    public static void onPrivacyLinkClick(Function0 onClickPrivacyPolicy, LinkAnnotation link) {
        CustomizableStyledText$lambda$0$3$0$0(onClickPrivacyPolicy, link);
    }

    /**
     * Forwards to CustomizableStyledText's re-run entry, which sets bit 0 of changed and keeps
     * defaults.
     */
    public static Unit recomposeCustomizableStyledText(Function0 onClickTermsOfUse, Function0 onClickPrivacyPolicy,
            FontFamily regularFontFamily, FontFamily boldFontFamily, Modifier modifier, int changed, int defaults,
            Composer composer, int force) {
        return CustomizableStyledText$lambda$1(onClickTermsOfUse, onClickPrivacyPolicy, regularFontFamily,
                boldFontFamily, modifier, changed, defaults, composer, force);
    }

    public static Unit previewNoOpAction2() {
        return SignInScreenPreview$lambda$2$0();
    }

    /**
     * Invokes onGuestClick through the private guest action body and returns Unit.
     */
    public static Unit invokeGuestClick(Function0 onGuestClick) {
        return SignInScreen$lambda$0$0$0$2$0(onGuestClick);
    }

    public static Unit previewNoOpAction4() {
        return SignInScreenPreview$lambda$4$0();
    }

    public static Unit previewNoOpAction0() {
        return SignInScreenPreview$lambda$0$0();
    }
}
