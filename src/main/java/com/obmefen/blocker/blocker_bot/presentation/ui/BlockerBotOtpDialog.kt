/*
 * Shows a bottom-anchored dialog that walks the user through a code check for one feature key and
 * reports success to whoever opened it. `BlockerBotOtpDialog` reads its key and optional item name
 * from the arguments and hosts `BlockerBotOtpContent` in a `ComposeView`. That composable collects
 * `uiState` from `BlockerBotOtpViewModel` and draws one screen per state: initial prompt,
 * countdown, code entry, verifying, success or error. Each button is routed back to a view-model
 * call with the same `featureKey`. On success the dialog first invokes the listener registered
 * through `setOnVerifiedListener` and then dismisses, so the listener has to be set before that
 * state arrives.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotOtpViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.OtpUiState
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.rest_api.data.model.UnlockCodeData
import app.rive.Alignment as RiveAlignment
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import kotlinx.coroutines.delay

class BlockerBotOtpDialog : DialogFragment() {

    companion object {
        const val TAG = "BlockerBotOtpDialog"
        private const val ARG_KEY = "arg_key"
        private const val ARG_ITEM_NAME = "arg_item_name"

        /**
         * Puts both values in the arguments `Bundle` so they survive fragment recreation. A null
         * `itemName` is stored as null, and `onCreate` then reads it back as null.
         */
        fun newInstance(key: String, itemName: String? = null): BlockerBotOtpDialog =
            BlockerBotOtpDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY, key)
                    putString(ARG_ITEM_NAME, itemName)
                }
            }
    }

    /**
     * Resolved through Koin and scoped to this fragment, so a configuration change keeps the same
     * view model and its state.
     */
    private val viewModel: BlockerBotOtpViewModel by viewModel()

    /**
     * An empty string is used when the argument is missing, so later view-model calls never
     * receive null.
     */
    private var featureKey: String = ""
    private var itemName: String? = null
    /**
     * Not kept in the arguments. A fragment the system recreates starts with this null unless the
     * caller sets it again, and success then only dismisses.
     */
    private var onVerifiedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in `onCreate`, before the dialog is built, which is when the style is applied to
        // it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        // Both values are copied here so that the composition created later in `onCreateView`
        // reads plain fields instead of the bundle.
        featureKey = arguments?.getString(ARG_KEY) ?: ""
        itemName = arguments?.getString(ARG_ITEM_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, so the collectors and
            // effects started in the content stop with the dialog.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                BlockerTheme {
                    BlockerBotOtpContent(
                        viewModel = viewModel,
                        featureKey = featureKey,
                        mascotName = itemName,
                        onCancel = { dismiss() },
                        onSuccess = {
                            onVerifiedListener?.invoke()
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so it is sized here. `MATCH_PARENT`
        // on both axes lets the full-screen background `Box` receive taps outside the card. The
        // transparent background and bottom gravity leave only the rounded card visible, over a
        // 50% dim.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.5f)
        }
    }

    /**
     * Only the last listener passed in is kept.
     */
    fun setOnVerifiedListener(listener: () -> Unit) {
        onVerifiedListener = listener
    }
}

/**
 * Turns each `OtpUiState` into a screen and maps user actions to view-model calls. The screens
 * receive `mascotName ?: featureKey` for display only; every view-model call still uses
 * `featureKey`. The card resizes with a spring as screens of different height swap, and a loader
 * animation covers it while `Verifying` is active.
 */
