/*
 * Draws one leaderboard row as composable content: a full-width column holding an optional divider
 * above a row of rank, flag emoji, name, a spacer and a day-streak label. The column and the row
 * are each emitted as a reusable node, and each node gets its measure policy, locals, key hash and
 * modifier before its children. The restart group lets the card rerun with the same item, index
 * and flags. countryCodeToFlag supplies the flag text from the item's country.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation;

import com.blocking.sites.R;
import com.obmefen.blocker.firebase.FirebaseUtils;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.Alignment2;
import unnamed.AppFontFamily;
import unnamed.BitUtils;
import unnamed.CardCodePointLambda;
import unnamed.ColorResources;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposeBundle;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.ComposeUtils;
import unnamed.ComposerExtensions;
import unnamed.CompositionHelpers;
import unnamed.CoreUtils;
import unnamed.CoroutineBuilders;
import unnamed.EmptyModifier;
import unnamed.LayoutArrangements;
import unnamed.LocalsMap;
import unnamed.ModifierCompanion;
import unnamed.PaddingHelper;
import unnamed.RangeHelper;
import unnamed.RestartScope;
import unnamed.RowLayoutHelper;
import unnamed.RowPolicy;
import unnamed.ScreenContentLambda;
import unnamed.SpacerSize;
import unnamed.TextComposable;
import unnamed.TextUnits;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UnitResult;
import unnamed.VerticalAlignment;

public final class LeaderboardItemCardKt {
    /**
     * Loaded once for the class and shared by the rank, name and streak texts; the flag text is
     * given no font family.
     */
    private static final AppFontFamily blocker_medium = CoroutineBuilders.fontFamily(
            ComposeResources.font(R.font.blocker_medium, null, 14)
    );

    public static final void LeaderboardItemCard(LeaderboardItemDto item, int index, UiComposer $composer, int $changed) {
        int $dirty;
        item.getClass();
        UiComposerImpl composer = (UiComposerImpl) $composer;
        // Opens the group that endRestartGroup closes below; every path in between must leave the
        // group stack balanced.
        composer.startRestartGroup(-1911103603);
        if (($changed & 6) == 0) {
            // Worked example: $changed 0 with a changed item gives $dirty 4, so ($dirty & 3) is 0
            // and the body runs; an unchanged item gives 2, which lets shouldExecute skip. The 8
            // bit selects changedInstance over changed.
            $dirty = ((($changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | $changed;
        } else {
            // When either bit of the 6 mask is set, no comparison of item is made here.
            $dirty = $changed;
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            boolean dividerVisible;
            float bottomPadding;
            EmptyModifier modifier = EmptyModifier.EMPTY;

            // Main container
            bottomPadding = item.getRank() == 100 ? 40.0f : 0.0f;
            // Only the row ranked 100 gets 40 of bottom padding; every other rank gets 0.
            UiModifier containerModifier = ModifierCompanion.fillMaxWidth(modifier, 1.0f);
            containerModifier = PaddingHelper.paddingEdges(
                    containerModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7);
            ColumnPolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(
                    LayoutArrangements.columnArrangement, Alignment2.columnAlignment, composer, 0);
            // The hash and locals are captured before startReusableNode and then written onto the
            // new or reused node.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionContext = composer.currentLocals();

            UiModifier composedModifier = ComposeUtils.materializeModifier(composer, containerModifier);
            ComposeBundle.companion.getClass();
            composer.startReusableNode();
            // A node is created only while inserting; on later passes the existing node is reused
            // and the setters below update it.
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerExtensions.set(composer, ComposeNodeKeys.setMeasurePolicy, columnMeasurePolicy);
            ComposerExtensions.set(composer, ComposeNodeKeys.setLocals, compositionContext);
            Integer compositeKeyHashBoxed = compositeKeyHash;
            ComposerExtensions.set(composer, ComposeNodeKeys.setKeyHash, compositeKeyHashBoxed);
            ComposerExtensions.completeKeyHash(composer);

            ComposerExtensions.set(composer, ComposeNodeKeys.setModifier, composedModifier);

            // Divider logic: only the pinned row (uid "current_user") has none.
            dividerVisible = !"current_user".equals(item.getUid());
            // The two branches use different group keys, so switching a row between showing and
            // hiding the divider replaces its group instead of reusing it.
            if (dividerVisible) {
                composer.startReplaceGroup(-754505858);
                ComposeRemember.divider(null, 0.5f, ColorResources.colorResource(R.color.blocker_divider_color, composer), composer, 48, 1);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-754351137);
                composer.end(false);
            }

            // Main row
            VerticalAlignment verticalAlignment = Alignment2.rowAlignment;
            // Padding is added in two paddingSymmetric steps, each putting 10 on one axis.
            UiModifier rowModifier = ModifierCompanion.wrapContentHeight(modifier, null, 3);
            rowModifier = PaddingHelper.paddingSymmetric(rowModifier, 0.0f, 10.0f, 1);
            rowModifier = PaddingHelper.paddingSymmetric(rowModifier, 10.0f, 0.0f, 2);
            RowPolicy measurePolicy$iv = RowLayoutHelper.rowMeasurePolicy(LayoutArrangements.rowArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash$iv = Long.hashCode(composer.compoundKeyHash);
            LocalsMap composition$iv = composer.currentLocals();
            UiModifier modifier$iv = ComposeUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerExtensions.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy$iv);
            ComposerExtensions.set(composer, ComposeNodeKeys.setLocals, composition$iv);
            CompositionHelpers.applyKeyHash(compositeKeyHash$iv, composer, ComposeNodeKeys.setKeyHash, composer);
            ComposerExtensions.set(composer, ComposeNodeKeys.setModifier, modifier$iv);

            // Rank
            String rankText = item.getRank() + ".";
            AppFontFamily fontFamily = blocker_medium;
            long fontSize = TextUnits.sp(14);
            // A fixed width of 30 keeps flags and names aligned whether the rank text is "3." or
            // "100.".
            TextComposable.text(rankText, ModifierCompanion.width(modifier, 30.0F), ColorResources.colorResource(R.color.blocker_title_text_color, composer), fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12607536, 0, 261992);

            // Flag
            String flag = LeaderboardItemCardKt.countryCodeToFlag(item.getCountry());
            UiModifier flagModifier = PaddingHelper.paddingEdges(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14);
            long flagFontSize = TextUnits.sp(24);
            // The flag is drawn at 24 sp, against 14 sp for the other texts, and with no font
            // family given.
            TextComposable.text(flag, flagModifier, 0L, flagFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262124);

            // Name
            String displayNameFinal = CoreUtils.areEqual(item.getUid(), FirebaseUtils.Companion.getUserUid()) ? "You" : item.getDisplayName();
            UiModifier nameModifier = PaddingHelper.paddingEdges(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14);
            long nameSize = TextUnits.sp(14);
            TextComposable.text(displayNameFinal, nameModifier, ColorResources.colorResource(R.color.blocker_title_text_color, composer), nameSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12607536, 0, 261992);

            // Spacer and streak text
            ComposeRemember.spacer(composer, new SpacerSize(1.0f, true));
            // The count is formatted into the day-streak string resource, so that resource must
            // take one argument.
            String streakLabel = ComposeResources.stringResource(R.string.leader_board_screen_day_streak_text, new Object[]{item.getCount()}, composer);
            long streakSize = TextUnits.sp(14);
            TextComposable.text(streakLabel, null, ColorResources.colorResource(R.color.blocker_title_text_color, composer), streakSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12607488, 0, 261994);
            // The first end closes the row node and the second closes the column node, matching
            // the two startReusableNode calls in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope leaves nothing to restart; otherwise the update block keeps the item, the
        // index and the original $changed for rerunning this card.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            final var arg = item;
            final var arg2 = index;
            scope.updateBlock = new ScreenContentLambda(arg, arg2, $changed, 1);
        }
    }

    private static final UnitResult invokeLeaderboardItemCard(LeaderboardItemDto item, int index, int $changed, UiComposer $composer, int $default) {
        // ORing in 1 sets bit 0 for the rerun; for example, $changed 2 becomes 3 before
        // updateChangedFlags adjusts it.
        LeaderboardItemCard(item, index, $composer, BitUtils.updateChangedFlags($changed | 1));
        return UnitResult.VALUE;
    }

    /**
     * Converts one code point to its characters through countryCodeToFlag$lambda$1.
     */
    public static CharSequence codePointToString(int codePoint) {
        return countryCodeToFlag$lambda$1(codePoint);
    }

    public static UnitResult renderLeaderboardItemCard(LeaderboardItemDto leaderboardItemDto, int i, int i2, UiComposer composer, int i3) {
        return invokeLeaderboardItemCard(leaderboardItemDto, i, i2, composer, i3);
    }

    /**
     * Two-letter codes become a flag emoji after uppercasing with Locale.ROOT; any other length,
     * including empty, is returned as is, and null throws NullPointerException.
     */
    public static final String countryCodeToFlag(String code) {
        code.getClass();
        if (code.length() != 2) return code;

        String upper = code.toUpperCase(Locale.ROOT);
        upper.getClass();
        ArrayList arrayList = new ArrayList(upper.length());
        // Shift each letter into the regional indicator symbol range
        for (int i = 0; i < upper.length(); i++) {
            // For example, "de" gives 'D' 68 and 'E' 69, which become 127465 and 127466.
            arrayList.add(upper.charAt(i) + 127397);
        }
        // The code points are joined with an empty separator into one string.
        return RangeHelper.joinToString(arrayList, "", null, null, new CardCodePointLambda(0), 30);
    }

    private static final CharSequence countryCodeToFlag$lambda$1(int codePoint) {
        // Code points above 0xFFFF, as all regional indicators are, come back as two chars.
        char[] chars = Character.toChars(codePoint);
        chars.getClass();
        return new String(chars);
    }
}
