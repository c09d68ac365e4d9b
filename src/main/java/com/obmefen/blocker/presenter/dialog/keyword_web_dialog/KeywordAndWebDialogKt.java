/*
 * Renders the add-keyword / add-website dialog body and its three previews on a low-level composer
 * API. KeywordAndWebDialogContent builds a nested node tree: a rounded card, a scrolling column, a
 * header row with icon and title, a divider, one bullet row per description string, a text field
 * and a submit button. The typed text lives in one remembered StateHolder. The text field's change
 * callback and hint decoration read and write that state, and the button callback passes its
 * current value to onSubmit. When the composer hands back a restart scope, the method and each
 * preview store their arguments so the same group can be composed again. The public static methods
 * at the end forward to the private lambda bodies so code outside this class can reach them.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.BlockerTheme;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BorderModifiers;
import unnamed.BoxMeasure;
import unnamed.CallbackStateLambda;
import unnamed.ChangedFlags;
import unnamed.ColorSelector;
import unnamed.ColorUtils;
import unnamed.ColumnLayoutPolicy;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.ComposerDeferredUpdater;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerExtensions;
import unnamed.ComposerHandle;
import unnamed.ComposerState;
import unnamed.ComposerUtils;
import unnamed.CompositionLocalScope;
import unnamed.ContentUpdate;
import unnamed.CornerShapes;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.ImagePainter;
import unnamed.LayoutPolicy;
import unnamed.LazyListStateFactory;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.PainterResources;
import unnamed.PreviewLambda;
import unnamed.RestartScope;
import unnamed.RowLayoutHelper;
import unnamed.RowLayoutPolicy;
import unnamed.SolidColorBrush;
import unnamed.StateHolder;
import unnamed.SwitchingStateLambda;
import unnamed.TextComposables;
import unnamed.TextFields;
import unnamed.TextStateLambda;
import unnamed.TextStyleParams;
import unnamed.TextUnits;
import unnamed.TintColorFilter;
import unnamed.TypefaceFamily;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ValueCallback;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightModifier;

public final class KeywordAndWebDialogKt {
    /**
     * Built once when the class loads and shared by every text call in this file, so no
     * composition reloads the font.
     */
    private static final TypefaceFamily blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.loadFont(R.font.blocker_medium, null, 14));

    /**
     * The low bits of i carry per-argument change state in 3-bit slots: bits 1–2 for isTutorial,
     * 4–5 for isWebsite, 7–8 for isBlacklist and 10–11 for onSubmit. A slot left at zero by the
     * caller is filled in below by asking the composer whether that argument changed.
     */
    public static final void KeywordAndWebDialogContent(final boolean isTutorial, final boolean isWebsite, final boolean isBlacklist, final ValueCallback onSubmit, ComposerHandle composer, final int i) {
        ComposeNodeKey setModifier = ComposeNodeKeys.setModifier;
        ComposeNodeKey setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
        ComposeNodeKey setResolvedCompositionLocals = ComposeNodeKeys.setResolvedCompositionLocals;
        ComposeNodeKey setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-396525541);
        int changedFlags;
        // For each argument, 4 (or 32, 256, 2048 in later slots) means changed and 2 (16, 128,
        // 1024) means unchanged. onSubmit is compared by instance rather than by value.
        if ((i & 6) == 0) {
            changedFlags = (composerState.changed(isTutorial) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 0x30) == 0) {
            changedFlags |= composerState.changed(isWebsite) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changedFlags |= composerState.changed(isBlacklist) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changedFlags |= composerState.changedInstance(onSubmit) ? 2048 : 1024;
        }
        // With bit 0 clear and all four slots marked unchanged, the low bits are 2|16|128|1024 =
        // 1170, so the second argument is false. If isWebsite changed instead, its slot gives 32,
        // the masked value is 1154, and the test is true. Any set bit 0 also makes the masked
        // value differ from 1170.
        if (composerState.shouldExecute(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            // Remembered values are matched to slots by call order. This first slot holds the
            // input text, created once as an empty string and kept across recompositions.
            Object rememberedValue = composerState.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ComposerExtensions.mutableStateOf("");
                composerState.updateRememberedValue(rememberedValue);
            }
            StateHolder mutableState = (StateHolder) rememberedValue;
            // Tutorial mode takes precedence over isWebsite. Otherwise the title depends only on
            // website versus keyword, and isBlacklist plays no part here.
            String stringResource = isTutorial ? ColorSelector.stringResource(composerState, 1191052782, R.string.tutorial_add_website_title, composerState, false)
                    : isWebsite ? ColorSelector.stringResource(composerState, 1191055607, R.string.key_and_web_dialog_add_website_text, composerState, false)
                    : ColorSelector.stringResource(composerState, 1191058068, R.string.key_and_web_dialog_add_word_text, composerState, false);
            int i3 = isWebsite ? R.drawable.list_website_icon : R.drawable.list_keyword_icon;
            // Only the three boolean slots are checked, so a new onSubmit instance does not
            // rebuild the description list.
            boolean changed = ((changedFlags & 0x70) == 32) | ((changedFlags & 0xe) == 4) | ((changedFlags & 0x380) == 256);
            Object rememberedValue2 = composerState.rememberedValue();
            // The list is rebuilt on the first composition or when any of the three flags changed.
            // Otherwise the stored List of string resource ids is reused as is.
            if (changed || rememberedValue2 == empty) {
                ArrayList arrayList = new ArrayList<>();
                rememberedValue2 = arrayList;
                // Entry counts per case: tutorial 1, website blacklist 2, website whitelist 1,
                // keyword blacklist 2, keyword whitelist 1. The list is never empty.
                if (isTutorial) {
                    arrayList.add(Integer.valueOf(R.string.tutorial_add_website_desc));
                } else if (isWebsite) {
                    if (isBlacklist) {
                        arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_web_desc_one));
                        arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_web_desc_two));
                    } else {
                        arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_web_desc_one_white_list));
                    }
                } else if (isBlacklist) {
                    arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_keyword_desc_one));
                    arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_keyword_desc_two));
                } else {
                    arrayList.add(Integer.valueOf(R.string.key_and_web_dialog_keyword_desc_one_white_list));
                }
                composerState.updateRememberedValue(rememberedValue2);
            }
            Iterable list = (List) rememberedValue2;
            String stringResource2;
            // The hint comes from a resource for tutorial mode and for a keyword blacklist. The
            // other cases use a literal string: "XXX.com" for a website blacklist, "Wikipedia.com"
            // for a website whitelist and "Tutorial" for a keyword whitelist.
            if (isTutorial) {
                stringResource2 = ColorSelector.stringResource(composerState, 1191093005, R.string.tutorial_add_website_hint, composerState, false);
            } else if (isWebsite) {
                // Each branch opens and closes its own replace group with a distinct key. This
                // keeps the slot layout of one branch from being reused by another when the flags
                // switch.
                composerState.startReplaceGroup(1191095788);
                composerState.end(false);
                stringResource2 = isBlacklist ? "XXX.com" : "Wikipedia.com";
            } else {
                composerState.startReplaceGroup(1191097943);
                if (isBlacklist) {
                    stringResource2 = ColorSelector.stringResource(composerState, 1191098516, R.string.key_and_web_dialog_web_hint_text, composerState, false);
                } else {
                    composerState.startReplaceGroup(-1472669735);
                    composerState.end(false);
                    stringResource2 = "Tutorial";
                }
                composerState.end(false);
            }
            // The button label follows the same tutorial / website / keyword precedence as the
            // title, but in tutorial mode it uses a separate string resource.
            String stringResource3 = isTutorial ? ColorSelector.stringResource(composerState, 1191102700, R.string.tutorial_btn_add_website, composerState, false)
                    : isWebsite ? ColorSelector.stringResource(composerState, 1191105463, R.string.key_and_web_dialog_add_website_text, composerState, false)
                    : ColorSelector.stringResource(composerState, 1191107924, R.string.key_and_web_dialog_add_word_text, composerState, false);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // Outer card: 95% of the available width, height wrapped to its content, and a
            // background in the theme card color clipped to a 25-radius rounded shape.
            UiModifier cardModifier = ModifierCompanion.wrapContentHeight(ModifierCompanion.fillMaxWidth(companion, 0.95F));
            BlockerTheme theme = BlockerTheme.INSTANCE;
            UiModifier l = ComposeUtils.background(cardModifier, theme.getColors(composerState, 6).getBlocker_card_background_color_0d7_KjU(), CornerShapes.rounded(25.0F));
            LayoutPolicy measure = BoxMeasure.measure(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope = composerState.currentCompositionLocalScope();
            UiModifier materialized = ComposeUtils.materialize(composerState, l);
            // The same node sequence repeats for every layout below: create a new node while
            // inserting, otherwise reuse the existing one. Then set, in this order, the measure
            // policy, the composition locals, the composite key hash and the materialized
            // modifier.
            composerState.startNode();
            boolean inserting = composerState.inserting;
            NodeFactory nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, setMeasurePolicy, measure);
            ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode, composerState, setCompositeKeyHash, composerState);
            ComposerExtensions.set(composerState, setModifier, materialized);
            // Inner column: full width, padded, and vertically scrollable through a remembered
            // scroll state. Long description lists therefore scroll inside the card instead of
            // growing it without limit.
            UiModifier columnModifier = ModifierExtensions.verticalScroll(PaddingHelper.paddingDefault(PaddingHelper.paddingSymmetricDefault(ModifierCompanion.fillMaxWidth(companion, 1.0F), 18.0F, 0.0F, 2), 0.0F, 20.0F, 0.0F, 20.0F, 5), ModifierExtensions.rememberScrollState(composerState), true);
            HorizontalAlignment horizontal = Alignments.START;
            VerticalArrangement vertical = Arrangements.TOP;
            ColumnLayoutPolicy columnPolicy = LazyListStateFactory.columnMeasurePolicy(vertical, horizontal, composerState, 0);
            int hashCode2 = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope2 = composerState.currentCompositionLocalScope();
            UiModifier materialized2 = ComposeUtils.materialize(composerState, columnModifier);
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, setMeasurePolicy, columnPolicy);
            ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope2);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode2, composerState, setCompositeKeyHash, composerState);
            ComposerExtensions.set(composerState, setModifier, materialized2);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            UiModifier headerModifier = ModifierCompanion.fillMaxWidth(companion, 1.0F);
            HorizontalArrangement arrangement = Arrangements.START;
            // Header row: items are vertically centered and placed from the start edge.
            RowLayoutPolicy headerPolicy = RowLayoutHelper.rowMeasurePolicy(arrangement, centerVertically, composerState, 48);
            int hashCode3 = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope3 = composerState.currentCompositionLocalScope();
            UiModifier materialized3 = ComposeUtils.materialize(composerState, headerModifier);
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, setMeasurePolicy, headerPolicy);
            ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope3);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode3, composerState, setCompositeKeyHash, composerState);
            ComposerExtensions.set(composerState, setModifier, materialized3);
            ImagePainter painter = PainterResources.painterResource(i3, composerState, 0);
            long blocker_title_text_color_0d7_KjU = theme.getColors(composerState, 6).getBlocker_title_text_color_0d7_KjU();
            // The icon (website or keyword drawable, chosen above) is tinted with the title text
            // color, so it follows the theme's light or dark colors.
            ComposeRemember.image(painter, null, null, null, null, 0.0F, new TintColorFilter(blocker_title_text_color_0d7_KjU, 5), composerState, 56, 60);
            ComposeRemember.spacer(composerState, ModifierCompanion.width(companion, 10.0F));
            long titleSize = TextUnits.toSp(20);
            // Title at 20 sp in the shared medium font and the theme title color.
            TextComposables.text(stringResource, null, theme.getColors(composerState, 6).getBlocker_title_text_color_0d7_KjU(), titleSize, null, blocker_medium, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerState, 12607488, 0, 261994);
            ComposerDeferredUpdater.endNodeThenSpacer(composerState, true, companion, 17.0F, composerState);
            // A 0.5-thick divider in the theme divider color separates the header from the
            // descriptions.
            ComposeRemember.divider(null, 0.5F, theme.getColors(composerState, 6).getBlocker_divider_color_0d7_KjU(), composerState, 48, 1);
            UiModifier k = ComposerDeferredUpdater.spacerThenFillMaxWidth(companion, 10.0F, composerState, companion, 1.0F);
            ColumnLayoutPolicy listPolicy = LazyListStateFactory.columnMeasurePolicy(vertical, horizontal, composerState, 0);
            int hashCode4 = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope4 = composerState.currentCompositionLocalScope();
            UiModifier materialized4 = ComposeUtils.materialize(composerState, k);
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, setMeasurePolicy, listPolicy);
            ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope4);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode4, composerState, setCompositeKeyHash, composerState);
            ComposerExtensions.set(composerState, setModifier, materialized4);
            // The loop's rows sit inside one replace group, because the number of rows (one or
            // two) can change between compositions.
            composerState.startReplaceGroup(-502799125);
            // One bullet row per description string
            for (Number number : (Iterable<Number>) list) {
                int intValue = number.intValue();
                // Each row is full width with vertical padding of 5. The bullet and the text are
                // top-aligned, so a wrapped description starts level with the bullet.
                UiModifier rowModifier = PaddingHelper.paddingSymmetricDefault(ModifierCompanion.fillMaxWidth(companion, 1.0F), 0.0F, 5.0F, 1);
                RowLayoutPolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(arrangement, Alignments.TOP, composerState, 0);
                int hashCode5 = Long.hashCode(composerState.compositeKeyHash);
                CompositionLocalScope currentCompositionLocalScope5 = composerState.currentCompositionLocalScope();
                UiModifier materialized5 = ComposeUtils.materialize(composerState, rowModifier);
                composerState.startNode();
                if (composerState.inserting) {
                    composerState.createNode(nodeFactory);
                } else {
                    composerState.useNode();
                }
                ComposerExtensions.set(composerState, setMeasurePolicy, rowPolicy);
                ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope5);
                ComposerDeferredUpdater.setCompositeKeyHash(hashCode5, composerState, setCompositeKeyHash, composerState);
                ComposerExtensions.set(composerState, setModifier, materialized5);
                long bulletSize = TextUnits.toSp(16);
                TextComposables.text("\u2022 ", null, theme.getColors(composerState, 6).getBlocker_title_text_color_0d7_KjU(), bulletSize, null,
                        blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerState, 12607494, 0, 261994);
                String description = ComposeResources.getStringRes(intValue, composerState);
                long descriptionSize = TextUnits.toSp(16);
                long descriptionColor = theme.getColors(composerState, 6).getBlocker_title_text_color_0d7_KjU();
                // Weight 1 gives the description all width left after the bullet, so long text
                // wraps instead of pushing past the row.
                TextComposables.text(description, new WeightModifier(1.0F, true), descriptionColor, descriptionSize, null, blocker_medium, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composerState, 12607488, 0, 261992);
                // Closes this row's node. The end(false) after the loop closes the replace group,
                // and the following end(true) closes the description column.
                composerState.end(true);
            }
            composerState.end(false);
            composerState.end(true);
            ComposeRemember.spacer(composerState, ModifierCompanion.height(companion, 16.0F));
            // Read on each composition, so text typed by the user reaches the field on the next
            // pass.
            String input = KeywordAndWebDialogContent$lambda$1(mutableState);
            long sp = TextUnits.toSp(14);
            long blocker_title_text_color_0d7_KjU2 = theme.getColors(composerState, 6).getBlocker_title_text_color_0d7_KjU();
            TextStyleParams textStyleParams = new TextStyleParams(blocker_title_text_color_0d7_KjU2, sp, null, blocker_medium, 0L, 0, 0L, 16777180);
            SolidColorBrush cursorBrush = new SolidColorBrush(theme.getColors(composerState, 6).getBlocker_button_color_0d7_KjU());
            // Remembered only once: the state it captures is itself remembered once, so a single
            // callback stays valid for the life of the composition.
            Object rememberedValue3 = composerState.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new SwitchingStateLambda(26, mutableState);
                composerState.updateRememberedValue(rememberedValue3);
            }
            // The cursor uses the button color. The decoration lambda receives the hint and the
            // same state, so it can show the hint only while the text is empty.
            TextFields.basicTextField(input, (ValueCallback) rememberedValue3, null, false, textStyleParams, null, null, true, 0, 0, null, null, null, cursorBrush,
                    ComposableLambdaFactory.composableLambda(280286996, new TextStateLambda(11, stringResource2, mutableState), composerState), composerState, 100663344, 196608, 16092);
            // Button: full width after an 18 spacer, 60 horizontal padding, 45 high, with the
            // button color on a fully rounded 50-radius background.
            UiModifier buttonModifier = ComposeUtils.background(ModifierCompanion.height(PaddingHelper.paddingSymmetricDefault(ComposerDeferredUpdater.spacerThenFillMaxWidth(companion, 18.0F, composerState, companion, 1.0F), 60.0F, 0.0F, 2), 45.0F),
                    theme.getColors(composerState, 6).getBlocker_button_color_0d7_KjU(), CornerShapes.rounded(50.0F));
            // The 0x1c00 mask covers the onSubmit slot. A value of 2048 means the caller's
            // callback instance changed, so the click handler below must be rebuilt to capture the
            // new one.
            boolean submitChanged = (changedFlags & 0x1c00) == 2048;
            Object rememberedValue4 = composerState.rememberedValue();
            if (submitChanged || rememberedValue4 == empty) {
                rememberedValue4 = new CallbackStateLambda(onSubmit, mutableState, 3);
                composerState.updateRememberedValue(rememberedValue4);
            }
            // The stored handler captures onSubmit and the input state. It is recreated only on
            // first composition or when onSubmit changed.
            UiModifier l2 = ComposerExtensions.clickable(buttonModifier, false, null, (Function0) rememberedValue4, 15);
            LayoutPolicy buttonPolicy = BoxMeasure.measure(Alignments.CENTER, false);
            int hashCode6 = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope6 = composerState.currentCompositionLocalScope();
            UiModifier materialized6 = ComposeUtils.materialize(composerState, l2);
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, setMeasurePolicy, buttonPolicy);
            ComposerExtensions.set(composerState, setResolvedCompositionLocals, currentCompositionLocalScope6);
            ComposerDeferredUpdater.setCompositeKeyHash(hashCode6, composerState, setCompositeKeyHash, composerState);
            ComposerExtensions.set(composerState, setModifier, materialized6);
            TextComposables.text(stringResource3, null, ColorUtils.WHITE, TextUnits.toSp(14), null, blocker_medium, 0L, null, null, 0L, 0, false, 0, 0, null, composerState, 12607872, 0,
                    261994);
            // Closes the nodes still open at this point: the button box, the scrolling column and
            // the outer card. This way every startNode above is matched.
            ComposerUtils.endNodes(composerState, true, true, true);
        } else {
            // Nothing relevant changed, so the whole body is skipped and the existing node tree is
            // kept.
            composerState.skipToGroupEnd();
        }
        // The restart scope stores all four arguments and the original flags. A later
        // recomposition of this group can then rerun the method with the same inputs.
        RestartScope endRestartGroup = composerState.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContentUpdate(isTutorial, isWebsite, isBlacklist, onSubmit, i);
        }
    }

    /**
     * Holds the current text. It is an empty string until the user types.
     */
    private static final String KeywordAndWebDialogContent$lambda$1(StateHolder mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void KeywordAndWebDialogContent$lambda$2(StateHolder mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Adapter for the text field's change callback: stores the new text and returns Unit.
     */
    private static final UnitValue KeywordAndWebDialogContent$lambda$4$0$2$0(StateHolder mutableState, String str) {
        KeywordAndWebDialogContent$lambda$2(mutableState, str);
        return UnitValue.INSTANCE;
    }

    /**
     * Decoration box for the text field. Bit layout matches the main method: bits 1–2 of i report
     * whether innerTextField changed.
     */
    private static final UnitValue KeywordAndWebDialogContent$lambda$4$0$3(String hint, StateHolder mutableState, ComposableContent innerTextField, ComposerHandle composer, int i) {
        if ((i & 6) == 0) {
            i |= ((ComposerState) composer).changedInstance(innerTextField) ? 4 : 2;
        }
        // 18 is the value when innerTextField is marked unchanged (2) and bit 4 is set with bit 0
        // clear. In that case the second argument to shouldExecute is false.
        boolean shouldRun = (i & 0x13) != 18;
        int skipFlag = i & 1;
        ComposerState composerState = (ComposerState) composer;
        if (composerState.shouldExecute(skipFlag, shouldRun)) {
            UiModifier fillWidth = ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            BlockerTheme theme = BlockerTheme.INSTANCE;
            // Full-width box with a 1-wide border in the divider color on a 25-radius rounded
            // shape and 14 padding on each axis. Content is aligned center-start.
            UiModifier boxModifier = PaddingHelper.paddingSymmetric(BorderModifiers.border(fillWidth, 1.0F, theme.getColors(composerState, 6).getBlocker_divider_color_0d7_KjU(), CornerShapes.rounded(25.0F)),
                    14.0F, 14.0F);
            LayoutPolicy measure = BoxMeasure.measure(Alignments.CENTER_START, false);
            int hashCode = Long.hashCode(composerState.compositeKeyHash);
            CompositionLocalScope currentCompositionLocalScope = composerState.currentCompositionLocalScope();
            UiModifier materialized = ComposeUtils.materialize(composerState, boxModifier);
            composerState.startNode();
            if (composerState.inserting) {
                composerState.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                composerState.useNode();
            }
            ComposerExtensions.set(composerState, ComposeNodeKeys.setMeasurePolicy, measure);
            ComposerExtensions.set(composerState, ComposeNodeKeys.setResolvedCompositionLocals, currentCompositionLocalScope);
            Integer keyHash = hashCode;
            ComposerExtensions.set(composerState, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            ComposerExtensions.finishCompositeKeyHash(composerState);
            ComposerExtensions.set(composerState, ComposeNodeKeys.setModifier, materialized);
            // Hint is shown only while the input is empty
            if (KeywordAndWebDialogContent$lambda$1(mutableState).length() == 0) {
                // Both branches open a group with different keys so that showing or hiding the
                // hint keeps its own slot layout.
                composerState.startReplaceGroup(2046015861);
                long hintSize = TextUnits.toSp(14);
                TextComposables.text(hint, null, theme.getColors(composerState, 6).getBlocker_text_desc_color_0d7_KjU(), hintSize, null, blocker_medium, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composerState, 12607488, 0, 261994);
                composerState.end(false);
            } else {
                composerState.startReplaceGroup(2046305928);
                composerState.end(false);
            }
            // Draws the real input field inside the same box as the hint, passing on its change
            // bits, and then closes the box node.
            ComposerUtils.invokeAndEndNode(i & 0xe, innerTextField, composerState, true);
        } else {
            composerState.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Passes the text exactly as stored. Nothing here checks for empty or blank input, so onSubmit
     * can receive an empty string.
     */
    private static final UnitValue KeywordAndWebDialogContent$lambda$4$0$4$0(ValueCallback onSubmit, StateHolder mutableState) {
        onSubmit.invoke(KeywordAndWebDialogContent$lambda$1(mutableState));
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body: reruns the content with the original arguments, setting bit 0 of the original
     * flags before passing them through ChangedFlags.update.
     */
    private static final UnitValue KeywordAndWebDialogContent$lambda$5(boolean isTutorial, boolean isWebsite, boolean isBlacklist, ValueCallback onSubmit, int i,
            ComposerHandle composer, int changed) {
        KeywordAndWebDialogContent(isTutorial, isWebsite, isBlacklist, onSubmit, composer, ChangedFlags.update(i | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Preview wrapper: composes a stored singleton lambda inside BlockerTheme with the first
     * argument left null.
     */
    public static final void PreviewKeywordBlockLight(ComposerHandle composer, final int i) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(1068236873);
        // The second argument is false only when i is 0.
        if (composerState.shouldExecute(i & 1, i != 0)) {
            BlockerThemeKt.BlockerTheme(null, ComposableSingletons$KeywordAndWebDialogKt.INSTANCE.getLambda$1632549036$app(), composerState, 48, 1);
        } else {
            composerState.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerState.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PreviewLambda(i, 11);
        }
    }

    private static final UnitValue PreviewKeywordBlockLight$lambda$0(int i, ComposerHandle composer, int changed) {
        PreviewKeywordBlockLight(composer, ChangedFlags.update(i | 1));
        return UnitValue.INSTANCE;
    }

    public static final void PreviewTutorialLight(ComposerHandle composer, final int i) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-1459658417);
        if (composerState.shouldExecute(i & 1, i != 0)) {
            BlockerThemeKt.BlockerTheme(null, ComposableSingletons$KeywordAndWebDialogKt.INSTANCE.getLambda$_449068238$app(), composerState, 48, 1);
        } else {
            composerState.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerState.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PreviewLambda(i, 12);
        }
    }

    private static final UnitValue PreviewTutorialLight$lambda$0(int i, ComposerHandle composer, int changed) {
        PreviewTutorialLight(composer, ChangedFlags.update(i | 1));
        return UnitValue.INSTANCE;
    }

    public static final void PreviewWebsiteBlockDark(ComposerHandle composer, final int i) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-708007181);
        if (composerState.shouldExecute(i & 1, i != 0)) {
            // Unlike the two light previews, this one passes Boolean.TRUE as the theme's first
            // argument.
            BlockerThemeKt.BlockerTheme(Boolean.TRUE, ComposableSingletons$KeywordAndWebDialogKt.INSTANCE.getLambda$_1936729552$app(), composerState, 54, 0);
        } else {
            composerState.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerState.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PreviewLambda(i, 13);
        }
    }

    private static final UnitValue PreviewWebsiteBlockDark$lambda$0(int i, ComposerHandle composer, int changed) {
        PreviewWebsiteBlockDark(composer, ChangedFlags.update(i | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarders to the private bodies, one per lambda, so code outside this class can
     * invoke them.
     */
    public static UnitValue restartPreviewKeywordBlockLight(int i, ComposerHandle composer, int changed) {
        return PreviewKeywordBlockLight$lambda$0(i, composer, changed);
    }

    public static UnitValue hintDecorationBox(String hint, StateHolder mutableState, ComposableContent innerTextField, ComposerHandle composer, int i) {
        return KeywordAndWebDialogContent$lambda$4$0$3(hint, mutableState, innerTextField, composer, i);
    }

    public static UnitValue onInputChange(StateHolder mutableState, String str) {
        return KeywordAndWebDialogContent$lambda$4$0$2$0(mutableState, str);
    }

    public static UnitValue onSubmitClick(ValueCallback onSubmit, StateHolder mutableState) {
        return KeywordAndWebDialogContent$lambda$4$0$4$0(onSubmit, mutableState);
    }

    public static UnitValue restartKeywordAndWebDialogContent(boolean isTutorial, boolean isWebsite, boolean isBlacklist, ValueCallback onSubmit, int i, ComposerHandle composer, int changed) {
        return KeywordAndWebDialogContent$lambda$5(isTutorial, isWebsite, isBlacklist, onSubmit, i, composer, changed);
    }

    public static UnitValue restartPreviewTutorialLight(int i, ComposerHandle composer, int changed) {
        return PreviewTutorialLight$lambda$0(i, composer, changed);
    }

    public static UnitValue restartPreviewWebsiteBlockDark(int i, ComposerHandle composer, int changed) {
        return PreviewWebsiteBlockDark$lambda$0(i, composer, changed);
    }
}
