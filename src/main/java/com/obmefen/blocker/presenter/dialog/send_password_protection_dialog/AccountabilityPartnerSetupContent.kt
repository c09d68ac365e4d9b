/*
 * Shows a full-screen, multi-step dialog for setting up an accountability partner. The steps are
 * an intro, email entry, entry of a six-digit code, and a verified or not-verified outcome.
 * AccountabilityPartnerSetupContent collects the view model's uiState and picks a step composable
 * from currentStep. Each step gets plain values and callbacks, so user input leaves through the
 * model's methods and results come back only as new uiState. A Rive animation behind the card
 * fires one trigger per step, and StaggeredColumn gives every step an entry animation.
 * htmlToAnnotatedString turns bold spans from string resources into Compose styles, and only the
 * success step's close button reports onDismiss(true).
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import timber.log.Timber
import app.rive.Alignment as RiveAlignment

// ─── Fonts ───────────────────────────────────────────────────────────────────

private val blocker_medium: FontFamily =
    FontFamily(
        Font(R.font.blocker_medium)
    )

/**
 * Both font families are built once at file level and shared by every step composable and by
 * htmlToAnnotatedString, so changing one restyles all of them.
 */
private val blocker_bold: FontFamily =
    FontFamily(
        Font(R.font.blocker_bold)
    )


// ─── Main Composable ─────────────────────────────────────────────────────────

