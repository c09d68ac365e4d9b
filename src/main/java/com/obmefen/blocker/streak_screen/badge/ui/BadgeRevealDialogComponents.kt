/*
 * Shows a full-screen dialog that plays a Rive badge-reveal animation for a streak and then lets
 * the user claim the badge. The content composable loads the .riv bytes from the cache directory
 * or downloads them, then hands them to BadgeRiveAnimation, which picks the box material and badge
 * enums from the day count. A tap button appears after a delay; tapping it fires the Rive "open"
 * trigger and starts a timed fade-in of title, description and claim button. Claiming calls
 * StreakBadgeViewModel.claimBadge, and the dialog closes only when uiState later turns Success
 * while a claim is in progress.
 */
package com.obmefen.blocker.streak_screen.badge.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.rive.Alignment as RiveAlignment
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
import com.obmefen.blocker.blocker_loader_progress.BlockerLoader
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.streak_screen.badge.AchievementHelper
import com.obmefen.blocker.utils.ToastHelper
import com.obmefen.blocker.streak_screen.badge.BadgeUiState
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber
import java.io.File

/**
 * Preview with 10 streak days, so the box material resolves to "bronze" and the badge number falls
 * back to "0Days".
 */
@Preview
@Composable
fun BadgeAchievedDialogPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        StreakBadgeDialogContent(10, "1", onDismiss = {})
    }
}

/**
 * Maps a streak length to the string value of the Rive "badgeNumber" enum; only the exact day
 * counts listed match, so 7 gives "7Days" while 8 or 10 give "0Days".
 */
private fun badgeNumberEnumForDays(value: Int): String {
    return when(value) {
        2 -> "2Days"
        7 -> "7Days"
        31 -> "31Days"
        45 -> "45Days"
        55 -> "55Days"
        78 -> "78Days"
        84 -> "84Days"
        99 -> "99Days"
        105 -> "105Days"
        120 -> "120Days"
        130 -> "130Days"
        143 -> "143Days"
        155 -> "155Days"
        169 -> "169Days"
        185 -> "185Days"
        else -> "0Days"
    }
}

/**
 * Maps a streak length to the Rive "boxMat" enum by range: 31 gives "bronze", 99 gives "silver"
 * and 150 gives "gold". Any value outside the three ranges, such as 60, 185 or 0, falls to
 * "diamond".
 */
private fun boxMatForDays(streakDays: Int): String {
    return when (streakDays) {
        in 2..55 -> "bronze"
        in 78..120 -> "silver"
        in 130..169 -> "gold"
        else -> "diamond"
    }
}

/**
 * Renders the animation from raw .riv bytes, showing a spinner while the file parses and nothing
 * on a parse error; fireOpenTrigger turning true sets the badge number and plays the reveal.
 */
