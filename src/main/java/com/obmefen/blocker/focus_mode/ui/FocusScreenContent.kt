/*
 * Draws the focus screen as one scrolling column whose content depends on focusState. Before a
 * session it shows the minute stepper, the allowed apps, the choose-apps button, the
 * prevent-uninstall switch and the start button. While starting or focusing it shows the time left
 * and a stop button, and while ending or at the summary it shows the time spent and a finish
 * button. Apart from the scroll position, every value arrives as a parameter and every change
 * leaves through a callback. So the stepper moves only if the caller feeds the value from
 * onMinutesChanged back in as selectedMinutes.
 */
package com.obmefen.blocker.focus_mode.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.blocking.sites.R
import com.obmefen.blocker.focus_mode.utils.FocusAssetManager

/** Minutes the picker steps through before a session starts. */
private val FOCUS_MINUTE_STEPS = listOf(15, 30, 45, 60, 90, 120)

/**
 * The focus ("calm mode") screen drawn over the video backdrop: before a session the minutes,
 * allowed apps and prevent-uninstall choice, while focusing the time left, and afterwards the
 * summary.
 */
@Composable
fun FocusScreenContent(
    focusState: FocusState,
    selectedMinutes: Int,
    onMinutesChanged: (Int) -> Unit,
    allowedAppIcons: List<Bitmap>,
    allowedAppsList: List<AllowedAppInfo>,
    onChooseAppsClick: () -> Unit,
    preventUninstallChecked: Boolean,
    onPreventUninstallChanged: (Boolean) -> Unit,
    onEnterFocus: () -> Unit,
    remainingTime: Long?,
    totalDurationMillis: Long,
    onFinishFocus: () -> Unit,
    onScrollChanged: (Float) -> Unit,
    contentPadding: Dp,
    timeSpentMillis: Long,
    onStopFocusSession: () -> Unit,
    assetManager: FocusAssetManager,
    isAssetsReady: Boolean
) {
    val scrollState = rememberScrollState()
    // Runs again on each change of the scroll offset and reports it in pixels as a Float; for
    // example, 120 px becomes 120f.
    LaunchedEffect(scrollState.value) { onScrollChanged(scrollState.value.toFloat()) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(vertical = contentPadding, horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        when (focusState) {
            FocusState.PRE_FOCUS -> {
                Text(stringResource(R.string.focus_screen_minutes_text, selectedMinutes))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // indexOf gives -1 when selectedMinutes is not a step. For 20, both buttons
                    // stay enabled: less moves to 15 and more moves to 30.
                    val index = FOCUS_MINUTE_STEPS.indexOf(selectedMinutes)
                    // Moves to the largest step below the current value. At 15 the index is 0, so
                    // the button is disabled.
                    TextButton(
                        onClick = { FOCUS_MINUTE_STEPS.lastOrNull { it < selectedMinutes }?.let(onMinutesChanged) },
                        enabled = index != 0
                    ) { Text(stringResource(R.string.focus_screen_less_text)) }
                    // At 120 the index is 5, which equals size - 1, so more is disabled.
                    TextButton(
                        onClick = { FOCUS_MINUTE_STEPS.firstOrNull { it > selectedMinutes }?.let(onMinutesChanged) },
                        enabled = index < FOCUS_MINUTE_STEPS.size - 1
                    ) { Text(stringResource(R.string.focus_screen_more_text)) }
                }
                AllowedAppsRow(allowedAppIcons, allowedAppsList)
                TextButton(onClick = onChooseAppsClick) { Text(stringResource(R.string.focus_screen_choose_apps_text)) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.focus_screen_prevent_uninstall_text))
                    Switch(checked = preventUninstallChecked, onCheckedChange = onPreventUninstallChanged)
                }
                Button(onClick = onEnterFocus) { Text(stringResource(R.string.focus_screen_enter_focus_text)) }
            }
            FocusState.STARTING, FocusState.FOCUSING -> {
                // When remainingTime is null, the full duration is shown instead; for example, 30
                // minutes prints 00:30:00.
                Text(stringResource(R.string.focus_screen_time_left_text, formatFocusMillis(remainingTime ?: totalDurationMillis)))
                AllowedAppsRow(allowedAppIcons, allowedAppsList)
                Button(onClick = onStopFocusSession) { Text(stringResource(R.string.focus_screen_stop_text)) }
            }
            FocusState.ENDING, FocusState.SUMMARY -> {
                Text(stringResource(R.string.focus_screen_time_spent_text, formatFocusMillis(timeSpentMillis)))
                Button(onClick = onFinishFocus) { Text(stringResource(R.string.focus_screen_finish_text)) }
            }
        }
    }
}

@Composable
private fun AllowedAppsRow(allowedAppIcons: List<Bitmap>, allowedAppsList: List<AllowedAppInfo>) {
    // The count comes from the app list, not the icon list, so the count and the number of icons
    // can differ.
    Text(stringResource(R.string.focus_screen_allowed_apps_text, allowedAppsList.size))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Icons and names are matched by position, so an icon past the end of the names list gets
        // a null content description.
        allowedAppIcons.forEachIndexed { i, icon ->
            Image(icon.asImageBitmap(), allowedAppsList.getOrNull(i)?.name, Modifier.size(32.dp))
        }
    }
}

private fun formatFocusMillis(millis: Long): String {
    // Integer division drops the leftover milliseconds, so 59,999 ms shows as 00:00:59.
    val totalSeconds = millis / 1000L
    // Hours do not wrap: 5,400,000 ms is 5,400 s and prints 01:30:00, while 90,000 s prints
    // 25:00:00.
    return "%02d:%02d:%02d".format(totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60)
}