@Composable
fun BlockerBotOtpContent(
    viewModel: BlockerBotOtpViewModel,
    featureKey: String,
    @Suppress("SameParameterValue") mascotName: String? = null,
    onCancel: () -> Unit,
    onSuccess: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // This drives the loader overlay drawn on top of the column, separately from the screen shown
    // by `AnimatedContent`.
    val isVerifying = state is OtpUiState.Verifying
    // Keeps the data of the last Verify state, so the Verifying content shows the same details.
    var lastVerifyData by remember { mutableStateOf(UnlockCodeData()) }
    // `SideEffect` runs after every successful composition, so the copy is taken whenever the
    // state is `Verify`. If `Verifying` arrives before any `Verify`, the default
    // `UnlockCodeData()` is shown.
    SideEffect { (state as? OtpUiState.Verify)?.let { lastVerifyData = it.data } }

    // Keyed on `Unit`, so the status is requested once each time this composable enters
    // composition, including after the view is recreated.
    LaunchedEffect(Unit) {
        viewModel.loadStatus(featureKey)
    }

    // Tapping outside the card dismisses the dialog
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCancel
            )
            .padding(horizontal = 10.dp, vertical = 18.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(spring(dampingRatio = 0.75f, stiffness = 200f))
                // Swallows taps so they don't reach the dismissing background
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            shape = RoundedCornerShape(24.dp),
            color = BlockerTheme.colors.blocker_card_background_color
        ) {
            // The column and the overlay share this `Box` so that the overlay can use
            // `matchParentSize` and cover exactly the card's content.
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 20.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Content transitions between each state
                    AnimatedContent(
                        targetState = state,
                        transitionSpec = {
                            if ((initialState is OtpUiState.Verify && targetState is OtpUiState.Verifying) ||
                                (initialState is OtpUiState.Verifying && targetState is OtpUiState.Verify)
                            ) {
                                fadeIn(tween(300)) togetherWith fadeOut(tween(300))
                            } else {
                                (fadeIn(tween(700, easing = LinearOutSlowInEasing)) +
                                    slideInVertically(tween(700, easing = LinearOutSlowInEasing)) { 60 }) togetherWith
                                    (fadeOut(tween(500, easing = FastOutLinearInEasing)) +
                                        slideOutVertically(tween(500, easing = FastOutLinearInEasing)) { -40 }) using
                                    // `clip = false` lets the entering and leaving screens draw
                                    // outside the bounds while the size is animating, instead of
                                    // being cut off.
                                    SizeTransform(clip = false)
                            }
                        },
                        label = "otpStateContent"
                    ) { s ->
                        when (s) {

                            is OtpUiState.Loading -> {
                                // The fixed 200 dp height gives the card a stable size while the
                                // status loads.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(color = BlockerTheme.colors.blocker_button_color)
                                }
                            }

                            is OtpUiState.Initial -> {
                                // Starting the timer passes the raw `featureKey` even though the
                                // title may show the mascot name.
                                InitialState(
                                    data = s.data,
                                    featureKey = mascotName ?: featureKey,
                                    onStartTimer = { viewModel.startTimer(featureKey) },
                                    onCancel = onCancel
                                )
                            }

                            is OtpUiState.Waiting -> {
                                // When the local countdown ends, the status is reloaded with a
                                // second argument of `false`, unlike the other `loadStatus` calls.
                                WaitingState(
                                    data = s.data,
                                    featureKey = mascotName ?: featureKey,
                                    onTimerFinished = { viewModel.loadStatus(featureKey, false) },
                                    onCancelTimer = { viewModel.cancelRequest(featureKey) },
                                    onGotIt = onCancel
                                )
                            }

                            is OtpUiState.Verify -> {
                                // `serverError` comes from the state, so a failed check lands back
                                // here with the message shown under the code boxes.
                                VerifyState(
                                    data = s.data,
                                    featureKey = mascotName ?: featureKey,
                                    serverError = s.serverError,
                                    onSubmit = { otp -> viewModel.verifyCode(featureKey, otp) },
                                    onResend = { viewModel.resendCode(featureKey) }
                                )
                            }

                            is OtpUiState.Verifying -> {
                                // We re-use VerifyState with isLoading = true
                                VerifyState(
                                    data = lastVerifyData,
                                    featureKey = mascotName ?: featureKey,
                                    isLoading = true,
                                    onSubmit = { otp -> viewModel.verifyCode(featureKey, otp) },
                                    onResend = { viewModel.resendCode(featureKey) }
                                )
                            }

                            is OtpUiState.Success -> {
                                // Keyed on `Unit`, so `onSuccess` runs once when this branch
                                // enters composition and not on every recomposition. The empty 200
                                // dp box holds the card's height while the dialog closes.
                                LaunchedEffect(Unit) { onSuccess() }
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp)
                                )
                            }

                            is OtpUiState.Error -> {
                                // Retry repeats the same status request made when the dialog
                                // opened.
                                ErrorState(
                                    message = s.message,
                                    onRetry = { viewModel.loadStatus(featureKey) }
                                )
                            }

                            else -> {}
                        }
                    }

                    // Calm Mode link ─────────────────────────────────────────────────
                    Spacer(Modifier.height(24.dp))
                    // Sits outside `AnimatedContent`, so the link stays in place under every
                    // state.
                    CalmModeRedirection(onCancel)
                }

                // Animation shown over the content while the code is being verified
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Only shown while the state is `Verifying`. It fades in over 400 ms and
                    // scales in over 600 ms, so the loader grows a little after it becomes
                    // visible.
                    AnimatedVisibility(
                        visible = isVerifying,
                        enter = fadeIn(tween(400)) + scaleIn(tween(600, easing = FastOutSlowInEasing)),
                        exit = fadeOut(tween(400)) + scaleOut(tween(600))
                    ) {
                        RiveVerifyingHeader()
                    }
                }
            }
        }
    }
}

