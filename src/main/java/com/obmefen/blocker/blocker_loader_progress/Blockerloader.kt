/*
 * Shows a loading screen that blocks the UI while isLoading is true. BlockerLoader decides whether
 * to wrap the content in a full-screen dialog or draw it in place. BlockerLoaderContent stacks the
 * animation above the optional text lines, and BlockerLoaderRive loads the raw Rive file on a
 * worker and plays its state machine. The JvmName annotation fixes the generated JVM class name as
 * BlockerloaderKt, so Java code reaches these functions through that class.
 */
@file:JvmName("BlockerloaderKt")

package com.obmefen.blocker.blocker_loader_progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import com.blocking.sites.R
import timber.log.Timber

/*
 * A loader screen with a Rive animation and optional title and subtitle, drawn in a dialog or
 * inline.
 */

/** Nothing is drawn while isLoading is false. The dialog cannot be dismissed by the user. */
@Composable
fun BlockerLoader(
    isLoading: Boolean,
    titleText: String = "",
    subtitleText: String = "",
    showInDialog: Boolean = true,
    backgroundColor: Color = Color.Black.copy(alpha = 0.3f)
) {
    // Returning early takes the loader out of composition, so an open dialog closes and anything
    // remembered by the children below is dropped with it.
    if (!isLoading) return
    if (showInDialog) {
        // usePlatformDefaultWidth = false lets the dialog window span the whole screen width, so
        // fillMaxSize and the dimming background cover everything; the empty onDismissRequest
        // ignores any dismiss event.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
        ) {
            // Both branches use the same full-size modifier, so the default background of 30%
            // black dims whatever lies behind, in a dialog or inline.
            BlockerLoaderContent(titleText, subtitleText, Modifier.fillMaxSize().background(backgroundColor))
        }
    } else {
        BlockerLoaderContent(titleText, subtitleText, Modifier.fillMaxSize().background(backgroundColor))
    }
}

/** A full-width box of 55% height holds the animation, then the title and subtitle when non-empty. */
@Composable
private fun BlockerLoaderContent(titleText: String, subtitleText: String, modifier: Modifier = Modifier) {
    // Both text lines use the blocker_medium font resource.
    val fontFamily = FontFamily(Font(R.font.blocker_medium))
    // The stack is centred vertically, so with short text the animation and labels sit together in
    // the middle of the screen.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // fillMaxHeight(0.55f) takes 55% of the height the column offers; on an 800dp screen that
        // is 440dp, leaving 360dp for the spacers and text.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.55f)) {
            BlockerLoaderRive(Modifier.fillMaxSize())
        }
        if (titleText.isNotEmpty()) {
            // Padding of 10dp on each side of an empty spacer makes a 20dp vertical gap above the
            // title.
            Spacer(modifier = Modifier.padding(10.dp))
            // Positional arguments are text, modifier, colour and a 16sp size; the 32dp side
            // padding keeps wrapped lines off the screen edges.
            Text(titleText, Modifier.padding(horizontal = 32.dp), colorResource(R.color.blocker_title_text_color), 16.sp, fontFamily = fontFamily, textAlign = TextAlign.Center)
        }
        if (subtitleText.isNotEmpty()) {
            Spacer(modifier = Modifier.padding(10.dp))
            // The subtitle uses the same colour, size and font as the title, so the two differ
            // only in order.
            Text(subtitleText, Modifier.padding(horizontal = 32.dp), colorResource(R.color.blocker_title_text_color), 16.sp, fontFamily = fontFamily, textAlign = TextAlign.Center)
        }
    }
}

/** Plays the "Loader" state machine from blocky_dog_loader_anim; nothing is drawn without a worker. */
@Composable
private fun BlockerLoaderRive(modifier: Modifier) {
    // Remembered so the same state object lives across recompositions; it is handed to
    // rememberRiveWorkerOrNull and read in the log line when no worker comes back.
    val workerError = remember { mutableStateOf<Throwable?>(null) }
    // Without a worker the function returns before touching the file, so nothing is drawn; the
    // error log repeats on each recomposition while the worker stays null.
    val worker = rememberRiveWorkerOrNull(workerError) ?: run {
        Timber.e("Rive worker unavailable: ${workerError.value}")
        return
    }
    // While the file is loading, or after a load error, nothing is drawn and the box above stays
    // empty; only a successful load reaches the animation.
    when (val result = rememberRiveFile(RiveFileSource.RawRes.from(R.raw.blocky_dog_loader_anim), worker)) {
        is Result.Loading -> Unit
        is Result.Error -> Timber.w("Failed to load loader animation: ${result.throwable}")
        is Result.Success -> {
            // The artboard comes from the loaded file, and the state machine must be named exactly
            // "Loader" in that file.
            val artboard = rememberArtboard(result.value)
            Rive(result.value, modifier, artboard = artboard, stateMachine = rememberStateMachine(artboard, "Loader"))
        }
    }
}
