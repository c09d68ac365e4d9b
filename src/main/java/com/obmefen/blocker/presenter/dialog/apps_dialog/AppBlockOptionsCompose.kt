/*
 * Builds a full-screen Compose editor where the user picks how one or more apps are restricted:
 * always, blocked during time windows, allowed only during time windows, or capped by a daily
 * screen-time limit. AppBlockOptionsScreen holds the editing state (the chosen type, a list of
 * windows and the daily minutes) and seeds it from the first selected app. It renders OptionCard
 * rows whose bodies come from WindowsContent and ScreenTimeContent. New windows come from
 * TimePickerDialog, which asks for a start time and then an end time, and the daily limit comes
 * from DurationPickerDialog, which combines two WheelPicker columns; both dialogs sit inside
 * BespokeDialogContainer. Nothing is stored here: Save hands the type, a copy of the windows and
 * the minutes to the caller's onSave, and Back or Cancel calls onBack.
 */
package com.obmefen.blocker.presenter.dialog.apps_dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.toBitmap
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.domain.model.BlockingType
import com.obmefen.blocker.blocklist.domain.model.BlockingWindow
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.model.AppsInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

/**
 * Font families built from bundled font resources and used by the texts in this file; the medium
 * family is the default, and bold appears only in the time picker title.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

// With isShowPro set, only the saved option is shown and nothing can be changed.
@Composable
fun AppBlockOptionsScreen(
    appsInfo: AppsInfo? = null,
    selectedApps: List<AppsInfo> = if (appsInfo != null) listOf(appsInfo) else emptyList(),
    onBack: () -> Unit,
    onSave: (BlockingType, List<BlockingWindow>, Int) -> Unit,
    isShowPro: Boolean = false
) {
    // The selection being edited is the explicit list when it is non-empty, otherwise just
    // appsInfo, otherwise nothing. It is keyed on both inputs, so a new list or a new app
    // recomputes it.
    val initialSelection = remember(appsInfo, selectedApps) {
        if (selectedApps.isNotEmpty()) selectedApps else if (appsInfo != null) listOf(appsInfo) else emptyList()
    }
    // Only the first app's saved settings seed the editor, even when several apps are selected.
    // With an empty selection every value falls back to its default: ALWAYS, no windows and 0
    // minutes.
    val referenceApp = initialSelection.firstOrNull() ?: appsInfo
    // The stored type is a string. A null value falls back to "ALWAYS", and a name that matches no
    // BlockingType constant makes valueOf throw, which is caught and also gives ALWAYS. The state
    // is keyed on referenceApp, so switching to another app resets the choice.
    var type by remember(referenceApp) {
        mutableStateOf(
            try {
                BlockingType.valueOf(referenceApp?.blockingType ?: "ALWAYS")
            } catch (e: Exception) {
                BlockingType.ALWAYS
            }
        )
    }
    // A snapshot-state list, so adding or removing a window recomposes the cards and the Save
    // condition. It is keyed on the JSON text. The same list backs both window modes, so switching
    // between block and allow keeps the windows entered so far.
    val windows = remember(referenceApp?.windowsJson) {
        mutableStateListOf<BlockingWindow>().apply {
            try {
                val jsonString = referenceApp?.windowsJson
                if (jsonString != null) {
                    // The TypeToken keeps the generic element type, so Gson builds BlockingWindow
                    // objects rather than untyped maps.
                    val listType: Type = object : TypeToken<List<BlockingWindow>>() {}.type
                    // Malformed JSON throws here. So does a null result from Gson, because the
                    // non-null declaration checks it. Either exception is caught below, and the
                    // screen then opens with an empty window list.
                    val parsed: List<BlockingWindow> = Gson().fromJson(jsonString, listType)
                    addAll(parsed)
                }
            } catch (e: Exception) {
                // Ignored
            }
        }
    }
    // The daily limit in minutes, where 0 means no limit is set. At 0, Save stays hidden in
    // SCREEN_TIME mode, and selecting the screen-time card opens the duration picker.
    var timeLimit by remember(referenceApp) {
        mutableIntStateOf(referenceApp?.dailyLimitMins ?: 0)
    }
    // These flags decide only whether each dialog is in composition. Closing a dialog removes it,
    // so its own remembered state starts fresh the next time it opens.
    var showTimePicker by remember { mutableStateOf(false) }
    var showDurationPicker by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_color_dark))
            .systemBarsPadding()
    ) {
        // The back button is pinned to the start, and the title is centered across the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(id = R.color.blocker_title_text_color)
                )
            }
            // The header takes one of three forms. One app shows its icon and its name, several
            // apps show up to three stacked icons with a count, and an empty selection shows only
            // the title.
            if (initialSelection.size == 1 && referenceApp != null) {
                // The conversion from Drawable to bitmap is remembered per icon, so it is not
                // redone on every recomposition.
                val appIcon = remember(referenceApp.appIcon) {
                    referenceApp.appIcon?.toBitmap()?.asImageBitmap()
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (appIcon != null) {
                        Image(
                            bitmap = appIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .clip(RoundedCornerShape(6.dp))
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = "${referenceApp.appName} - ${stringResource(id = R.string.app_limits)}",
                        color = colorResource(id = R.color.blocker_title_text_color),
                        fontSize = 18.sp,
                        fontFamily = blocker_medium
                    )
                }
            } else if (initialSelection.size > 1) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The negative spacing makes each icon overlap the previous one by 8 dp. For
                    // example, three 28 dp icons take 68 dp instead of 84 dp.
                    Row(horizontalArrangement = Arrangement.spacedBy((-8).dp)) {
                        // At most three icons are drawn, and an app without an icon is skipped
                        // rather than leaving a gap. The count in the title still includes every
                        // selected app.
                        initialSelection.take(3).forEach { app ->
                            val appIcon = app.appIcon
                            if (appIcon != null) {
                                Image(
                                    bitmap = appIcon.toBitmap().asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(28.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "${stringResource(id = R.string.app_limits)} (${initialSelection.size} ${stringResource(id = R.string.apps_dialog_save_text)})",
                        color = colorResource(id = R.color.blocker_title_text_color),
                        fontSize = 18.sp,
                        fontFamily = blocker_medium
                    )
                }
            } else {
                Text(
                    text = stringResource(id = R.string.app_limits),
                    color = colorResource(id = R.color.blocker_title_text_color),
                    fontSize = 18.sp,
                    fontFamily = blocker_medium
                )
            }
        }

        // The option list takes the space left between the header and the buttons and scrolls, so
        // the button column stays on screen when a card expands.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Each card is shown while editing; in read-only mode only the card matching the saved
            // type is shown. Clicks are ignored in read-only mode, so the type cannot change
            // there.
            if (!isShowPro || type == BlockingType.ALWAYS) {
                OptionCard(
                    title = stringResource(id = R.string.always_block),
                    iconRes = R.drawable.app_limit_always_block_icon,
                    isSelected = type == BlockingType.ALWAYS,
                    onClick = { if (!isShowPro) type = BlockingType.ALWAYS }
                )
            }
            // Both window cards are given the same windows list, so it appears under whichever of
            // the two cards is selected. Removing a window is blocked in read-only mode.
            if (!isShowPro || type == BlockingType.BLOCK_WINDOW) {
                OptionCard(
                    title = stringResource(id = R.string.block_during_windows),
                    iconRes = R.drawable.app_limit_block_window_icon,
                    isSelected = type == BlockingType.BLOCK_WINDOW,
                    onClick = { if (!isShowPro) type = BlockingType.BLOCK_WINDOW },
                    showDivider = windows.isNotEmpty(),
                    content = {
                        WindowsContent(
                            windowsList = windows,
                            onRemoveWindow = { window -> if (!isShowPro) windows.remove(window) },
                            isShowPro = isShowPro
                        )
                    }
                )
            }
            if (!isShowPro || type == BlockingType.ALLOW_WINDOW) {
                OptionCard(
                    title = stringResource(id = R.string.allow_during_windows),
                    iconRes = R.drawable.app_limit_allow_window_icon,
                    isSelected = type == BlockingType.ALLOW_WINDOW,
                    onClick = { if (!isShowPro) type = BlockingType.ALLOW_WINDOW },
                    showDivider = windows.isNotEmpty(),
                    content = {
                        WindowsContent(
                            windowsList = windows,
                            onRemoveWindow = { window -> if (!isShowPro) windows.remove(window) },
                            isShowPro = isShowPro
                        )
                    }
                )
            }
            if (!isShowPro || type == BlockingType.SCREEN_TIME) {
                OptionCard(
                    title = stringResource(id = R.string.screen_time_limit),
                    iconRes = R.drawable.app_limit_screen_limit_icon,
                    isSelected = type == BlockingType.SCREEN_TIME,
                    onClick = {
                        if (!isShowPro) {
                            // Choosing screen time with no limit set opens the duration picker
                            // right away. When a limit already exists, the card just becomes
                            // selected, and the edit icon reopens the picker.
                            type = BlockingType.SCREEN_TIME
                            if (timeLimit == 0) {
                                showDurationPicker = true
                            }
                        }
                    },
                    showDivider = true,
                    content = {
                        ScreenTimeContent(
                            dailyLimitMins = timeLimit,
                            onSetScreenTime = { if (!isShowPro) showDurationPicker = true },
                            isShowPro = isShowPro
                        )
                    }
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // New windows can be added only in the two window modes, and never in read-only mode.
            if (!isShowPro && (type == BlockingType.BLOCK_WINDOW || type == BlockingType.ALLOW_WINDOW)) {
                BlockerBlueButton(
                    text = stringResource(id = R.string.add_window),
                    onClick = { showTimePicker = true }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Save is offered only when the chosen type is complete. ALWAYS needs nothing, the
            // window modes need at least one window, and screen time needs a positive limit.
            // Because this when is an expression over the enum, it must cover every BlockingType
            // constant, so a new constant needs a branch here.
            val canSave = when (type) {
                BlockingType.ALWAYS -> true
                BlockingType.BLOCK_WINDOW, BlockingType.ALLOW_WINDOW -> windows.isNotEmpty()
                BlockingType.SCREEN_TIME -> timeLimit > 0
            }
            if (!isShowPro && canSave) {
                // onSave receives all three values whatever the type; for example, choosing ALWAYS
                // still passes the current windows and minutes. The windows are copied with
                // toList, so later edits to the state list do not change what was handed over.
                BlockerBlueButton(
                    text = stringResource(id = R.string.save),
                    onClick = { onSave(type, windows.toList(), timeLimit) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The same button leaves the screen in both modes; only its label changes, from Cancel
            // to Close in read-only mode.
            BlockerBorderButton(
                text = if (isShowPro) stringResource(id = R.string.close) else stringResource(id = R.string.cancel),
                contentColor = colorResource(id = R.color.blocker_title_text_color),
                borderColor = colorResource(id = R.color.blocker_title_text_color),
                onClick = onBack
            )
        }
    }

    if (showTimePicker) {
        // Confirming drops a window whose start equals its end, such as 09:00 to 09:00. Any other
        // pair is added exactly as picked, including one that runs past midnight, such as 22:00 to
        // 06:00. In both cases the dialog closes.
        TimePickerDialog(
            onDismiss = { showTimePicker = false },
            onConfirm = { start, end ->
                if (start != end) {
                    windows.add(BlockingWindow(start, end))
                }
                showTimePicker = false
            }
        )
    }
    // Confirming replaces the limit with the picked minutes. Both wheels at zero gives 0, which
    // clears the limit and hides Save in screen-time mode.
    if (showDurationPicker) {
        DurationPickerDialog(
            onDismiss = { showDurationPicker = false },
            onConfirm = { minutes ->
                timeLimit = minutes
                showDurationPicker = false
            }
        )
    }
}

/**
 * Preview of a single app in the editable state with ALWAYS selected; the callbacks do nothing.
 */
