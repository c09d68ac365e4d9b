/*
 * Two-argument switch listener that forwards the switch, the new checked state and the stored
 * activity to one of four static handlers chosen by kind.
 */
package unnamed;

import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity;
import com.obmefen.blocker.utils.IosSwitch;

public final class UsageStatSwitchListener implements CoroutineFunction2 {
    public final int kind;
    public final UsageStatPermissionActivity activity;

    // Constructor
    public UsageStatSwitchListener(UsageStatPermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 2 select fixed handlers, and any other value goes to
        // onExactAlarmSwitchChanged. Each cast to boolean unboxes p2, so a null value throws
        // NullPointerException.
        switch (kind) {
            case 0:
                IosSwitch switch0 = (IosSwitch)p1;
                boolean checked0 = (boolean)p2;
                // The handler's result is returned to the caller unchanged.
                return UsageStatPermissionActivity.onUsageStatSwitchChanged(activity, switch0, checked0);
            case 1:
                IosSwitch switch1 = (IosSwitch)p1;
                boolean checked1 = (boolean)p2;
                return UsageStatPermissionActivity.onOverlaySwitchChanged(activity, switch1, checked1);
            case 2:
                IosSwitch switch2 = (IosSwitch)p1;
                boolean checked2 = (boolean)p2;
                return UsageStatPermissionActivity.onPushSwitchChanged(activity, switch2, checked2);
            default:
                IosSwitch switch3 = (IosSwitch)p1;
                boolean checked3 = (boolean)p2;
                return UsageStatPermissionActivity.onExactAlarmSwitchChanged(activity, switch3, checked3);
        }
    }
}
