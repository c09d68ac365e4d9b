/*
 * Draws an onboarding screen that offers to e-mail download links for other platforms, then shows
 * whether the links were sent. DownloadLinksScreen reads the download-links state from the premium
 * view model and keeps one remembered callback that asks the model to send the links. It then
 * passes the email, the current state and both callbacks to DownloadLinksContent.
 * DownloadLinksContent builds a background box holding a centred scrolling column (logo, two-tone
 * title, subtitle, divider, a row of PlatformIcon entries, then a state-dependent block), plus a
 * top-end floating button wired to onDone. Each composable works out a dirty mask from its
 * $changed bits, skips its body when nothing changed, and stores a restart closure.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens;

import com.blocking.sites.R;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.compose_components_settings.ComposeComponentsKt;
import com.obmefen.blocker.premium_screen.PremiumFragmentViewModel;
import com.obmefen.blocker.utils.BlockerThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Alignment2;
import unnamed.AnnotatedString;
import unnamed.AnnotatedStringBuilder;
import unnamed.Arrangement;
import unnamed.BoxMeasure;
import unnamed.BoxScopeInstance;
import unnamed.ChangedFlags;
import unnamed.CircularProgress;
import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeWidgets;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerGroupHelpers;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.ContentRestartLambda;
import unnamed.FillElement;
import unnamed.FloatingButton;
import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontWeight;
import unnamed.HorizontalAlignment;
import unnamed.IconHelper;
import unnamed.MeasurePolicy;
import unnamed.ModelActionLambda;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierFactory;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PreviewLambda;
import unnamed.RecomposeScope;
import unnamed.RowLayoutHelper;
import unnamed.RowMeasurePolicy;
import unnamed.ScreenRestartLambda;
import unnamed.ScrollModifiers;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SpacerHelpers;
import unnamed.SpanStyle;
import unnamed.State;
import unnamed.Text;
import unnamed.TextAlign;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.WindowInsetsPadding;

/**
 * Static home for the screen's composables, their previews and the public forwarders at the bottom
 * that expose the private lambda bodies.
 */
