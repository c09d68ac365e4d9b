/*
 * Checks whether the app is exempt from battery optimization and opens a settings screen where the
 * user can grant the exemption, with extra handling for devices that DeviceBrandUtils reports as
 * Xiaomi family. isIgnoringBatteryOptimizations asks PowerManager and, on those devices, also
 * requires that the run_any_in_background app-op is not ignored or errored. isSatisfiedOrSkippable
 * lets Xiaomi-family devices pass regardless of either check. openBatteryOptimizationSettings
 * walks a chain of intents and moves to the next one only when starting the previous one throws.
 * The static methods on the outer class forward to the single Companion instance.
 */
package com.obmefen.blocker.utils;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.obmefen.blocker.presenter.accessibility_rive_anim.DeviceBrandUtils;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Helpers for battery‑optimization flows: check the exemption and open the
 * settings, with OEM deep‑links on Xiaomi devices.
 */
public final class BatteryOptimizationUtil {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private static final String TAG = "BatteryOptimization";

    // Kotlin callers call these on the class; Java callers go through Companion.
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        return Companion.isIgnoringBatteryOptimizations(context);
    }

    public static boolean isSatisfiedOrSkippable(Context context) {
        return Companion.isSatisfiedOrSkippable(context);
    }

    public static void openBatteryOptimizationSettings(Context context) {
        Companion.openBatteryOptimizationSettings(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * On Xiaomi-family devices this is always true, even when isIgnoringBatteryOptimizations
         * returns false; on other devices it equals that check.
         */
        public final boolean isSatisfiedOrSkippable(Context context) {
            boolean ignoring = isIgnoringBatteryOptimizations(context);
            return ignoring || DeviceBrandUtils.INSTANCE.isXiaomiFamily();
        }

        public final boolean isIgnoringBatteryOptimizations(Context context) {
            // A null service makes getClass() throw
            // NullPointerException.
            Object systemService = context.getSystemService(Context.POWER_SERVICE);
            systemService.getClass();
            PowerManager pm = (PowerManager) systemService;
            boolean system = pm.isIgnoringBatteryOptimizations(context.getPackageName());
            // On Xiaomi-family devices both conditions must hold: a PowerManager exemption
            // combined with an ignored background app-op still gives false.
            if (DeviceBrandUtils.INSTANCE.isXiaomiFamily()) {
                return system && isMiuiRunInBackgroundAllowed(context);
            }
            return system;
        }


        /**
         * Attempts run in this order: the per-app request dialog; then, only on Xiaomi-family
         * devices, three MIUI screens; then the general battery-optimization list; then this app's
         * details page. Each later step runs only after the earlier start throws. A failure of the
         * last step is swallowed, so the caller cannot tell whether any screen opened.
         */
        public final void openBatteryOptimizationSettings(Context context) {
            DeviceBrandUtils.INSTANCE.getDisplayBrand();
            try {
                Intent primary = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                primary.setData(Uri.parse("package:" + context.getPackageName()));
                // Intent.FLAG_ACTIVITY_NEW_TASK is required because context
                // may not be an Activity.
                primary.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(primary);
                return;
            } catch (Exception primaryEx) {
                primaryEx.getMessage();
                if (DeviceBrandUtils.INSTANCE.isXiaomiFamily()) {
                    // MIUI screens tried in order until one opens
                    Intent[] intentArr = new Intent[3];
                    Intent detailIntent = new Intent();
                    intentArr[0] = detailIntent;
                    detailIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.powercenter.DetailActivity"));
                    detailIntent.putExtra("package_name", context.getPackageName());
                    detailIntent.putExtra("package_label", BatteryOptimizationUtil.Companion.getAppLabel(context));
                    Intent hiddenAppsIntent = new Intent();
                    intentArr[1] = hiddenAppsIntent;
                    hiddenAppsIntent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                    hiddenAppsIntent.putExtra("package_name", context.getPackageName());
                    hiddenAppsIntent.putExtra("package_label", BatteryOptimizationUtil.Companion.getAppLabel(context));
                    Intent permissionsIntent = new Intent();
                    intentArr[2] = permissionsIntent;
                    permissionsIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
                    permissionsIntent.putExtra("extra_pkgname", context.getPackageName());
                    // The first intent that starts returns from the method. Each failure is caught
                    // so the next intent is tried, and when all three fail, control drops to the
                    // generic screens below.
                    for (Intent intent : (List<Intent>) ArraysKt.asList(intentArr)) {
                        try {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            ComponentName clsName = intent.getComponent();
                            if (clsName != null) {
                                clsName.getClassName();
                            }
                            return;
                        } catch (Exception e) {
                            ComponentName clsName2 = intent.getComponent();
                            if (clsName2 != null) {
                                clsName2.getClassName();
                            }
                            e.getMessage();
                        }
                    }
                }
                try {
                    Intent fallbackIntent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(fallbackIntent);
                } catch (Exception fallbackEx) {
                    fallbackEx.getMessage();
                    try {
                        Intent appDetailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        appDetailIntent.setData(Uri.parse("package:" + context.getPackageName()));
                        appDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(appDetailIntent);
                    } catch (Exception e2) {
                    }
                }
                return;
            }
        }

        /**
         * Reads the run_any_in_background app-op for this app's uid. Any exception, including a
         * null service, counts as allowed, so a failed lookup alone never makes
         * isIgnoringBatteryOptimizations return false.
         */
        private final boolean isMiuiRunInBackgroundAllowed(Context context) {
            int mode;
            try {
                Object systemService = context.getSystemService(Context.APP_OPS_SERVICE);
                systemService.getClass();
                mode = ((AppOpsManager) systemService).unsafeCheckOpNoThrow("android:run_any_in_background", context.getApplicationInfo().uid, context.getPackageName());
            } catch (Exception ex) {
                ex.getMessage();
                return true;
            }
            // Ignored and errored modes mean background running is denied
            return mode != AppOpsManager.MODE_IGNORED && mode != AppOpsManager.MODE_ERRORED;
        }

        /**
         * Supplies the package_label extras. A non-zero labelRes is resolved as a string resource,
         * zero falls back to loadLabel, and any exception returns the package name instead.
         */
        private final String getAppLabel(Context context) {
            try {
                int labelRes = context.getApplicationInfo().labelRes;
                String string = labelRes != 0 ? context.getString(labelRes) : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                string.getClass();
                return string;
            } catch (Exception e) {
                String packageName = context.getPackageName();
                packageName.getClass();
                return packageName;
            }
        }

    }
}