@Composable
fun AccountabilityPartnerSetupContent(
    model: AccountabilityPartnerSetupViewModel,
    onDismiss: (isSuccess: Boolean) -> Unit
) {
    // Every step reads from this one snapshot, so each new uiState emission recomposes the card
    // and, through currentStep, may switch the step and fire a new Rive trigger.
    val uiState by model.uiState.collectAsState()
    // A state slot typed for a Throwable, handed to the worker factory below; nothing else in this
    // file reads it.
    val riveWorkerError = remember { mutableStateOf<Throwable?>(null) }
    // When this is null, riveFile below stays null and the animation box stays empty, while the
    // card and all steps still work.
    val riveWorker = rememberRiveWorkerOrNull(riveWorkerError)

    // The animation file is loaded only when a worker exists; the result is a Result that is
    // checked for Success before anything is drawn.
    val riveFile = riveWorker?.let {
        rememberRiveFile(
            RiveFileSource.RawRes.from(R.raw.blocker_accountability_partner_email_setup_anim),
            it
        )
    }
    // The gradient band follows the system dark-theme setting, not an app-level theme, so it
    // switches whenever the device setting changes.
    val isDarkTheme = isSystemInDarkTheme()
    // Two gradient stops for dark mode, fed to Brush.linearGradient in the 220dp band below.
    val fadeGradient = if (isDarkTheme) {
        listOf(
            Color(0xFF0E151C),
            Color(0xFF131D27)
        )
    } else {
        // Two gradient stops for light mode; the band is drawn the same way in both themes.
        listOf(
            Color(0xFF1160FF),
            Color(0xFFBDDDFF)
        )
    }

    // We use a Box to layer the Rive animation behind the text content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.transparent_full))
            .navigationBarsPadding()
            .imePadding()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss(false) },
        contentAlignment = Alignment.Center
    ) {

        // Children of this Box are drawn in order: gradient band, then animation, then card, so
        // the card sits on top. Measured from this Box's top, the band covers 0–220dp, the
        // animation box covers -120 to 280dp, and the card starts at 152dp. The card therefore
        // hides the animation between 152 and 280dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                // Consumes clicks so that taps on the content do not dismiss
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            contentAlignment = Alignment.TopCenter
        ) {

            // The band has no content and only gives the animation a colored backdrop; its
            // horizontal padding of 10dp matches the card's, so both edges line up.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(220.dp)
                    .background(
                        Brush.linearGradient(fadeGradient),
                        shape = RoundedCornerShape(24.dp)
                    )
            )

            // 1. Rive Animation Layer
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .offset(y = (-120).dp)
            ) {
                // Any Result other than Success leaves this 400dp box empty without showing an
                // error, and the rest of the dialog still works.
                if (riveFile is Result.Success) {
                    // Smart cast from the check above; the loaded file is shared by the artboard,
                    // the state machine, the view model instance and the Rive view.
                    val file = riveFile.value

                    // Initialize the artboard and state machine
                    val artboard = rememberArtboard(file)
                    // The state machine is looked up by this exact name in the asset, so renaming
                    // it in the animation file needs the same change here.
                    val stateMachine = rememberStateMachine(artboard, "AccPartner")

                    // Default instance of the "Steps" view model
                    val vmInstance = rememberViewModelInstance(
                        file,
                        ViewModelSource.Named("Steps").defaultInstance()
                    )

                    // Read outside the effect so that it serves as a key: each change of step
                    // restarts the effect and fires a new trigger.
                    val currentStep = uiState.currentStep

                    // Fire the trigger matching the current step
                    LaunchedEffect(currentStep, vmInstance) {
                        // The when has no else branch, so a new SetupStep subtype stops this from
                        // compiling until it gets a trigger. Intro and EmailEntry both map to
                        // "email". Because the effect key still changes, going from Intro to
                        // EmailEntry fires "email" a second time. The names must match the trigger
                        // properties of the "Steps" view model in the asset.
                        val input = when (currentStep) {
                            is SetupStep.Intro -> "email"
                            is SetupStep.EmailEntry -> "email"
                            is SetupStep.OtpEntry -> "sent"
                            is SetupStep.Success -> "verified"
                            is SetupStep.Error -> "notVerified"
                        }
                        // A failed trigger is caught and logged with its name only, not the
                        // exception, so the animation simply stays where it is while the step
                        // change goes on.
                        try {
                            // Runs once per key change; recomposition with the same step and
                            // instance does not fire it again.
                            vmInstance.fireTrigger(input)
                            Timber.d("Rive trigger fired")
                        } catch (e: Exception) {
                            // Only the trigger name is logged; the caught exception is not passed
                            // to Timber.
                            Timber.e("Failed to fire Rive trigger: $input")
                        }
                    }

                    // Display the animation
                    Rive(
                        file = file,
                        modifier = Modifier.fillMaxSize(),
                        artboard = artboard,
                        stateMachine = stateMachine,
                        viewModelInstance = vmInstance,
                        fit = Fit.Contain(RiveAlignment.Center)
                    )
                }
            }

            // 2. Content Card Layer
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 152.dp)
                    .padding(horizontal = 10.dp)
                    .animateContentSize(spring(dampingRatio = 0.5f, stiffness = 110f)),
                shape = RoundedCornerShape(24.dp),
                color = colorResource(R.color.blocker_card_background_color),
                shadowElevation = 2.dp
            ) {
                // Keyed by currentStep, so a new step fades in over 500ms and springs up from 0.88
                // scale. The old step fades out over 400ms while growing to 1.05. The Surface's
                // animateContentSize above smooths the height change between steps of different
                // size.
                AnimatedContent(
                    targetState = uiState.currentStep,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = {
                        (fadeIn(tween(durationMillis = 500, easing = LinearOutSlowInEasing)) +
                                scaleIn(spring(dampingRatio = 0.5f, stiffness = 200f), initialScale = 0.88f))
                            .togetherWith(
                                fadeOut(tween(durationMillis = 400)) +
                                        scaleOut(tween(durationMillis = 400), targetScale = 1.05f)
                            )
                    },
                    label = "StepTransition"
                ) { step ->
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Branches on the lambda's step, not on uiState.currentStep, so outgoing
                        // content keeps drawing its own step during the transition. Fields such as
                        // errors and loading are still read live from uiState.
                        when (step) {
                            is SetupStep.Intro -> {
                                // Intro only tells the model to move on; the card itself never
                                // changes step, it waits for the model to update currentStep.
                                IntroStep(onContinue = model::onContinue)
                            }

                            is SetupStep.EmailEntry -> {
                                // emailError holds a string resource id that is resolved here;
                                // null hides the error line under the second field.
                                EmailEntryStep(
                                    errorText = uiState.emailError?.let { stringResource(it) },
                                    loading = uiState.isLoading,
                                    onSubmit = model::submitEmail,
                                    onCancel = { onDismiss(false) }
                                )
                            }

                            is SetupStep.OtpEntry -> {
                                // The email shown comes from the OtpEntry step value itself, so it
                                // stays correct during the transition even if uiState has moved
                                // on.
                                OtpEntryStep(
                                    email = step.email,
                                    errorText = uiState.otpError?.let { stringResource(it) },
                                    resendTimerSeconds = uiState.resendTimerSeconds,
                                    canResendOtp = uiState.canResendOtp,
                                    onSubmit = model::verifyOtp,
                                    onResend = { model.resendOtp() },
                                    onCancel = { onDismiss(false) }
                                )
                            }

                            is SetupStep.Success -> SuccessStep(onClose = { onDismiss(true) })
                            is SetupStep.Error -> ErrorStep(onRetry = model::retry)
                        }
                    }
                }
            }
        }
    }
}

