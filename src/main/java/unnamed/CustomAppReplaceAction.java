/*
 * A Function1 that runs one of two replace-flow builders on a ReplaceFlowScope with the stored
 * CustomAppState and dirty value. switching_field 0 selects buildReplaceFlowContent, and any other
 * value selects buildReplaceFlowItems.
 */
package unnamed;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppReplaceFlowKt;

public final class CustomAppReplaceAction implements Function1 {
    public final int switching_field;
    public final int dirty;
    public final CustomAppState state;

    public CustomAppReplaceAction(CustomAppState state, int dirty, int i) {
        this.switching_field = i;
        this.state = state;
        this.dirty = dirty;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        int dirty = this.dirty;
        CustomAppState state = this.state;
        switch (i) {
            case 0:
                return CustomAppReplaceFlowKt.buildReplaceFlowContent(state, dirty, (ReplaceFlowScope) obj);
            default:
                // The argument must be a ReplaceFlowScope, or the cast throws ClassCastException.
                return CustomAppReplaceFlowKt.buildReplaceFlowItems(state, dirty, (ReplaceFlowScope) obj);
        }
    }
}
