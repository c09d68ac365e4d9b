/*
 * Renders the permissions screen, which lists the app's permissions with custom pill-shaped
 * switches and opens the matching system or in-app settings page when an entry is tapped.
 * BlockerPermissionScreen collects PermissionStates from the view model and hands them to
 * BlockerPermissionContent. That content shows a privacy card and two PermissionCategoryCard
 * sections, each filled with PermissionItem rows that end in a ComposeIosSwitch. A tap never
 * changes a switch directly: each row only launches a settings screen, and the switch moves only
 * when new states arrive, which BlockerPermissionScreen requests each time the screen resumes.
 */
package com.obmefen.blocker.permission_screen.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.blocking.sites.R
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates
import com.obmefen.blocker.permission_screen.ui.viewmodel.BlockerPermissionViewModel
import com.obmefen.blocker.presenter.accessibility_rive_anim.DeviceBrandUtils
import com.obmefen.blocker.presenter.activity.PermissionSettingActivity
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Takes the view model as an optional parameter so the battery row can ask for a refresh; the
 * suppression silences the Compose lint rule against forwarding view models to other composables.
 */
@Suppress("ViewModelForwarding")
@Composable
fun BlockerPermissionContent(
    states: PermissionStates?,
    onBackPress: () -> Unit,
    viewModel: BlockerPermissionViewModel? = null,
    context: Context? = null,
) {
    // An explicit context wins; otherwise the composition's LocalContext is used, which is what
    // the preview relies on since it passes none.
    val currentContext = context ?: LocalContext.current
    // The scaffold's padding values are applied before the scroll and the inner 16.dp padding, so
    // scrolled content never slides under the top bar.
    Scaffold(
        topBar = { PermissionTopBar(onBackPress) },
        containerColor = colorResource(R.color.background_color_dark),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // With null states the body stays empty and only the top bar and background show,
                // as in the preview. Every onToggle below ignores its isChecked argument and only
                // launches a screen, so enabling and disabling go to the same place.
                if (states != null) {
                    // Privacy card
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(R.color.blocker_card_background_color),
                                RoundedCornerShape(25.dp),
                            )
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.permission_screen_privacy_matters_title),
                            modifier = Modifier.padding(start = 4.dp),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.blocker_medium)),
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 12.dp),
                            thickness = 0.5.dp,
                            color = colorResource(R.color.blocker_divider_color),
                        )
                        // The trailing newline leaves a blank line before the next paragraph
                        // without needing an extra Spacer.
                        Text(
                            text = stringResource(R.string.permission_screen_privacy_matters_desc) + "\n",
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.blocker_medium)),
                        )
                        Text(
                            text = stringResource(R.string.permission_screen_data_leaves_device),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.blocker_medium)),
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Core permissions: Accessibility, Usage Stats, Overlay
                    PermissionCategoryCard(
                        title = stringResource(R.string.permission_screen_essential_permissions_title),
                        description = stringResource(R.string.permission_screen_essential_permissions_desc),
                        content = {
                            // Accessibility Permission
                            PermissionItem(
                                iconResId = R.drawable.accessibility_permission_icon,
                                title = stringResource(R.string.permission_screen_enable_permission_text_title),
                                description = stringResource(R.string.permission_screen_enable_permission_text_desc),
                                isEnabled = states.accessibilityPermission,
                                onToggle = { isChecked ->
                                    currentContext.startActivity(
                                        Intent(currentContext, PermissionSettingActivity::class.java),
                                    )
                                },
                                showDivider = false,
                            )

                            // Usage Stats Permission
                            PermissionItem(
                                iconResId = R.drawable.usage_state_icon,
                                title = stringResource(R.string.usage_stat_screen_usage_access_title),
                                description = stringResource(R.string.usage_stat_screen_usage_access_desc),
                                isEnabled = states.usageStatPermission,
                                onToggle = { isChecked ->
                                    currentContext.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                                },
                            )

                            // Overlay Permission
                            PermissionItem(
                                iconResId = R.drawable.overlay_permission_icon,
                                title = stringResource(R.string.usage_stat_screen_enable_overlay_text_title),
                                description = stringResource(R.string.usage_stat_screen_enable_overlay_text_desc),
                                isEnabled = states.overlayPermission,
                                onToggle = { isChecked ->
                                    currentContext.startActivity(
                                        Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:${currentContext.packageName}"),
                                        ),
                                    )
                                },
                            )
                        },
                    )

                    // The first row of each card passes showDivider = false because
                    // PermissionCategoryCard already draws a divider under its description; later
                    // rows draw their own to separate themselves from the row above.
                    Spacer(modifier = Modifier.height(20.dp))

                    // System permissions: Notifications, Battery Optimization, Alarm
                    PermissionCategoryCard(
                        title = stringResource(R.string.permission_screen_optional_permissions_title),
                        description = stringResource(R.string.permission_screen_optional_permissions_desc),
                        content = {
                            // Notifications Permission
                            PermissionItem(
                                iconResId = R.drawable.notifications_active_icon,
                                title = stringResource(R.string.usage_stat_screen_push_notifications_title),
                                description = stringResource(R.string.usage_stat_screen_push_notifications_desc),
                                isEnabled = states.notificationPermission,
                                onToggle = { isChecked ->
                                    val intent = Intent().apply {
                                        // This action, with EXTRA_APP_PACKAGE set to this app's
                                        // package, opens this app's own notification settings page
                                        // rather than the global list.
                                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                        putExtra(Settings.EXTRA_APP_PACKAGE, currentContext.packageName)
                                    }
                                    currentContext.startActivity(intent)
                                },
                                showDivider = false,
                            )

                            // Battery Optimization Permission (background usage) - hidden on Xiaomi-family devices
                            if (!DeviceBrandUtils.isXiaomiFamily()) {
                                // Shown only when DeviceBrandUtils.isXiaomiFamily() is false;
                                // otherwise this card holds just the notification and alarm rows.
                                // The refresh call runs as soon as startActivity returns, before
                                // the user has acted in settings, so the changed value is picked
                                // up by the ON_RESUME refresh in BlockerPermissionScreen.
                                PermissionItem(
                                    iconResId = R.drawable.battery_permission_icon,
                                    title = stringResource(R.string.permission_screen_disable_battery_text_title),
                                    description = stringResource(R.string.permission_screen_disable_battery_text_desc),
                                    isEnabled = states.batteryOptimizationPermission,
                                    onToggle = { isChecked ->
                                        BatteryOptimizationUtil.openBatteryOptimizationSettings(currentContext)
                                        viewModel?.refreshPermissionStates(currentContext)
                                    },
                                )
                            }

                            // Alarm/Exact Alarm Permission (settings screen only exists on API 31+)
                            PermissionItem(
                                iconResId = R.drawable.alarm_permission_icon,
                                title = stringResource(R.string.usage_stat_screen_schedule_exact_alarm_title),
                                description = stringResource(R.string.usage_stat_screen_schedule_exact_alarm_desc),
                                isEnabled = states.scheduleExactAlarmPermission,
                                onToggle = { isChecked ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        // Reached only on API 31 (S) and higher; on older releases
                                        // the tap does nothing and the row just shows the current
                                        // state. The package: URI points the screen at this app's
                                        // entry.
                                        currentContext.startActivity(
                                            Intent(
                                                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                                Uri.parse("package:${currentContext.packageName}"),
                                            ),
                                        )
                                    }
                                },
                            )
                        },
                    )

                    // Bottom spacing
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        },
    )
}

