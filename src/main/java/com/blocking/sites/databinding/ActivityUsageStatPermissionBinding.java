/*
 * Holds a screen root, one TextView and four IncludeLayoutBinding objects, all handed in through
 * the public constructor; the class inflates nothing and performs no lookups, so whoever
 * constructs it must already have every view.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout activity_usage_stat_permission, written by hand (no binding generator runs here). */
public final class ActivityUsageStatPermissionBinding {
    public final ConstraintLayout root;
    public final IncludeLayoutBinding notificationsPermission;
    public final IncludeLayoutBinding overlaysPermission;
    public final TextView permissionContinueButton;
    public final IncludeLayoutBinding scheduleExactAlarmPermission;
    public final IncludeLayoutBinding usageStatPermission;

    /**
     * Arguments are stored exactly as given, with no null check, so a null argument stays null in
     * its field; four parameters share the IncludeLayoutBinding type, so passing two of them in
     * swapped order still compiles.
     */
    public ActivityUsageStatPermissionBinding(ConstraintLayout root, IncludeLayoutBinding notificationsPermission,
                                              IncludeLayoutBinding overlaysPermission, TextView permissionContinueButton,
                                              IncludeLayoutBinding scheduleExactAlarmPermission,
                                              IncludeLayoutBinding usageStatPermission) {
        this.root = root;
        this.notificationsPermission = notificationsPermission;
        this.overlaysPermission = overlaysPermission;
        this.permissionContinueButton = permissionContinueButton;
        this.scheduleExactAlarmPermission = scheduleExactAlarmPermission;
        this.usageStatPermission = usageStatPermission;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