@Composable
fun RiveVerifyingHeader() {
    // The worker is created with a remembered holder for a `Throwable`. When it comes back null,
    // the 240 dp box stays empty and the layout does not shift.
    val commandQueue = rememberRiveWorkerOrNull(remember { mutableStateOf<Throwable?>(null) })
    Box(
        modifier = Modifier.size(240.dp),
        contentAlignment = Alignment.Center
    ) {
        if (commandQueue != null) {
            // The animation comes from a raw resource. Only a `Result.Success` draws anything; any
            // other result leaves the box blank.
            val riveFileResult = rememberRiveFile(
                RiveFileSource.RawRes.from(R.raw.blocky_dog_loader_anim),
                commandQueue
            )
            if (riveFileResult is Result.Success) {
                val riveFile = riveFileResult.value
                val artboard = rememberArtboard(riveFile)
                Rive(
                    riveFile,
                    modifier = Modifier.fillMaxSize(),
                    artboard = artboard,
                    fit = Fit.Contain(RiveAlignment.Center)
                )
            }
        }
    }
}

// ── State 1: Initial ────────────────────────────────────────────────────────

@Composable
fun InitialState(
    data: UnlockCodeData,
    featureKey: String,
    onStartTimer: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Remembered per `featureKey`, so the name is looked up once rather than on every
    // recomposition.
    val featureName = remember(featureKey) { FeatureNames.getFeatureName(context, featureKey) }
    // The name falls back in three steps: a non-empty `data.mascotName`, then the character name
    // saved during onboarding, then the default string resource. For example, a null or empty
    // mascot name with an empty saved name shows the default.
    val displayName =
        data.mascotName
            ?.takeIf { it.isNotEmpty() }
            ?: AppPreferenceUseCase.getCharacterNameWhileOnBoarding().ifEmpty { stringResource(R.string.blocker_bot_default_name) }
    // The stored delay in minutes is turned into the label embedded in the start button text.
    val waitLabel = formatWaitLabel(AppPreferenceUseCase.getBlockerBotDelayMinutes())

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The string resource is formatted with the name and then passed through `parseHtml`, so
        // the resource can carry markup around the placeholder.
        Text(
            text = parseHtml(stringResource(R.string.blocker_bot_otp_enabled_title, displayName)),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            fontFamily = blocker_bold,
            color = BlockerTheme.colors.blocker_title_text_color,
            textAlign = TextAlign.Start
        )
        Text(
            text = featureName,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
            color = BlockerTheme.colors.blocker_title_text_color.copy(alpha = 0.7f),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(16.dp))

        HorizontalDivider(
            thickness = 0.5.dp,
            color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f)
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = parseHtml(stringResource(R.string.blocker_bot_otp_enabled_desc, displayName)),
            fontSize = 16.sp,
            fontFamily = blocker_medium,
            color = BlockerTheme.colors.blocker_title_text_color,
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(32.dp))

        // Primary: start the timer
        BlockerBlueButton(
            text = stringResource(R.string.blocker_bot_start_timer, waitLabel),
            onClick = onStartTimer
        )

        // Secondary: cancel
        BlockerBorderButton(
            text = stringResource(R.string.blocker_bot_delay_cancel),
            onClick = onCancel
        )
    }
}

/**
 * Below 60 the value is shown as minutes, for example 30 → "30 min". From 60 up it shows whole
 * hours from integer division, so the rest is dropped: 90 → "1 hour", 300 → "5 hours", 1440 → "24
 * hours". The unit words come from string resources.
 */
