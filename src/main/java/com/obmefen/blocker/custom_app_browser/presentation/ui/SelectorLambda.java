/*
 * One class that acts as many single-argument callbacks. kind, fixed at construction, decides
 * which static tick handler receives the Long argument when invoke runs. The handlers belong to
 * various sheets, dialogs and flows, and the handler's return value is passed back unchanged.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import unnamed.Function2Lambda;

public final class SelectorLambda implements Function2Lambda {
    /**
     * Chooses the branch in invoke. Values 0 to 16 pick their own handler, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;

    public SelectorLambda(int i) {
        this.kind = i;
    }

    @Override // unnamed.Function2Lambda
    public final Object invoke(Object obj) {
        Object unitInvokeSuspendTickOne;
        switch (this.kind) {
            case 0:
                unitInvokeSuspendTickOne = AllPlatformsSheetKt$AllPlatformsSheet$1$1$1.sheetTickFirst((Long) obj);
                break;
            case 1:
                unitInvokeSuspendTickOne = AllPlatformsSheetKt$AllPlatformsSheet$1$1$1.sheetTickSecond((Long) obj);
                break;
            case 2:
                unitInvokeSuspendTickOne = CustomAppAccountsSheetKt$CustomAppRenameDialog$1$1$1.returnUnitLongAlt((Long) obj);
                break;
            case 3:
                unitInvokeSuspendTickOne = CustomAppAccountsSheetKt$CustomAppRenameDialog$1$1$1.returnUnitLong((Long) obj);
                break;
            case 4:
                unitInvokeSuspendTickOne = CustomAppClearSettingsSheetKt$CustomAppClearSettingsSheet$1$1$1.tickHandler((Long) obj);
                break;
            case 5:
                unitInvokeSuspendTickOne = CustomAppClearSettingsSheetKt$CustomAppClearSettingsSheet$1$1$1.tickHandlerAlt((Long) obj);
                break;
            case 6:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$AppMark$1$1.markTickFirst((Long) obj);
                break;
            case 7:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$AppMark$1$1.markTickSecond((Long) obj);
                break;
            case 8:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$CustomAppReplaceHost$2$1$1.hostTickSecond((Long) obj);
                break;
            case 9:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$CustomAppReplaceHost$2$1$1.hostTickFirst((Long) obj);
                break;
            case 10:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$CustomAppReplaceScreen$2$1.screenTickFirst((Long) obj);
                break;
            case 11:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$CustomAppReplaceScreen$2$1.screenTickSecond((Long) obj);
                break;
            case 12:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$WaveText$1$1.waveTickFirst((Long) obj);
                break;
            case 13:
                unitInvokeSuspendTickOne = CustomAppReplaceFlowKt$WaveText$1$1.waveTickSecond((Long) obj);
                break;
            case 14:
                unitInvokeSuspendTickOne = CustomAppSheetKt$CustomAppSheet$5$1$1.ignoreLong((Long) obj);
                break;
            case 15:
                unitInvokeSuspendTickOne = CustomAppSheetKt$CustomAppSheet$5$1$1.ignoreDuration((Long) obj);
                break;
            case 16:
                unitInvokeSuspendTickOne = CustomizeSocialMediaPromoDialogKt$CustomizeSocialMediaPromoDialog$1$1$1.invokeSuspendTickZero((Long) obj);
                break;
            default:
                // Reached for kind 17 and for any other value not listed above.
                unitInvokeSuspendTickOne = CustomizeSocialMediaPromoDialogKt$CustomizeSocialMediaPromoDialog$1$1$1.invokeSuspendTickOne((Long) obj);
                break;
        }
        return unitInvokeSuspendTickOne;
    }
}