@Preview
@Composable
fun AppBlockOptionsScreenPreview() {
    val appsInfo = AppsInfo(
        null,
        "Instagram",
        "com.instagram.android",
        false,
        "",
        "",
        blockingType = "ALWAYS",
        windowsJson = "",
        dailyLimitMins = 0
    )
    AppBlockOptionsScreen(
        appsInfo = appsInfo,
        onBack = {},
        onSave = { _, _, _ -> }
    )
}

/**
 * A shared dialog frame: a rounded, shadowed surface at 90% of the window width, with a height
 * that follows its content. usePlatformDefaultWidth is off so that the platform's default width
 * does not limit the surface. onDismiss runs on a back press or a tap outside. Content goes into a
 * centered, padded Column, so callers' children stack vertically.
 */
@Composable
fun BespokeDialogContainer(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .shadow(
                    elevation = 16.dp,
                    shape = RoundedCornerShape(25.dp),
                    ambientColor = Color.Black.copy(alpha = 0.1f),
                    spotColor = Color.Black.copy(alpha = 0.1f)
                ),
            shape = RoundedCornerShape(25.dp),
            color = colorResource(id = R.color.blocker_card_background_color),
            border = BorderStroke(0.5.dp, Color.Black.copy(alpha = 0.05f))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}

/**
 * Picks a duration as hours and minutes on two wheels and reports it as total minutes. The wheels
 * start at 1 h 0 m each time the dialog opens, not at the current limit. Hours run from 0 to 23
 * and minutes from 0 to 59, so the result lies between 0 and 1439; for example, 2 h 15 m confirms
 * as 135.
 */
