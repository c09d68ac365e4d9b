/*
 * Draws the full-screen setting-up view: a Rive animation above a bold title and a centred
 * description whose middle phrase is bold. SettingUpDashboardScreen flips a remembered flag after
 * its first composition, and that drives a 600 ms float animation from 0 to 1. applyFadeLayer
 * turns that value into the alpha of the content column, so everything fades in together.
 * createRiveView builds the animation view once, and configureRiveView sets how it is scaled and
 * placed.
 */
@file:JvmName("SettingUpDashboardActivityKt")

package com.obmefen.blocker.sign_in

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import app.rive.runtime.kotlin.core.Fit
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme

/**
 * Built once when the file loads and shared by every composition, rather than rebuilt on each
 * recomposition.
 */
private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

@Composable
fun SettingUpDashboardScreen() {
    // Starts false so the first frame is drawn at alpha 0. It is remembered so that recomposition
    // does not reset it.
    val isVisible = remember { mutableStateOf(false) }
    val animDuration = 600

    // Animates toward 1 once isVisible flips, going from 0 at the first frame to 1 after 600 ms.
    // If the flag started true, the value would begin at 1 and never animate.
    val screenAnimProgress by animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = animDuration),
        label = "ScreenFadeIn"
    )

    // Runs once after the first composition, so this change from false to true is what starts the
    // fade.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    val titleColor = BlockerTheme.colors.blocker_title_text_color

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                BlockerTheme.colors.background_color_dark
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize().graphicsLayer {
                // Reading the progress inside the graphicsLayer block means each animation frame
                // updates only the layer's alpha and does not recompose the column.
                applyFadeLayer(screenAnimProgress, this)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs once to create the native view. Update runs after it, and again
            // only if state it reads changes, and it reads none.
            AndroidView(
                factory = { ctx -> createRiveView(ctx) },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(300.dp),
                update = { riveAnimationView ->
                    configureRiveView(riveAnimationView)
                }
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(R.string.setting_up_dashboard_title),
                color = titleColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center,
                lineHeight = 36.sp

            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.setting_up_dashboard_desc_prefix))
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = blocker_bold
                        )
                    ) {
                        // The added spaces separate the bold phrase from the prefix and suffix,
                        // and they are themselves styled bold.
                        append(" ${stringResource(R.string.setting_up_dashboard_desc_middle)} ")
                    }
                    append(stringResource(R.string.setting_up_dashboard_desc_suffix))
                },
                modifier = Modifier.padding(horizontal = 40.dp),
                color = titleColor,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        }
    }
}

// Fades the whole content in along with the animation progress
private fun applyFadeLayer(screenAnimProgress: Float, layerScope: GraphicsLayerScope) {
    layerScope.alpha = screenAnimProgress
}

private fun createRiveView(ctx: Context): RiveAnimationView {
    return RiveAnimationView(ctx).apply {
        setRiveResource(R.raw.dog_setting_up_dashboard_anim)
        // Starts the state machine named SettingUp rather than a plain animation, and does so
        // while the view is being built.
        play("SettingUp", isStateMachine = true)
    }
}

private fun configureRiveView(riveAnimationView: RiveAnimationView) {
    // CONTAIN scales the artboard to fit inside the 300 dp tall box without cropping, and CENTER
    // centres it in any space left over.
    riveAnimationView.fit = Fit.CONTAIN
    riveAnimationView.alignment = RiveAlignment.CENTER
}
