/*
 * Applies one of three sheet motion functions to an r62 value, passing along the stored action and
 * index. kind 0 selects the arriving step, kind 1 the all-platforms motion, and any other value
 * the custom-app sheet motion.
 */
package unnamed;

import com.obmefen.blocker.custom_app_browser.presentation.ui.AllPlatformsSheetKt;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppSheetMotionKt;

import kotlin.jvm.functions.Function0;

public final class SheetContentLambda implements m22 {
    public final int kind;
    public final Function0 action;
    public final int index;

    /**
     * Parameters come as index, kind, action, unlike the field order.
     */
    public SheetContentLambda(int index, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.index = index;
    }

    @Override // unnamed.m22
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return AllPlatformsSheetKt.applyAllPlatformsArriving(this.action, this.index, (r62) value);
            case 1:
                return AllPlatformsSheetKt.applyAllPlatformsMotion(this.action, this.index, (r62) value);
            default:
                return CustomAppSheetMotionKt.applySheetMotion(this.action, this.index, (r62) value);
        }
    }
}