@Composable
fun BadgeRiveAnimation(riveFileBytes: ByteArray, streakDays: Int, fireOpenTrigger: Boolean, modifier: Modifier = Modifier) {
    // When no Rive worker can be created, the function logs and returns early, so nothing is drawn
    // in its place.
    val commandQueue = rememberRiveWorkerOrNull(remember { mutableStateOf<Throwable?>(null) }) ?: run {
        Timber.w("Rive worker unavailable")
        return
    }
    
    val file = rememberRiveFile(RiveFileSource.Bytes(riveFileBytes), commandQueue)
    
    // Result is the Rive loading state, and each state draws differently; the Error branch only
    // logs, leaving the area empty.
    when (val f = file) {
        is Result.Loading -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        }
        is Result.Error -> {
            Timber.e(f.throwable.toString())
        }
        is Result.Success -> {
            val artboard = rememberArtboard(f.value)
            // The state machine name "Reveal" and the view model name "ViewModel1" must match
            // names inside the .riv file, and the enum and trigger names set below must exist on
            // that view model.
            val stateMachine = rememberStateMachine(artboard, "Reveal")
            val viewModelInstance = rememberViewModelInstance(
                f.value,
                ViewModelSource.Named("ViewModel1").defaultInstance()
            )
            val boxMat = boxMatForDays(streakDays)
            // The box material is set on the view model before the Rive call below, so the closed
            // box already shows the tier that matches streakDays.
            viewModelInstance.setEnum("boxMat", boxMat)

            Rive(
                file = f.value,
                modifier = modifier,
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModelInstance,
                fit = Fit.Contain(RiveAlignment.Center)
            )
            
            // Keyed on fireOpenTrigger, so the effect reruns when the tap flips it; while it is
            // false the body does nothing, which keeps the box closed until the user taps.
            LaunchedEffect(fireOpenTrigger, viewModelInstance) {
                if (fireOpenTrigger) {
                    try {
                        val badgeNumberString = badgeNumberEnumForDays(streakDays)
                        // The badge enum is set before the "open" trigger fires, so the revealed
                        // badge matches the streak; failures from either call are logged rather
                        // than thrown.
                        viewModelInstance.setEnum("badgeNumber", badgeNumberString)
                        Timber.tag("BadgeRive").w("badge number set")
                        viewModelInstance.fireTrigger("open")
                        Timber.tag("BadgeRive").w("trigger fired")
                    } catch (e: Exception) {
                        Timber.e(e.toString())
                    }
                }
            }
        }
    }
}

/**
 * Wraps the content in a Dialog whose dismiss request is empty, so back presses and outside taps
 * do not close it; onDismiss is reached only through a successful claim.
 */
@Composable
fun StreakBadgeDialog(
    day: Int,
    nextAchievementDays: String,
    onDismiss: (claimed: Boolean) -> Unit
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            StreakBadgeDialogContent(day, nextAchievementDays, onDismiss)
        }
    }
}