@Composable
fun DurationPickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    var hours by remember { mutableIntStateOf(1) }
    var minutes by remember { mutableIntStateOf(0) }
    colorResource(id = R.color.blocker_button_color)
    BespokeDialogContainer(onDismiss) {
        Text(
            text = stringResource(id = R.string.set_duration_limit),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.blocker_title_text_color),
            fontSize = 20.sp,
            fontFamily = blocker_medium,
            textAlign = TextAlign.Center
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp),
            thickness = 0.5.dp,
            color = colorResource(id = R.color.blocker_divider_color).copy(alpha = 0.3f)
        )
        Spacer(modifier = Modifier.height(36.dp))
        // The two wheels sit side by side, separated by a colon, and each reports its value
        // independently through its own callback.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WheelPicker(
                value = hours,
                onValueChange = { hours = it },
                range = 0..23,
                label = stringResource(id = R.string.hours_label)
            )
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = ":",
                modifier = Modifier.padding(top = 10.dp),
                color = colorResource(id = R.color.blocker_title_text_color),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = blocker_medium
            )
            Spacer(modifier = Modifier.width(30.dp))
            WheelPicker(
                value = minutes,
                onValueChange = { minutes = it },
                range = 0..59,
                label = stringResource(id = R.string.minutes_label)
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BlockerBorderButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cancel),
                contentColor = colorResource(id = R.color.blocker_title_text_color),
                borderColor = colorResource(id = R.color.blocker_title_text_color),
                onClick = onDismiss,
                widthFraction = 1f
            )
            // Confirm sends hours * 60 + minutes; the starting 1 h 0 m gives 60. The dialog does
            // not close itself, so the caller must hide it.
            BlockerBlueButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.confirm),
                onClick = { onConfirm(hours * 60 + minutes) },
                widthFraction = 1f
            )
        }
    }
}

