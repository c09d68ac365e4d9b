/*
 * Packs the arguments of one of several composable UI calls so they can be invoked later as a
 * two-argument function that takes a composer and a changed mask. Each constructor stores its
 * arguments in the shared primary, secondary, callback, enabled and flags fields and fixes kind.
 * invoke then switches on kind, casts those fields back and forwards them to the matching screen
 * function. Field meanings differ per kind, so each constructor must stay in step with its invoke
 * case.
 */
package unnamed;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaCardKt;
import com.obmefen.blocker.focus_mode.ui.FocusScreenComposeKt;
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingScreenKt;
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupContentKt;
import com.obmefen.blocker.support_dialog.SupportIssueDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ComposeLambda implements CoroutineFunction2 {
    /**
     * Selects the invoke branch: kinds 0, 1, 2 and 4 come from the dedicated constructors, while
     * the six-argument constructor takes kind from its caller.
     */
    public final int kind;
    public final int flags;
    /**
     * These are untyped slots reused by every kind, and invoke casts them to the types that kind's
     * constructor accepted, so a mismatched kind throws ClassCastException.
     */
    public final Object primary;
    public final FunctionBase callback;
    public final boolean enabled;
    public final Object secondary;

    public ComposeLambda(String description, boolean emailValid, CoroutineFunction2 emailContent, Function0 onSaveSendClick, int flags) {
        this.kind = 0;
        this.primary = description;
        this.enabled = emailValid;
        this.secondary = emailContent;
        this.callback = onSaveSendClick;
        this.flags = flags;
    }

    public ComposeLambda(CustomAppSite site, boolean aspectFit, Function0 onToggle, Function0 onRemove, int flags) {
        this.kind = 1;
        this.primary = site;
        this.enabled = aspectFit;
        this.callback = onToggle;
        this.secondary = onRemove;
        this.flags = flags;
    }

    public ComposeLambda(int flags, List focusModes, Function0 onModeChecked, boolean useDarkBackground, UnaryCallback onNumberClick) {
        this.kind = 2;
        this.flags = flags;
        this.primary = focusModes;
        this.callback = onModeChecked;
        this.enabled = useDarkBackground;
        this.secondary = onNumberClick;
    }

    /**
     * Takes kind explicitly; invoke treats 3 specially and sends any kind outside 0 to 4 to the
     * support dialog branch, where primary is cast to UnaryCallback.
     */
    public ComposeLambda(Function0 onClose, Object modifier, boolean isDialog, FunctionBase content, int flags, int kind) {
        this.kind = kind;
        this.callback = onClose;
        this.primary = modifier;
        this.enabled = isDialog;
        this.secondary = content;
        this.flags = flags;
    }

    /**
     * index is stored in secondary and text in primary, the reverse of the parameter order.
     */
    public ComposeLambda(Object index, boolean isVisible, String text, StateSetter setIndex, int flags) {
        this.kind = 4;
        this.secondary = index;
        this.enabled = isVisible;
        this.primary = text;
        this.callback = setIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.primary;
                CoroutineFunction2 function2 = (CoroutineFunction2) this.secondary;
                Function0 function0 = (Function0) this.callback;
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                return AccountabilityPartnerSetupContentKt.emailEntryStep(str, this.enabled, function2, function0, flags, composer, changed);
            case 1:
                CustomAppSite customAppSite = (CustomAppSite) this.primary;
                Function0 function02 = (Function0) this.callback;
                Function0 function03 = (Function0) this.secondary;
                UiComposer composer2 = (UiComposer) obj;
                int changed2 = (Integer) obj2;
                return CustomizeSocialMediaCardKt.renderAppRow(customAppSite, this.enabled, function02, function03, flags, composer2, changed2);
            case 2:
                return FocusScreenComposeKt.focusModeCardSection(flags, (List) this.primary, (Function0) this.callback, this.enabled, (UnaryCallback) this.secondary, (UiComposer) obj, (Integer) obj2);
            // Unboxing the changed mask only checks that it is an Integer and the value is
            // dropped; instead flags with its lowest bit set goes through BitUtils.mergeFlags, so
            // flags 6 becomes 7 before merging.
            case 3:
                ((Integer) obj2).intValue();
                DependencyInjector.render((Function0) this.callback, (UiModifier) this.primary, this.enabled, (CoroutineFunction2) this.secondary, (UiComposer) obj, BitUtils.mergeFlags(this.flags | 1));
                // render gives no value back, so this branch returns UnitResult.INSTANCE itself.
                return UnitResult.INSTANCE;
            case 4:
                return NewOnboardingScreenKt.textSwap(this.secondary, this.enabled, (String) this.primary, (StateSetter) this.callback, flags, (UiComposer) obj, (Integer) obj2);
            // Reached only through the six-argument constructor with a kind outside 0 to 4;
            // callback, primary and secondary are cast to Function0, UnaryCallback and Function0.
            default:
                Function0 function04 = (Function0) this.callback;
                UnaryCallback unaryCallback = (UnaryCallback) this.primary;
                Function0 function05 = (Function0) this.secondary;
                UiComposer composer3 = (UiComposer) obj;
                int changed3 = (Integer) obj2;
                return SupportIssueDialogKt.recomposeDialogContent(function04, unaryCallback, this.enabled, function05, flags, composer3, changed3);
        }
    }
}
