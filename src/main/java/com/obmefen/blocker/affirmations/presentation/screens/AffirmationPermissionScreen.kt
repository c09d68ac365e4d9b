/*
 * Shows the permissions the affirmation feature needs, marks each one as granted or not, and
 * enables Continue only once every required one is granted. Each permission's state comes from a
 * LiveData on UsageStatPermissionViewModel, read here as a flow. The same six view-model calls run
 * on first composition and again on every ON_RESUME, so a permission granted in a settings screen
 * shows up when the user returns. A separate collector sends each state change to analytics.
 * PermissionItem draws one row and ignores taps once its permission is granted.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blocking.sites.R
import com.obmefen.blocker.affirmations.presentation.activity.IosSwitchWrapper
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.lifecycle.asFlow
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Top-level font families are built once and shared by the screen and every PermissionItem row.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

/**
 * The onBackClick callback is wired to the Skip action in the top bar. onContinueClick is only
 * reachable through the Continue button, which stays disabled until allPermissionsGranted is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AffirmationPermissionScreen(
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit
) {

    val context = androidx.compose.ui.platform.LocalContext.current

    // Get usage stat permission view model
    val viewModel: UsageStatPermissionViewModel = koinViewModel()

    // Observe state flows
    val usageStatPermission by viewModel.getUsageStatPermission().asFlow().collectAsState(initial = false)
    // Every collector starts at false, so until a LiveData delivers a value its row shows as off
    // and Continue stays disabled.
    val overlayPermission by viewModel.isOverlayPermission().asFlow().collectAsState(initial = false)
    val pushNotificationPermission by viewModel.isPushNotificationPermission().asFlow().collectAsState(initial = false)

    // The full-screen-intent state is collected on every API level, but only API 34 and above use
    // it, in the Continue check and in its row.
    val canScheduleExactAlarm by viewModel.getCanScheduleExactAlarm().asFlow().collectAsState(initial = false)
    val microphonePermission by viewModel.isMicrophonePermission().asFlow().collectAsState(initial = false)
    val canUseFullScreenIntent by viewModel.getCanUseFullScreenIntent().asFlow().collectAsState(initial = false)

    // Stores the result of the microphone permission request
    val microphonePermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.isMicrophonePermission().value = granted
        }

    // The observer below is attached to this owner's lifecycle, and DisposableEffect re-registers
    // it if the owner changes.
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current

    // Initial check
    LaunchedEffect(Unit) {
        // These are the same six calls the resume observer makes. Only the microphone check needs
        // the context passed in.
        viewModel.getUsageStatPermission()
        viewModel.getOverlayPermission()
        viewModel.isPushNotificationPermissionGiven()
        viewModel.canScheduleExactAlarm()
        viewModel.isMicrophonePermissionGranted(context)
        viewModel.canUseFullScreenIntent()
    }

    // Lifecycle to check permission when returning from settings
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME also fires when the user comes back from a system settings screen opened
        // below, so the rows catch up without any explicit result callback.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.getUsageStatPermission()
                viewModel.getOverlayPermission()
                viewModel.isPushNotificationPermissionGiven()
                viewModel.canScheduleExactAlarm()
                viewModel.isMicrophonePermissionGranted(context)
                viewModel.canUseFullScreenIntent()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from calling into the view model after this
        // screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Each permission is collected from its own source, so only values actually delivered are
    // reported, and a permission is reported again only when its own value changes.
    LaunchedEffect(viewModel) {
        // Below API 34, takeIf yields null and listOfNotNull drops that pair, so no
        // full_screen_intent events are sent on older devices.
        val sources = listOfNotNull(
            "microphone" to viewModel.isMicrophonePermission(),
            "overlay" to viewModel.isOverlayPermission(),
            "usage_access" to viewModel.getUsageStatPermission(),
            "notifications" to viewModel.isPushNotificationPermission(),
            "exact_alarm" to viewModel.getCanScheduleExactAlarm(),
            ("full_screen_intent" to viewModel.getCanUseFullScreenIntent())
                .takeIf { android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE },
        )
        for ((permission, source) in sources) {
            // Each source gets its own child coroutine, because collect suspends and a single loop
            // would never get past the first source.
            launch {
                // A LiveData that already holds a value delivers it on collection, so each
                // permission is reported once at start and then only when its value differs from
                // the last one. A null value counts as not granted and is reported as revoked.
                source.asFlow().distinctUntilChanged().collect {
                    reportAffirmationPermission(permission = permission, granted = it == true)
                }
            }
        }
    }

    // Calculate if all permissions are granted
    val allPermissionsGranted = remember(
        usageStatPermission,
        overlayPermission,
        pushNotificationPermission,
        canScheduleExactAlarm,
        microphonePermission,
        canUseFullScreenIntent
    ) {
        // Below API 34 the last term short-circuits to true. For example, on API 33 with the other
        // five granted and canUseFullScreenIntent still false, the result is true.
        usageStatPermission == true && overlayPermission == true &&
                pushNotificationPermission == true && canScheduleExactAlarm == true &&
                microphonePermission == true &&
                (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || canUseFullScreenIntent == true)
    }

    // The content lambda ignores the Scaffold's inner padding. The column supplies its own top
    // padding instead.
    Scaffold(
        // Top bar with the skip action
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    TextButton(onClick = onBackClick) {
                        // This label is a literal, while every other text on the screen comes from
                        // string resources.
                        Text(
                            text = "Skip",
                            fontFamily = blocker_medium
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        containerColor = colorResource(R.color.background_color_dark)
    ) { _ ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The column scrolls, and the Continue box below is drawn on top of it inside the same
            // Box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 50.dp)
                    .padding(horizontal = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image has no content description, so accessibility services skip it.
                Image(
                    painter = painterResource(R.drawable.permission_screen_icon),
                    contentDescription = null
                )

                // Title
                Text(
                    text = stringResource(R.string.affirmation_permission_screen_permissions_required_text),
                    color = colorResource(R.color.blocker_title_text_color),
                    fontSize = 22.sp,
                    fontFamily = blocker_medium,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Description
                Text(
                    text = stringResource(R.string.permission_screen_text_desc),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 14.sp,
                    fontFamily = blocker_medium,
                    textAlign = TextAlign.Center
                )

                // The 20 dp gap separates the header text from the permission card.
                Spacer(modifier = Modifier.height(20.dp))

                // Permission items
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    colorResource(R.color.blocker_card_background_color),
                                    colorResource(R.color.blocker_card_background_color)
                                )
                            ),
                            RoundedCornerShape(25.dp)
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Microphone permission
                    PermissionItem(
                        title = stringResource(R.string.affirmations_permission_microphone_usage_text),
                        description = stringResource(R.string.affirmations_permission_microphone_usage_desc),
                        icon = R.drawable.blocker_mic_icons,
                        isChecked = microphonePermission as Boolean,
                        onToggle = {
                            val activity = context as? Activity
                            if (activity != null) {
                                // When the system says a rationale should be shown, the code opens
                                // the app's details page instead of asking again. The launcher
                                // runs only in the other case.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.RECORD_AUDIO)) {
                                    // Open app settings when a rationale would be needed
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        // The details settings action uses a "package" URI built
                                        // from this app's package name to pick which app's page
                                        // opens.
                                        data = Uri.fromParts("package", context.packageName, null)
                                    }
                                    context.startActivity(intent)
                                } else {
                                    // The launcher's callback writes the granted result straight
                                    // into the view model's microphone LiveData, and that updates
                                    // this row without waiting for a resume.
                                    microphonePermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                                }
                            } else {
                                // If not an activity, open app settings
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", context.packageName, null)
                                    // NEW_TASK is required when an activity is started from a
                                    // context that is not an Activity.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                                // The toast tells the user what to enable on the settings page
                                // that just opened.
                                ToastUtils.showShort(
                                    context.getString(R.string.affirmation_screen_please_enable_microphone_permission_text)
                                )
                            }
                        }
                    )

                    // The divider is drawn between every pair of rows, with none after the last
                    // one.
                    HorizontalDivider(
                        modifier = Modifier.height(0.1.dp),
                        color = colorResource(R.color.blocker_divider_color)
                    )

                    // Block Popup On Screens permission (overlay)
                    PermissionItem(
                        title = stringResource(R.string.usage_stat_screen_enable_overlay_text_title),
                        description = stringResource(R.string.usage_stat_screen_enable_overlay_text_desc),
                        icon = R.drawable.overlay_permission_icon,
                        isChecked = overlayPermission == true,
                        onToggle = {
                            viewModel.setOverlayPermission()
                        }
                    )

                    // The overlay, usage access and notification rows hand their request to the
                    // view model, and their state refreshes on the next ON_RESUME.
                    HorizontalDivider(
                        modifier = Modifier.height(0.1.dp),
                        color = colorResource(R.color.blocker_divider_color)
                    )

                    // Usage Access permission
                    PermissionItem(
                        title = stringResource(R.string.usage_stat_screen_usage_access_title),
                        description = stringResource(R.string.usage_stat_screen_usage_access_desc),
                        icon = R.drawable.usage_state_icon,
                        isChecked = usageStatPermission == true,
                        onToggle = {
                            viewModel.setUsageStatPermission()
                        }
                    )

                    HorizontalDivider(
                        modifier = Modifier.height(0.1.dp),
                        color = colorResource(R.color.blocker_divider_color)
                    )

                    // Push Notifications permission
                    PermissionItem(
                        title = stringResource(R.string.usage_stat_screen_push_notifications_title),
                        description = stringResource(R.string.usage_stat_screen_push_notifications_desc),
                        icon = R.drawable.notifications_active_icon,
                        isChecked = pushNotificationPermission == true,
                        onToggle = {
                            viewModel.getPushNotificationPermission()
                        }
                    )

                    HorizontalDivider(
                        modifier = Modifier.height(0.1.dp),
                        color = colorResource(R.color.blocker_divider_color)
                    )

                    // Schedule Exact Alarm permission
                    PermissionItem(
                        title = stringResource(R.string.usage_stat_screen_schedule_exact_alarm_title),
                        description = stringResource(R.string.usage_stat_screen_schedule_exact_alarm_desc),
                        icon = R.drawable.alarm_permission_icon,
                        isChecked = canScheduleExactAlarm == true,
                        onToggle = {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                // This settings action exists only from API 31, so below that
                                // level a tap on the row does nothing.
                                val intent = android.content.Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                                // The exact-alarm settings action expects a "package:" URI so it
                                // opens this app's entry.
                                intent.data = android.net.Uri.parse("package:${context.packageName}")
                                context.startActivity(intent)
                            }
                        }
                    )

                    // Full Screen Permission (API 34+)
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // The divider sits inside the version check so older devices get no
                        // divider with no row under it.
                        HorizontalDivider(
                            modifier = Modifier.height(0.1.dp),
                            color = colorResource(R.color.blocker_divider_color)
                        )

                        // This row reuses the notification icon. The view model performs its
                        // request.
                        PermissionItem(
                            title = stringResource(R.string.permission_full_screen_title),
                            description = stringResource(R.string.permission_full_screen_desc),
                            icon = R.drawable.notifications_active_icon,
                            isChecked = canUseFullScreenIntent == true,
                            onToggle = {
                                viewModel.requestFullScreenIntentPermission()
                            }
                        )
                    }
                }

                // The 140 dp spacer lets the last row scroll above the Continue button, which
                // overlaps the bottom of the column.
                Spacer(modifier = Modifier.height(140.dp))
            }

            // Continue button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 30.dp)
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                // The enabled flag follows allPermissionsGranted, which is recomputed whenever any
                // of the six collected values changes.
                BlockerBlueButton(
                    text = stringResource(R.string.launcher_screen_continue_text),
                    onClick = { onContinueClick() },
                    enabled = allPermissionsGranted
                )
            }
        }
    }

}

/**
 * The row and its switch both call onToggle only while isChecked is false. A granted permission
 * can't be turned off here, and the switch's new value is ignored.
 */