@Preview
@Composable
fun DurationPickerDialogPreview() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DurationPickerDialog(onDismiss = {}, onConfirm = {})
    }
}

/**
 * A selectable row with an icon, a title and a radio button. Clicking anywhere on the card or on
 * the radio button calls the same onClick. The optional content appears below the row only while
 * the card is selected, with a divider above it when showDivider is set.
 */
@Composable
fun OptionCard(
    title: String,
    iconRes: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    showDivider: Boolean = true,
    content: (@Composable () -> Unit)? = null
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.blocker_card_background_color))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it
                // with the content color.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.blocker_title_text_color),
                    fontSize = 16.sp,
                    fontFamily = blocker_medium
                )
                RadioButton(
                    selected = isSelected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.blocker_title_text_color)
                    )
                )
            }
            if (isSelected && content != null) {
                if (showDivider) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                }
                content()
            }
        }
    }
}

/**
 * Preview of a selected window card listing two sample windows.
 */
@Preview
@Composable
fun OptionCardWindowPreview() {
    val windows = listOf(
        BlockingWindow("08:00", "09:00"),
        BlockingWindow("14:00", "15:00")
    )
    Box {
        OptionCard(
            title = "Block during windows",
            iconRes = R.drawable.app_limit_block_window_icon,
            isSelected = true,
            onClick = {},
            showDivider = true,
            content = {
                WindowsContent(windowsList = windows, onRemoveWindow = {})
            }
        )
    }
}

/**
 * Shows the daily limit as hours and minutes, or a not-set label when the limit is 0 or less. The
 * edit button is left out in read-only mode.
 */