/**
 * Connects the view model to the stateless content: it observes the permission states and
 * refreshes them whenever the hosting lifecycle resumes, so values changed in system settings
 * appear on return.
 */
@Composable
fun BlockerPermissionScreen(
    viewModel: BlockerPermissionViewModel,
    onBackPress: () -> Unit,
) {
    // collectAsState recomposes the screen on each new emission, and the value is passed as-is to
    // BlockerPermissionContent, which expects a nullable PermissionStates.
    val permissionStates by viewModel.permissionStates.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Update permission states when returning to this screen
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME triggers work. An observer added to a lifecycle that is already resumed
        // is brought up to the current state, so it also receives ON_RESUME, which gives an
        // initial refresh on first composition as well as one after each return from a settings
        // page.
        val observer = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Refresh permission states when user returns to this screen
                    viewModel.refreshPermissionStates(context)
                }

                else -> {}
            }
        }
        // Keyed on lifecycleOwner, so if the owner changes the old observer is removed on dispose
        // and a new one is added to the new owner.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer when the effect leaves composition stops refresh calls into
            // the view model after the screen is gone.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The same context that the refresh uses is handed down, so settings launches and refreshes
    // share one Context.
    BlockerPermissionContent(
        states = permissionStates,
        onBackPress = onBackPress,
        viewModel = viewModel,
        context = context,
    )
}

/**
 * Passes null states and no view model, so the preview draws only the top bar and background and
 * triggers no refresh.
 */
@Preview(showBackground = true)
@Composable
fun BlockerPermissionScreenPreview() {
    BlockerTheme {
        BlockerPermissionContent(
            states = null,
            onBackPress = {},
        )
    }
}

/**
 * Stateless toggle: it draws whatever isChecked says and reports !isChecked on tap, so it moves
 * only when the caller supplies a new value. Every size is derived from sizeDp. With the default
 * 34.dp, the track is 34 by 20, the thumb is 16 and the inset is 2, so the thumb rests at 2 when
 * off and at 34-16-2 = 16 when on. At 51.dp, the track is 51 by 30, the thumb is 24 and the inset
 * is 3, giving 3 and 24.
 */
