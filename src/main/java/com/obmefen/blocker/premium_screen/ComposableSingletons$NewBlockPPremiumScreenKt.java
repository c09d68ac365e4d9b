/*
 * Holds eleven prebuilt composable lambdas for the premium comparison screen. The static
 * initializer creates each one once, and instance getters return them, so every getter call yields
 * the same object. Seven take a ColumnScope and each emits one comparison row: a Column layout
 * node containing a ComparisonItem with an icon, a localized title, other apps' icons and a price
 * string, followed in six of them by a divider. Four take only a Composer and render
 * NewBlockPPremiumScreen with a fixed argument set. Every body first asks the composer whether it
 * must run and, if not, skips to the end of its group.
 */
package com.obmefen.blocker.premium_screen;

import com.blocking.sites.R;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllScreenKt;

import unnamed.Alignment2;
import unnamed.Arrangement;
import unnamed.CollectionsHelper;
import unnamed.ColorResources;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ColumnScope;
import unnamed.ColumnScopeLambdaBody;
import unnamed.ComposableLambda2;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRemember;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerExtensions;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.CoroutineFunction2;
import unnamed.CoroutineFunction3;
import unnamed.EmptyModifier;
import unnamed.Modifier;
import unnamed.PremiumScreenLambdaBody;
import unnamed.StateSetter;
import unnamed.UiNode;
import unnamed.Unit;

public final class ComposableSingletons$NewBlockPPremiumScreenKt {
    /**
     * The single instance through which the non-static getters at the end of the class are
     * reached; every field it exposes is static, so the instance itself carries no state.
     */
    public static final ComposableSingletons$NewBlockPPremiumScreenKt INSTANCE = new ComposableSingletons$NewBlockPPremiumScreenKt();
    /**
     * The seven CoroutineFunction3 fields take a ColumnScope, a Composer and a flag int. Each is
     * assigned only in the static initializer and never reassigned, so any read after class
     * loading sees the same object.
     */
    private static CoroutineFunction3 lambda$1944762232;
    private static CoroutineFunction3 _lambda$_651903441;
    private static CoroutineFunction3 lambda$728980208;
    private static CoroutineFunction3 lambda$2109863857;
    private static CoroutineFunction3 _lambda$_804219790;
    private static CoroutineFunction3 lambda$576663859;
    private static CoroutineFunction3 lambda$1957547508;
    /**
     * The four CoroutineFunction2 fields take only a Composer and a flag int, and wrap
     * whole-screen bodies rather than rows.
     */
    private static CoroutineFunction2 lambda$1027623156;
    private static CoroutineFunction2 lambda$1951738708;
    private static CoroutineFunction2 _lambda$_1446065841;
    private static CoroutineFunction2 lambda$2037341788;

    static {
        // Each wrapper pairs a body object built with its own integer with a ComposableLambda2
        // whose first argument repeats the number in the field name. A leading underscore in the
        // name marks a negative key, as -651903441 for _lambda$_651903441. The false argument is
        // the same for all eleven.
        ColumnScopeLambdaBody adultContentRowBody = new ColumnScopeLambdaBody(2);
        lambda$1944762232 = new ComposableLambda2(1944762232, false, adultContentRowBody);
        ColumnScopeLambdaBody websiteBlockerRowBody = new ColumnScopeLambdaBody(3);
        _lambda$_651903441 = new ComposableLambda2(-651903441, false, websiteBlockerRowBody);
        ColumnScopeLambdaBody appBlockerRowBody = new ColumnScopeLambdaBody(4);
        lambda$728980208 = new ComposableLambda2(728980208, false, appBlockerRowBody);
        ColumnScopeLambdaBody focusTimerRowBody = new ColumnScopeLambdaBody(5);
        lambda$2109863857 = new ComposableLambda2(2109863857, false, focusTimerRowBody);
        ColumnScopeLambdaBody accountabilityPartnerRowBody = new ColumnScopeLambdaBody(6);
        _lambda$_804219790 = new ComposableLambda2(-804219790, false, accountabilityPartnerRowBody);
        ColumnScopeLambdaBody blockingOnDesktopRowBody = new ColumnScopeLambdaBody(7);
        lambda$576663859 = new ComposableLambda2(576663859, false, blockingOnDesktopRowBody);
        ColumnScopeLambdaBody accessAllPlatformsRowBody = new ColumnScopeLambdaBody(8);
        lambda$1957547508 = new ComposableLambda2(1957547508, false, accessAllPlatformsRowBody);
        // The screen wrappers use PremiumScreenLambdaBody built with 27, 28, 25 and 26, out of
        // numeric order. The integer is the only thing that differs between the body objects
        // passed here, so keep each integer with its field when reordering these lines.
        PremiumScreenLambdaBody annualPlanScreenBody = new PremiumScreenLambdaBody(27);
        lambda$1027623156 = new ComposableLambda2(1027623156, false, annualPlanScreenBody);
        PremiumScreenLambdaBody monthlyPlanScreenBody = new PremiumScreenLambdaBody(28);
        lambda$1951738708 = new ComposableLambda2(1951738708, false, monthlyPlanScreenBody);
        PremiumScreenLambdaBody monthlyPlanHighlightedScreenBody = new PremiumScreenLambdaBody(25);
        _lambda$_1446065841 = new ComposableLambda2(-1446065841, false, monthlyPlanHighlightedScreenBody);
        PremiumScreenLambdaBody monthlySubscriptionScreenBody = new PremiumScreenLambdaBody(26);
        lambda$2037341788 = new ComposableLambda2(2037341788, false, monthlySubscriptionScreenBody);
    }