// ─── Staggered Column ────────────────────────────────────────────────────────

@Composable
fun StaggeredColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starting at false with target true makes AnimatedVisibility run its enter animation on first
    // composition. remember keeps it from replaying on later recompositions. Each step is a fresh
    // composition inside AnimatedContent, so every step change replays it.
    val visibleState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }

    // The outer Column carries the caller's modifier; the inner one only gives the animated
    // content full width and centered children.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The vertical slide starts one third of the content's own height below its final place;
        // for example, content 300px tall starts 100px lower and springs up while fading in over
        // 1000ms.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(tween(durationMillis = 1000)) +
                    slideInVertically(spring(dampingRatio = 0.5f, stiffness = 90f)) { it / 3 }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caller's children run in the inner Column's scope, so ColumnScope modifiers
                // they use apply to that Column.
                content()
            }
        }
    }
}

// ─── Step 1: Intro ────────────────────────────────────────────────────────────

@Composable
fun IntroStep(onContinue: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Resources.getText keeps the string's styling spans, unlike stringResource, which is why this
    // point goes through htmlToAnnotatedString and keeps its bold parts. It is cached per context.
    val webPointText = remember(context) {
        htmlToAnnotatedString(context.resources.getText(R.string.acc_partner_intro_point1))
    }

    // Only the first point carries styling; the other three are plain resource strings wrapped as
    // AnnotatedString so the list has one type.
    val bulletPoints = listOf(
        webPointText,
        AnnotatedString(stringResource(R.string.password_protection_dialog_desc_one_text)),
        AnnotatedString(stringResource(R.string.password_protection_dialog_desc_three_text)),
        AnnotatedString(stringResource(R.string.password_protection_dialog_desc_four_text))
    )

    StaggeredColumn(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.acc_partner_intro_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 24.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.edit_text_back_color),
                    RoundedCornerShape(dimensionResource(R.dimen._20sdp))
                )
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // Each bullet keeps its own visibility state, remembered by position in this fixed
            // four-item list. The delays are index times 100ms, so the bullets start at 0, 100,
            // 200 and 300ms.
            bulletPoints.forEachIndexed { index, text ->
                val visibleState = remember { MutableTransitionState(false) }
                // Reveals the bullet points one after another
                LaunchedEffect(Unit) {
                    // LaunchedEffect keyed on Unit runs once per bullet's composition, so
                    // recomposition does not restart the stagger.
                    delay(index * 100L)
                    visibleState.targetState = true
                }

                // The horizontal slide offset is a fixed 60 pixels, not a fraction of width, so
                // each bullet starts 60px to the right of its place.
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = fadeIn(tween(durationMillis = 800)) +
                            slideInHorizontally(spring(dampingRatio = 0.5f, stiffness = 120f)) { 60 }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot is 6dp with a top padding of 8dp; together with the Row's
                        // vertical centering this sets the dot's height relative to the text, so
                        // changing either shifts the dot.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp, end = 12.dp)
                                .size(6.dp)
                                .background(
                                    colorResource(R.color.onboarding_button_color_blue),
                                    CircleShape
                                )
                        )

                        Text(
                            text = text,
                            color = colorResource(R.color.onboarding_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = blocker_medium
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Focus is cleared before continuing so the keyboard closes before the card animates to
        // the next step.
        BlockerBlueButton(
            text = stringResource(R.string.launcher_screen_continue_text),
            onClick = {
                focusManager.clearFocus()
                onContinue()
            }
        )
    }
}