@Composable
fun StreakBadgeDialogContent(
    streakDays: Int,
    nextBadgeTitle: String,
    onDismiss: (claimed: Boolean) -> Unit
) {

    val context = LocalContext.current
    // The view model comes from Koin; its uiState reports the result of claimBadge back to this
    // screen.
    val viewModel: StreakBadgeViewModel = koinViewModel()

    val uiState by viewModel.uiState.collectAsState()

    val mediumFont = FontFamily(
        Font(R.font.blocker_medium)
    )
    val boldFont = FontFamily(
        Font(R.font.blocker_bold)
    )

    // riveBytes and downloadError together choose between spinner, error text and animation in the
    // Box below.
    var riveBytes by remember { mutableStateOf<ByteArray?>(null) }
    var downloadError by remember { mutableStateOf(false) }

    // The animation file is cached after the first download
    LaunchedEffect(context) {
        // File reads and the blocking OkHttp execute call run on the IO dispatcher so they stay
        // off the main thread.
        withContext(Dispatchers.IO) {
            try {
                val file = File(context.cacheDir, "badge_reveal.riv")
                if (file.exists()) {
                    riveBytes = file.readBytes()
                    Timber.tag("BadgeRive").w("loaded from cache")
                } else {
                    // Download using OkHttp
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("https://cdn.app.example/badge_reveal.riv")
                        .build()

                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        val bytes = response.body?.bytes()
                        if (bytes != null) {
                            // The bytes go to a .tmp file that is then renamed, so the cache path
                            // never holds a half-written file that the exists() check would later
                            // accept as complete.
                            val tmpFile = File(context.cacheDir, "badge_reveal.riv.tmp")
                            tmpFile.writeBytes(bytes)
                            tmpFile.renameTo(file)
                            riveBytes = bytes
                            Timber.tag("BadgeRive").w("downloaded")
                        }
                    } else {
                        // A non-success HTTP status sets the error flag; a success with a null
                        // body sets neither flag, so the spinner stays.
                        downloadError = true
                    }
                    response.close()
                }
            } catch (e: Exception) {
                Timber.e("Failed to load badge animation")
                // Any exception during the cache read or the download shows the failure text
                // instead of the spinner.
                downloadError = true
            }
        }
    }

    // isClaimingInProgress blocks repeat claims, switches the button label and drives
    // BlockerLoader; the visibility flags below stage the reveal.
    var isClaimingInProgress by remember { mutableStateOf(false) }
    var isButtonVisible by remember { mutableStateOf(false) }
    var userTapedOnTopToOpen by remember { mutableStateOf(false) }
    var isTitleVisible by remember { mutableStateOf(false) }
    var isDescVisible by remember { mutableStateOf(false) }
    var isNextVisible by remember { mutableStateOf(false) }


    // Reruns on every new uiState, but acts only while a claim started here is pending, so states
    // that arrive with no claim in progress are ignored.
    LaunchedEffect(uiState) {
        if (isClaimingInProgress) {
            if (uiState is BadgeUiState.Success) {
                ToastHelper.showShort(R.string.badge_claimed_successfully_text)
                onDismiss(true)
            } else if (uiState is BadgeUiState.Error) {
               Toast.makeText(
                    context,
                   (uiState as BadgeUiState.Error).message,
                    Toast.LENGTH_SHORT
                ).show()
                // After an error the flag is reset, so the claim button works again and the user
                // can retry.
                isClaimingInProgress = false
            }
        }
    }

    // The "tap to open" button appears 3000 ms after the content is first composed.
    LaunchedEffect(Unit) {
        delay(3000)
        isButtonVisible = true
    }

    // After the tap, the title shows at 3000 ms, the description at 3600 ms, and the next-badge
    // line with the claim button at 4200 ms, giving the animation time to open first.
    LaunchedEffect(userTapedOnTopToOpen) {
        if(userTapedOnTopToOpen){
            Timber.tag("BadgeRive").w("tapped: $userTapedOnTopToOpen")
            delay(3000)
            isTitleVisible = true
            delay(600)
            isDescVisible = true
            delay(600)
            isNextVisible = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_color_dark))
    ) {
        // The order of branches means the animation is reached only when there is no error and
        // riveBytes is set, which is what makes the !! below hold.
        if (riveBytes == null && !downloadError) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (downloadError) {
            Text(
                text = stringResource(R.string.failed_to_load_animation_text),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        } else {
            BadgeRiveAnimation(riveBytes!!, streakDays, userTapedOnTopToOpen, Modifier.fillMaxSize())
        }

       // The reveal panel and the tap button are never shown together; the panel takes the bottom
       // 40% of the screen once the user has tapped.
       if(userTapedOnTopToOpen){
           Box(
               modifier = Modifier
                   .fillMaxWidth()
                   .align(Alignment.BottomCenter)
                   .fillMaxHeight(0.4f)
           ) {
               Column(
                   modifier = Modifier
                       .fillMaxWidth()
                       .fillMaxHeight()
                       .padding(horizontal = 32.dp),
                   horizontalAlignment = Alignment.CenterHorizontally
               ) {
                   // The text column takes the height left over and scrolls, so long messages
                   // never push the claim button out of the panel.
                   Column(
                       modifier = Modifier
                           .fillMaxWidth()
                           .weight(1f)
                           .verticalScroll(rememberScrollState()),
                       horizontalAlignment = Alignment.CenterHorizontally
                   ) {
                       Spacer(Modifier.height(20.dp))

                       Box(
                           modifier = Modifier
                               .fillMaxWidth()
                               .wrapContentHeight(),
                           contentAlignment = Alignment.Center
                       ) {
                           androidx.compose.animation.AnimatedVisibility(isTitleVisible, enter = fadeIn(animationSpec = tween(800))) {
                               Text(
                                   text = stringResource(R.string.day_streak_text, streakDays),
                                   color = colorResource(R.color.blocker_title_text_color),
                                   fontSize = 32.sp,
                                   fontFamily = boldFont,
                                   textAlign = TextAlign.Center
                               )
                           }
                       }

                       Spacer(Modifier.height(12.dp))

                       Box(
                           modifier = Modifier
                               .fillMaxWidth()
                               .wrapContentHeight(),
                           contentAlignment = Alignment.Center
                       ) {
                           androidx.compose.animation.AnimatedVisibility(isDescVisible, enter = fadeIn(animationSpec = tween(800))) {
                               Text(
                                   buildAnnotatedString {
                                       withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                           append(stringResource(R.string.congratulations_text) + " ")
                                       }
                                       // The text reads as congratulations, the earning phrase, a
                                       // line break, the bold badge title from AchievementHelper,
                                       // a blank line, and then the motivational message for
                                       // streakDays.
                                       append(" " + stringResource(R.string.on_earning_the_text) + " ")
                                       append("\n")
                                       withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                           append(AchievementHelper.getTitleForStreak(streakDays) + " badge!")
                                       }
                                       append("\n\n")
                                       append(AchievementHelper.getMotivationalMessage(streakDays))
                                   },
                                   color = colorResource(R.color.blocker_title_text_color),
                                   fontSize = 18.sp,
                                   fontFamily = mediumFont,
                                   textAlign = TextAlign.Center
                               )
                           }
                       }

                       Spacer(Modifier.height(12.dp))

                       Box(
                           modifier = Modifier
                               .fillMaxWidth()
                               .wrapContentHeight(),
                           contentAlignment = Alignment.Center
                       ) {
                           androidx.compose.animation.AnimatedVisibility(isNextVisible, enter = fadeIn(animationSpec = tween(800))) {
                               Text(
                                   text = stringResource(R.string.next_badge_in_days_text, nextBadgeTitle),
                                   color = colorResource(R.color.blocker_title_text_color),
                                   fontSize = 18.sp,
                                   fontFamily = mediumFont,
                                   textAlign = TextAlign.Center
                               )
                           }
                       }

                       Spacer(Modifier.height(12.dp))
                   }

                   // The claim button shares the next-badge line's flag, so both fade in together
                   // at the last reveal step.
                   AnimatedVisibility(isNextVisible, enter = fadeIn(animationSpec = tween(800))) {
                       BlockerBlueButton(
                           text = if (isClaimingInProgress) stringResource(R.string.claiming_text) else stringResource(R.string.claim_badge_text),
                           onClick = {
                               if (!isClaimingInProgress) {
                                   // The flag is set before calling claimBadge, so the uiState
                                   // effect above treats the next Success or Error as the result
                                   // of this claim.
                                   isClaimingInProgress = true
                                   viewModel.claimBadge(streakDays)
                               }
                           }
                       )
                   }
                   Spacer(Modifier.height(40.dp))
               }
           }
       }

       // The tap button is removed as soon as it is tapped, so the open trigger can only fire
       // once.
       if (!userTapedOnTopToOpen) {
           Box(
               modifier = Modifier
                   .fillMaxSize()
                   .padding(bottom = 60.dp),
               contentAlignment = Alignment.BottomCenter
           ) {
               AnimatedVisibility(
                   isButtonVisible,
                   enter = fadeIn(animationSpec = tween(800)),
                   exit = fadeOut(animationSpec = tween(500))
               ) {
                   BlockerBlueButton(
                       onClick = {
                           userTapedOnTopToOpen = true
                       },
                       text = stringResource(R.string.tap_to_open_text)
                   )
               }
           }
       }

        // BlockerLoader is composed on top of everything else and receives isClaimingInProgress,
        // the claiming and please-wait texts, and white as its color.
        BlockerLoader(
            isClaimingInProgress,
            stringResource(R.string.claiming_your_badge_text), stringResource(R.string.please_wait_text),
            false,
            colorResource(R.color.white)
        )

    }
}
