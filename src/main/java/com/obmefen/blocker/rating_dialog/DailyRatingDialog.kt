/*
 * Shows a full-screen daily rating dialog where the user picks one to five stars, watches an
 * animated dog react, and can type a review when the rating is low. DailyRatingDialog owns the
 * rating, the review text and a submitting flag. It passes the rating down to StarRatingBar, which
 * reports picks back, and to RiveRatingDog, which fires a sad or happy trigger. A rating of one to
 * three grows the review field in and then scrolls to it. On submit, four or five stars opens the
 * store page, a low rating with text sends a feedback request first, and a low rating without text
 * calls onSubmit at once.
 */
package com.obmefen.blocker.rating_dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.rive.Alignment as RiveAlignment
import app.rive.Fit
import app.rive.Result
import app.rive.RiveFileSource
import app.rive.Rive
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance
import app.rive.RiveWorker
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.FeedbackEmailBody
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import timber.log.Timber
import com.obmefen.blocker.utils.ToastHelper
import kotlin.time.Duration.Companion.milliseconds

/**
 * blocker_bold is used only by the wavy title; blocker_medium is used by the skip label and by the
 * review field's text and placeholder.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * The dialog cannot hide itself; the caller removes it through onDismiss (close icon, skip label
 * or a dismiss request from the window) or onSubmit. Every submit branch calls onSubmit except
 * when the feedback coroutine is cancelled.
 */
