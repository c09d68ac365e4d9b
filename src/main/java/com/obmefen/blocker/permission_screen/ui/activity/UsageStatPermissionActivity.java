/*
 * Shows four permission rows, for usage access, overlays, push notifications and exact alarms,
 * each with a switch, plus a continue button, and closes once the view model reports every
 * permission granted. onCreate binds the layout, fills in the row texts and icons, attaches the
 * switch listeners and observes the all-granted flag that enables the button. onResume finishes
 * early when everything is granted, then observes the four per-permission values so the switches
 * mirror them. A press never leaves a switch on without its permission: the switch is reset to the
 * current grant, and a missing grant starts a request through the view model, a settings page or
 * the runtime permission launcher. The static on/update methods are the targets of the lambdas and
 * forward to private implementations.
 */
package com.obmefen.blocker.permission_screen.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.utils.IosSwitch;

import com.blocking.sites.databinding.ActivityUsageStatPermissionBinding;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import com.blocking.sites.databinding.IncludeLayoutBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import com.blankj.utilcode.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UsageStatPermissionActivity extends AppCompatActivity {
    public static final int $stable = 8;

    /**
     * Null until onCreate calls setBinding; read it through getBinding, which throws before then.
     */
    public ActivityUsageStatPermissionBinding binding;
    /**
     * Resolves the view model on first use and caches it. NONE mode does no locking, so the first
     * access must come from a single thread, here the UI thread through lifecycle methods and view
     * callbacks.
     */
    private final Lazy usageStateViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UsageStatPermissionViewModelProvider(this, null, null, null));
    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the granted flag is routed to
     * onNotificationPermissionResult.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onNotificationPermissionResult(this, granted));

    /**
     * Static entry points used by the lambdas in this class; each forwards its arguments unchanged
     * to the matching private implementation.
     */
    public static Unit updateExactAlarmSwitch(UsageStatPermissionActivity usageStatPermissionActivity, Boolean granted) {
        return updateExactAlarmSwitchImpl(usageStatPermissionActivity, granted);
    }

    public static Unit updatePushSwitch(UsageStatPermissionActivity usageStatPermissionActivity, Boolean granted) {
        return updatePushSwitchImpl(usageStatPermissionActivity, granted);
    }

    public static Unit updateContinueButton(UsageStatPermissionActivity usageStatPermissionActivity, Boolean granted) {
        return updateContinueButtonImpl(usageStatPermissionActivity, granted);
    }

    public static Unit updateUsageStatSwitch(UsageStatPermissionActivity usageStatPermissionActivity, Boolean granted) {
        return updateUsageStatSwitchImpl(usageStatPermissionActivity, granted);
    }

    public static Unit updateOverlaySwitch(UsageStatPermissionActivity usageStatPermissionActivity, Boolean granted) {
        return updateOverlaySwitchImpl(usageStatPermissionActivity, granted);
    }

    public static Unit onUsageStatSwitchChanged(UsageStatPermissionActivity usageStatPermissionActivity, IosSwitch iosSwitch, boolean isChecked) {
        return onUsageStatSwitchChangedImpl(usageStatPermissionActivity, iosSwitch, isChecked);
    }

    public static void onNotificationPermissionResult(UsageStatPermissionActivity usageStatPermissionActivity, boolean isGranted) {
        onNotificationPermissionResultImpl(usageStatPermissionActivity, isGranted);
    }

    public static Unit onOverlaySwitchChanged(UsageStatPermissionActivity usageStatPermissionActivity, IosSwitch iosSwitch, boolean isChecked) {
        return onOverlaySwitchChangedImpl(usageStatPermissionActivity, iosSwitch, isChecked);
    }

    public static Unit onPushSwitchChanged(UsageStatPermissionActivity usageStatPermissionActivity, IosSwitch iosSwitch, boolean isChecked) {
        return onPushSwitchChangedImpl(usageStatPermissionActivity, iosSwitch, isChecked);
    }

    public static void onContinueClicked(UsageStatPermissionActivity usageStatPermissionActivity, View view) {
        onContinueClickedImpl(usageStatPermissionActivity, view);
    }

    public static Unit onExactAlarmSwitchChanged(UsageStatPermissionActivity usageStatPermissionActivity, IosSwitch iosSwitch, boolean isChecked) {
        return onExactAlarmSwitchChangedImpl(usageStatPermissionActivity, iosSwitch, isChecked);
    }

    /**
     * Handles three outcomes. Granted shows the enabled toast. Denied while a rationale may still
     * be shown gives a toast only. Denied with no rationale to show gives a toast and opens the
     * app's notification settings, where the user can still grant it.
     */
    private static final void onNotificationPermissionResultImpl(UsageStatPermissionActivity activity, boolean isGranted) {
        if (isGranted) {
            ToastUtils.showShort(activity.getString(R.string.usage_stat_screen_notifications_enabled));
            return;
        }
        if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            ToastUtils.showShort(activity.getString(R.string.usage_stat_screen_notifications_enabled_toast));
        } else {
            ToastUtils.showShort(activity.getString(R.string.usage_stat_screen_notifications_enabled_text));
            activity.openNotificationSettings();
        }
    }

    private static final Unit onUsageStatSwitchChangedImpl(UsageStatPermissionActivity activity, IosSwitch switchView, boolean isChecked) {
        // Only changes made while the switch is pressed are handled; checked changes that arrive
        // without a press return at once.
        if (!switchView.isPressed()) {
            return Unit.INSTANCE;
        }
        // Turning the switch on without the grant snaps it back off and asks the view model to
        // start the grant, instead of trusting the tap.
        if (isChecked) {
            if (!activity.getUsageStateViewModel().checkUsageStatPermission()) {
                switchView.setCheckedProgrammatically(false);
                activity.getUsageStateViewModel().setUsageStatPermission();
            } else {
                switchView.setCheckedProgrammatically(true);
            }
        } else {
            // Turning the switch off is not honoured; it is reset to the current grant. For
            // example, with usage access granted, a tap to off puts it back on.
            switchView.setCheckedProgrammatically(activity.getUsageStateViewModel().checkUsageStatPermission());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the usage-access handler, using getOverlayPermission for the check and
     * setOverlayPermission to start the grant.
     */
    private static final Unit onOverlaySwitchChangedImpl(UsageStatPermissionActivity activity, IosSwitch switchView, boolean isChecked) {
        if (!switchView.isPressed()) {
            return Unit.INSTANCE;
        }
        if (isChecked) {
            if (!activity.getUsageStateViewModel().getOverlayPermission()) {
                switchView.setCheckedProgrammatically(false);
                activity.getUsageStateViewModel().setOverlayPermission();
            } else {
                switchView.setCheckedProgrammatically(true);
            }
        } else {
            switchView.setCheckedProgrammatically(activity.getUsageStateViewModel().getOverlayPermission());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the usage-access handler, but a missing grant is requested through
     * requestNotificationPermission instead of the view model.
     */
    private static final Unit onPushSwitchChangedImpl(UsageStatPermissionActivity activity, IosSwitch switchView, boolean isChecked) {
        if (!switchView.isPressed()) {
            return Unit.INSTANCE;
        }
        if (isChecked) {
            if (!activity.getUsageStateViewModel().isPushNotificationPermissionGiven()) {
                switchView.setCheckedProgrammatically(false);
                activity.requestNotificationPermission(switchView);
            } else {
                switchView.setCheckedProgrammatically(true);
            }
        } else {
            switchView.setCheckedProgrammatically(activity.getUsageStateViewModel().isPushNotificationPermissionGiven());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps again for exact alarms. The request goes through
     * requestScheduleExactAlarmPermission, which does nothing below API 31, so there the switch
     * just stays off.
     */
    private static final Unit onExactAlarmSwitchChangedImpl(UsageStatPermissionActivity activity, IosSwitch switchView, boolean isChecked) {
        if (!switchView.isPressed()) {
            return Unit.INSTANCE;
        }
        if (isChecked) {
            if (!activity.getUsageStateViewModel().canScheduleExactAlarm()) {
                switchView.setCheckedProgrammatically(false);
                activity.requestScheduleExactAlarmPermission();
            } else {
                switchView.setCheckedProgrammatically(true);
            }
        } else {
            switchView.setCheckedProgrammatically(activity.getUsageStateViewModel().canScheduleExactAlarm());
        }
        return Unit.INSTANCE;
    }

    /**
     * The cast is needed because the Lazy is untyped; the first call runs the Koin lookup in
     * UsageStatPermissionViewModelProvider.
     */
    private final UsageStatPermissionViewModel getUsageStateViewModel() {
        return (UsageStatPermissionViewModel) this.usageStateViewModelDelegate.getValue();
    }

    /**
     * Enabled, clickable and alpha all follow one flag: true gives a usable full-opacity button,
     * false a dimmed one at 0.4. The Boolean is unboxed, so a null value would throw
     * NullPointerException.
     */
    private static final Unit updateContinueButtonImpl(UsageStatPermissionActivity activity, Boolean granted) {
        ActivityUsageStatPermissionBinding binding = activity.getBinding();
        binding.permissionContinueButton.setEnabled(granted.booleanValue());
        binding.permissionContinueButton.setClickable(granted.booleanValue());
        if (granted.booleanValue()) {
            binding.permissionContinueButton.setAlpha(1.0f);
        } else {
            binding.permissionContinueButton.setAlpha(0.4f);
        }
        return Unit.INSTANCE;
    }

    /**
     * Asks the view model again rather than relying on the button state, and finishes only when
     * every permission is granted; otherwise the click does nothing.
     */
    private static final void onContinueClickedImpl(UsageStatPermissionActivity activity, View view) {
        if (activity.getUsageStateViewModel().hasAllPermission()) {
            activity.finish();
        }
    }

    /**
     * Copies an observed value into the usage-access switch. Like the three sibling methods below,
     * it unboxes the Boolean, so a null value would throw.
     */
    private static final Unit updateUsageStatSwitchImpl(UsageStatPermissionActivity activity, Boolean granted) {
        IosSwitch switchView = activity.getBinding().usageStatPermission.switchView;
        activity.updateUI(switchView, granted.booleanValue());
        return Unit.INSTANCE;
    }

    private static final Unit updateOverlaySwitchImpl(UsageStatPermissionActivity activity, Boolean granted) {
        IosSwitch switchView = activity.getBinding().overlaysPermission.switchView;
        activity.updateUI(switchView, granted.booleanValue());
        return Unit.INSTANCE;
    }

    private static final Unit updatePushSwitchImpl(UsageStatPermissionActivity activity, Boolean granted) {
        IosSwitch switchView = activity.getBinding().notificationsPermission.switchView;
        activity.updateUI(switchView, granted.booleanValue());
        return Unit.INSTANCE;
    }

    private static final Unit updateExactAlarmSwitchImpl(UsageStatPermissionActivity activity, Boolean granted) {
        IosSwitch switchView = activity.getBinding().scheduleExactAlarmPermission.switchView;
        activity.updateUI(switchView, granted.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Returns the bound views. Before setBinding runs it throws through Intrinsics, so the return
     * null after that call is never reached.
     */
    public final ActivityUsageStatPermissionBinding getBinding() {
        ActivityUsageStatPermissionBinding activityUsageStatPermissionBinding = this.binding;
        if (activityUsageStatPermissionBinding != null) {
            return activityUsageStatPermissionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Opens the system notification settings page for this app, named through the package extra.
     */
    private final void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(intent);
    }

    private final void requestNotificationPermission(IosSwitch switchView) {
        // Below API 33 notifications need no runtime grant, so the only route is the settings
        // page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openNotificationSettings();
            return;
        }
        // If the permission is already granted, nothing happens.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the settings page is opened; otherwise the system dialog is
            // launched and its answer arrives in onNotificationPermissionResult.
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                openNotificationSettings();
            } else {
                this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window lets content draw behind the system bars from
        // the first layout on.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root must be a ConstraintLayout, because the cast further
        // down requires it.
        View view = getLayoutInflater().inflate(R.layout.activity_usage_stat_permission, null, false);
        // Binds the layout by hand; id holds the view looked up last, reported if it is missing.
        int id = R.id.desc;
        // desc, imageView11 and title are only checked for presence. The other four views are kept
        // in the binding, with the included rows bound through IncludeLayoutBinding.
        if (ViewBindings.findChildViewById(view, R.id.desc) != null) {
            id = R.id.imageView11;
            if (ViewBindings.findChildViewById(view, R.id.imageView11) != null) {
                id = R.id.notifications_permission;
                View notificationsView = ViewBindings.findChildViewById(view, R.id.notifications_permission);
                if (notificationsView != null) {
                    IncludeLayoutBinding notificationsBinding = IncludeLayoutBinding.bind(notificationsView);
                    id = R.id.overlays_permission;
                    View overlaysView = ViewBindings.findChildViewById(view, R.id.overlays_permission);
                    if (overlaysView != null) {
                        IncludeLayoutBinding overlaysBinding = IncludeLayoutBinding.bind(overlaysView);
                        id = R.id.permission_continue_button;
                        TextView continueButton = ViewBindings.findChildViewById(view, R.id.permission_continue_button);
                        if (continueButton != null) {
                            id = R.id.schedule_exact_alarm_permission;
                            View exactAlarmView = ViewBindings.findChildViewById(view, R.id.schedule_exact_alarm_permission);
                            if (exactAlarmView != null) {
                                IncludeLayoutBinding exactAlarmBinding = IncludeLayoutBinding.bind(exactAlarmView);
                                id = R.id.title;
                                if (ViewBindings.findChildViewById(view, R.id.title) != null) {
                                    id = R.id.usage_stat_permission;
                                    View usageStatView = ViewBindings.findChildViewById(view, R.id.usage_stat_permission);
                                    if (usageStatView != null) {
                                        IncludeLayoutBinding usageStatBinding = IncludeLayoutBinding.bind(usageStatView);
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        setBinding(new ActivityUsageStatPermissionBinding(layout, notificationsBinding, overlaysBinding, continueButton, exactAlarmBinding, usageStatBinding));
                                        setContentView(getBinding().root);
                                        // Hides the divider only on the usage-access row.
                                        getBinding().usageStatPermission.divider.setVisibility(View.GONE);
                                        getBinding().usageStatPermission.title.setText(getString(R.string.usage_stat_screen_usage_access_title));
                                        getBinding().usageStatPermission.description.setText(getString(R.string.usage_stat_screen_usage_access_desc));
                                        getBinding().usageStatPermission.icon.setImageResource(R.drawable.usage_state_icon);
                                        getBinding().overlaysPermission.title.setText(getString(R.string.usage_stat_screen_enable_overlay_text_title));
                                        getBinding().overlaysPermission.description.setText(getString(R.string.usage_stat_screen_enable_overlay_text_desc));
                                        getBinding().overlaysPermission.icon.setImageResource(R.drawable.overlay_permission_icon);
                                        getBinding().notificationsPermission.title.setText(getString(R.string.usage_stat_screen_push_notifications_title));
                                        getBinding().notificationsPermission.description.setText(getString(R.string.usage_stat_screen_push_notifications_desc));
                                        getBinding().notificationsPermission.icon.setImageResource(R.drawable.notifications_active_icon);
                                        getBinding().scheduleExactAlarmPermission.title.setText(getString(R.string.usage_stat_screen_schedule_exact_alarm_title));
                                        getBinding().scheduleExactAlarmPermission.description.setText(getString(R.string.usage_stat_screen_schedule_exact_alarm_desc));
                                        getBinding().scheduleExactAlarmPermission.icon.setImageResource(R.drawable.alarm_permission_icon);
                                        // Each switch is routed to its own handler, and each
                                        // handler ignores changes that were not made by a press.
                                        getBinding().usageStatPermission.switchView.setOnCheckedChangeListener((sw, checked) -> onUsageStatSwitchChanged(this, sw, checked));
                                        getBinding().overlaysPermission.switchView.setOnCheckedChangeListener((sw, checked) -> onOverlaySwitchChanged(this, sw, checked));
                                        getBinding().notificationsPermission.switchView.setOnCheckedChangeListener((sw, checked) -> onPushSwitchChanged(this, sw, checked));
                                        getBinding().scheduleExactAlarmPermission.switchView.setOnCheckedChangeListener((sw, checked) -> onExactAlarmSwitchChanged(this, sw, checked));
                                        // Observed once, tied to this activity's lifecycle, so the
                                        // continue button follows the all-granted flag while the
                                        // activity is active.
                                        getUsageStateViewModel().getHasAllPermission().observe(this, new UsageStatPermissionObserver(granted -> updateContinueButton(this, (Boolean) granted)));
                                        getBinding().permissionContinueButton.setOnClickListener(v -> onContinueClicked(this, v));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above fails; id then names the first missing view. For example,
        // a layout without usage_stat_permission reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a return from a settings screen with every permission granted. finish does not
        // end this method, so the lines below still run.
        if (getUsageStateViewModel().hasAllPermission()) {
            finish();
        }
        // Each observer pushes one permission value into its row's switch through updateUI.
        getUsageStateViewModel().getUsageStatPermission().observe(this, new UsageStatPermissionObserver(granted -> updateUsageStatSwitch(this, (Boolean) granted)));
        getUsageStateViewModel().isOverlayPermission().observe(this, new UsageStatPermissionObserver(granted -> updateOverlaySwitch(this, (Boolean) granted)));
        getUsageStateViewModel().isPushNotificationPermission().observe(this, new UsageStatPermissionObserver(granted -> updatePushSwitch(this, (Boolean) granted)));
        getUsageStateViewModel().getCanScheduleExactAlarm().observe(this, new UsageStatPermissionObserver(granted -> updateExactAlarmSwitch(this, (Boolean) granted)));
        // The results are discarded here; the switches change only through the observers above.
        getUsageStateViewModel().checkUsageStatPermission();
        getUsageStateViewModel().getOverlayPermission();
        getUsageStateViewModel().canScheduleExactAlarm();
        getUsageStateViewModel().isPushNotificationPermissionGiven();
    }

    public final void requestScheduleExactAlarmPermission() {
        // The exact-alarm permission exists from API 31; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent intent = new Intent();
            intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
            // The package URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
            startActivity(intent);
        }
    }

    public final void setBinding(ActivityUsageStatPermissionBinding activityUsageStatPermissionBinding) {
        this.binding = activityUsageStatPermissionBinding;
    }

    /**
     * All four observers funnel into this one setter, which sets the switch directly rather than
     * through a press.
     */
    public final void updateUI(IosSwitch switchView, boolean isChecked) {
        switchView.setCheckedProgrammatically(isChecked);
    }
}