// ─── Step 2: Email Entry ──────────────────────────────────────────────────────

@Composable
fun EmailEntryStep(
    errorText: String?,
    loading: Boolean,
    onSubmit: (email: String, confirmEmail: String) -> Unit,
    onCancel: () -> Unit
) {
    // Both email values live only in this step's composition; when the step leaves the
    // AnimatedContent they are dropped, and a later EmailEntry starts with empty fields.
    var emailOne by remember { mutableStateOf("") }
    var emailTwo by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Attached to the confirmation field through CustomEmailTextField's optional parameter.
    val focusRequester = remember { FocusRequester() }

    // The whole step, including the error text and the buttons, enters as one block through
    // StaggeredColumn.
    StaggeredColumn(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.password_protection_please_enter_partner_email_text),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 22.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.edit_text_back_color))
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.acc_partner_setup_otp_info),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.onboarding_title_text_color),
                fontSize = 16.sp,
                fontFamily = blocker_medium
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The first field uses ImeAction.Next and the second uses Done; no keyboardActions are
        // passed, so the IME key uses BasicTextField's default handling.
        CustomEmailTextField(
            value = emailOne,
            onValueChange = { emailOne = it },
            hint = stringResource(R.string.password_protection_dialog_edit_text_one_hint_text),
            imeAction = ImeAction.Next
        )

        Spacer(modifier = Modifier.height(12.dp))

        CustomEmailTextField(
            value = emailTwo,
            onValueChange = { emailTwo = it },
            hint = stringResource(R.string.password_protection_dialog_edit_text_two_hint_text),
            imeAction = ImeAction.Done,
            focusRequester = focusRequester
        )

        // The error text sits under the second field and only appears while the model reports an
        // emailError.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Red,
                fontSize = 12.sp,
                fontFamily = blocker_medium
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // While loading, the spinner replaces both buttons, so neither submit nor cancel can be
        // pressed on the card. A tap outside the card still calls onDismiss(false).
        if (loading) {
            CircularProgressIndicator(color = colorResource(R.color.onboarding_button_color_blue))
        } else {
            // Both raw strings are sent as typed; this composable does no matching or format
            // check, and the model reports problems back through emailError.
            BlockerBlueButton(
                text = stringResource(R.string.submit_text),
                onClick = {
                    focusManager.clearFocus()
                    onSubmit(emailOne, emailTwo)
                }
            )

            // Cancel clears focus and dismisses the dialog with false through the callback wired
            // in AccountabilityPartnerSetupContent.
            BlockerBorderButton(
                text = stringResource(R.string.cancel),
                contentColor = BlockerTheme.colors.blocker_title_text_color,
                borderColor = BlockerTheme.colors.blocker_title_text_color,
                onClick = {
                    focusManager.clearFocus()
                    onCancel()
                }
            )
        }
    }
}

/**
 * A single-line email field whose border shows focus and whose hint shows when it is empty. The
 * caller owns the text through value and onValueChange, and may pass a FocusRequester.
 */
