/*
 * Supplies shared composable pieces for the notification permission screen. It holds one
 * ComposableLambda2 field built at class load and exposed through its getter, two functions that
 * only return Unit.INSTANCE, and a render function that draws NotificationPermissionScreen. The
 * render function asks the ComposerState whether to run. When it may run, it fetches or creates
 * two callbacks from consecutive remembered slots and passes them to the screen; otherwise it
 * calls skipToGroupEnd.
 */
package com.obmefen.blocker.permission_screen.ui.activity;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeEmptyMarkerType;
import unnamed.ComposeNodeKey;
import unnamed.Composer;
import unnamed.ComposableLambda2;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerState;
import unnamed.CoroutineFunction2;
import unnamed.NotificationCallbackLambda;
import unnamed.Unit;

public final class ComposableSingletons$NotificationPermissionScreenKt {
    public static final ComposableSingletons$NotificationPermissionScreenKt INSTANCE = new ComposableSingletons$NotificationPermissionScreenKt();

    public static Unit unitStubOne() {
        return unitStubOneImpl();
    }

    public static Unit unitStubTwo() {
        return unitStubTwoImpl();
    }

    public static Unit renderNotificationScreen(Composer composer, int i) {
        return renderNotificationScreenImpl(composer, i);
    }

    /**
     * Created once when the class loads and shared through getLambda$_1830915158$app.
     */
    private static CoroutineFunction2 _lambda$_1830915158 = new ComposableLambda2(-1830915158, false, new ComposeNodeKey(1));

    private static final Unit renderNotificationScreenImpl(Composer composer, int i) {
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(i & 1, (i & 3) != 2)) {
            // Slots are read in order: the first rememberedValue call yields the first callback
            // and the second call the second. Reordering these blocks would swap which stored
            // lambda each parameter receives.
            Object objRememberedValue = state.rememberedValue();
            ComposeEmptyMarkerType empty = ComposerEmptyMarker.EMPTY;
            if (objRememberedValue == empty) {
                // Created only while the slot holds the EMPTY marker, then stored so later runs
                // reuse this instance.
                objRememberedValue = new NotificationCallbackLambda(7);
                state.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = state.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new NotificationCallbackLambda(8);
                state.updateRememberedValue(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            // The first remembered callback goes in as the first argument and the second as the
            // second.
            NotificationPermissionScreenKt.NotificationPermissionScreen(function0, function02, state, 54);
        } else {
            // Keeps the earlier output of this group instead of drawing the screen again.
            state.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit unitStubOneImpl() {
        return Unit.INSTANCE;
    }

    private static final Unit unitStubTwoImpl() {
        return Unit.INSTANCE;
    }

    public final CoroutineFunction2 getLambda$_1830915158$app() {
        return _lambda$_1830915158;
    }
}
