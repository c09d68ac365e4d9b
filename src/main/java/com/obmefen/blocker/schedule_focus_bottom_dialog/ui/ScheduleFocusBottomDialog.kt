/*
 * Shows a Compose form inside a bottom sheet fragment. The form reads the view model's LiveData
 * through the local observeAsState helper and writes each edit straight back into that LiveData.
 * Saving reads those values, builds a FocusProfile and checks it for overlaps. If there is no
 * overlap, it schedules the profile, tells the listener and closes the sheet. The view model must
 * already hold the default allowed apps before the first composition.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.Converters
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import com.obmefen.blocker.presenter.dialog.apps_dialog.TimePickerDialog
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.IDGeneratorUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Schedules a focus profile: its title, start and end time, weekdays and allowed apps (the
 * default calling, SMS, launcher and e-mail apps until the user picks others). A profile that
 * overlaps another on a shared weekday is refused.
 */
class ScheduleFocusBottomDialog : BottomSheetDialogFragment() {

    /**
     * This comes from Koin and is tied to this fragment.
     */
    private val viewModel: ScheduleFocusModeViewModel by viewModel()
    /**
     * This stays null until a listener is set. save invokes it only with true, and only after a
     * profile was scheduled.
     */
    private var onFocusModeScheduled: ((Boolean) -> Unit)? = null

    fun setOnFocusModeScheduledListener(listener: (Boolean) -> Unit) {
        onFocusModeScheduled = listener
    }