    /**
     * The public static entry points forward their arguments unchanged to the private bodies below
     * and return their Unit result, giving each body a callable name.
     */
    public static Unit monthlySubscriptionScreen(Composer composable, int i) {
        return lambda_2037341788$lambda$0(composable, i);
    }

    /**
     * Row entry points take the ColumnScope first, matching the CoroutineFunction3 shape of the
     * row fields, while the screen entry points take only the Composer and flag int.
     */
    public static Unit accessAllPlatformsRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda_1957547508$lambda$0(columnScope, composable, i);
    }

    public static Unit blockingOnDesktopRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda_576663859$lambda$0(columnScope, composable, i);
    }

    public static Unit appBlockerRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda_728980208$lambda$0(columnScope, composable, i);
    }

    public static Unit adultContentRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda_1944762232$lambda$0(columnScope, composable, i);
    }

    public static Unit focusTimerRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda_2109863857$lambda$0(columnScope, composable, i);
    }

    public static Unit websiteBlockerRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda__651903441$lambda$0(columnScope, composable, i);
    }

    /**
     * Runs the monthly-plan body that passes true as the ninth NewBlockPPremiumScreen argument,
     * where the plain monthly body passes false.
     */
    public static Unit monthlyPlanHighlightedScreen(Composer composable, int i) {
        return lambda__1446065841$lambda$0(composable, i);
    }

    public static Unit accountabilityPartnerRow(ColumnScope columnScope, Composer composable, int i) {
        return lambda__804219790$lambda$0(columnScope, composable, i);
    }

    public static Unit annualPlanScreen(Composer composable, int i) {
        return lambda_1027623156$lambda$0(composable, i);
    }

    public static Unit monthlyPlanScreen(Composer composable, int i) {
        return lambda_1951738708$lambda$0(composable, i);
    }

    /**
     * Renders NewBlockPPremiumScreen with PremiumSelectedPlan.ANNUAL, the first boolean false, and
     * null or false for every other argument before the composer.
     */
    private static final Unit lambda_1027623156$lambda$0(Composer composable, int i) {
        // Bits 0 and 1 of the flag int decide skipping: the body counts as possibly changed unless
        // those bits equal exactly binary 10. For i = 2 this gives false and the composer may
        // skip; for i = 0 or i = 3 it gives true.
        boolean parametersChanged = (i & 3) != 2;
        // Bit 0 is handed to shouldExecute alongside the changed test; for i = 3 it is 1, for i =
        // 2 it is 0.
        int forceFlag = i & 1;
        // The cast requires the runtime Composer to be a ComposerImpl; any other implementation
        // throws ClassCastException here, before anything is emitted.
        ComposerImpl composer = (ComposerImpl) composable;
        // Only when shouldExecute returns true is the screen emitted; otherwise the else branch
        // keeps this group's earlier output.
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // The three trailing ints are fixed values paired with this exact argument list; the
            // annual and plain monthly bodies pass identical ones and differ only in the plan
            // constant.
            NewBlockPPremiumScreenKt.NewBlockPPremiumScreen(false, null, null, null, null, PremiumSelectedPlan.ANNUAL,
                    false, false, false, null, null, null, null, composer, 14352384, 0, 7967);
        } else {
            // skipToGroupEnd moves the composer past this group without re-running the call, so
            // the previously emitted screen stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the adult-content row: a Column node holding a ComparisonItem with a single other-app
     * icon and the price string "$22", followed by a divider.
     */
    private static final Unit lambda_1944762232$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        // getClass() on a null scope throws NullPointerException, so a null ColumnScope fails here
        // before any node is started; the scope is otherwise unused.
        columnScope.getClass();
        // Row bodies test bits 0 and 4 (mask 0x11) instead: the body may be skipped only when bit
        // 4 alone is set. For example, i = 16 gives false, while i = 17 or i = 0 gives true.
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            // Long.hashCode folds the 64-bit compound key into an int by XORing its high and low
            // halves; that int is stored on the node as its composite key hash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            // Materializing the empty modifier gives this Column no modifier of its own.
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            // startReusableNode opens the node group that composer.end(true) closes at the end of
            // this branch; the two calls must stay paired on every path through the branch.
            composer.startReusableNode();
            // While inserting, as on first composition, a new layout node is created from the
            // factory; otherwise useNode takes the existing node at this position.
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            // Each StateSetter.set applies its value to the node just created or reused, so these
            // calls must come after the create-or-use step. The key hash is set and then refreshed
            // through updateCompositeKeyHash before the modifier is applied.
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            // ComparisonItem receives the icon, the title resolved through the composer, null as
            // its third argument, the competitor icons as a one-element list, and a price string.
            // Its fonts come from the bold and medium getters of NewBlockPPremiumScreenKt.
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.adult_content_icon,
                    ComposeResources.stringResource(R.string.comparison_adult_blocker, composer), null, CollectionsHelper.singletonList(R.drawable.blocker_x_icon), "$22",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            // The divider takes 0.5F as its second argument and blocker_divider_color passed
            // through copyWithAlpha with 0.5F, so its colour depends on the current resources.
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            // end(true) closes the node opened by startReusableNode, after both the item and the
            // divider have been emitted inside it.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same argument list as the annual body except for PremiumSelectedPlan.MONTHLY; the trailing
     * ints are identical.
     */
    private static final Unit lambda_1951738708$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.NewBlockPPremiumScreen(false, null, null, null, null, PremiumSelectedPlan.MONTHLY,
                    false, false, false, null, null, null, null, composer, 14352384, 0, 7967);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the access-all-platforms row. It is the only row body with no divider and the only one
     * passing null instead of a competitor icon list, and its last ComparisonItem argument is 12
     * where the other rows pass 4.
     */
    private static final Unit lambda_1957547508$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            // The price string here is "$15", and the other-app list argument is null rather than
            // a list.
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.comparision_all_platform_icon,
                    ComposeResources.stringResource(R.string.comparison_access_all_platforms, composer), null, null, "$15",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 12);
            // Without a divider, end(true) follows the item directly, so this Column holds a
            // single child.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only screen body that passes true first, the string "monthly_subscribtion_id" second and
     * null for the plan. Its trailing ints become 14155830 and 7996 together with those arguments.
     */
    private static final Unit lambda_2037341788$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.NewBlockPPremiumScreen(true, "monthly_subscribtion_id", null, null, null, null,
                    false, false, false, null, null, null, null, composer, 14155830, 0, 7996);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the focus-timer row, with two competitor icons collected by listOf from an Integer
     * array, the price string "$67", and a divider.
     */
    private static final Unit lambda_2109863857$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.comparision_focus_timer_icon,
                    ComposeResources.stringResource(R.string.comparison_focus_timer, composer), null,
                    CollectionsHelper.listOf(new Integer[]{R.drawable.stay_focused_app_icon, R.drawable.forest_app_icon}), "$67",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the blocking-on-desktop row, with one competitor icon wrapped by singletonList, the
     * price string "$39", and a divider.
     */
    private static final Unit lambda_576663859$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.comparision_app_blocking_desk_icon,
                    ComposeResources.stringResource(R.string.comparison_blocking_on_desktop, composer), null, CollectionsHelper.singletonList(R.drawable.cold_turkey_icon), "$39",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the app-blocker row, with two competitor icons, the price string "$56", and a divider.
     */
    private static final Unit lambda_728980208$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.comparision_app_block_icon,
                    ComposeResources.stringResource(R.string.comparison_app_blocker, composer), null,
                    CollectionsHelper.listOf(new Integer[]{R.drawable.app_block_icon, R.drawable.pal_app_icon}), "$56",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The monthly body that passes true as its ninth argument; its trailing ints change to
     * 100859904 and 7903 together with that argument.
     */
    private static final Unit lambda__1446065841$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.NewBlockPPremiumScreen(false, null, null, null, null, PremiumSelectedPlan.MONTHLY,
                    false, false, true, null, null, null, null, composer, 100859904, 0, 7903);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the website-blocker row, with two competitor icons, the price string "$35", and a
     * divider.
     */
    private static final Unit lambda__651903441$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.comparision_website_block_icon,
                    ComposeResources.stringResource(R.string.comparison_website_blocker, composer), null,
                    CollectionsHelper.listOf(new Integer[]{R.drawable.block_site_app_icon, R.drawable.freedom_app_icon}), "$35",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the accountability-partner row, with two competitor icons, the price string "$109",
     * and a divider.
     */
    private static final Unit lambda__804219790$lambda$0(ColumnScope columnScope, Composer composable, int i) {
        columnScope.getClass();
        boolean parametersChanged = (i & 0x11) != 16;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // Emit a Column node holding the comparison item and its divider
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignment2.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals localMap = composer.currentCompositionLocals();
            Modifier modifier = ComposerExtensions.materializeModifier(composer, EmptyModifier.INSTANCE);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNodeFactory.layoutNode);
            } else {
                composer.useNode();
            }
            StateSetter.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateSetter.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            Integer keyHash = hashCode;
            StateSetter.set(composer, ComposeNodeKeys.setCompositeKeyHash, keyHash);
            StateSetter.updateCompositeKeyHash(composer);
            StateSetter.set(composer, ComposeNodeKeys.setModifier, modifier);
            OneAppReplaceAllScreenKt.ComparisonItem(R.drawable.accountability_partner_icon,
                    ComposeResources.stringResource(R.string.comparison_accountability_partner, composer), null,
                    CollectionsHelper.listOf(new Integer[]{R.drawable.convenant_eyes_app_icon, R.drawable.one_sec_app_icon}), "$109",
                    NewBlockPPremiumScreenKt.getBlocker_bold(), NewBlockPPremiumScreenKt.getBlocker_medium(), composer,
                    1794048, 4);
            ComposeRemember.Divider(null, 0.5F, ColorUtils.copyWithAlpha(0.5F, ColorResources.colorResource(R.color.blocker_divider_color, composer)), composer, 48, 1);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The instance getters read the static fields directly, so each call returns the object built
     * in the static initializer. CoroutineFunction2 getters hand out screen wrappers and
     * CoroutineFunction3 getters hand out row wrappers.
     */
    public final CoroutineFunction2 getLambda$_1446065841$app() {
        return _lambda$_1446065841;
    }

    public final CoroutineFunction3 getLambda$_651903441$app() {
        return _lambda$_651903441;
    }

    public final CoroutineFunction3 getLambda$_804219790$app() {
        return _lambda$_804219790;
    }

    public final CoroutineFunction2 getLambda$1027623156$app() {
        return lambda$1027623156;
    }

    /**
     * Returns the adult-content row wrapper, which wraps the body object built with 2.
     */
    public final CoroutineFunction3 getLambda$1944762232$app() {
        return lambda$1944762232;
    }

    public final CoroutineFunction2 getLambda$1951738708$app() {
        return lambda$1951738708;
    }

    public final CoroutineFunction3 getLambda$1957547508$app() {
        return lambda$1957547508;
    }

    /**
     * Returns the wrapper around the body object built with 26, under key 2037341788.
     */
    public final CoroutineFunction2 getLambda$2037341788$app() {
        return lambda$2037341788;
    }

    public final CoroutineFunction3 getLambda$2109863857$app() {
        return lambda$2109863857;
    }

    public final CoroutineFunction3 getLambda$576663859$app() {
        return lambda$576663859;
    }

    public final CoroutineFunction3 getLambda$728980208$app() {
        return lambda$728980208;
    }
}
