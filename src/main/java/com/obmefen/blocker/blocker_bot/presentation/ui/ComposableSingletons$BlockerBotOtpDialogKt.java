/*
 * Holds shared instances of the content blocks for the OTP dialog: a verifying header, a single
 * code digit and the retry button label. It also holds previews that render the initial, waiting,
 * verify and error states with sample UnlockCodeData. The static initializer builds every block
 * once as a ComposableLambda2, and the getters return those same objects. The access$ methods let
 * code outside this class call the private bodies. Each body checks its changed bits, then emits
 * content or skips its group, and the previews remember their do-nothing callbacks before
 * rendering.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import com.blocking.sites.R;
import com.obmefen.blocker.rest_api.data.model.UnlockCodeData;
import com.obmefen.blocker.utils.BlockerTheme;

import kotlin.jvm.functions.Function0;

import unnamed.ScopedContentLambda;
import unnamed.CoroutineFunction2;
import unnamed.TextAlign;
import unnamed.ComposerEmptyMarker;
import unnamed.Composer;
import unnamed.FontFamily;
import unnamed.StateSetter;
import unnamed.TextStyleSpec;
import unnamed.FourArgFunction;
import unnamed.PreviewContentLambda;
import unnamed.ModifierCompanion;
import unnamed.NavGraphBuilderExt;
import unnamed.Text;
import unnamed.StateContentLambda;
import unnamed.PreviewValueCallback;
import unnamed.ExtraPreviewActions;
import unnamed.ComposeEmptyMarkerType;
import unnamed.HeaderScope;
import unnamed.ComposeResources;
import unnamed.Function1;
import unnamed.EmptyModifier;
import unnamed.ComposableLambda2;
import unnamed.LazyItemScope;
import unnamed.Unit;
import unnamed.ButtonContentScope;
import unnamed.ComposerImpl;
import unnamed.ColorUtils;

public final class ComposableSingletons$BlockerBotOtpDialogKt {
    public static final ComposableSingletons$BlockerBotOtpDialogKt INSTANCE = new ComposableSingletons$BlockerBotOtpDialogKt();

    /**
     * Three-argument block shaped like access$riveHeaderBody (header scope, composer, changed);
     * assigned only in the static initializer.
     */
    private static StateSetter riveHeaderLambda;

    /**
     * Four-argument block shaped like access$otpDigitBody (item scope, char, composer, changed).
     */
    private static FourArgFunction otpDigitLambda;

    /**
     * Three-argument block shaped like access$retryBody (button scope, composer, changed).
     */
    private static StateSetter retryLambda;

    /**
     * The four preview blocks share the (composer, changed) shape of the state preview bodies.
     */
    private static CoroutineFunction2 initialStateLambda;

    private static CoroutineFunction2 waitingStateLambda;

    private static CoroutineFunction2 verifyStateLambda;

    private static CoroutineFunction2 errorLambda;

    static {
        // Each block is built once, at class initialization, with a fixed integer key, a false
        // flag and its content object. The fields are not reassigned in this class.
        ScopedContentLambda composed = new ScopedContentLambda(18);
        riveHeaderLambda = new ComposableLambda2(-1112421670, false, composed);
        StateContentLambda composed2 = new StateContentLambda(4);
        otpDigitLambda = new ComposableLambda2(1379571176, false, composed2);
        ScopedContentLambda composed3 = new ScopedContentLambda(19);
        retryLambda = new ComposableLambda2(600783360, false, composed3);
        PreviewContentLambda countGroup = new PreviewContentLambda(26);
        initialStateLambda = new ComposableLambda2(1930629004, false, countGroup);
        PreviewContentLambda countGroup2 = new PreviewContentLambda(23);
        waitingStateLambda = new ComposableLambda2(340070165, false, countGroup2);
        PreviewContentLambda countGroup3 = new PreviewContentLambda(24);
        verifyStateLambda = new ComposableLambda2(-147555447, false, countGroup3);
        PreviewContentLambda countGroup4 = new PreviewContentLambda(25);
        errorLambda = new ComposableLambda2(-266947760, false, countGroup4);
    }

    /**
     * Each getter returns the shared field itself, so every caller gets the same instance.
     */
    public final StateSetter getRiveHeaderLambda() {
        return riveHeaderLambda;
    }

    public final CoroutineFunction2 getVerifyStateLambda() {
        return verifyStateLambda;
    }

    public final CoroutineFunction2 getErrorLambda() {
        return errorLambda;
    }

    public final FourArgFunction getOtpDigitLambda() {
        return otpDigitLambda;
    }

    public final CoroutineFunction2 getInitialStateLambda() {
        return initialStateLambda;
    }

    public final CoroutineFunction2 getWaitingStateLambda() {
        return waitingStateLambda;
    }

    public final StateSetter getRetryLambda() {
        return retryLambda;
    }

    /**
     * Public pass-throughs so code outside this class can reach the private bodies and no-op
     * callbacks; arguments are forwarded unchanged.
     */
    public static Unit access$riveHeaderBody(HeaderScope headerScope, Composer composer, int changed) {
        return riveHeaderBody(headerScope, composer, changed);
    }

    public static Unit access$verifyStateBody(Composer composer, int changed) {
        return verifyStateBody(composer, changed);
    }

    public static Unit access$initialStateBody(Composer composer, int changed) {
        return initialStateBody(composer, changed);
    }

    public static Unit access$initialStateBody$lambda$0$1$0() {
        return initialStateBody$lambda$0$1$0();
    }

    public static Unit access$errorBody(Composer composer, int changed) {
        return errorBody(composer, changed);
    }

    public static Unit access$waitingStateBody$lambda$0$2$0() {
        return waitingStateBody$lambda$0$2$0();
    }

    /**
     * Forwards to otpDigitBody. Bits 4 and 5 of changed describe the digit.
     */
    public static Unit access$otpDigitBody(LazyItemScope lazyItemScope, char c, Composer composer, int changed) {
        return otpDigitBody(lazyItemScope, c, composer, changed);
    }

    public static Unit access$verifyStateBody$lambda$0$1$0() {
        return verifyStateBody$lambda$0$1$0();
    }

    public static Unit access$waitingStateBody(Composer composer, int changed) {
        return waitingStateBody(composer, changed);
    }

    public static Unit access$initialStateBody$lambda$0$0$0() {
        return initialStateBody$lambda$0$0$0();
    }

    public static Unit access$errorBody$lambda$0$0$0() {
        return errorBody$lambda$0$0$0();
    }

    public static Unit access$verifyStateBody$lambda$0$0$0(String value) {
        return verifyStateBody$lambda$0$0$0(value);
    }

    public static Unit access$waitingStateBody$lambda$0$0$0() {
        return waitingStateBody$lambda$0$0$0();
    }

    public static Unit access$waitingStateBody$lambda$0$1$0() {
        return waitingStateBody$lambda$0$1$0();
    }

    public static Unit access$retryBody(ButtonContentScope buttonScope, Composer composer, int changed) {
        return retryBody(buttonScope, composer, changed);
    }

    /**
     * Draws one character of the code, centred across the full width, in 36sp bold with the title
     * colour.
     */
    private static final Unit otpDigitBody(LazyItemScope lazyItemScope, char c, Composer composer, int changed) {
        if ((changed & 0x30) == 0) {
            // Compares the digit with the one stored in the slot table
            ComposerImpl slotComposer = (ComposerImpl) composer;
            // nextSlot reads the stored value. When it holds the same Character, 16 marks the
            // digit as unchanged. Otherwise the new char is stored and 32 marks it as changed. For
            // example, a stored '4' and c = '4' give 16; c = '7' stores '7' and gives 32.
            Object obj = slotComposer.nextSlot();
            int i2;
            if (obj instanceof Character && c == ((Character) obj).charValue()) {
                i2 = 16;
            } else {
                slotComposer.updateValue(c);
                i2 = 32;
            }
            changed |= i2;
        }
        // Only 144 (0x90) after masking with 0x91 allows a skip, that is, the same digit with bit
        // 7 set and no force.
        boolean shouldRender = (changed & 0x91) != 144;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            String text = String.valueOf(c);
            long fontSize = NavGraphBuilderExt.sp(36);
            FontFamily fontFamily = BlockerBotUiUtilsKt.getBlocker_bold();
            long titleColor = BlockerTheme.INSTANCE.getColors(composerImpl, 6).getBlocker_title_text_color_0d7_KjU();
            // The style passed in is built from default values. Colour, size and font come from
            // the separate arguments.
            TextStyleSpec style = new TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16777151);
            Text.render(text, ModifierCompanion.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), titleColor, fontSize, null,
                    fontFamily, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, style, composerImpl, 24624, 12582912,
                    129896);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview of the initial state with sample unlock data, a fixed feature key and two remembered
     * no-op callbacks.
     */
    private static final Unit initialStateBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Only a few text fields are filled, so the initial state shows a period, a name and
            // an explanation. The trailing int and null are passed as the constructor requires.
            UnlockCodeData value = new UnlockCodeData(null, null, null, "1 hour", null, null, null, null, null, null,
                    "Buddy", null, null, null, null, null, null, null,
                    "Since OTP from Buddy is enabled, we will share the password to unlock this feature, after the time period you have selected, has elapsed.",
                    null, null, null, null, null, null, null, null, 133954551, null);
            Object count = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            // The first pass stores each callback; later passes get back the same instance. The
            // two slots are read in this order.
            if (count == localCompanion) {
                count = new ExtraPreviewActions(1);
                composerImpl.updateRememberedValue(count);
            }
            Function0 callback2 = (Function0) count;
            Object count2 = composerImpl.rememberedValue();
            if (count2 == localCompanion) {
                count2 = new ExtraPreviewActions(2);
                composerImpl.updateRememberedValue(count2);
            }
            // UnlockCodeData.$stable is combined with the other flag bits, so the callee can tell
            // whether the data object is stable.
            BlockerBotOtpDialogKt.InitialState(value, "Adult_Content_Blocking", callback2, (Function0) count2,
                    composerImpl, UnlockCodeData.$stable | 0xdb0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the initial-state preview.
     */
    private static final Unit initialStateBody$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit initialStateBody$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Preview of the waiting state: unlock data with only the value 3600 set in one field, and
     * three remembered no-op callbacks.
     */
    private static final Unit waitingStateBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            UnlockCodeData value = new UnlockCodeData(null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, Long.valueOf(3600L), null, null, null, null, null,
                    null, null, 133693439, null);
            Object count = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            // Three remember slots are read in a fixed order; each callback is created only when
            // its slot returns EMPTY.
            if (count == localCompanion) {
                count = new ExtraPreviewActions(4);
                composerImpl.updateRememberedValue(count);
            }
            Function0 callback2 = (Function0) count;
            Object count2 = composerImpl.rememberedValue();
            if (count2 == localCompanion) {
                count2 = new ExtraPreviewActions(5);
                composerImpl.updateRememberedValue(count2);
            }
            Function0 callback3 = (Function0) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new ExtraPreviewActions(6);
                composerImpl.updateRememberedValue(count3);
            }
            // The flag word combines UnlockCodeData.$stable with bits for the key string and the
            // three callbacks.
            BlockerBotOtpDialogKt.WaitingState(value, "Adult_Content_Blocking", callback2, callback3,
                    (Function0) count3, composerImpl, UnlockCodeData.$stable | 0x6db0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the waiting-state preview.
     */
    private static final Unit waitingStateBody$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit waitingStateBody$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit waitingStateBody$lambda$0$2$0() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the retry button label from a string resource in bold with the shared fill colour. The
     * other text options stay at their defaults.
     */
    private static final Unit retryBody(ButtonContentScope buttonScope, Composer composer, int changed) {
        // Only bits 0 and 4 are checked. For example, changed = 0x10 lets the label be skipped,
        // and 0x11 forces a redraw.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            Text.render(ComposeResources.stringResource(R.string.blocker_bot_retry, composerImpl), null,
                    ColorUtils.FILL_COLOR, 0L, null, BlockerBotUiUtilsKt.getBlocker_bold(), 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 384, 0, 262010);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the verifying header by calling RiveVerifyingHeader. The header scope is not used.
     */
    private static final Unit riveHeaderBody(HeaderScope headerScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            BlockerBotOtpDialogKt.RiveVerifyingHeader(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview of the verify state: unlock data with a sample contact value, false as the third
     * argument, and two remembered callbacks.
     */
    private static final Unit verifyStateBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            UnlockCodeData value = new UnlockCodeData(null, null, null, null, "user@example.com", null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 134217711, null);
            // The one-argument callback takes slot one and the no-argument callback takes slot
            // two; keep this order.
            Object count2 = composerImpl.rememberedValue();
            ComposeEmptyMarkerType localCompanion = ComposerEmptyMarker.EMPTY;
            if (count2 == localCompanion) {
                count2 = new PreviewValueCallback(10);
                composerImpl.updateRememberedValue(count2);
            }
            Function1 callback2 = (Function1) count2;
            Object count3 = composerImpl.rememberedValue();
            if (count3 == localCompanion) {
                count3 = new ExtraPreviewActions(3);
                composerImpl.updateRememberedValue(count3);
            }
            // The trailing 12 is a second flag word for the callee, alongside the usual flags
            // combined with UnlockCodeData.$stable.
            BlockerBotOtpDialogKt.VerifyState(value, "Adult_Content_Blocking", false, null, callback2,
                    (Function0) count3, composerImpl, UnlockCodeData.$stable | 0x36030, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callbacks for the verify-state preview.
     */
    private static final Unit verifyStateBody$lambda$0$0$0(String value) {
        return Unit.INSTANCE;
    }

    private static final Unit verifyStateBody$lambda$0$1$0() {
        return Unit.INSTANCE;
    }

    /**
     * Preview of the error state with a fixed message and one remembered no-op retry callback.
     */
    private static final Unit errorBody(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            Object obj = composerImpl.rememberedValue();
            // This is the only remember slot in this body. The callback is stored on the first
            // pass and reused afterwards.
            if (obj == ComposerEmptyMarker.EMPTY) {
                obj = new ExtraPreviewActions(7);
                composerImpl.updateRememberedValue(obj);
            }
            BlockerBotOtpDialogKt.ErrorState("Something went wrong. Please try again later.", (Function0) obj,
                    composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callback for the error preview.
     */
    private static final Unit errorBody$lambda$0$0$0() {
        return Unit.INSTANCE;
    }
}