@Composable
fun DailyRatingDialog(
    onDismiss: () -> Unit,
    onSubmit: (rating: Int, review: String) -> Unit
) {
    // Starts at five stars, so the review field is hidden and a submit without touching the stars
    // takes the high-rating branch. The star bar only reports values in 1..5, so the rating <= 0
    // guard in onClick is not reached through these controls.
    var rating by remember { mutableIntStateOf(5) }
    var reviewText by remember { mutableStateOf("") }
    // True only while the feedback coroutine runs: it blanks the button label, shows the spinner
    // and makes further taps on the button return early.
    var isSubmitting by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Resolved from Koin and used only for sendFeedbackEmail in the low-rating branch.
    val loginUseCase = koinInject<LoginUseCase>()
    // The scope is tied to this composition, so if the dialog leaves composition mid-send the job
    // is cancelled, the CancellationException is rethrown below and onSubmit is not called.
    val coroutineScope = rememberCoroutineScope()
    // Shared between the scrolling content column and the LaunchedEffect that scrolls it to the
    // bottom.
    val scrollState = rememberScrollState()

    // Smooth entrance for the review box (0 → 1) whenever rating changes to low
    val showReview = if (rating in 1..3) 1f else 0f
    // Moves linearly between 0 and 1 over 450 ms and drives both the height and the scale of the
    // review box. Example: halfway through, the box is 55 dp tall and drawn at 50% size; moving
    // from 2 to 4 stars runs it back to 0.
    val reviewAnimProgress by animateFloatAsState(
        targetValue = showReview,
        animationSpec = tween(durationMillis = 450, easing = LinearEasing),
        label = "reviewVisibility"
    )

    // When review box just became visible (low rating), scroll the column down
    // after it has had time to enter / become fully visible.
    LaunchedEffect(rating) {
        // The effect is keyed on rating, so going from 2 to 3 cancels the pending delay and starts
        // a fresh 450 ms wait. Moving to 4 or 5 cancels any pending scroll and does not scroll
        // back up.
        if (rating in 1..3) {
            // Wait for the review box enter animation before scrolling,
            // so scrollState.maxValue already includes the new content height.
            delay(450.milliseconds)
            // Targets maxValue as read after the delay; if the content fits the viewport, maxValue
            // is 0 and nothing moves.
            scrollState.animateScrollTo(
                scrollState.maxValue,
                tween(durationMillis = 600, easing = LinearEasing)
            )
        }
    }

    // Turning off the platform default width and decorFitsSystemWindows lets the dialog span the
    // whole screen behind the system bars, which is why the column below adds status and
    // navigation bar padding itself.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Splits the screen into a weighted content area and a submit area under it, so the button
        // stays at the bottom while the content above scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background_color_dark))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // weight(1f) gives this box all the height left after the submit area; the skip row
            // and the scrolling column are stacked inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // ── Skip ────────────────────────────────────────────────────────────
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .zIndex(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The close icon and the skip label both call onDismiss and leave ratingGiven
                    // untouched; the icon has no content description.
                    IconButton(onClick = onDismiss) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                    // The 8 dp padding sits inside clickable, so the touch target is larger than
                    // the label.
                    Box(
                        modifier = Modifier
                            .clickable { onDismiss() }
                            .padding(8.dp)
                    ) {
                        // The label reuses a string resource from the permission screen.
                        Text(
                            text = stringResource(R.string.permission_screen_skip_text),
                            color = colorResource(R.color.blocker_title_text_color),
                            fontSize = 16.sp,
                            fontFamily = blocker_medium
                        )
                    }
                }

                // Drawn under the skip row, which has zIndex 1 and so stays on top. The padding
                // comes after verticalScroll, so the 80 dp top gap belongs to the scrolled content
                // and scrolls away with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(top = 80.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // ── Heading (wavy animation) ─────────────────────────────────────────
                    WavyTitleText(
                        text = stringResource(R.string.rating_screen_title),
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 16.dp)
                    )

                    // The negative y offsets on the dog, stars and review box move them only when
                    // placed. Layout still reserves their unshifted space, so the scroll extent
                    // does not shrink by these amounts.
                    RiveRatingDog(
                        rating = rating,
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (-72).dp)
                            .height(340.dp)
                    )
                    // ── Star rating bar ──────────────────────────────────────────────────
                    StarRatingBar(
                        rating = rating,
                        onRatingSelected = { rating = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (-40).dp)
                            .padding(bottom = 16.dp)
                    )

                    // The box stays composed until progress drops to 0.001 or below, so the field
                    // stays visible while shrinking and is removed only after the exit animation.
                    // Typed text survives because reviewText lives in the dialog's state.
                    if (reviewAnimProgress > 0.001f) {
                        // Height is 110 dp times progress, and the layer scales by the same factor
                        // from the top centre. The field therefore grows downward from under the
                        // stars instead of from its middle.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(y = (-25).dp)
                                .padding(horizontal = 24.dp)
                                .height(110.dp * reviewAnimProgress)
                                .graphicsLayer {
                                    this.scaleX = reviewAnimProgress
                                    this.scaleY = reviewAnimProgress
                                    this.transformOrigin = TransformOrigin(0.5f, 0f)
                                }
                        ) {
                            // Writes straight into reviewText; the same string is later passed to
                            // onSubmit and placed in the feedback body.
                            RatingReviewTextField(
                                text = reviewText,
                                onValueChange = { reviewText = it }
                            )
                        }
                    }
                }
            }

            // ── Submit / Loader button ────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label is empty while submitting, so the spinner overlaid below is the only
                // visible content. The isSubmitting check at the top of onClick drops repeat taps
                // during a send.
                BlockerBlueButton(
                    text = if (isSubmitting) {
                        ""
                    } else {
                        stringResource(R.string.rating_screen_submit_text)
                    },
                    onClick = {
                        if (rating <= 0 || isSubmitting) return@BlockerBlueButton
                        if (rating >= 4) {
                            // High rating → Play Store, save to preferences, and dismiss
                            AppPackageUtils.takeToBlockerAppPageInPlayStore()
                            // Set right after the store call returns, before onSubmit. On the low
                            // branch it is set only when the server reports success.
                            AppPreferenceUseCase.ratingGiven = true
                            // reviewText is passed even here, where the field is hidden; it may
                            // still hold text typed while the rating was low.
                            onSubmit(rating, reviewText)
                        } else if (reviewText.isNotEmpty()) {
                            // Low rating with text → send email first, then dismiss
                            isSubmitting = true
                            // isSubmitting is set before launching, so a second tap arriving
                            // before the coroutine starts is already rejected.
                            coroutineScope.launch {
                                try {
                                    // If the package lookup throws, "unknown" is used. A null
                                    // versionName from the platform API would appear as "null" in
                                    // the template.
                                    val versionName = try {
                                        context.packageManager
                                            .getPackageInfo(context.packageName, 0).versionName
                                    } catch (e: Exception) {
                                        "unknown"
                                    }
                                    // Builds one pipe-separated line from the release string, API
                                    // level, manufacturer, model and app version, which is sent
                                    // separately from the message body.
                                    val deviceInfo =
                                        "Android: ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT}) | " +
                                        "Device: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} | " +
                                        "App Version: $versionName"
                                    // If no email is available, the literal "Unknown" goes in the
                                    // User line.
                                    val email = FirebaseUtils.getEmailId() ?: "Unknown"
                                    // Example: rating 2 with text "too slow" and no email gives
                                    // "User: Unknown", "Rating: 2/5", a blank line, "Feedback:",
                                    // "too slow".
                                    val emailBody = "User: $email\nRating: $rating/5\n\nFeedback:\n$reviewText"
                                    Timber.d("Sending feedback: user=%s, device=%s, body=%s", email, deviceInfo, emailBody)
                                    // Suspends until the server answers. Any thrown exception is
                                    // handled by the catch blocks below, and a returned failure is
                                    // handled by the success check.
                                    val response = loginUseCase.sendFeedbackEmail(
                                        FeedbackEmailBody(emailBody, deviceInfo)
                                    )
                                    // On success it shows a thank-you toast and marks the rating
                                    // as given. On a failed response it shows the generic error
                                    // toast and leaves ratingGiven as it was.
                                    if (response.success) {
                                        ToastHelper.showShort(R.string.dash_screen_thank_you_for_your_feedback_text)
                                        AppPreferenceUseCase.ratingGiven = true
                                    } else {
                                        ToastHelper.showShort(R.string.send_password_something_went_wrong)
                                    }
                                    // Called after both outcomes, so the caller hears of the
                                    // submit whether or not the server accepted it.
                                    onSubmit(rating, reviewText)
                                } catch (e: CancellationException) {
                                    // Rethrowing keeps cancellation working. Without it, the
                                    // generic catch below would show an error toast and call
                                    // onSubmit after the dialog had left composition.
                                    throw e
                                } catch (e: Exception) {
                                    // Any other failure is logged, shows the same toast as a
                                    // failed response and still calls onSubmit.
                                    Timber.e(e, "Failed to send feedback")
                                    ToastHelper.showShort(R.string.send_password_something_went_wrong)
                                    onSubmit(rating, reviewText)
                                } finally {
                                    // Runs on success, failure and cancellation, restoring the
                                    // button label and allowing taps again.
                                    isSubmitting = false
                                }
                            }
                        } else {
                            // Low rating without text → dismiss immediately
                            onSubmit(rating, reviewText)
                        }
                    }
                )
                // Centred over the blank button inside the same box while the request is in
                // flight.
                if (isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Uses no-op callbacks. The dialog starts at five stars, so the preview shows the review field
 * hidden.
 */
@Preview(showBackground = true)
@Composable
fun DailyRatingDialogPreview() {
    DailyRatingDialog(
        onDismiss = {},
        onSubmit = { _, _ -> }
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Wavy animated title
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Renders the heading with a gentle wave
 * (vertical oscillation) animation.
 */
@Composable
private fun WavyTitleText(text: String, modifier: Modifier = Modifier) {
    // The title moves between -2.5 and 2.5 px over 2.4 s in each direction and then reverses, so a
    // full up-and-down cycle takes 4.8 s.
    val infiniteTransition = rememberInfiniteTransition(label = "titleWave")

    val waveY by infiniteTransition.animateFloat(
        initialValue = -2.5f,
        targetValue = 2.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2400, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "waveOffsetY"
    )

    // translationY is set inside graphicsLayer, so the wave moves only the drawing and does not
    // re-measure the column each frame.
    Text(
        text = text,
        modifier = modifier
            .graphicsLayer { translationY = waveY },
        color = colorResource(R.color.blocker_title_text_color),
        fontSize = 28.sp,
        fontFamily = blocker_bold,
        textAlign = TextAlign.Center
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Star rating bar
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Horizontally laid out row of 5 stars.
 * - Each star floats up and down with a staggered wave animation.
 * - Tapping a star fills it and all previous stars to the left.
 * - Dragging across the row updates the rating under the finger.
 */
@Composable
private fun StarRatingBar(
    rating: Int,
    onRatingSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used both for drag changes and for taps on single stars.
    val haptic = LocalHapticFeedback.current
    // Store total row width in pixels so we can map x → star index when dragging.
    var totalWidthPx by remember { mutableFloatStateOf(0f) }
    // The pointerInput block is keyed on Unit and starts once. Reading rating through this State
    // lets updateRatingFromX compare against the latest value instead of the rating from the first
    // composition.
    val currentRating by rememberUpdatedState(rating)

    // Maps a touch x to a star. Example: row width 300 px, x = 130 gives fraction 0.433, times 5
    // is 2.17, toInt 2, plus 1 is star 3. x = 300 is clamped to 0.999, giving 4.995 and star 5; a
    // negative x clamps to 0 and gives star 1.
    fun updateRatingFromX(x: Float) {
        // Before the first layout the width is 0, so touches are ignored instead of dividing by
        // zero.
        if (totalWidthPx > 0f) {
            // Clamp so dragging exactly to the right edge doesn't spill over to rating 6.
            val clampedFraction = (x / totalWidthPx).coerceIn(0f, 0.999f)
            val star = (clampedFraction * 5).toInt() + 1
            // Second clamp keeps the result in 1..5 regardless of the fraction arithmetic.
            val newRating = star.coerceIn(1, 5)
            // Haptics fire only when the star under the finger changes, so dragging within one
            // star ticks once. onRatingSelected still receives the same value on every move, and
            // writing an equal value to the int state does not trigger recomposition.
            if (newRating != currentRating) {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            onRatingSelected(newRating)
        }
    }

    // The measured width is the whole row, and the stars are centred. If the row is wider than the
    // five stars, the x mapping splits the full row width into fifths rather than the stars' own
    // bounds.
    Row(
        modifier = modifier
            .onGloballyPositioned { totalWidthPx = it.size.width.toFloat() }
            .pointerInput(Unit) {
                // Handles one gesture per loop. requireUnconsumed = false lets the row see the
                // down even if a child has already consumed it.
                awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    // Updating on the first down makes a plain tap set the rating without any
                    // movement.
                    updateRatingFromX(down.position.x)
                    while (true) {
                        val event = awaitPointerEvent()
                        // Only the first pointer's position is followed; an event with no changes
                        // ends the gesture.
                        val change = event.changes.firstOrNull() ?: break
                        if (change.pressed) {
                            updateRatingFromX(change.position.x)
                        }
                        // The gesture ends once every pointer is up.
                        if (!event.changes.any { it.pressed }) break
                    }
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // i runs 0..4 and sets each star's animation delay; starNumber runs 1..5 and is the rating
        // value. Example: rating 3 fills stars 1 to 3.
        for (i in 0 until 5) {
            val starNumber = i + 1
            StarItem(
                star = i,
                isFilled = rating >= starNumber,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onRatingSelected(starNumber)
                }
            )
        }
    }
}

/**
 * Single star. Vertical bob is driven by a staggered infinite animation.
 * Filled stars scale up slightly for a satisfying "pop" effect.
 */
@Composable
private fun StarItem(
    star: Int,
    isFilled: Boolean,
    onClick: () -> Unit
) {
    // Staggered bob: each star starts 100 ms later for a wave pattern
    val infiniteTransition = rememberInfiniteTransition(label = "starWave_$star")
    // Each star bobs between -3.5 and 3.5 px over 1.6 s in each direction. The delay grows by 100
    // ms per index, from 0 for the first star to 400 ms for the last.
    val bobY by infiniteTransition.animateFloat(
        initialValue = -3.5f,
        targetValue = 3.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1600,
                delayMillis = star * 100,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "starWaveY_$star"
    )

    // Scale bump when filled
    val scale by animateFloatAsState(
        targetValue = if (isFilled) 1.22f else 1f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing),
        label = "starScale"
    )

    // Scale (1.22 when filled) and bob are applied at draw time. Measured size does not change, so
    // filled stars may overlap neighbours slightly without shifting the row or the x-to-star
    // mapping.
    Box(
        modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationY = bobY
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // At 60 dp per star, five unscaled stars span 300 dp; the drawable switches between filled
        // and outline with isFilled.
        Icon(
            painter = painterResource(
                id = if (isFilled) R.drawable.start_filled_icon else R.drawable.start_border_icon
            ),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = Color.Unspecified   // keep the drawable's own colours; don't colour-tint
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Rating Dog Animation  (Rive — ratings state machine)
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Renders the Rive "Ratings" state machine from blocky_dog_rating_anim_new.
 *
 * When [rating] changes:
 *   - rating 1–3  → fires "sad"    (dog sad)
 *   - rating 4–5  → fires "happy"  (dog happy)
 *
 * Falls back to a static logo image if the Rive worker is unavailable
 * or the Rive file fails to load.
 */
@Composable
private fun RiveRatingDog(rating: Int, modifier: Modifier = Modifier) {
    // Passed to rememberRiveWorkerOrNull so a worker failure can be recorded here. Either a null
    // worker or a recorded error selects the static image.
    val errorState = remember { mutableStateOf<Throwable?>(null) }
    val riveWorkerOrNull: RiveWorker? = rememberRiveWorkerOrNull(errorState)

    if (riveWorkerOrNull == null || errorState.value != null) {
        // Logs only when an error was recorded; a null worker with no error shows the image
        // without a log.
        errorState.value?.let { Timber.e(it, "Rive worker unavailable") }
        Image(
            painter = painterResource(R.drawable.blocker_dog_with_logo),
            contentDescription = null,
            modifier = modifier
        )
        // Returning here keeps the Rive file from being loaded without a worker.
        return
    }

    // Load blocky_dog_rating_anim_new resource
    val fileResult = rememberRiveFile(
        RiveFileSource.RawRes.from(R.raw.blocky_dog_rating_anim_new),
        riveWorkerOrNull
    )

    // All three states render into the same modifier, so the 340 dp slot keeps its size while
    // loading, on error and once loaded.
    when (fileResult) {
        is Result.Loading -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
        is Result.Error -> {
            // A failed load falls back to the same image used when the worker is missing.
            Timber.e(fileResult.throwable, "Failed to load Rive file")
            Image(
                painter = painterResource(R.drawable.blocker_dog_with_logo),
                contentDescription = null,
                modifier = modifier
            )
        }
        is Result.Success -> {
            val riveFile = fileResult.value
            // The artboard, state machine and view model instance are each remembered from the
            // loaded file and handed together to the Rive view.
            val artboard = rememberArtboard(riveFile)

            // Use the "Ratings" state machine defined in the Rive file
            val stateMachine = rememberStateMachine(artboard, "Ratings")

            // Grab the data-bound view model instance for firing trigger inputs
            val viewModelInstance = rememberViewModelInstance(
                riveFile,
                ViewModelSource.Named("Ratings").defaultInstance()
            )

            // Fire trigger whenever [rating] changes (and rating > 0)
            var previousRating by remember { mutableIntStateOf(0) }

            // previousRating starts at 0, so the first composition fires "happy" for the initial
            // rating of 5. If the rating changes within 50 ms, the pending trigger is cancelled,
            // so only the latest rating fires. Example: 2 then 4 quickly sets previousRating to 2,
            // cancels, then sets it to 4 and fires only "happy".
            LaunchedEffect(rating) {
                if (rating > 0 && rating != previousRating) {
                    previousRating = rating
                    // Short pause before firing the trigger
                    delay(50.milliseconds)
                    // Ratings 1..3 fire "sad" and 4..5 fire "happy"; a change within the same
                    // band, such as 2 to 3, fires the same trigger again.
                    if (rating <= 3) {
                        viewModelInstance.fireTrigger("sad")
                    } else {
                        viewModelInstance.fireTrigger("happy")
                    }
                }
            }

            // Offscreen compositing draws the animation into its own layer. Fit.Cover fills the
            // slot anchored at the top centre, so any vertical overflow is cut at the bottom.
            Rive(
                file = riveFile,
                modifier = modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModelInstance,
                fit = Fit.Cover(RiveAlignment.TopCenter)
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Review text field
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Multi-line text field for the optional review.
 * Has a white rounded-corner background with a light border.
 */
@Composable
private fun RatingReviewTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A controlled field: every keystroke goes through onValueChange to the parent's state and
    // returns as text. The padding comes after the background and border, so it sits inside the
    // rounded outline.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white), RoundedCornerShape(20.dp))
            .border(
                1.dp,
                colorResource(R.color.blocker_text_desc_color).copy(alpha = 0.4f),
                RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 18.dp, vertical = 14.dp),
        textStyle = TextStyle(
            color = colorResource(R.color.blocker_title_text_color),
            fontSize = 16.sp,
            fontFamily = blocker_medium
        ),
        cursorBrush = SolidColor(colorResource(R.color.blocker_title_text_color)),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
            ) {
                // The placeholder shows only while text is empty. A minimum of 80 dp plus 28 dp of
                // vertical padding gives 108 dp, which fits the 110 dp review box at full
                // progress.
                if (text.isEmpty()) {
                    Text(
                        text = stringResource(R.string.rating_screen_review_text),
                        color = colorResource(R.color.blocker_title_text_color).copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        fontFamily = blocker_medium
                    )
                }
                // The decoration box must call innerTextField for the editable text and cursor to
                // appear; it is drawn over the placeholder in the same box.
                innerTextField()
            }
        }
    )
}