@Composable
fun CustomEmailTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    imeAction: ImeAction,
    focusRequester: FocusRequester? = null,
) {
    // The same interaction source is given to BasicTextField, so its focus events drive the border
    // color below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The focused border uses the app's button color; unfocused it is light gray at 60% alpha.
    val borderColor = if (isFocused) {
        colorResource(R.color.onboarding_button_color_blue)
    } else {
        Color.LightGray.copy(alpha = 0.6f)
    }

    // The focusRequester modifier is put first when one is given; otherwise the chain starts from
    // a plain Modifier.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = (focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
            .fillMaxWidth()
            .height(42.dp)
            .background(
                colorResource(R.color.blocker_card_background_color),
                RoundedCornerShape(25.dp)
            )
            .border(
                width = 0.6.dp,
                color = borderColor,
                shape = RoundedCornerShape(25.dp)
            ),
        textStyle = LocalTextStyle.current.copy(
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 16.sp,
            fontFamily = blocker_medium
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = imeAction),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colorResource(R.color.onboarding_button_color_blue)),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint is drawn only for an empty value, in the same CenterStart Box as the
                // text, so it sits exactly where typed text begins.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        color = colorResource(R.color.blocker_text_desc_color),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium
                    )
                }
                // Must be called for the editable text and cursor to show; the hint is drawn
                // before it and so lies beneath.
                innerTextField()
            }
        }
    )
}

// ─── Step 3: OTP Entry ────────────────────────────────────────────────────────

