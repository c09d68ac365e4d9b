/*
 * Shows a full-screen dialog whose Compose screen asks the user to allow notifications. Each
 * answer leads to the same three steps: report the status to analytics, show the download links
 * dialog unless preferences mark it as shown, and dismiss. Allow goes through
 * requestNotificationPermission. On API 33 and up, that method continues at once, launches the
 * system prompt, or opens settings, using a stored requested-before flag; below API 33 it always
 * opens settings. The prompt's answer comes back through requestPermissionLauncher to
 * onPermissionResult, and onResume re-reports the current grant on API 33 and up.
 */
package com.obmefen.blocker.permission_screen.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blocking.sites.R;
import com.obmefen.blocker.analytics.BlockPAnalytics;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.DownloadLinksDialog;
import com.obmefen.blocker.permission_screen.ui.activity.NotificationPermissionScreenKt;
import com.obmefen.blocker.utils.BlockerThemeKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationPermissionDialog extends DialogFragment {

    public static final String TAG = "NotificationPermissionDialog";

    public static final Companion Companion = new Companion(null);

    public static final int $stable;

    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment passes the created state; registering later, for example in a click handler,
     * throws IllegalStateException.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher;

    static {
        $stable = 8;
    }

    public NotificationPermissionDialog() {
        super();

        this.requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> handlePermissionResult(this, granted));
    }

    // Entry points used by the generated lambda classes.
    public static void handlePermissionResult(NotificationPermissionDialog dialog, Boolean grantResult) {
        onPermissionResult(dialog, grantResult);
    }

    public static Unit notificationScreenContent(NotificationPermissionDialog dialog, Composer composer, int changed) {
        return composeNotificationScreenContent(dialog, composer, changed);
    }

    public static Unit requestPermissionAction(NotificationPermissionDialog dialog) {
        return invokeRequestNotificationPermission(dialog);
    }

    public static Unit declinePermissionAction(NotificationPermissionDialog dialog) {
        return invokeDeclinePermission(dialog);
    }

    public static Unit blockerThemeContent(NotificationPermissionDialog dialog, Composer composer, int changed) {
        return composeBlockerThemeContent(dialog, composer, changed);
    }

    /**
     * Handles the system prompt's answer. The follow-up dialog is shown through the parent
     * fragment manager before dismiss, while this fragment is still attached to that manager.
     */
    private static final void onPermissionResult(NotificationPermissionDialog dialog, Boolean grantResult) {
        dialog.reportNotificationPermission(grantResult);
        dialog.showDownloadLinksDialog();
        dialog.dismiss();
    }

    private static final Unit composeNotificationScreenContent(NotificationPermissionDialog dialog, Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the last
        // output is reused; otherwise the screen is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The allow callback is remembered in a slot keyed on dialog. It is rebuilt only on
            // the first composition, when rememberedValue returns Empty, or when a different
            // dialog instance arrives, so recompositions hand the screen the same Function0.
            boolean dialogChanged = composer.changed(dialog);
            Object requestAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogChanged || requestAction == empty) {
                requestAction = (Function0<Unit>) () -> requestPermissionAction(dialog);
                composer.updateRememberedValue(requestAction);
            }
            // rememberedValue reads the next slot in call order, so this second lookup gets the
            // decline callback's own slot, separate from the allow callback above.
            boolean dialogChangedAgain = composer.changed(dialog);
            Object declineAction = composer.rememberedValue();
            if (dialogChangedAgain || declineAction == empty) {
                declineAction = (Function0<Unit>) () -> declinePermissionAction(dialog);
                composer.updateRememberedValue(declineAction);
            }
            // The screen takes (onDontAllow, onAllow): decline goes to "Don't allow" and the
            // request to "Allow".
            NotificationPermissionScreenKt.NotificationPermissionScreen((Function0) declineAction, (Function0) requestAction, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit composeBlockerThemeContent(NotificationPermissionDialog dialog, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default mask 1: darkTheme takes its default (the system setting).
            BlockerThemeKt.BlockerTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, 629961947, true, (Function2<Composer, Integer, Unit>) (c, ch) -> notificationScreenContent(dialog, c, ch)), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Don't allow records denied without launching the system prompt, then takes the same
     * follow-up and dismissal as a prompt answer.
     */
    private static final Unit invokeDeclinePermission(NotificationPermissionDialog dialog) {
        dialog.reportNotificationPermission(false);
        dialog.showDownloadLinksDialog();
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Allow only starts the request flow; the dismissal happens later, in whichever branch of
     * requestNotificationPermission finishes.
     */
    private static final Unit invokeRequestNotificationPermission(NotificationPermissionDialog dialog) {
        dialog.requestNotificationPermission();
        return Unit.INSTANCE;
    }

    private final void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // Opens the app's notification settings. The package is passed as the standard extra
            // and also as app_package and app_uid, which older platform versions read.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().getPackageName());
            intent.putExtra("app_package", requireActivity().getPackageName());
            intent.putExtra("app_uid", requireActivity().getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            // Fall back to the app details screen when notification settings cannot be opened.
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
        // Runs whether or not either settings screen opened, so the dialog closes even when no
        // settings screen appears.
        showDownloadLinksDialog();
        dismiss();
    }

    private final void reportNotificationPermission(boolean granted) {
        // Both answers go to one analytics event under the name notifications, as granted or
        // denied.
        BlockPAnalytics.INSTANCE.permissionStatusChanged("notifications", granted ? "granted" : "denied");
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33.
     */
    private final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Already granted, for example after the user enabled it in settings: no prompt is
            // shown, the flow just continues.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                showDownloadLinksDialog();
                dismiss();
            } else {
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after denials that stop the system prompt; the stored flag tells these apart.
                // Example: on the first tap the flag is false, so the prompt launches and the flag
                // is set; a later tap with rationale still false opens settings instead.
                if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    AppPreferenceUseCase.Companion companion = AppPreferenceUseCase.Companion;
                    if (companion.isNotificationPermissionRequestedBefore()) {
                        openNotificationSettings();
                    } else {
                        this.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                        companion.setNotificationPermissionRequestedBefore(true);
                    }
                } else {
                    // Rationale true means the user denied once and the system will still show the
                    // prompt, so the prompt is launched again.
                    this.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                    AppPreferenceUseCase.Companion.setNotificationPermissionRequestedBefore(true);
                }
            }
        } else {
            openNotificationSettings();
        }
    }

    private final void showDownloadLinksDialog() {
        // Shows the download links dialog only while preferences report it unseen; this method
        // does not set that preference itself.
        if (!AppPreferenceUseCase.Companion.downloadLinksScreenShown()) {
            DownloadLinksDialog downloadLinksDialog = DownloadLinksDialog.Companion.newInstance();
            FragmentManager parentFragmentManager = getParentFragmentManager();
            downloadLinksDialog.show(parentFragmentManager, "DownloadLinksDialog");
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate; here
        // it drops the title and applies CenteredDialogTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenteredDialogTheme);
        return;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The Compose tree is hosted in a ComposeView, where blockerThemeContent wraps the
        // notification screen in BlockerTheme.
        ComposeView composeView = new ComposeView(Objects.requireNonNull(requireContext()), null, 0);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1162172232, true, (Function2<Composer, Integer, Unit>) (c, ch) -> blockerThemeContent(this, c, ch)));
        return composeView;
    }

    @Override 
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from settings or from the system prompt, so
        // analytics follows the current grant; below API 33 nothing is reported here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reportNotificationPermission(ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);
        }
        return;
    }

    @Override 
    public void onStart() {
        Window window;
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is
        // sized only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // The dialog window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        return;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh dialog with no arguments, ready to be shown through a FragmentManager.
         */
        public final NotificationPermissionDialog newInstance() {
            return new NotificationPermissionDialog();
        }
    }
}