@Composable
private fun formatWaitLabel(minutes: Int): String {
    if (minutes < 60) {
        return "$minutes ${stringResource(R.string.blocker_bot_unit_min)}"
    }
    val hours = minutes / 60
    return "$hours ${
        if (hours > 1) stringResource(R.string.blocker_bot_unit_hours)
        else stringResource(R.string.blocker_bot_unit_hour)
    }"
}

@Preview(showBackground = true)
@Composable
fun BlockerBotOtpPreview_Initial() {
    BlockerTheme {
        InitialState(
            data = UnlockCodeData(
                key = "Uninstall",
                mascotName = "Marvin",
                email = "u***r@mail.example",
            ),
            featureKey = "Uninstall",
            onStartTimer = {},
            onCancel = {}
        )
    }
}

// ── State 2: Waiting ─────────────────────────────────────────────────────────

@Composable
fun WaitingState(
    data: UnlockCodeData,
    featureKey: String,
    onTimerFinished: () -> Unit,
    onCancelTimer: () -> Unit,
    onGotIt: () -> Unit
) {
    val context = LocalContext.current
    val featureName = remember(featureKey) { FeatureNames.getFeatureName(context, featureKey) }
    // A null delivery time counts as zero, so the countdown loop is skipped and the status is
    // reloaded after the 2 second pause.
    val totalMillis = (data.secondsUntilDelivery ?: 0L) * 1000L
    var currentMillis by remember { mutableLongStateOf(0L) }
    var isCalculatingTime by remember { mutableStateOf(true) }

    // Keyed on `Unit`, so a new `data` while this screen stays shown does not restart the count.
    // Each pass waits one second and takes away 1000 ms. Because the total is a whole number of
    // seconds, it reaches exactly 0. For example, 3 s goes 3000 → 2000 → 1000 → 0, then waits 2
    // more seconds before `onTimerFinished`.
    LaunchedEffect(Unit) {
        isCalculatingTime = false
        currentMillis = totalMillis
        while (currentMillis > 0) {
            delay(1000)
            currentMillis -= 1000
        }
        delay(2000)
        onTimerFinished()
    }

    // Hours are not wrapped at 24. With 3725 s the string is "01:02:05", and with 7200 s it is
    // "02:00:00". Before the effect first runs, `currentMillis` is still 0, so "00:00:00" shows
    // for one frame.
    val hours = currentMillis / (1000 * 60 * 60)
    val minutes = (currentMillis / (1000 * 60)) % 60
    val seconds = (currentMillis / 1000) % 60
    val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(R.string.blocker_bot_you_have),
                modifier = Modifier.padding(bottom = 6.dp),
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                color = BlockerTheme.colors.blocker_title_text_color
            )

            Spacer(Modifier.width(8.dp))

            Row(
                modifier = Modifier.height(44.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Each character has its own `AnimatedContent`, so only positions whose character
                // changed animate. The new digit slides up from below and the old one leaves
                // through the top, clipped to its slot. Colons get a narrower 14 dp slot than the
                // 22 dp digit slots.
                timeString.forEach { char ->
                    val size = if (char == ':') 14f else 22f
                    AnimatedContent(
                        targetState = char,
                        modifier = Modifier
                            .width(size.dp)
                            .height(44.dp),
                        transitionSpec = {
                            (slideInVertically(tween(800, easing = LinearOutSlowInEasing)) { it } +
                                fadeIn(tween(800))) togetherWith
                                (slideOutVertically(tween(800, easing = LinearOutSlowInEasing)) { -it } +
                                    fadeOut(tween(800))) using
                                SizeTransform(clip = true)
                        },
                        contentAlignment = Alignment.BottomCenter,
                        label = "timerDigit"
                    ) { digit ->
                        Text(
                            text = digit.toString(),
                            fontSize = 28.sp,
                            fontFamily = blocker_bold,
                            color = BlockerTheme.colors.blocker_title_text_color
                        )
                    }
                }
            }

            Spacer(Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.blocker_bot_remaining),
                modifier = Modifier.padding(bottom = 6.dp),
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                color = BlockerTheme.colors.blocker_title_text_color
            )
        }

        Spacer(Modifier.height(14.dp))

        Text(
            text = featureName,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.edit_text_back_color))
                .padding(horizontal = 14.dp, vertical = 8.dp),
            fontSize = 14.sp,
            fontFamily = blocker_medium,
            color = BlockerTheme.colors.blocker_title_text_color,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(20.dp))

        HorizontalDivider(
            thickness = 0.5.dp,
            color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f)
        )

        val displayName =
            data.mascotName
                ?.takeIf { it.isNotEmpty() }
                ?: AppPreferenceUseCase.getCharacterNameWhileOnBoarding().ifEmpty { stringResource(R.string.blocker_bot_default_name) }
        // The address shown is the non-empty one from `data.email`, otherwise
        // `FirebaseUtils.emailId`, otherwise an empty string.
        val displayEmail =
            data.email?.takeIf { it.isNotEmpty() }
                ?: FirebaseUtils.emailId ?: ""
        Text(
            text = parseHtml(stringResource(R.string.blocker_bot_waiting_desc, displayName, featureName, displayEmail)),
            fontSize = 16.sp,
            fontFamily = blocker_medium,
            color = BlockerTheme.colors.blocker_title_text_color,
            modifier = Modifier.padding(vertical = 20.dp)
        )

        // This calls `cancelRequest` on the view model; the dialog stays open until the new state
        // arrives.
        BlockerBlueButton(
            text = stringResource(R.string.blocker_bot_cancel_timer),
            onClick = onCancelTimer
        )

        // Only closes the dialog. The countdown request is left running.
        BlockerBorderButton(
            text = stringResource(R.string.dash_board_screen_got_it_text),
            onClick = onGotIt
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BlockerBotOtpPreview_Waiting() {
    BlockerTheme {
        WaitingState(
            data = UnlockCodeData(
                key = "Uninstall",
                mascotName = "Marvin",
                secondsUntilDelivery = 7200L,
                email = "u***r@mail.example"
            ),
            featureKey = "Uninstall",
            onTimerFinished = {},
            onCancelTimer = {},
            onGotIt = {}
        )
    }
}
// ── State 3: Verify ──────────────────────────────────────────────────────────

@Composable
fun VerifyState(
    data: UnlockCodeData,
    featureKey: String,
    isLoading: Boolean = false,
    serverError: String? = null,
    onSubmit: (String) -> Unit,
    onResend: () -> Unit
) {
    val context = LocalContext.current
    val featureName = remember(featureKey) { FeatureNames.getFeatureName(context, featureKey) }
    val displayName =
        data.mascotName
            ?.takeIf { it.isNotEmpty() }
            ?: AppPreferenceUseCase.getCharacterNameWhileOnBoarding().ifEmpty { stringResource(R.string.blocker_bot_default_name) }

    // The code is held only in this composition; the parent receives it only through `onSubmit`.
    var otpValue by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    var localError by remember { mutableStateOf(false) }
    // Holds one of the sentinels "EMPTY" or "INCOMPLETE". It is read only while `localError` is
    // true.
    var localErrorType by remember { mutableStateOf("") }
    // The second argument is the visibility threshold, so the shake animation settles once it is
    // within 0.01 of its target.
    val shakeOffset = remember { Animatable(0f, 0.01f) }

    // An empty server message counts as no error.
    val showError = (serverError != null && serverError.isNotEmpty()) || localError
    // A local error takes priority over a server message in the text shown below the boxes.
    val errorText = if (localError) localErrorType else serverError ?: ""

    // Clear local error on text change
    LaunchedEffect(otpValue) { if (localError) localError = false }

    // Shake the code boxes when an error shows up; a local error is hidden again after 2 seconds
    LaunchedEffect(showError) {
        // The effect restarts whenever `showError` flips, and it does nothing when the error has
        // just cleared.
        if (!showError) return@LaunchedEffect
        // Three swings of +8 and −8 at 40 ms each, then 40 ms back to 0, so about 280 ms of
        // shaking in total.
        repeat(3) {
            shakeOffset.animateTo(8f, tween(40, easing = LinearEasing))
            shakeOffset.animateTo(-8f, tween(40, easing = LinearEasing))
        }
        shakeOffset.animateTo(0f, tween(40, easing = LinearEasing))
        // Only a local error is cleared here after 2 seconds. A server error stays until the state
        // changes.
        if (localError) {
            delay(2000)
            localError = false
        }
    }

    // The 100 ms delay makes the block below start hidden, so its fade and slide-in plays when the
    // screen appears.
    var contentVisible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(100)
        contentVisible = true
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.blocker_bot_please_enter_otp),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontFamily = blocker_bold,
            color = BlockerTheme.colors.blocker_title_text_color,
            textAlign = TextAlign.Start
        )

        Text(
            text = featureName,
            fontSize = 14.sp,
            fontFamily = blocker_medium,
            color = BlockerTheme.colors.blocker_title_text_color.copy(alpha = 0.7f),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(16.dp))

        HorizontalDivider(
            thickness = 0.5.dp,
            color = BlockerTheme.colors.blocker_divider_color.copy(alpha = 0.5f)
        )

        Spacer(Modifier.height(20.dp))

        AnimatedVisibility(
            visible = contentVisible,
            enter = fadeIn(tween(600)) + slideInVertically(tween(600)) { 20 }
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val displayEmail =
                    data.email?.takeIf { it.isNotEmpty() }
                        ?: FirebaseUtils.emailId ?: ""
                Text(
                    text = parseHtml(stringResource(R.string.blocker_bot_otp_sent_desc, displayName, displayEmail)),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontFamily = blocker_medium,
                    color = BlockerTheme.colors.blocker_title_text_color,
                    textAlign = TextAlign.Start
                )

                Spacer(Modifier.height(32.dp))

                Text(
                    text = stringResource(R.string.blocker_bot_enter_otp_here),
                    fontSize = 14.sp,
                    fontFamily = blocker_medium,
                    color = if (showError) Color.Red else BlockerTheme.colors.blocker_title_text_color
                )

                Spacer(Modifier.height(16.dp))

                // `shakeOffset.value` is read during composition, so each animation frame
                // recomposes this `Box` at the new offset.
                Box(modifier = Modifier.offset(x = shakeOffset.value.dp)) {
                    OtpInputField(
                        value = otpValue,
                        isError = showError && !isLoading,
                        onValueChange = {
                            if (it.length <= 6) {
                                otpValue = it
                                localError = false
                            }
                        },
                        onDone = {
                            if (otpValue.length == 6) {
                                onSubmit(otpValue)
                                focusManager.clearFocus()
                            } else {
                                localError = true
                                localErrorType = "INCOMPLETE"
                            }
                        }
                    )
                }

                // Hidden while loading, so a stale message does not show under the spinner.
                AnimatedVisibility(
                    visible = showError && errorText.isNotEmpty() && !isLoading,
                    enter = fadeIn(tween(400)) + expandVertically(tween(400)),
                    exit = fadeOut(tween(300)) + shrinkVertically(tween(300))
                ) {
                    // Only the two sentinels are mapped to resources. Any other text, such as a
                    // server message, is shown as it is.
                    Text(
                        text = when (errorText) {
                            "INCOMPLETE" -> stringResource(R.string.blocker_bot_error_incomplete_otp)
                            "EMPTY" -> stringResource(R.string.blocker_bot_error_enter_otp)
                            else -> errorText
                        },
                        fontSize = 14.sp,
                        fontFamily = blocker_medium,
                        color = Color.Red,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }

                Spacer(Modifier.height(40.dp))

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // While loading, the label is blanked and the spinner is drawn over the
                        // button's centre by the enclosing `Box`.
                        BlockerBlueButton(
                            text = if (isLoading) "" else stringResource(R.string.blocker_bot_submit),
                            containerColor = BlockerTheme.colors.blocker_button_color,
                            onClick = {
                                if (otpValue.length == 6) {
                                    onSubmit(otpValue)
                                } else {
                                    localError = true
                                    // An empty field gives "EMPTY" and a partial one gives
                                    // "INCOMPLETE". For example, "123" shows the incomplete-code
                                    // message.
                                    localErrorType = if (otpValue.isEmpty()) "EMPTY" else "INCOMPLETE"
                                }
                            },
                            enabled = !isLoading
                        )
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        }
                    }

                    // The resend button does not depend on `isLoading`.
                    BlockerBorderButton(
                        text = stringResource(R.string.blocker_bot_resend_otp),
                        onClick = onResend
                    )
                }
            }
        }
    }
}

