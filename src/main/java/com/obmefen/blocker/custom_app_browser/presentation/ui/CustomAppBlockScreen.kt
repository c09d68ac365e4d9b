/*
 * Shows the screen that appears when a blocked app is opened: it names the app and offers to open
 * it through CustomAppBrowserLauncher or to close. CustomAppBlockScreen reports the block to the
 * view model once per package and name, then waits for the view model's uiState to carry a site.
 * Only then does it pass a resolved name and the site's key to CustomAppBlockContent. That
 * composable holds only animation state and runs a staggered entrance for the icon, title, body
 * and buttons, plus an endless gentle pulse on the icon.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.custom_app_browser.presentation.viewmodel.CustomAppBlockViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the block screen; the view model defaults to one supplied by Koin, so callers
 * usually pass only the package, the app name and a close callback.
 */
@Composable
fun CustomAppBlockScreen(
    packageName: String,
    appName: String,
    onClose: () -> Unit,
    viewModel: CustomAppBlockViewModel = koinViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on both names, so the report runs again only when the package or the name changes, not
    // on every recomposition.
    LaunchedEffect(packageName, appName) {
        viewModel.onAppBlocked(packageName, appName)
    }
    // Nothing is drawn while the state has no site; the composable returns early and recomposes
    // once one arrives.
    val site = uiState.site ?: return
    // A blank name from the state, whether empty or only spaces, falls back to the site's label,
    // so the texts below never show an empty app name.
    val resolvedName = uiState.appName.ifBlank { site.label }
    CustomAppBlockContent(
        resolvedName = resolvedName,
        imageKey = site.key,
        onClose = onClose,
    )
}

/**
 * Stateless apart from animations, so previews can render it without a view model.
 */
@Composable
private fun CustomAppBlockContent(
    resolvedName: String,
    imageKey: String,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Starts false so each animateFloatAsState below begins at its hidden value; flipping it in
    // the effect after the first composition is what makes the entrance animate instead of
    // appearing already finished.
    var entered by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { entered = true }
    // A damping ratio below 1 lets the icon grow past full size and settle back, a small bounce
    // from 0.7.
    val iconScale by animateFloatAsState(
        targetValue = if (entered) 1f else 0.7f,
        animationSpec = spring(dampingRatio = 0.52f, stiffness = 200f),
        label = "iconScale"
    )
    val iconAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(durationMillis = 260, easing = FastOutSlowInEasing),
        label = "iconAlpha"
    )
    // The delays stagger the entrance: the icon fades over 0–260 ms, the title over 110–490 ms and
    // the body over 190–570 ms.
    val titleAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(durationMillis = 380, delayMillis = 110, easing = FastOutSlowInEasing),
        label = "titleProgress"
    )
    val bodyAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = tween(durationMillis = 380, delayMillis = 190, easing = FastOutSlowInEasing),
        label = "bodyProgress"
    )
    // A spring with no delay, so the buttons start rising together with the icon.
    val buttonsAlpha by animateFloatAsState(
        targetValue = if (entered) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.78f, stiffness = 400f),
        label = "buttonsProgress"
    )

    val breathe = rememberInfiniteTransition(label = "idle")
    // Runs from 0 to 1 over 2600 ms and back again, so one full pulse takes 5200 ms and never
    // stops while the screen is shown.
    val breatheOffset by breathe.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2600, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "breath"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 24.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.blocker_dog_with_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .graphicsLayer {
                        alpha = iconAlpha
                        // Slight breathing pulse on top of the entrance scale
                        val scale = (breatheOffset * 0.012f + 1f) * iconScale
                        scaleX = scale
                        scaleY = scale
                        // Multiplying by density turns 6 dp into pixels; at the pulse peak the
                        // icon sits 6 dp higher.
                        translationY = -(density * 6f) * breatheOffset
                    }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.custom_app_block_title, resolvedName),
                modifier = Modifier
                    .graphicsLayer {
                        alpha = titleAlpha
                        // The title slides up into place as it fades in; at titleAlpha 0.5 it is
                        // still 8 dp below its resting position.
                        translationY = density * 16f * (1f - titleAlpha)
                    },
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 26.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.custom_app_block_desc, resolvedName),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .graphicsLayer {
                        alpha = bodyAlpha
                        translationY = density * 14f * (1f - bodyAlpha)
                    },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
        }

        // Anchored to the bottom of the Box apart from the centred column, with its own larger 40
        // dp slide-in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 26.dp)
                .graphicsLayer {
                    alpha = buttonsAlpha
                    translationY = density * 40f * (1f - buttonsAlpha)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The app is opened before onClose runs, so the launch is already started when the
            // caller dismisses this screen.
            BlockerBlueButton(
                text = stringResource(R.string.custom_app_block_open, resolvedName),
                containerColor = colorResource(R.color.blocker_button_color),
                onClick = {
                    CustomAppBrowserLauncher.INSTANCE.open(context, imageKey)
                    onClose()
                },
                enabled = true,
                widthFraction = 1f,
                heightFraction = 0.085f
            )
            // Closes without opening anything; it shares the width and height fractions of the
            // button above so the two match.
            BlockerBorderButton(
                text = stringResource(R.string.close),
                borderColor = MaterialTheme.colorScheme.onPrimaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                onClick = onClose,
                widthFraction = 1f,
                heightFraction = 0.085f
            )
        }
    }
}

/**
 * Built once at file level and shared by every composition, not rebuilt on recomposition.
 */
private val blocker_bold = FontFamily(
    Font(R.font.blocker_bold)
)

private val blocker_medium = FontFamily(
    Font(R.font.blocker_medium)
)

/**
 * Previews call the content directly with fixed values, so neither the view model nor Koin is
 * needed to render them.
 */
@Preview
@Composable
private fun CustomAppBlockScreenPreview() {
    BlockerTheme {
        CustomAppBlockContent(
            resolvedName = "X",
            imageKey = "x",
            onClose = {}
        )
    }
}

@Preview
@Composable
private fun CustomAppBlockScreenPreviewDark() {
    BlockerTheme {
        CustomAppBlockContent(
            resolvedName = "Instagram",
            imageKey = "instagram",
            onClose = {}
        )
    }
}
