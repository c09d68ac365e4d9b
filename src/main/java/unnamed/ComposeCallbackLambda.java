/*
 * Single-argument callback whose kind picks one of six layer or drawing functions, each given the
 * stored animation state and the scope argument.
 */
package unnamed;

import com.obmefen.blocker.blocklist.presenter.ListItemAnimationKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceFlowKt;
import com.obmefen.blocker.permission_screen.ui.activity.NotificationPermissionScreenKt;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;

public final class ComposeCallbackLambda implements SingleArgFunction {
    /**
     * Animation state that is passed first to whichever function kind selects.
     */
    public final AnimationState first;
    public final int kind;

    // Constructor for creating instances with a value and kind identifier
    public ComposeCallbackLambda(AnimationState value, int kindType) {
        this.first = value;
        this.kind = kindType;
    }

    @Override
    public final Object invoke(Object scope) {
        // Kinds 0 to 4 map to fixed targets, and any other value falls to the default. Kind 2
        // expects a CanvasScope and every other kind a LayerScope, so a mismatched scope throws
        // ClassCastException.
        switch (kind) {
            case 0:
                LayerScope gs0 = (LayerScope) scope;
                return CustomAppReplaceFlowKt.applyOutgoingLayer(first, gs0);
            case 1:
                LayerScope gs1 = (LayerScope) scope;
                return CustomAppReplaceFlowKt.applyIncomingLayer(first, gs1);
            case 2:
                CanvasScope drawScope = (CanvasScope) scope;
                return CustomAppReplaceFlowKt.drawReplaceOverlay(first, drawScope);
            case 3:
                LayerScope gs2 = (LayerScope) scope;
                return ListItemAnimationKt.applyArrivalFrame(first, gs2);
            case 4:
                LayerScope gs3 = (LayerScope) scope;
                return LongSentencePasswordProtectionDialogKt.applyVerticalOffset(first, gs3);
            default:
                LayerScope gs4 = (LayerScope) scope;
                return NotificationPermissionScreenKt.applyBubbleScale(first, gs4);
        }
    }
}