@Composable
fun ScreenTimeContent(
    dailyLimitMins: Int,
    onSetScreenTime: () -> Unit,
    isShowPro: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Integer division splits the total. For example, 125 minutes gives 2 and 5, shown as "2h
        // 5m" followed by the per-day string; the minutes are not zero-padded.
        val hours = dailyLimitMins / 60
        val minutes = dailyLimitMins % 60
        val limitText = if (dailyLimitMins > 0) {
            "${hours}h ${minutes}m ${stringResource(id = R.string.per_day)}"
        } else {
            stringResource(id = R.string.not_set)
        }
        Text(
            text = limitText,
            color = colorResource(id = R.color.blocker_title_text_color),
            fontSize = 16.sp,
            fontFamily = blocker_medium
        )
        if (!isShowPro) {
            IconButton(onClick = onSetScreenTime) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null,
                    tint = colorResource(id = R.color.blocker_title_text_color)
                )
            }
        }
    }
}

@Preview
@Composable
fun ScreenTimeContentPreview() {
    ScreenTimeContent(dailyLimitMins = 125, onSetScreenTime = {})
}

/**
 * A two-step time range picker. The first press of the blue button moves from the start time to
 * the end time, and the second press reports both. Each step has its own TimePickerState, so the
 * start value survives while the end is being chosen. Cancel dismisses the dialog at either step,
 * and there is no way back from the end step to the start step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    val startTimeState = rememberTimePickerState()
    val endTimeState = rememberTimePickerState()
    var isSelectingStart by remember { mutableStateOf(true) }
    val accentColor = colorResource(id = R.color.blocker_button_color)
    BespokeDialogContainer(onDismiss) {
        Text(
            text = if (isSelectingStart) {
                stringResource(id = R.string.select_start_time)
            } else {
                stringResource(id = R.string.select_end_time)
            },
            modifier = Modifier.padding(bottom = 24.dp),
            color = colorResource(id = R.color.blocker_title_text_color),
            fontSize = 20.sp,
            fontFamily = blocker_bold
        )
        // The same colors are used in both steps, and the accent color marks the selector and the
        // selected fields.
        val timePickerColors = TimePickerDefaults.colors(
            clockDialColor = colorResource(id = R.color.blocker_card_background_color),
            selectorColor = accentColor,
            containerColor = colorResource(id = R.color.blocker_card_background_color),
            periodSelectorSelectedContainerColor = accentColor.copy(alpha = 0.2f),
            periodSelectorUnselectedContainerColor = Color.Transparent,
            periodSelectorSelectedContentColor = accentColor,
            periodSelectorUnselectedContentColor = colorResource(id = R.color.blocker_text_desc_color),
            timeSelectorSelectedContainerColor = accentColor.copy(alpha = 0.2f),
            timeSelectorUnselectedContainerColor = colorResource(id = R.color.background_color_dark).copy(alpha = 0.3f),
            timeSelectorSelectedContentColor = accentColor,
            timeSelectorUnselectedContentColor = colorResource(id = R.color.blocker_title_text_color),
            clockDialSelectedContentColor = colorResource(id = R.color.blocker_title_text_color),
            clockDialUnselectedContentColor = colorResource(id = R.color.blocker_title_text_color),
            periodSelectorBorderColor = Color.Unspecified
        )
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Only the state for the current step is shown. Swapping the whole TimePicker keeps
            // the two selections separate.
            if (isSelectingStart) {
                TimePicker(state = startTimeState, colors = timePickerColors)
            } else {
                TimePicker(state = endTimeState, colors = timePickerColors)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BlockerBorderButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cancel),
                onClick = onDismiss,
                widthFraction = 1f
            )
            BlockerBlueButton(
                modifier = Modifier.weight(1f),
                text = if (isSelectingStart) stringResource(id = R.string.next) else stringResource(id = R.string.confirm),
                onClick = {
                    if (isSelectingStart) {
                        isSelectingStart = false
                    } else {
                        // Both times go out as zero-padded 24-hour strings formatted with
                        // Locale.US, so the digits stay ASCII whatever the device locale; for
                        // example, 8:05 pm becomes "20:05". The dialog stays open until the
                        // caller's onConfirm hides it.
                        onConfirm(
                            String.format(Locale.US, "%02d:%02d", startTimeState.hour, startTimeState.minute),
                            String.format(Locale.US, "%02d:%02d", endTimeState.hour, endTimeState.minute)
                        )
                    }
                },
                widthFraction = 1f
            )
        }
    }
}

@Preview
@Composable
fun TimePickerDialogPreview() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        TimePickerDialog(onDismiss = {}, onConfirm = { _, _ -> })
    }
}

/**
 * A vertical number wheel over range that snaps to whole rows. The visible box is 180 dp tall,
 * which is three 60 dp rows, and the highlighted middle row marks the selection. The selected
 * index follows firstVisibleItemIndex. The value is sent back to the caller only after a scroll
 * ends, not while it runs.
 */