@Composable
fun ComposeIosSwitch(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    sizeDp: Dp = 34.dp,
) {
    // The width equals sizeDp; the height and thumb are scaled from a 34:20:16 ratio, so the
    // proportions hold at any size.
    val trackWidth = sizeDp
    val trackHeight = 20f * sizeDp / 34f
    val thumbSize = 16f * sizeDp / 34f
    // Half the vertical gap between track and thumb; the same inset is used horizontally, so the
    // thumb sits equally far from the top, the bottom and the nearer end.
    val padding = (trackHeight - thumbSize) / 2f

    // Gradient and border colors
    val gradientStartOn = colorResource(R.color.ios_switch_on_gradient_start)
    // The on and off states each have a two-color gradient but only one border color, taken from
    // the resources named as border start.
    val gradientEndOn = colorResource(R.color.ios_switch_on_gradient_end)
    val gradientStartOff = colorResource(R.color.ios_switch_off_gradient_start)
    val gradientEndOff = colorResource(R.color.ios_switch_off_gradient_end)
    val borderStartOn = colorResource(R.color.ios_switch_on_border_start)
    val borderStartOff = colorResource(R.color.ios_switch_off_border_start)

    // Animated thumb offset
    val thumbOffset by animateDpAsState(
        targetValue = if (isChecked) trackWidth - thumbSize - padding else padding,
        label = "thumbOffset",
    )

    // A corner radius of half the track height turns the rectangle into a pill. The clip comes
    // before the background so the gradient is cut to that shape.
    Box(
        modifier = modifier
            .width(trackWidth)
            .height(trackHeight)
            .clip(RoundedCornerShape(trackHeight / 2f))
            .background(
                brush = if (isChecked) {
                    // The gradient runs left to right and switches instantly with isChecked; only
                    // the thumb position is animated.
                    Brush.horizontalGradient(
                        colors = listOf(gradientStartOn, gradientEndOn),
                    )
                } else {
                    Brush.horizontalGradient(
                        colors = listOf(gradientStartOff, gradientEndOff),
                    )
                },
            )
            .border(1.dp, if (isChecked) borderStartOn else borderStartOff, RoundedCornerShape(trackHeight / 2f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onCheckedChange(!isChecked) },
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The track's CenterStart alignment centers the thumb vertically, and the animated x
        // offset slides it along the track. The shadow is applied before the white background so
        // it shows around the circle.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(thumbSize)
                .shadow(
                    elevation = 2.dp,
                    shape = CircleShape,
                )
                .background(
                    color = Color.White,
                    shape = CircleShape,
                )
                .border(1.dp, Color(0xFFDDDDDD), CircleShape),
        )
    }
}

/**
 * Groups rows under a title, a short description and a divider inside a rounded card that uses the
 * same background and corner radius as the privacy card.
 */
@Composable
fun PermissionCategoryCard(
    title: String,
    description: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.blocker_card_background_color),
                    shape = RoundedCornerShape(25.dp),
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.blocker_medium)),
            )
            // The 3.dp gap separates the title from the description, while the description's own
            // bottom padding spaces it from the divider.
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = description,
                modifier = Modifier.padding(start = 4.dp, bottom = 12.dp),
                color = colorResource(R.color.blocker_text_desc_color),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.blocker_medium)),
            )
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 8.dp),
                thickness = 0.5.dp,
                color = colorResource(R.color.blocker_divider_color),
            )
            // Rows are emitted straight after the divider inside the card's column, which is why
            // the first row in each card omits its own divider.
            content()
        }
    }
}

/**
 * One permission row: an icon, a title and description that take the free width, and a switch at
 * the end. The whole row and the switch both call onToggle with the opposite of isEnabled.
 */
@Composable
fun PermissionItem(
    iconResId: Int,
    title: String,
    description: String,
    isEnabled: Boolean,
    onToggle: (Boolean) -> Unit,
    showDivider: Boolean = true,
) {
    Column {
        // The divider goes above the row, so it separates this row from the previous one rather
        // than from the next.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 0.5.dp,
                color = colorResource(R.color.blocker_divider_color),
            )
        }
        // The whole row is clickable, so tapping the icon or text acts the same as tapping the
        // switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable { onToggle(!isEnabled) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the leftover width, keeping the switch pinned
            // to the end edge however long the text is.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.onboarding_title_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.blocker_medium)),
                )
                Text(
                    text = description,
                    color = colorResource(R.color.blocker_text_desc_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.blocker_medium)),
                )
            }
            // The switch gets the same onToggle. A tap on the switch is handled by its own
            // clickable, and the row's handler catches taps anywhere else.
            ComposeIosSwitch(
                isEnabled, onToggle,
            )
        }
    }
}

/**
 * A plain row instead of a Material top app bar: a tinted back icon that calls onBackPress,
 * followed by the screen title. The 32.dp top padding pushes it down from the top edge.
 */
@Composable
fun PermissionTopBar(
    onBackPress: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back Button
        IconButton(
            onClick = onBackPress,
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back_filled),
                    contentDescription = "Back",
                    colorFilter = ColorFilter.tint(colorResource(R.color.blocker_title_text_color)),
                )
            },
        )

        // Title
        Text(
            text = stringResource(R.string.profile_screen_my_permissions_text),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.blocker_medium)),
        )
    }
}