/**
 * A number-keyboard text field whose decoration draws six round boxes instead of the normal text.
 * Box `index` shows `value[index]` when that position is filled. The box at `value.length` is
 * drawn as the active one. With "12", boxes 0 and 1 show digits and box 2 is highlighted. With 6
 * characters, no box is highlighted.
 */
@Composable
fun OtpInputField(
    value: String,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        // Six code boxes are drawn instead of the inner text field
        decorationBox = { _ ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
                repeat(6) { index ->
                    val char = if (index >= value.length) "" else value[index].toString()
                    val isFocused = index == value.length
                    // The error colour wins over the highlight, so all six borders turn red
                    // together.
                    val targetColor = when {
                        isError -> Color.Red
                        isFocused -> BlockerTheme.colors.blocker_button_color
                        else -> BlockerTheme.colors.blocker_title_text_color.copy(alpha = 0.5f)
                    }
                    // Each box animates its own border colour over 300 ms, so the highlight moves
                    // smoothly as digits are typed or deleted.
                    val borderColor by animateColorAsState(
                        targetValue = targetColor,
                        animationSpec = tween(300),
                        label = "borderColor"
                    )
                    Surface(
                        modifier = Modifier.size(46.dp),
                        shape = CircleShape,
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, borderColor)
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // A new digit scales in over 300 ms. A deleted one scales out over 150
                            // ms as the box returns to empty.
                            AnimatedContent(
                                targetState = char,
                                transitionSpec = {
                                    (scaleIn(tween(300, easing = FastOutSlowInEasing)) + fadeIn()) togetherWith
                                        (scaleOut(tween(150)) + fadeOut())
                                },
                                label = "charAnimation"
                            ) { digit ->
                                Text(
                                    text = digit,
                                    style = TextStyle(
                                        color = if (isError) Color.Red else BlockerTheme.colors.blocker_title_text_color,
                                        fontSize = 24.sp,
                                        fontFamily = blocker_bold,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows the state's message in red with a button that calls `onRetry`. The button label is a
 * literal rather than a string resource.
 */
@Composable
fun ErrorState(
    message: String,
    onRetry: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = Color.Red,
            fontFamily = blocker_medium,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))

        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(containerColor = BlockerTheme.colors.blocker_button_color)
        ) {
            Text(text = "Retry")
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BlockerBotOtpPreview_Verify() {
    BlockerTheme {
        VerifyState(
            data = UnlockCodeData(key = "Uninstall", mascotName = "Marvin"),
            featureKey = "Uninstall",
            isLoading = false,
            serverError = null,
            onSubmit = {},
            onResend = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BlockerBotOtpPreview_Error() {
    BlockerTheme {
        ErrorState(message = "", onRetry = {})
    }
}

// ── Calm Mode redirect ───────────────────────────────────────────────────────

@Composable
fun CalmModeRedirection(onCancel: () -> Unit) {
    val context = LocalContext.current

    fun openMainActivity() {
        val intent = Intent(context, MainActivity::class.java).apply {
            // `FLAG_ACTIVITY_NEW_TASK` allows starting from a context that is not an Activity.
            // `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing `MainActivity` in the task by finishing
            // the activities above it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The boolean extra marks this launch as coming from this card.
            putExtra("from_calm_mode_redirection", true)
        }
        context.startActivity(intent)
        onCancel()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.edit_text_back_color))
            .clickable { openMainActivity() }
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `Color.Unspecified` keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.nav_focus_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(12.dp))
            // Weight 1 makes the text column take the remaining width, which pushes the arrow to
            // the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.blocker_bot_calm_mode_title),
                    fontSize = 14.sp,
                    fontFamily = blocker_bold,
                    color = BlockerTheme.colors.blocker_title_text_color
                )
                Text(
                    text = stringResource(R.string.blocker_bot_calm_mode_desc),
                    fontSize = 12.sp,
                    fontFamily = blocker_medium,
                    color = colorResource(R.color.blocker_text_desc_color)
                )
            }
            Icon(
                painter = painterResource(R.drawable.arrow_right_icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = BlockerTheme.colors.blocker_title_text_color
            )
        }
    }
}