@Composable
fun WheelPicker(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange,
    label: String
) {
    // Values are addressed by their position in this list, and the wheel starts at the position of
    // value; for example, 15 in 0..59 starts at index 15.
    val items = range.toList()
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = items.indexOf(value))
    // Snap fling makes each fling settle on an item boundary, so a whole row ends up in the
    // middle.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    val highlightColor = colorResource(id = R.color.background_color_dark).copy(alpha = 0.3f)
    val itemHeight = 60.dp
    // The vertical content padding equals one item, so the first visible item sits in the center.
    val currentCenteredIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

    // Report the centered value once scrolling has stopped.
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts whenever scrolling starts or stops but acts only when it stops. It
        // also runs once on first composition, which reports the starting value back unchanged.
        if (!listState.isScrollInProgress) {
            // The bounds check keeps items from being read at an index outside the list.
            if (currentCenteredIndex in items.indices) {
                onValueChange(items[currentCenteredIndex])
            }
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = label,
            color = colorResource(id = R.color.blocker_text_desc_color),
            fontSize = 16.sp,
            fontFamily = blocker_medium
        )
        Box(
            modifier = Modifier
                .height(180.dp)
                .width(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first in the Box, so the highlight band sits behind the list and frames the
            // middle row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .background(highlightColor, RoundedCornerShape(12.dp))
                    .border(
                        0.5.dp,
                        colorResource(id = R.color.blocker_divider_color).copy(alpha = 0.2f),
                        RoundedCornerShape(12.dp)
                    )
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = itemHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
                flingBehavior = flingBehavior
            ) {
                items(items.size) { index ->
                    val itemValue = items[index]
                    // Each row compares its own index with the centered index. The scale and fade
                    // therefore move as soon as the first visible index changes, before the value
                    // is reported.
                    val isSelected = index == currentCenteredIndex
                    Box(
                        modifier = Modifier
                            .height(itemHeight)
                            .fillMaxWidth()
                            .graphicsLayer {
                                // graphicsLayer scales and fades the row at draw time without
                                // changing its 60 dp height, so the snap positions stay aligned.
                                val scale = if (isSelected) 1.2f else 0.9f
                                scaleX = scale
                                scaleY = scale
                                alpha = if (isSelected) 1.0f else 0.4f
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Values are zero-padded to two digits; for example, 5 shows as "05".
                        Text(
                            text = String.format(Locale.getDefault(), "%02d", itemValue),
                            color = if (isSelected) {
                                colorResource(id = R.color.blocker_title_text_color)
                            } else {
                                colorResource(id = R.color.blocker_title_text_color).copy(alpha = 0.6f)
                            },
                            fontSize = 44.sp,
                            fontFamily = blocker_medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists each window as start and end followed by an everyday label. Each row has a remove button,
 * except in read-only mode, where a 40 dp spacer takes its place so the text keeps the same
 * layout. A removal is only reported through onRemoveWindow; the list itself is not changed here.
 */
@Composable
fun WindowsContent(
    windowsList: List<BlockingWindow>,
    onRemoveWindow: (BlockingWindow) -> Unit,
    isShowPro: Boolean = false
) {
    Column {
        windowsList.forEachIndexed { index, window ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${window.startTime} - ${window.endTime} ${stringResource(id = R.string.everyday)}",
                    color = colorResource(id = R.color.blocker_title_text_color),
                    fontSize = 14.sp,
                    fontFamily = blocker_medium
                )
                if (!isShowPro) {
                    IconButton(onClick = { onRemoveWindow(window) }) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(id = R.color.blocker_text_desc_color)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.size(40.dp))
                }
            }
            // Dividers go only between rows: two windows get one divider, and a single window gets
            // none.
            if (index < windowsList.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    thickness = 0.5.dp,
                    color = colorResource(id = R.color.blocker_title_text_color).copy(alpha = 0.1f)
                )
            }
        }
    }
}

@Preview
@Composable
fun WindowsContentPreview() {
    val windows = listOf(
        BlockingWindow("08:00", "09:00"),
        BlockingWindow("14:00", "15:00")
    )
    WindowsContent(windowsList = windows, onRemoveWindow = {}, isShowPro = false)
}
