/*
 * Holds shared composable lambdas for the blocker permission screen and two render functions, one
 * drawing BlockerPermissionContent with a fixed set of permission states and one drawing the back
 * icon. The two static ComposableLambda2 fields are built once when the class loads and are handed
 * out through the getters at the end. Both render functions follow the same steps: they ask the
 * ComposerState whether to run, draw when allowed, and otherwise call skipToGroupEnd. Each returns
 * Unit.INSTANCE, so it fits a Unit-returning function shape.
 */
package com.obmefen.blocker.permission_screen.ui.activity;

import com.blocking.sites.R;
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates;

import kotlin.jvm.functions.Function0;

import unnamed.ColorResources;
import unnamed.ComposableLambda2;
import unnamed.ComposeResources;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerState;
import unnamed.CoroutineFunction2;
import unnamed.IconComponent;
import unnamed.LambdaBody;
import unnamed.OnClickLambda;
import unnamed.PainterResources;
import unnamed.Unit;

public final class ComposableSingletons$BlockerPermissionScreenKt {
    public static final ComposableSingletons$BlockerPermissionScreenKt INSTANCE = new ComposableSingletons$BlockerPermissionScreenKt();

    public static Unit unitStub() {
        return unitStubImpl();
    }

    public static Unit renderPermissionContent(Composer composer, int i) {
        return renderPermissionContentImpl(composer, i);
    }

    public static Unit renderBackButton(Composer composer, int i) {
        return renderBackButtonImpl(composer, i);
    }

    /**
     * Built once when the class loads; every caller of the matching getter receives this same
     * instance.
     */
    private static CoroutineFunction2 _lambda$_1300568777 = new ComposableLambda2(-1300568777, false, new LambdaBody(27));

    private static CoroutineFunction2 lambda$1708812796 = new ComposableLambda2(1708812796, false, new LambdaBody(28));

    private static final Unit renderPermissionContentImpl(Composer composer, int i) {
        ComposerState state = (ComposerState) composer;
        // Runs the body only when shouldExecute allows it, passing bit 0 of i and whether the low
        // two bits differ from 2; for i = 2 it passes 0 and false.
        if (state.shouldExecute(i & 1, (i & 3) != 2)) {
            // A fixed six-flag state rather than one read from the device, so this content is
            // drawn the same way on every run.
            PermissionStates permissionStates = new PermissionStates(true, false, true, true, false, true);
            Object objRememberedValue = state.rememberedValue();
            // The click callback is created only when the slot still holds the EMPTY marker and is
            // then stored, so later runs of this body pass the same OnClickLambda instance.
            if (objRememberedValue == ComposerEmptyMarker.EMPTY) {
                objRememberedValue = new OnClickLambda(8);
                state.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            BlockerPermissionScreenKt.BlockerPermissionContent(permissionStates, function0, null, null, state, PermissionStates.$stable | 48, 12);
        } else {
            // Leaves this group's earlier output in place instead of drawing it again.
            state.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit unitStubImpl() {
        return Unit.INSTANCE;
    }

    private static final Unit renderBackButtonImpl(Composer composer, int i) {
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(i & 1, (i & 3) != 2)) {
            // Passes the back_icon_new painter, the block_screen_back_text string and the
            // blocker_title_text_color colour, each resolved through the current composer state.
            IconComponent.icon(PainterResources.painterResource(R.drawable.back_icon_new, state, 0), ComposeResources.stringResource(R.string.block_screen_back_text, state), null, ColorResources.colorResource(R.color.blocker_title_text_color, state), state, 8, 4);
        } else {
            state.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the static instances built at class load, never new ones.
     */
    public final CoroutineFunction2 getLambda$_1300568777$app() {
        return _lambda$_1300568777;
    }

    public final CoroutineFunction2 getLambda$1708812796$app() {
        return lambda$1708812796;
    }
}
