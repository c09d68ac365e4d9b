/*
 * Holds nine prebuilt composable lambdas for the premium success dialog, each created once in the
 * static initializer and returned unchanged by an instance getter. Six render one feature row
 * through NewBlockPPremiumScreenKt.ComparisonRow, using a localized label, an icon, the dialog's
 * blockerMedium font and the same trailing ints. The other three render PremiumSuccessScreen for
 * the monthly plan, the annual plan, and the annual plan with its first flag set. Each body checks
 * the low flag bits with the composer first and skips to its group end when it may.
 */
package com.obmefen.blocker.premium_screen;

import com.blocking.sites.R;

import unnamed.CoroutineFunction2;
import unnamed.Composer;
import unnamed.ComposeResources;
import unnamed.ComposableLambda2;
import unnamed.ComposeNodeKey;
import unnamed.Unit;
import unnamed.ComposerImpl;

public final class ComposableSingletons$PremiumSuccessBottomDialogKt {
    public static final ComposableSingletons$PremiumSuccessBottomDialogKt INSTANCE = new ComposableSingletons$PremiumSuccessBottomDialogKt();
    /**
     * All nine fields are CoroutineFunction2, taking a Composer and a flag int, and are assigned
     * only in the static initializer.
     */
    private static CoroutineFunction2 _lambda$_732432196;
    private static CoroutineFunction2 _lambda$_1743151003;
    private static CoroutineFunction2 lambda$619859012;
    private static CoroutineFunction2 _lambda$_1312098269;
    private static CoroutineFunction2 lambda$1050911746;
    private static CoroutineFunction2 _lambda$_881045535;
    private static CoroutineFunction2 lambda$304064035;
    private static CoroutineFunction2 _lambda$_492784481;
    private static CoroutineFunction2 _lambda$_2101091724;

    static {
        // Body objects are ComposeNodeKey instances built with consecutive integers 6 through 14,
        // each wrapped by a ComposableLambda2 under the key spelled in its field name.
        ComposeNodeKey standardBlockingRowBody = new ComposeNodeKey(6);
        _lambda$_732432196 = new ComposableLambda2(-732432196, false, standardBlockingRowBody);
        ComposeNodeKey aiBlockingRowBody = new ComposeNodeKey(7);
        _lambda$_1743151003 = new ComposableLambda2(-1743151003, false, aiBlockingRowBody);
        ComposeNodeKey noAdsRowBody = new ComposeNodeKey(8);
        lambda$619859012 = new ComposableLambda2(619859012, false, noAdsRowBody);
        ComposeNodeKey socialMediaRowBody = new ComposeNodeKey(9);
        _lambda$_1312098269 = new ComposableLambda2(-1312098269, false, socialMediaRowBody);
        ComposeNodeKey customRedirectsRowBody = new ComposeNodeKey(10);
        lambda$1050911746 = new ComposableLambda2(1050911746, false, customRedirectsRowBody);
        ComposeNodeKey unlimitedDevicesRowBody = new ComposeNodeKey(11);
        _lambda$_881045535 = new ComposableLambda2(-881045535, false, unlimitedDevicesRowBody);
        // The last three body objects, 12 to 14, serve the full success screens; 6 to 11 serve the
        // single rows.
        ComposeNodeKey monthlySuccessScreenBody = new ComposeNodeKey(12);
        lambda$304064035 = new ComposableLambda2(304064035, false, monthlySuccessScreenBody);
        ComposeNodeKey annualSuccessScreenBody = new ComposeNodeKey(13);
        _lambda$_492784481 = new ComposableLambda2(-492784481, false, annualSuccessScreenBody);
        ComposeNodeKey annualSuccessScreenFlaggedBody = new ComposeNodeKey(14);
        _lambda$_2101091724 = new ComposableLambda2(-2101091724, false, annualSuccessScreenFlaggedBody);
    }

    /**
     * Public entry points forward unchanged to the private bodies and return their Unit result.
     */
    public static Unit socialMediaRow(Composer composable, int i) {
        return lambda__1312098269$lambda$0(composable, i);
    }

    public static Unit aiBlockingRow(Composer composable, int i) {
        return lambda__1743151003$lambda$0(composable, i);
    }

    public static Unit noAdsRow(Composer composable, int i) {
        return lambda_619859012$lambda$0(composable, i);
    }

    public static Unit customRedirectsRow(Composer composable, int i) {
        return lambda_1050911746$lambda$0(composable, i);
    }

    public static Unit monthlySuccessScreen(Composer composable, int i) {
        return lambda_304064035$lambda$0(composable, i);
    }

    public static Unit annualSuccessScreenFlagged(Composer composable, int i) {
        return lambda__2101091724$lambda$0(composable, i);
    }

    public static Unit unlimitedDevicesRow(Composer composable, int i) {
        return lambda__881045535$lambda$0(composable, i);
    }