@Composable
fun PermissionItem(
    title: String,
    description: String,
    icon: Int,
    isChecked: Boolean,
    onToggle: () -> Unit
) {
    // Only an ungranted permission can be requested
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { if (!isChecked) onToggle() }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the title color, so any drawable passed in is drawn in one
        // color.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colorResource(R.color.blocker_title_text_color)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The weight makes the text column take the remaining width, which keeps the switch at the
        // row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 16.sp,
                fontFamily = blocker_medium
            )

            Text(
                text = description,
                color = colorResource(R.color.blocker_text_desc_color),
                fontSize = 14.sp,
                fontFamily = blocker_medium
            )
        }

        Spacer(modifier = Modifier.width(4.dp))

        // The switch shows the state but makes no change itself. Its callback only starts the same
        // request as tapping the row.
        IosSwitchWrapper(
            isChecked,
            { _ -> if (!isChecked) onToggle() }
        )
    }

}

/**
 * Converts the granted flag into the status string sent with the permission type. A false value,
 * including a permission denied from the start, is sent as "revoked".
 */
private fun reportAffirmationPermission(permission: String, granted: Boolean) {
    BlockPAnalytics.permissionStatusChanged(
        permissionType = permission,
        status = if (granted) "granted" else "revoked"
    )
}