@Composable
fun OtpEntryStep(
    email: String,
    errorText: String?,
    resendTimerSeconds: Int,
    canResendOtp: Boolean,
    onSubmit: (otp: String) -> Unit,
    onResend: () -> Unit,
    onCancel: () -> Unit
) {
    // The code is kept as a string so leading zeros survive; the filter below limits it to at most
    // six digits.
    var otp by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    StaggeredColumn(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.acc_partner_email_sent_title),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 22.sp,
            fontFamily = blocker_bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.edit_text_back_color))
                .padding(14.dp)
        ) {
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            // Keyed on email and configuration, so a new address or a configuration change such as
            // locale rebuilds the text. htmlEncode escapes the address before it is put into the
            // HTML resource, so characters such as < or & are shown literally and not parsed as
            // markup. The legacy mode result then loses every span except bold in
            // htmlToAnnotatedString.
            val annotatedEmailText = remember(email, configuration) {
                val emailSentHtml = Html.fromHtml(
                    context.resources.getString(
                        R.string.acc_partner_email_sent_desc,
                        TextUtils.htmlEncode(email)
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
                htmlToAnnotatedString(emailSentHtml)
            }

            Text(
                text = annotatedEmailText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.onboarding_title_text_color),
                fontSize = 16.sp,
                fontFamily = blocker_medium
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.otp_dialog_enter_otp_here_text),
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 14.sp,
            fontFamily = blocker_medium
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each edit is accepted whole or not at all: "12a" is dropped, and pasting "1234567" is
        // dropped instead of cut to six digits. An empty string passes, since all() is true on
        // empty input, so deleting the last digit works. Any error turns every box red.
        OtpInputField(
            value = otp,
            isError = errorText != null,
            onValueChange = {
                if (it.length <= 6 && it.all { char -> char.isDigit() }) {
                    otp = it
                }
            },
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Rebuilt on every recomposition and not remembered, which keeps the countdown number
        // current as resendTimerSeconds changes.
        val resendText = buildAnnotatedString {
            append(stringResource(R.string.didnt_receive_otp))
            // Gray while the countdown runs, the button color once resending is allowed; the same
            // flag also picks the wording below.
            val resendColor = if (canResendOtp) {
                colorResource(R.color.onboarding_button_color_blue)
            } else {
                Color.Gray
            }
            withStyle(
                SpanStyle(
                    color = resendColor,
                    fontFamily = blocker_bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(
                    if (canResendOtp) {
                        stringResource(R.string.resend_otp_text)
                    } else {
                        // The remaining seconds fill the resource's format argument; for example,
                        // 30 is formatted into resend_in_seconds.
                        stringResource(R.string.resend_in_seconds, resendTimerSeconds)
                    }
                )
            }
        }

        // With canResendOtp false the click does nothing, so a resend can only be asked for once
        // the model allows it.
        Text(
            text = resendText,
            modifier = Modifier.clickable(enabled = canResendOtp) { onResend() },
            color = colorResource(R.color.onboarding_title_text_color),
            fontSize = 14.sp,
            fontFamily = blocker_medium
        )

        // The same errorText also sets isError on OtpInputField above, so an error shows both as
        // red boxes and as this line.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Red,
                fontSize = 12.sp,
                fontFamily = blocker_medium
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Sends whatever digits are entered, including fewer than six or none; verifyOtp in the
        // model decides what is valid.
        BlockerBlueButton(
            text = stringResource(R.string.submit_text),
            onClick = {
                focusManager.clearFocus()
                onSubmit(otp)
            }
        )

        BlockerBorderButton(
            text = stringResource(R.string.cancel),
            contentColor = BlockerTheme.colors.blocker_title_text_color,
            borderColor = BlockerTheme.colors.blocker_title_text_color,
            onClick = {
                focusManager.clearFocus()
                onCancel()
            }
        )
    }
}

/**
 * Draws six circular boxes for a code of up to six digits, while a BasicTextField underneath takes
 * the keyboard input. The caller owns the value and does any filtering in onValueChange.
 */
@Composable
fun OtpInputField(
    value: String,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
) {
    // The numeric keyboard with Done is only a hint to the IME; the digit-only rule is enforced by
    // the caller's onValueChange.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        // The digits are drawn by the boxes below; the inner text field itself is not shown
        decorationBox = { _ ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Six boxes matches the six-digit limit in OtpEntryStep's filter; changing one
                // without the other leaves empty boxes or hidden digits.
                repeat(6) { index ->
                    val char = when {
                        // Boxes past the typed length show an empty string, which AnimatedContent
                        // below treats as its own state.
                        index >= value.length -> ""
                        else -> value[index].toString()
                    }
                    // Marks the next box to fill: with "123" the box at index 3 is highlighted.
                    // With all six digits no index equals the length, so no box is highlighted.
                    val isFocused = index == value.length
                    // Error takes priority over focus for color, but the focused box still gets
                    // the 2dp width below.
                    val targetColor = if (isError) {
                        Color.Red
                    } else if (isFocused) {
                        colorResource(R.color.onboarding_button_color_blue)
                    } else {
                        colorResource(R.color.blocker_title_text_color).copy(alpha = 0.2f)
                    }

                    // Called inside repeat, each box keeps its own animation by position, which is
                    // stable because the count is fixed at six.
                    val borderColor by animateColorAsState(
                        targetValue = targetColor,
                        animationSpec = tween(durationMillis = 300),
                        label = "borderColor"
                    )
                    // Widens the next box to fill to 2dp with a bouncy spring; every other box
                    // stays at 1dp.
                    val borderWidth by animateDpAsState(
                        targetValue = if (isFocused) 2.dp else 1.dp,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                        label = "borderWidth"
                    )

                    // A transparent circle whose border is the only visible outline; the animated
                    // border width and color come from the two states above.
                    Surface(
                        modifier = Modifier
                            .size(42.dp)
                            .animateContentSize(),
                        shape = CircleShape,
                        color = Color.Transparent,
                        border = BorderStroke(borderWidth, borderColor)
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // Changing a box between "" and a digit scales and fades the new value
                            // in within about 200ms while the old one shrinks and fades out in
                            // 150ms.
                            AnimatedContent(
                                targetState = char,
                                transitionSpec = {
                                    (scaleIn(spring(dampingRatio = 0.75f, stiffness = 1500f)) +
                                            fadeIn(tween(durationMillis = 200)))
                                        .togetherWith(
                                            scaleOut(tween(durationMillis = 150)) +
                                                    fadeOut(tween(durationMillis = 150))
                                        )
                                },
                                label = "charAnimation"
                            ) { digit ->
                                Text(
                                    text = digit,
                                    style = TextStyle(
                                        color = if (isError) {
                                            Color.Red
                                        } else {
                                            colorResource(R.color.blocker_title_text_color)
                                        },
                                        fontSize = 22.sp,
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

// ─── Step 4: Success ──────────────────────────────────────────────────────────

@Composable
fun SuccessStep(onClose: () -> Unit) {
    // Shows a title and a close button; onClose is the only path in this file that reports a
    // successful setup to onDismiss.
    StaggeredColumn(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.acc_partner_verified_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 24.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )
        }

        BlockerBlueButton(
            text = stringResource(R.string.close),
            onClick = onClose
        )
    }
}

// ─── Step 5: Error ────────────────────────────────────────────────────────────

@Composable
fun ErrorStep(onRetry: () -> Unit) {
    // Shows a title and a retry button; retry goes to the model, which chooses the next step, and
    // the dialog is not dismissed.
    StaggeredColumn(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.acc_partner_not_verified_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.blocker_title_text_color),
                fontSize = 24.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )
        }

        BlockerBlueButton(
            text = stringResource(R.string.badge_screen_retry_text),
            onClick = onRetry
        )
    }
}

// ─── Previews ────────────────────────────────────────────────────────────────

@Preview(showBackground = true)
@Composable
fun IntroStepPreview() {
    // The previews wrap each step in a white rounded Surface with no-op callbacks, since the steps
    // themselves draw no card background.
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            IntroStep(onContinue = {})
        }
    }
}

/**
 * Shows the email step with no error and no loading, so both buttons are visible.
 */
@Preview(showBackground = true)
@Composable
fun EmailEntryStepPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            EmailEntryStep(
                errorText = null,
                loading = false,
                onSubmit = { _, _ -> },
                onCancel = {}
            )
        }
    }
}

