/*
 * Renders the settings screen for daily affirmations. It has a card with the on/off switch and a
 * start-time chip, a card listing the user's affirmations with edit and delete actions, and bottom
 * buttons to add an item or try the feature. Shared data comes from AffirmationsViewModel's
 * uiState, while dialog visibility, the edit target, the input text and the switch value live in
 * remembered local state. Turning the switch on first checks six permissions through
 * hasPermissions, and on failure hands off to onRequestPermissions. Turning it off goes through
 * the verification dialog that AppPreferenceUseCase.disableSwitchOption selects, or disables at
 * once when none applies. Every list change copies the current list and passes it whole to
 * vm.setUserAffirmations.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.blocking.sites.R
import com.obmefen.blocker.affirmations.domain.AffirmationSchedule
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase
import com.obmefen.blocker.affirmations.presentation.activity.IosSwitchWrapper
import com.obmefen.blocker.affirmations.presentation.dialogs.AddAffirmationsDialog
import com.obmefen.blocker.affirmations.presentation.dialogs.AffirmationTimePickerDialog
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsUiState
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotOtpDialog
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.permission_screen.domain.usage_stats.CanUseFullScreenIntentUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedPostNotificationUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsUsageStatsPermissionGrantedUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.ScheduleExactAlarmUseCase
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Font families are built once at file level from the bundled font resources, so the composables
 * below reuse them instead of creating a new FontFamily on each recomposition.
 */
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AffirmationsEnabledSettingsScreen(
    onBack: () -> Unit,
    onManage: () -> Unit,
    onTryItOut: () -> Unit,
    onRequestPermissions: () -> Unit,
) {

   // Resolved through Koin and scoped to the surrounding ViewModelStoreOwner, so every
   // recomposition gets the same instance.
   val vm: AffirmationsViewModel = koinViewModel()

    // Collect shared UI state
    val uiStateState = vm.uiState.collectAsState()
    // The State object itself is kept in uiStateState because the dialog listeners and
    // disableDailyAffirmations receive it. They run later, outside this composition pass, whereas
    // uiState only gives the value read in this recomposition.
    val uiState by uiStateState

    // The MutableState holder is kept apart from the delegated isEnabled so the same switch value
    // can be handed to the password dismiss listeners, which run after this composition pass has
    // ended.
    val isEnabledState = remember { mutableStateOf(false) }
    var isEnabled by isEnabledState
    // Controls AddAffirmationsDialog, which serves both adding and editing; editIndex tells the
    // two apart.
    var showAddDialog by remember { mutableStateOf(false) }


    // Set by tapping the start-time chip and cleared on dismiss or after a time is picked.
    var showTimePicker by remember { mutableStateOf(false) }
    // Set when a non-subscriber taps the add button while the list already holds at least one
    // affirmation.
    var showPremium by remember { mutableStateOf(false) }

    // start time in minutes from midnight
    var virtualStartMinutes by remember {
        // Read from preferences only on first composition. Afterwards the time picker writes both
        // this value and the preference, so they stay in step while the screen is shown; for
        // example 570 stands for 09:30.
        mutableIntStateOf(AppPreferenceUseCase.affirmationStartMinutes)
    }

    // Text bound to the add/edit dialog. It is prefilled with a row's text for edits, and cleared
    // when the add button opens the dialog or after a successful save.
    var affirmationsInput by remember { mutableStateOf("") }
    // Null means onSave appends a new affirmation; a number is the list position that onSave
    // overwrites.
    var editIndex by remember { mutableStateOf<Int?>(null) }

    // Coroutines for enabling, disabling and rescheduling are launched in this scope, so they are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keep toggle in sync with ViewModel
    LaunchedEffect(uiState.isDailyBlockEnabled) {
        // Reruns only when the stored flag changes, then copies it into the local switch. Local
        // writes made by the switch handler below stay in place until the next such change.
        isEnabled = uiState.isDailyBlockEnabled
    }

    // Used for the permission checks, the activity cast that reaches the fragment manager, and
    // starting the premium activity.
    val context = LocalContext.current

    // Kept as an unresolved Lazy and passed as-is to enableDailyAffirmations and
    // affirmationsEnabledSettingsScreenAction, so the use case is only resolved when one of them
    // reads it.
    val scheduleAffirmationUseCase: Lazy<ScheduleAffirmationUseCase> = inject(ScheduleAffirmationUseCase::class.java)
    // The by delegation resolves each checker on first read, which happens when the switch handler
    // passes them to hasPermissions.
    val isUsageStatsPermissionGranted: IsUsageStatsPermissionGrantedUseCase by inject(IsUsageStatsPermissionGrantedUseCase::class.java)
    val isOverlayPermissionGranted: IsOverlayPermissionGrantedUseCase by inject(IsOverlayPermissionGrantedUseCase::class.java)
    val isNotificationPermissionGranted: IsNotificationPermissionGrantedPostNotificationUseCase by inject(IsNotificationPermissionGrantedPostNotificationUseCase::class.java)
    val scheduleExactAlarm: ScheduleExactAlarmUseCase by inject(ScheduleExactAlarmUseCase::class.java)
    val canUseFullScreenIntent: CanUseFullScreenIntentUseCase by inject(CanUseFullScreenIntentUseCase::class.java)



    // The list and the bottom buttons share one Box, so the buttons overlay the bottom of the
    // scrolling list instead of taking layout space from it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.affirmations_main_screen_affirmations_enabled_text))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        containerColor = colorResource(id = R.color.background_color_dark)
    ) { paddingValues ->

        Box(modifier = Modifier.fillMaxSize()) {

            // The Scaffold padding keeps the first card below the top app bar; the extra 16dp sets
            // the screen margin.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(25.dp),
                        color = colorResource(id = R.color.background_color_dark)
                    ) {
                        // The card colour is drawn on this Column with the same 25dp shape as the
                        // Surface, so the fill follows the rounded outline.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(id = R.color.blocker_card_background_color),
                                    RoundedCornerShape(25.dp)
                                )
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.daily_affirmations_icon),
                                    contentDescription = "icon",
                                    modifier = Modifier.size(30.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // weight(1f) gives the title and description whatever width the
                                // icon, spacers and switch leave. Together with SpaceBetween, this
                                // keeps the switch at the row's end however long the text is.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = stringResource(id = R.string.affirmations_main_screen_affirmations_enabled_text),
                                        color = colorResource(id = R.color.blocker_title_text_color),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = blocker_medium
                                    )
                                    Text(
                                        text = stringResource(id = R.string.affirmations_main_screen_desc),
                                        color = colorResource(id = R.color.blocker_text_desc_color),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = blocker_medium
                                    )
                                }

                                Spacer(modifier = Modifier.width(8.dp))
                                // The switch shows the local isEnabled, not the stored flag, so it
                                // can move before the view model reflects the change.
                                IosSwitchWrapper(
                                    checked = isEnabled,
                                    onCheckedChange = { checked ->
                                        if (checked) {
                                            // Ensure permissions first
                                            if (hasPermissions(
                                                    context,
                                                    isUsageStatsPermissionGranted,
                                                    isOverlayPermissionGranted,
                                                    isNotificationPermissionGranted,
                                                    scheduleExactAlarm,
                                                    canUseFullScreenIntent
                                                )
                                            ) {
                                                // Set before launching so the switch moves at once;
                                                // the LaunchedEffect above replaces it with the
                                                // stored flag whenever that flag changes.
                                                isEnabled = true
                                                BlockPAnalytics.dailyAffirmationsToggled(true, uiState.userAffirmations.size)
                                                scope.launch {
                                                    // enableDailyAffirmations receives the view model,
                                                    // the context and the unresolved use case Lazy. It
                                                    // runs in the composition scope, so leaving the
                                                    // screen cancels it.
                                                    enableDailyAffirmations(vm, context, scheduleAffirmationUseCase)
                                                }

                                                // Logs isEnabled, which this branch has just set to
                                                // true.
                                                BlockerAnalytics.track("daily_affirmations_enabled", action = {
                                                    put("daily_affirmations_enabled", isEnabled)
                                                })
                                            } else {
                                                // Keeps the switch off while the caller's permission
                                                // flow runs.
                                                isEnabled = false
                                                onRequestPermissions()
                                            }
                                        } else {
                                            // The switch reads off from here, before any dialog is
                                            // shown, except under the time-delay policy where it is
                                            // turned back on below until verification; the stored
                                            // setting is cleared only where vm.disableAffirmations() runs.
                                            isEnabled = false
                                            // Read current disable policy
                                            val disableSwitchOption = AppPreferenceUseCase.disableSwitchOption
                                            // Dialog fragments need a FragmentManager, so each
                                            // verification path requires the composition's context
                                            // to be an AppCompatActivity. Any other context falls
                                            // to the branch that disables at once.
                                            val activity = context as? AppCompatActivity
                                            if (activity != null) {
                                                when (disableSwitchOption) {
                                                    DisableSwitchOption.TIME_DELAY -> {
                                                        // The tag lookup keeps repeated taps from stacking a
                                                        // second OTP dialog while one is already showing; in
                                                        // that case nothing new is shown.
                                                        if (activity.supportFragmentManager.findFragmentByTag(BlockerBotOtpDialog.TAG) == null) {
                                                            val dialog = BlockerBotOtpDialog.newInstance("BlockP_Bot_Setting")
                                                            // Runs only after the OTP dialog reports
                                                            // verification, and passes the live uiStateState
                                                            // holder rather than a value captured at tap time.
                                                            dialog.setOnVerifiedListener {
                                                                isEnabled = false
                                                                scope.launch { disableDailyAffirmations(vm, uiStateState) }
                                                            }
                                                            dialog.show(activity.supportFragmentManager, BlockerBotOtpDialog.TAG)
                                                        }
                                                    }
                                                    DisableSwitchOption.PASSWORD_PROTECTION -> {
                                                        // The featureName argument carries the localized
                                                        // name for disabling the affirmations setting, taken
                                                        // from FeatureNames.
                                                        val dialog = CheckPasswordDialog().apply {
                                                            arguments = Bundle().apply {
                                                                putString(
                                                                    "featureName",
                                                                    FeatureNames.getDisablingName(context, FeatureNames.AFFIRMATIONS_SETTING)
                                                                )
                                                            }
                                                        }
                                                        // The listener gets the state holders rather than
                                                        // their current values because it runs on dismiss,
                                                        // after this composition pass. How the result
                                                        // changes the switch is decided inside
                                                        // CheckPasswordDismissListener.
                                                        dialog.setOnDismissListener(
                                                            CheckPasswordDismissListener(scope, isEnabledState, vm, uiStateState)
                                                        )
                                                        dialog.show(activity.supportFragmentManager, "checkPasswordDialog")
                                                    }
                                                    DisableSwitchOption.LONG_SENTENCE -> {
                                                        // Same pattern as the password case, with
                                                        // LongPasswordDismissListener handling the outcome
                                                        // on dismiss.
                                                        val dialog = LongSentencePasswordProtectionDialog()
                                                        dialog.setOnDismissListener(
                                                            LongPasswordDismissListener(scope, isEnabledState, vm, uiStateState)
                                                        )
                                                        dialog.show(
                                                            activity.supportFragmentManager,
                                                            "LongSentencePasswordProtectionDialog"
                                                        )
                                                    }
                                                    else -> {
                                                        // No delay/protection: disable immediately
                                                        isEnabled = false
                                                        scope.launch { disableDailyAffirmations(vm, uiStateState) }
                                                    }
                                                }
                                            } else {
                                                // Without an AppCompatActivity no dialog can be
                                                // shown, so this path disables at once.
                                                isEnabled = false
                                                scope.launch { disableDailyAffirmations(vm, uiStateState) }
                                            }
                                            // Logs the switch value at this point, which every
                                            // branch above has just set to false.
                                            BlockerAnalytics.track("daily_affirmations_enabled", action = {
                                                put("daily_affirmations_enabled", isEnabled)
                                            })
                                            // Under the time-delay policy the switch stays on until
                                            // the verified callback turns it off.
                                            if (activity != null && disableSwitchOption == DisableSwitchOption.TIME_DELAY) {
                                                isEnabled = true
                                            }
                                        }
                                    }
                                )
                            }
                            Box(modifier = Modifier.padding(start = 48.dp)) {
                                // The label is rebuilt from virtualStartMinutes on each
                                // recomposition, so it changes as soon as a time is picked.
                                // clickable comes before background and padding in the chain, so
                                // the whole padded pill responds to taps.
                                Text(
                                    text = stringResource(
                                        id = R.string.affirmations_main_screen_lock_after,
                                        AffirmationSchedule.format(virtualStartMinutes)
                                    ),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clickable {
                                            showTimePicker = true
                                        }
                                        .background(
                                            colorResource(id = R.color.background_color_dark),
                                            RoundedCornerShape(25.dp)
                                        )
                                        .padding(horizontal = 10.dp, vertical = 6.dp),
                                    color = colorResource(id = R.color.blocker_title_text_color),
                                    fontSize = 16.sp,
                                    fontFamily = blocker_medium
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }

                item {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(25.dp),
                        color = colorResource(id = R.color.background_color_dark)
                    ) {
                        // The spring animation resizes the card smoothly when rows are added,
                        // removed or expanded.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f))
                                .background(
                                    colorResource(id = R.color.blocker_card_background_color),
                                    RoundedCornerShape(25.dp)
                                )
                                .padding(start = 20.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                        ) {
                            // Placeholder text replaces the list when no affirmation is stored.
                            if (uiState.userAffirmations.isEmpty()) {
                                Box(
                                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = stringResource(R.string.affirmations_main_screen_no_affirmations_added_text),
                                        color = colorResource(id = R.color.blocker_title_text_color),
                                        fontFamily = blocker_medium
                                    )
                                }
                            } else {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    // Rows are built by position, and that index is what the edit
                                    // and delete buttons act on.
                                    uiState.userAffirmations.forEachIndexed { index, affirmation ->
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Each row's expanded flag is remembered by its place
                                            // in this loop and starts collapsed.
                                            var isExpanded by remember { mutableStateOf(false) }
                                            // A collapsed row shows one line cut with an ellipsis;
                                            // tapping the text switches between that and unlimited
                                            // lines.
                                            Text(
                                                text = affirmation,
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .animateContentSize()
                                                    .clickable { isExpanded = !isExpanded }
                                                    .padding(vertical = 4.dp),
                                                color = colorResource(id = R.color.blocker_title_text_color),
                                                fontSize = 16.sp,
                                                fontFamily = blocker_medium,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = if (isExpanded) Int.MAX_VALUE else 1
                                            )
                                            // Fills the shared input with this row's text and
                                            // records its index, so onSave replaces this entry
                                            // instead of appending.
                                            IconButton(onClick = {
                                                editIndex = index
                                                affirmationsInput = affirmation
                                                showAddDialog = true
                                            }) {
                                                Icon(Icons.Default.Edit, contentDescription = null)
                                            }
                                            // Passes the uiState read in this recomposition, so
                                            // removeAffirmation deletes by index from that
                                            // snapshot.
                                            IconButton(onClick = {
                                                removeAffirmation(vm, uiState, index)
                                            }) {
                                                Icon(Icons.Default.Delete, contentDescription = null)
                                            }
                                        }
                                        // Dividers go between rows only: with three affirmations
                                        // they follow indices 0 and 1, but not 2.
                                        if (index < uiState.userAffirmations.size - 1) {
                                            HorizontalDivider(
                                                modifier = Modifier.padding(vertical = 8.dp),
                                                thickness = 0.5.dp,
                                                color = colorResource(R.color.blocker_divider_color)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                item {
                    // Trailing space so the last card can scroll up clear of the buttons overlaid
                    // at the bottom of the screen.
                    Spacer(modifier = Modifier.height(120.dp))
                }
            }

            // Aligned to BottomCenter and declared after the LazyColumn, so it is drawn on top of
            // the list.
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Non-subscribers can add only while the list is empty. A free user with one
                    // stored item gets the premium dialog, while a subscriber with five still gets
                    // the add dialog. Otherwise editIndex and the input are cleared so the dialog
                    // opens in add mode.
                    BlockerBlueButton(
                        text = stringResource(id = R.string.affirmations_main_screen_add_items_text),
                        onClick = {
                            if (uiState.userAffirmations.size >= 1 && !SubscriptionHelper.isSubscribed()) {
                                showPremium = true
                            } else {
                                editIndex = null
                                affirmationsInput = ""
                                showAddDialog = true
                            }
                        }
                    )
                    // Only forwards to onTryItOut; no state on this screen changes.
                    BlockerBorderButton(
                        text = stringResource(id = R.string.affirmation_into_screen_try_it_out_text),
                        onClick = { onTryItOut() }
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }
    }

    if (showAddDialog) {
        // The title switches to the edit text whenever editIndex is set; the dialog stays part of
        // this composition while showAddDialog is true.
        val title = stringResource(
            if (editIndex != null) R.string.affirmation_screen_edit_affirmation_text
            else R.string.affirmation_screen_add_affirmation_text
        )
        // onDismiss clears editIndex but leaves affirmationsInput as it is. The add button clears
        // the input itself before reopening, and the edit button overwrites it.
        AddAffirmationsDialog(
            title = title,
            text = affirmationsInput,
            onTextChange = { affirmationsInput = it },
            onDismiss = {
                showAddDialog = false
                editIndex = null
            },
            onSave = {
                if (affirmationsInput.isNotBlank()) {
                    // Blank or whitespace-only input does nothing and leaves the dialog open.
                    // Otherwise the current list is copied, so the view model receives a new list.
                    val list = uiState.userAffirmations.toMutableList()
                    val index = editIndex
                    if (index != null) {
                        // Replaces in place and keeps the list length; editIndex must still be a
                        // valid position in the current list.
                        list[index] = affirmationsInput
                    } else {
                        list.add(affirmationsInput)
                    }
                    vm.setUserAffirmations(list)
                    // editIndex is still set here because it is reset only below, so the analytics
                    // call matches the save just made.
                    if (editIndex != null) {
                        BlockPAnalytics.listItemUpdated("affirmations", "affirmation", null, null)
                    } else {
                        BlockPAnalytics.listItemAdded("affirmations", "affirmation_custom", null)
                    }
                    // Reset only after a successful save, which leaves the dialog empty for the
                    // next add.
                    affirmationsInput = ""
                    showAddDialog = false
                    editIndex = null
                }
            }
        )
    }

    if (showTimePicker) {
        // Seeded with the current start. On selection the local value and the preference are both
        // updated before rescheduling. The hour sent to analytics is mins / 60 in integer
        // division, so 570 (09:30) logs 9.
        AffirmationTimePickerDialog(
            initialTimeMinutes = virtualStartMinutes,
            onDismissRequest = { showTimePicker = false },
            onTimeSelected = { mins ->
                virtualStartMinutes = mins
                AppPreferenceUseCase.affirmationStartMinutes = mins
                scope.launch {
                    // Given the context and the unresolved use case Lazy, and launched after the
                    // preference already holds the new minutes.
                    affirmationsEnabledSettingsScreenAction(context, scheduleAffirmationUseCase)
                }
                BlockPAnalytics.affirmationScheduleChanged(mins / 60)
                showTimePicker = false
            }
        )
    }

    if (showPremium) {
        // Confirm closes the dialog and opens BlockerPremiumActivity; dismiss only closes it.
        PremiumSubscriptionDialog(
            onDismiss = { showPremium = false },
            onConfirm = {
                showPremium = false
                context.startActivity(Intent(context, BlockerPremiumActivity::class.java))
            }
        )
    }
}

/* ===========================
   Small helpers
   =========================== */

private fun hasPermissions(
    context: Context,
    isUsageGranted: IsUsageStatsPermissionGrantedUseCase,
    isOverlayGranted: IsOverlayPermissionGrantedUseCase,
    isPostNotifGranted: IsNotificationPermissionGrantedPostNotificationUseCase,
    isExactAlarmGranted: ScheduleExactAlarmUseCase,
    canUseFullScreenIntent: CanUseFullScreenIntentUseCase
    ): Boolean {
    // RECORD_AUDIO is checked directly through ContextCompat, while the other five checks go
    // through the injected use cases. Each result is stored in its own value before the final
    // conjunction, so every checker runs even when an earlier one has already failed.
    val audioOk =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
    val usageOk = isUsageGranted.execute()
    val overlayOk = isOverlayGranted.execute()
    val notificationOk = isPostNotifGranted.execute()
    // The exact-alarm checker is queried through canScheduleExactAlarm rather than execute.
    val exactAlarmOk = isExactAlarmGranted.canScheduleExactAlarm()
    val fullScreenOk = canUseFullScreenIntent.execute()

    // True only when all six pass; a single false, such as a missing overlay permission, sends the
    // switch handler to onRequestPermissions.
    return audioOk && usageOk && overlayOk && notificationOk && exactAlarmOk && fullScreenOk
}

/**
 * Deletes by position from the given snapshot; index must lie in 0 until size, or removeAt throws
 * IndexOutOfBoundsException. The copy leaves the snapshot's list unchanged, and the shortened list
 * replaces the stored one through setUserAffirmations.
 */
private fun removeAffirmation(vm: AffirmationsViewModel, uiState: AffirmationsUiState, index: Int) {
    val list = uiState.userAffirmations.toMutableList()
    list.removeAt(index)
    vm.setUserAffirmations(list)
    // Logged once per deletion, after the view model call.
    BlockPAnalytics.listItemRemoved("affirmations", "affirmation", null)
}

@Preview
@Composable
fun AffirmationsEnabledSettingsScreenPreview() {
    // Passes four no-op callbacks; the screen still resolves its view model and use cases through
    // Koin when composed.
    AffirmationsEnabledSettingsScreen({},{},{},{})
}