    public static Unit annualSuccessScreen(Composer composable, int i) {
        return lambda__492784481$lambda$0(composable, i);
    }

    public static Unit standardBlockingRow(Composer composable, int i) {
        return lambda__732432196$lambda$0(composable, i);
    }

    /**
     * Emits the custom-redirects row: the label is resolved through the composer, and the row uses
     * the customization icon, false then true for its first two flags, and false for the last two.
     */
    private static final Unit lambda_1050911746$lambda$0(Composer composable, int i) {
        // As in the other bodies, only i & 3 equal to 2 allows a skip; for example, i = 2 may skip
        // while i = 3 runs.
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // ComparisonRow is shared with the premium comparison screen; the 100, 0 and 115043712
            // passed here are identical in all six rows.
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_custom_redirects_text, composer),
                    R.drawable.premium_customization_icon, false, true, PremiumSuccessBottomDialogKt.blockerMedium,
                    false, false, 100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders PremiumSuccessScreen with false first and PremiumSelectedPlan.MONTHLY, the remaining
     * nullable arguments null, and trailing ints 54 and 124 shared by all three screen bodies.
     */
    private static final Unit lambda_304064035$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            PremiumSuccessBottomDialogKt.PremiumSuccessScreen(false, PremiumSelectedPlan.MONTHLY, null, null, null,
                    null, null, composer, 54, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the no-ads row with the ad-off icon, using the same flag pattern as the redirects row.
     */
    private static final Unit lambda_619859012$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_no_ads_text, composer),
                    R.drawable.premium_ad_off_icon, false, true, PremiumSuccessBottomDialogKt.blockerMedium, false,
                    false, 100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the social-media-blocking row; its arguments differ from the no-ads row only in label
     * and icon.
     */
    private static final Unit lambda__1312098269$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_social_media_blocking_text, composer),
                    R.drawable.premium_social_icon, false, true, PremiumSuccessBottomDialogKt.blockerMedium, false,
                    false, 100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the AI-blocking row, using the same false, true, false, false flag pattern.
     */
    private static final Unit lambda__1743151003$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_ai_blocking_text, composer),
                    R.drawable.ai_blocking_icon, false, true, PremiumSuccessBottomDialogKt.blockerMedium, false, false,
                    100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The annual variant with the first argument true; the two annual bodies differ in that single
     * boolean.
     */
    private static final Unit lambda__2101091724$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            PremiumSuccessBottomDialogKt.PremiumSuccessScreen(true, PremiumSelectedPlan.ANNUAL, null, null, null, null,
                    null, composer, 54, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the annual-plan success screen with the first argument false, matching the monthly
     * body except for the plan.
     */
    private static final Unit lambda__492784481$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            PremiumSuccessBottomDialogKt.PremiumSuccessScreen(false, PremiumSelectedPlan.ANNUAL, null, null, null, null,
                    null, composer, 54, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the standard-blocking row, the only row passing true as the third and sixth arguments;
     * it reuses the adult content icon.
     */
    private static final Unit lambda__732432196$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_standard_blocking_text, composer),
                    R.drawable.adult_content_icon, true, true, PremiumSuccessBottomDialogKt.blockerMedium, true, false,
                    100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the unlimited-devices row, the only row passing true as the seventh argument.
     */
    private static final Unit lambda__881045535$lambda$0(Composer composable, int i) {
        boolean parametersChanged = (i & 3) != 2;
        int forceFlag = i & 1;
        ComposerImpl composer = (ComposerImpl) composable;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            NewBlockPPremiumScreenKt.ComparisonRow(ComposeResources.stringResource(R.string.premium_success_screen_unlimited_devices_text, composer),
                    R.drawable.premium_unlimited_devices_icon, false, true, PremiumSuccessBottomDialogKt.blockerMedium,
                    false, true, 100, 0, composer, 115043712);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the static fields directly, so repeated calls yield the same wrapper
     * built during class initialization.
     */
    public final CoroutineFunction2 getLambda$_1312098269$app() {
        return _lambda$_1312098269;
    }

    public final CoroutineFunction2 getLambda$_1743151003$app() {
        return _lambda$_1743151003;
    }

    public final CoroutineFunction2 getLambda$_2101091724$app() {
        return _lambda$_2101091724;
    }

    public final CoroutineFunction2 getLambda$_492784481$app() {
        return _lambda$_492784481;
    }

    public final CoroutineFunction2 getLambda$_732432196$app() {
        return _lambda$_732432196;
    }

    public final CoroutineFunction2 getLambda$_881045535$app() {
        return _lambda$_881045535;
    }

    public final CoroutineFunction2 getLambda$1050911746$app() {
        return lambda$1050911746;
    }

    /**
     * Returns the monthly success-screen wrapper, which wraps the body object built with 12.
     */
    public final CoroutineFunction2 getLambda$304064035$app() {
        return lambda$304064035;
    }

    public final CoroutineFunction2 getLambda$619859012$app() {
        return lambda$619859012;
    }
}