/**
 * canResendOtp is false with 30 seconds, so this preview shows the countdown wording and a gray
 * resend link.
 */
@Preview(showBackground = true)
@Composable
fun OtpEntryStepPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            OtpEntryStep(
                email = "partner@example.com",
                errorText = null,
                resendTimerSeconds = 30,
                canResendOtp = false,
                onSubmit = {},
                onResend = {},
                onCancel = {}
            )
        }
    }
}

/**
 * Shows the success step alone, without the Rive layer or gradient band of the full dialog.
 */
@Preview(showBackground = true)
@Composable
fun SuccessStepPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            SuccessStep(onClose = {})
        }
    }
}

/**
 * Shows the error step with a retry button that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun ErrorStepPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            ErrorStep(onRetry = {})
        }
    }
}

// ─── Utility: HTML to AnnotatedString ─────────────────────────────────────────

private fun htmlToAnnotatedString(charSequence: CharSequence): AnnotatedString {
    // The text is copied unchanged, so span start and end indices from the source apply directly
    // to the result.
    val outputText = StringBuilder(16)
    val styles = mutableListOf<AnnotatedString.Range<SpanStyle>>()

    outputText.append(charSequence.toString())

    // Plain strings without spans come back as unstyled AnnotatedStrings.
    if (charSequence is Spanned) {
        // Fetches every span of any type over the whole text; only bold StyleSpans are kept below,
        // so italic, bold-italic, links and other spans are dropped.
        for (span in charSequence.getSpans(0, charSequence.length, Any::class.java)) {
            val start = charSequence.getSpanStart(span)
            val end = charSequence.getSpanEnd(span)

            // Only StyleSpan is handled; spans of any other type fall through the when with no
            // style added.
            when (span) {
                is StyleSpan -> {
                    // Typeface.BOLD_ITALIC is a different value and is not matched. For "a
                    // <b>x</b>", parsed to "a x", one range 2..3 is added.
                    if (span.style == Typeface.BOLD) {
                        styles.add(
                            AnnotatedString.Range(
                                item = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = blocker_bold),
                                start = start,
                                end = end
                            )
                        )
                    }
                }
            }
        }
    }
    // Builds the result from the copied text and the collected bold ranges, which keep the order
    // getSpans returned them in.
    return AnnotatedString(outputText.toString(), styles)
}