    /**
     * The default allowed apps are requested before the ComposeView is built, so the app count can
     * show them from the start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.getDefaultAllowedApps()
        return ComposeView(requireContext()).apply {
            setContent { BlockerTheme { ScheduleContent() } }
        }
    }

    @Composable
    private fun ScheduleContent() {
        val colors = BlockerTheme.colors
        val title by viewModel.scheduleProfileTitle.observeAsState("")
        val start by viewModel.initialStartTime.observeAsState(null)
        val end by viewModel.initialEndTime.observeAsState(null)
        val weekDays by viewModel.selectedWeekDays.observeAsState(0)
        // This is the same LiveData that pickAllowedApps writes to, so a new pick updates the
        // count shown below.
        val allowedApps by viewModel.getAllowedApps().observeAsState(emptyList())
        val saveVisible by viewModel.isSaveButtonVisible.observeAsState(false)
        // This is plain remember, so an open time picker is not restored after the view is
        // recreated.
        var showTimePicker by remember { mutableStateOf(false) }
        val textStyle = TextStyle(color = colors.blocker_title_text_color, fontSize = 16.sp)

        Column(
            Modifier.fillMaxWidth().background(colors.blocker_card_background_color).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(stringResource(R.string.schedule_focus_dialog_title), style = textStyle.copy(fontSize = 20.sp))
            BasicTextField(
                value = title,
                onValueChange = { viewModel.scheduleProfileTitle.value = it },
                textStyle = textStyle,
                singleLine = true,
                decorationBox = { inner ->
                    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        // The hint shows only while the title is empty.
                        if (title.isEmpty()) Text(stringResource(R.string.schedule_focus_dialog_title_hint), style = textStyle.copy(color = colors.blocker_title_text_color.copy(alpha = 0.5f)))
                        inner()
                    }
                },
            )
            // first is printed as hours and second as minutes. For example, (9, 5) and (17, 30)
            // give "09:05 - 17:30". If either time is unset, the not_set string is shown instead.
            val time = if (start != null && end != null) "%02d:%02d - %02d:%02d".format(start!!.first, start!!.second, end!!.first, end!!.second)
            else stringResource(R.string.not_set)
            Row(Modifier.fillMaxWidth().clickable { showTimePicker = true }.padding(vertical = 8.dp)) {
                Text(stringResource(R.string.schedule_focus_dialog_time), Modifier.weight(1f), style = textStyle)
                Text(time, style = textStyle)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Index 0 is Sunday, and each label's bit is 1 shl index. The click uses xor to
                // toggle the bit. For example, with weekDays = 2 (Monday), tapping Wednesday (bit
                // 8) gives 10.
                WEEK_DAY_LABELS.forEachIndexed { index, label ->
                    val bit = 1 shl index
                    // Named infix calls bind tighter than !=, so this reads as (weekDays and bit)
                    // != 0.
                    val selected = weekDays and bit != 0
                    Box(
                        Modifier.size(36.dp)
                            .background(if (selected) colors.blocker_button_color else Color.Transparent, CircleShape)
                            .clickable { viewModel.selectedWeekDays.value = weekDays xor bit },
                        contentAlignment = Alignment.Center,
                    ) { Text(label, style = textStyle.copy(fontSize = 14.sp)) }
                }
            }
            Row(Modifier.fillMaxWidth().clickable { pickAllowedApps() }.padding(vertical = 8.dp)) {
                Text(stringResource(R.string.schedule_focus_dialog_allowed_apps), Modifier.weight(1f), style = textStyle)
                Text(allowedApps.size.toString(), style = textStyle)
            }
            // The save button exists only while the view model marks it visible.
            if (saveVisible) {
                BlockerBlueButton(text = stringResource(R.string.save), onClick = { save(allowedApps) })
            }
        }
        // onConfirm splits each time string on ":" and needs at least two numeric parts. For
        // example, "07:45" becomes hour 7 and minute 45.
        if (showTimePicker) {
            TimePickerDialog(
                onDismiss = { showTimePicker = false },
                onConfirm = { startTime, endTime ->
                    showTimePicker = false
                    val (startHour, startMin) = startTime.split(":").map { it.toInt() }
                    val (endHour, endMin) = endTime.split(":").map { it.toInt() }
                    viewModel.updateStartTime(startHour, startMin)
                    viewModel.updateEndTime(endHour, endMin)
                },
            )
        }
    }

    private fun pickAllowedApps() {
        val dialog = AllowedAppsForFocusModeDialog(false)
        // The picker's result replaces the allowed-apps LiveData value outright.
        dialog.setOnAllowAppsDismissListner { viewModel.getAllowedApps().value = it }
        dialog.show(childFragmentManager, "allowedAppsForFocusModeDialog")
    }

    /**
     * If the start or end time is unset, this returns without saving or showing any message. If no
     * weekday bits are set, weekList stays empty.
     */
    private fun save(allowedApps: List<String>) {
        val start = viewModel.initialStartTime.value ?: return
        val end = viewModel.initialEndTime.value ?: return
        val days = viewModel.selectedWeekDays.value ?: 0
        // Weekdays as Calendar.DAY_OF_WEEK numbers, Sunday = 1.
        val weekList = (0 until 7).filter { days and (1 shl it) != 0 }.map { it + 1 }
        // Each time is passed as second then first. The apps go through Converters, the weekdays
        // as the list's string form (bits 1 and 5 give "[2, 6]"), and every save gets a fresh
        // random id.
        val profile = FocusProfile(
            viewModel.scheduleProfileTitle.value.orEmpty().trim(),
            start.second, start.first, end.second, end.first,
            Converters.fromArrayList(allowedApps), weekList.toString(),
            0, 0, true, IDGeneratorUtil.getRandomAlphanumericString(),
        )
        // If the profile overlaps another, a toast names that profile and the sheet stays open, so
        // nothing is scheduled.
        val overlapping = viewModel.getOverlappingProfile(profile)
        if (overlapping.isOverlapping) {
            ToastUtils.showShort(getString(R.string.schedule_focus_dialog_overlapping, overlapping.overlappingProfileTitle))
            return
        }
        // The profile is scheduled before the listener runs, and the sheet is dismissed last.
        viewModel.scheduleFocusProfile(profile)
        onFocusModeScheduled?.invoke(true)
        dismiss()
    }

    /**
     * The flow is remembered per LiveData instance. Its starting value is the LiveData's current
     * value, or initial when that value is null.
     */
    @Composable
    private fun <T> LiveData<T>.observeAsState(initial: T): State<T> =
        remember(this) { asFlow() }.collectAsState(value ?: initial)

    companion object {
        // The labels run Sunday first, matching the bit order and the +1 mapping to
        // Calendar.DAY_OF_WEEK in save.
        private val WEEK_DAY_LABELS = listOf("S", "M", "T", "W", "T", "F", "S")
    }
}