public final class DownloadLinksScreenKt {
    /**
     * Stateless renderer: every value it shows comes from its arguments, and it reaches the
     * outside only through onGetLinks and onDone. In $changed each argument owns a 3-bit field in
     * argument order (userEmail bits 1-3, uiState 4-6, onGetLinks 7-9, onDone 10-12); bit 0 is a
     * separate flag.
     */
    public static final void DownloadLinksContent(String userEmail, DownloadLinksUiState uiState, Function0 onGetLinks,
            Function0 onDone, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(onGetLinks, "onGetLinks");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-191752539);
        int $dirty;
        // An empty field means the caller gave no change information, so the value is compared
        // here: 4 marks it changed and 2 marks it unchanged.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(userEmail) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bit 64 picks the comparison for uiState: changedInstance when the bit is set, changed
        // when it is clear.
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onGetLinks) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onDone) ? 2048 : 1024;
        }
        // Worked mask: if all four arguments are unchanged, their fields hold 2, 16, 128 and 1024,
        // which add up to 1170. With bit 0 also clear, $dirty & 1171 equals 1170, so the second
        // argument is false and the body can be skipped. Any argument marked changed makes the
        // test true.
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // The three font families are rebuilt from resources on every run of the body. They
            // are shared by the title, the subtitle and the state texts below.
            FontFamily blockerFontTitle = FontFamilies.fromFont(ComposeResources.font(R.font.blocker_bold, null, 14));
            FontFamily blockerFontMedium = FontFamilies.fromFont(ComposeResources.font(R.font.blocker_medium, null, 14));
            FontFamily blockerFontSemiBold = FontFamilies.fromFont(ComposeResources.font(R.font.blocker_semibold, null, 14));
            FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Modifier modifierBackground = ModifierFactory.background(fillMaxSize,
                    ColorResources.colorResource(R.color.background_color_dark, composer), Shapes.RECTANGLE);
            // The box keeps TOP_START alignment for its children. Only the floating button
            // overrides this, through boxScope.align further down.
            MeasurePolicy boxMeasurePolicy = BoxMeasure.rememberBoxMeasurePolicy(Alignment2.TOP_START, false);
            // Outer box node
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ModifierFactory.materialize(composer, modifierBackground);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = ComposeNodeFactory.CONSTRUCTOR;
            // On the first composition a new node is created from the shared constructor; on later
            // passes the existing node is reused.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, boxMeasurePolicy);
            ComposeNodeKey setLocalMap = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            Updater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = compositeKeyHash;
            ComposeNodeKey setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            Updater.set(composer, setKeyHash, keyHashValue);
            Updater.applyKeyHash(composer);
            ComposeNodeKey setModifier = ComposeNodeKeys.SET_MODIFIER;
            Updater.set(composer, setModifier, materializedModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Scrollable column node
            Modifier columnModifier = PaddingHelper.symmetricPadding(
                    ScrollModifiers.verticalScroll(fillMaxSize, ScrollModifiers.rememberScrollState(composer), true),
                    24.0F, 0.0F, 2);
            // Children are centred on both axes. When the content is shorter than the screen,
            // CENTER arrangement places it in the middle vertically.
            HorizontalAlignment centerHorizontally = Alignment2.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.CENTER,
                    centerHorizontally, composer, 54);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierFactory.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composer, setLocalMap, columnLocalMap);
            ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, columnMaterialized);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ComposeWidgets.spacer(composer, SizeModifiers.height(modifier, 60.0F));
            ComposeWidgets.image(PainterResources.painterResource(R.drawable.blocker_dog_with_logo, composer, 0), null,
                    SizeModifiers.width(modifier, 140.0F), null, null, 0.0F, null, composer, 440, 120);
            ComposeWidgets.spacer(composer, SizeModifiers.height(modifier, 32.0F));
            // The builder work sits in its own replaceable group because the string and colour
            // lookups below read from the composer.
            composer.startReplaceGroup(914194076);
            AnnotatedStringBuilder titleBuilder = new AnnotatedStringBuilder();
            titleBuilder.append(ComposeResources.stringRes(R.string.get_blockp_on_all_platforms_title_prefix, composer));
            // Only the text appended between pushStyle and pop gets the blue colour; the prefix
            // keeps the colour given to the whole text. pop sits in finally so the style is closed
            // even if the styled string lookup throws.
            int titleStyleIndex = titleBuilder.pushStyle(new SpanStyle(
                    ColorResources.colorResource(R.color.onboarding_button_color_blue, composer), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                titleBuilder.append(ComposeResources.stringRes(R.string.get_blockp_on_all_platforms_title_styled, composer));
            } finally {
                titleBuilder.pop(titleStyleIndex);
            }
            AnnotatedString title = titleBuilder.toAnnotatedString();
            composer.endGroup(false);
            long jColorRes = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
            long jTextSize = ComposerExtensions.textSize(32);
            FontWeight titleWeight = FontWeight.BOLD;
            long jLineHeight = ComposerExtensions.textSize(36);
            // The title is 32 in size with 36 line height and bold weight. Its colour applies to
            // the unstyled prefix only, because the span colour overrides it for the styled part.
            Text.TextAnnotated(title, null, jColorRes, jTextSize, titleWeight, blockerFontTitle, 0L, new TextAlign(3),
                    jLineHeight, 0, false, 0, 0, null, null, null, composer, 1597440, 48, 521002);
            Text.TextDisplay(ComposeHelpers.spacerThenString(modifier, 12.0F, composer,
                    R.string.one_account_to_manage_all_devices_subtitle, composer), null,
                    ColorResources.colorResource(R.color.blocker_title_text_color, composer),
                    ComposerExtensions.textSize(18), null, blockerFontMedium, 0L, null, new TextAlign(3), 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 260970);
            ComposeWidgets.spacer(composer, SizeModifiers.height(modifier, 30.0F));
            // The divider is inset by 24 on each side, 1 thick, and drawn in the divider colour at
            // half opacity.
            ComposeWidgets.divider(PaddingHelper.symmetricPadding(modifier, 24.0F, 0.0F, 2), 1.0F,
                    ColorUtils.withAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)),
                    composer, 54, 0);
            // Row of platform icons
            Modifier rowModifier = ComposeHelpers.spacerThenFillWidth(modifier, 20.0F, composer, modifier, 1.0F);
            RowMeasurePolicy rowMeasurePolicy = RowLayoutHelper.rowMeasurePolicy(Arrangement.SPACE_EVENLY,
                    Alignment2.CENTER_VERTICALLY, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierFactory.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            Updater.set(composer, setLocalMap, rowLocalMap);
            ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updater.set(composer, setModifier, rowMaterialized);
            // Five icons, each drawn at width 60 by PlatformIcon. Adding more may overflow narrow
            // screens, since the row does not scroll.
            PlatformIcon(R.drawable.blocker_android_icon, composer, 0);
            PlatformIcon(R.drawable.blocker_apple_icon, composer, 0);
            PlatformIcon(R.drawable.blocker_mac_os_icon, composer, 0);
            PlatformIcon(R.drawable.blocker_chrome_icon, composer, 0);
            PlatformIcon(R.drawable.blocker_windows_icon, composer, 0);
            ComposeHelpers.endNodeThenSpacer(composer, true, modifier, 40.0F, composer);
            // Branch selection: Idle, Loading and Error all take the else path. Success takes this
            // path. Any other subtype reaches noBranchMatched and throws, so a new state class
            // must be handled here before it is emitted.
            if (!(uiState instanceof DownloadLinksUiState.Idle) && !(uiState instanceof DownloadLinksUiState.Loading)
                    && !(uiState instanceof DownloadLinksUiState.Error)) {
                if (!(uiState instanceof DownloadLinksUiState.Success)) {
                    throw ComposerGroupHelpers.noBranchMatched(composer, 914263148, false);
                }
                composer.startReplaceGroup(-1720855286);
                AnnotatedStringBuilder emailBuilder = new AnnotatedStringBuilder();
                emailBuilder.append(ComposeResources.stringRes(R.string.email_sent_to_prefix, composer));
                // Only the email text becomes semi-bold. The spaces around it keep it apart from
                // the prefix and suffix strings.
                int emailStyleIndex = emailBuilder.pushStyle(new SpanStyle(0L, 0L, FontWeight.SEMI_BOLD, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, 65531));
                try {
                    emailBuilder.append(" " + userEmail + " ");
                } finally {
                    emailBuilder.pop(emailStyleIndex);
                }
                emailBuilder.append(ComposeResources.stringRes(R.string.email_sent_to_suffix, composer));
                AnnotatedString emailSentText = emailBuilder.toAnnotatedString();
                long jColorRes2 = ColorResources.colorResource(R.color.blocker_title_text_color, composer);
                long jTextSize2 = ComposerExtensions.textSize(16);
                Text.TextAnnotated(emailSentText, PaddingHelper.symmetricPadding(modifier, 16.0F, 0.0F, 2), jColorRes2,
                        jTextSize2, null, blockerFontMedium, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null,
                        null, composer, 24624, 0, 523112);
                ComposeWidgets.spacer(composer, SizeModifiers.height(modifier, 32.0F));
                // In the Success state the button label is the literal "Done" and the click goes
                // to onDone. Shifting $dirty left by 15 and masking with 0xe000000 moves onDone's
                // field from bits 10-12 to bits 25-27, the slot of the button's ninth argument,
                // where onDone is passed.
                ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null, "Done", 0L, 0L, 0L, 0L, 0.0F, 0.0F, onDone,
                        false, 0.0F, null, null, composer, $dirty << 15 & 0xe000000 | 48, 0, 7933);
                composer.endGroup(false);
            } else {
                // Idle, Loading and Error share a heading that formats userEmail into the "will be
                // sent to" string.
                composer.startReplaceGroup(-1722523768);
                Text.TextDisplay(ComposeResources.formattedStringRes(R.string.email_will_be_sent_to_text,
                        new Object[]{userEmail}, composer), null,
                        ColorResources.colorResource(R.color.blocker_title_text_color, composer),
                        ComposerExtensions.textSize(16), FontWeight.SEMI_BOLD, blockerFontSemiBold, 0L, null,
                        new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 260906);
                ComposeWidgets.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                // While Loading, a spinner in the button colour replaces the button, so onGetLinks
                // cannot be fired again until the state changes.
                if (uiState instanceof DownloadLinksUiState.Loading) {
                    composer.startReplaceGroup(-1721947602);
                    CircularProgress.indicator(null,
                            ColorResources.colorResource(R.color.onboarding_button_color_blue, composer), 0.0F, 0L, 0,
                            0.0F, composer, 0, 61);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1721781473);
                    // The Error test is done once and reused for both the message and the button
                    // label. This keeps the two in step.
                    boolean isError = uiState instanceof DownloadLinksUiState.Error;
                    if (isError) {
                        composer.startReplaceGroup(-1721725022);
                        // The error message text comes from the state object as it is and is drawn
                        // in the fixed error colour, followed by an 8 spacer.
                        Text.TextDisplay(((DownloadLinksUiState.Error) uiState).getMessage(), null,
                                ColorUtils.ERROR_COLOR, ComposerExtensions.textSize(14), null, blockerFontMedium, 0L,
                                null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 24960, 0, 260970);
                        SpacerHelpers.spacerThenEndGroup(modifier, 8.0F, composer, false);
                    } else {
                        // In Idle the error slot still opens and closes an empty group, so the
                        // group structure around it stays the same shape.
                        composer.startReplaceGroup(-1721272391);
                        composer.endGroup(false);
                    }
                    int buttonGroupKey;
                    int buttonTextRes;
                    // Error labels the button "try again" and Idle labels it "get download links".
                    // Both labels fire the same onGetLinks callback.
                    if (isError) {
                        buttonGroupKey = 914310352;
                        buttonTextRes = R.string.try_again_text;
                    } else {
                        buttonGroupKey = 914311805;
                        buttonTextRes = R.string.get_download_links_btn_text;
                    }
                    // $dirty << 18 & 0xe000000 moves onGetLinks' field from bits 7-9 to bits
                    // 25-27, the same argument slot the Done button fills with onDone.
                    ComposeComponentsKt.BlockerBlueButton_ECI4JB8(null,
                            ComposerGroupHelpers.groupedString(composer, buttonGroupKey, buttonTextRes, composer, false),
                            0L, 0L, 0L, 0L, 0.0F, 0.0F, onGetLinks, false, 0.0F, null, null, composer,
                            $dirty << 18 & 0xe000000, 0, 7933);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // Adds a 60 bottom spacer and closes the scrolling column, so the floating button that
            // follows is a child of the box rather than the column.
            SpacerHelpers.spacerThenEndGroup(modifier, 60.0F, composer, true);
            // The floating button is aligned to the box's top-end corner, padded by 16 and then
            // inset for window insets, and calls onDone. $dirty >> 9 & 14 moves onDone's field
            // from bits 10-12 down to bits 1-3, its first argument slot.
            FloatingButton.render(onDone,
                    WindowInsetsPadding.insetsPadding(PaddingHelper.padding(boxScope.align(modifier, Alignment2.TOP_END), 16.0F)),
                    false, null, null, ComposableSingletons$DownloadLinksScreenKt.INSTANCE.getLambda$_46053503$app(),
                    composer, $dirty >> 9 & 14 | 0x180000, 60);
            // Closes the outer box node opened at the start of the body.
            composer.endGroup(true);
        } else {
            // Nothing changed and execution was not forced, so the stored content of this group is
            // kept as it was.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing read inside this group needs a rerun. Otherwise
        // it keeps the four arguments and the original $changed, so that a rerun draws the same
        // inputs.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentRestartLambda(userEmail, uiState, onGetLinks, onDone, $changed, 4);
        }
    }

    /**
     * Restart body: re-calls DownloadLinksContent with bit 0 set on the saved flags before
     * ChangedFlags.update adjusts them.
     */
    private static final Unit DownloadLinksContent$lambda$1(String str, DownloadLinksUiState downloadLinksUiState,
            Function0 function0, Function0 function02, int i, Composer composer, int i2) {
        DownloadLinksContent(str, downloadLinksUiState, function0, function02, composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stateful entry point: it owns the view-model subscription and the send callback. Its
     * $changed fields are userEmail bits 1-3, premiumViewModel bits 4-6 and onDone bits 7-9.
     */
    public static final void DownloadLinksScreen(String userEmail, PremiumFragmentViewModel premiumViewModel,
            Function0 onDone, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(premiumViewModel, "premiumViewModel");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(187048291);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(userEmail) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? composer.changed(premiumViewModel)
                    : composer.changedInstance(premiumViewModel)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onDone) ? 256 : 128;
        }
        // Same skip rule with three arguments: 2 + 16 + 128 = 146. With bit 0 added the mask is
        // 147.
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            // collectAsState subscribes to the view model's state source, so a new
            // DownloadLinksUiState value causes this function to run again.
            DownloadLinksUiState currentDlState = collectDownloadLinksState(
                    Updater.collectAsState(premiumViewModel.getDownloadLinksUiState(), composer, 0));
            // modelChanged is 1 when the model's field reads 32 (changed), or when bit 64 is set
            // and changedInstance reports a new instance. Example: the same model and the same
            // email give invalid = 0, so the earlier callback is reused.
            int modelChanged = ($dirty & 112) != 32 && (($dirty & 64) == 0 || !composer.changedInstance(premiumViewModel))
                    ? 0 : 1;
            int emailBits = $dirty & 14;
            int invalid = modelChanged | (emailBits != 4 ? 0 : 1);
            // Remembered callback that sends the download links for this e-mail
            Object onGetLinks = composer.rememberedValue();
            // EMPTY marks the first composition, when nothing is stored yet. A changed model or
            // email also replaces the callback, so it never targets a stale model or address.
            if (invalid != 0 || onGetLinks == ComposerEmptyMarker.EMPTY) {
                onGetLinks = new ModelActionLambda(premiumViewModel, userEmail, 0);
                composer.updateRememberedValue(onGetLinks);
            }
            // Flags for DownloadLinksContent: emailBits carries userEmail's field as it is;
            // $stable << 3 fills the uiState field; and $dirty << 3 & 7168 moves onDone from bits
            // 7-9 to bits 10-12. The onGetLinks field stays 0, so DownloadLinksContent compares
            // that argument itself.
            DownloadLinksContent(userEmail, currentDlState, (Function0) onGetLinks, onDone, composer,
                    DownloadLinksUiState.$stable << 3 | emailBits | $dirty << 3 & 7168);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenRestartLambda(userEmail, premiumViewModel, onDone, $changed, 14);
        }
    }

    /**
     * Unwraps the collected State and casts its current value; the cast fails if the source emits
     * any other type.
     */
    private static final DownloadLinksUiState collectDownloadLinksState(State state) {
        return (DownloadLinksUiState) state.getValue();
    }

    /**
     * Callback body: the user name is read from preferences when the button is clicked, not when
     * the callback is created, so it reflects the value at send time.
     */
    private static final Unit DownloadLinksScreen$lambda$1$0(PremiumFragmentViewModel premiumFragmentViewModel,
            String str) {
        premiumFragmentViewModel.sendDownloadLinks(str, AppPreferenceUseCase.Companion_2.getUserName());
        return Unit.INSTANCE;
    }

    /**
     * Restart body for DownloadLinksScreen: it reruns with the saved arguments and sets bit 0 on
     * the saved flags.
     */
    private static final Unit DownloadLinksScreen$lambda$2(String str, PremiumFragmentViewModel premiumFragmentViewModel,
            Function0 function0, int i, Composer composer, int i2) {
        DownloadLinksScreen(str, premiumFragmentViewModel, function0, composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Preview with no arguments: it draws a stored lambda inside BlockerTheme. Its restart closure
     * keeps only $changed.
     */
    public static final void DownloadLinksScreenPreview(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-483294585);
        // With no arguments, any nonzero $changed counts as a reason to run the body.
        if (composer.shouldExecute($changed & 1, $changed != 0)) {
            BlockerThemeKt.BlockerTheme(null,
                    ComposableSingletons$DownloadLinksScreenKt.INSTANCE.getLambda$1893645892$app(), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewLambda($changed, 27);
        }
    }

    private static final Unit DownloadLinksScreenPreview$lambda$0(int i, Composer composer, int i2) {
        DownloadLinksScreenPreview(composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * A second preview built the same way, but using a different stored lambda and restart
     * closure.
     */
    public static final void DownloadLinksScreenSuccessPreview(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1240210900);
        if (composer.shouldExecute($changed & 1, $changed != 0)) {
            BlockerThemeKt.BlockerTheme(null,
                    ComposableSingletons$DownloadLinksScreenKt.INSTANCE.getLambda$1918658511$app(), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewLambda($changed, 26);
        }
    }

    private static final Unit DownloadLinksScreenSuccessPreview$lambda$0(int i, Composer composer, int i2) {
        DownloadLinksScreenSuccessPreview(composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one platform icon at width 60, tinted with the title text colour. iconRes is an int,
     * so it is compared with changedInt.
     */
    public static final void PlatformIcon(int iconRes, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-850953863);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInt(iconRes) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Single-argument skip rule: the body is skipped only when iconRes's field is 2
        // (unchanged) and bit 0 is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // $dirty & 14 passes iconRes's change field on to painterResource, so the painter
            // lookup can reuse its own stored result.
            IconHelper.icon(PainterResources.painterResource(iconRes, composer, $dirty & 14), null,
                    SizeModifiers.width(ModifierCompanion.INSTANCE, 60.0F),
                    ColorResources.colorResource(R.color.blocker_title_text_color, composer), composer, 440, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The closure captures iconRes and the original $changed and calls
            // restartPlatformIcon, which sets bit 0 before rerunning.
            endRestartGroup.block = (composerArg, changedArg) -> restartPlatformIcon(iconRes, $changed,
                    (Composer) composerArg, (Integer) changedArg);
        }
    }

    private static final Unit PlatformIcon$lambda$0(int i, int i2, Composer composer, int i3) {
        PlatformIcon(i, composer, ChangedFlags.update(i2 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public static forwarders expose the private lambda bodies to other classes. Each one passes
     * its arguments through unchanged.
     */
    public static Unit restartSuccessPreview(int i, Composer composer, int i2) {
        return DownloadLinksScreenSuccessPreview$lambda$0(i, composer, i2);
    }

    public static Unit restartPlatformIcon(int i, int i2, Composer composer, int i3) {
        return PlatformIcon$lambda$0(i, i2, composer, i3);
    }

    public static Unit restartPreview(int i, Composer composer, int i2) {
        return DownloadLinksScreenPreview$lambda$0(i, composer, i2);
    }

    /**
     * Despite its name, this forwarder only reaches the callback body above, which reads the user
     * name and then calls the view model's sendDownloadLinks.
     */
    public static Unit sendDownloadLinks(PremiumFragmentViewModel premiumFragmentViewModel, String str) {
        return DownloadLinksScreen$lambda$1$0(premiumFragmentViewModel, str);
    }

    /**
     * Forwards to the DownloadLinksScreen restart body with the saved email, model, onDone and
     * flags.
     */
    public static Unit restartScreen(String str, PremiumFragmentViewModel premiumFragmentViewModel, Function0 function0,
            int i, Composer composer, int i2) {
        return DownloadLinksScreen$lambda$2(str, premiumFragmentViewModel, function0, i, composer, i2);
    }

    /**
     * Forwards to the DownloadLinksContent restart body with the saved arguments and flags.
     */
    public static Unit restartContent(String str, DownloadLinksUiState downloadLinksUiState, Function0 function0,
            Function0 function02, int i, Composer composer, int i2) {
        return DownloadLinksContent$lambda$1(str, downloadLinksUiState, function0, function02, i, composer, i2);
    }
}
