/*
 * Shows a two-step full-screen dialog for a CustomAppSite: a Replace step, whose main button needs
 * several permissions before it works, and a SignIn step. CustomAppReplaceHost puts
 * CustomAppReplaceScreen inside a Dialog and passes the sign-in and dismiss callbacks through a
 * sheet motion object. The step always comes from the caller, and nothing here changes it. One
 * arrival clock staggers the mark, the note and the buttons as the screen opens. AppMark, WaveText
 * and StepAction each animate their own part when the step changes, and replaceReady re-reads the
 * permissions on every resume.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.compose_components_settings.BlockerBorderButton
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite
import com.obmefen.blocker.permission_screen.domain.usage_stats.CheckPermissionsUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Length of the button cross-fade in StepAction; the incoming content waits ACTION_WAIT_MS before
 * it starts, so the two fades overlap for 160 ms.
 */
private const val ACTION_TURN_MS = 420
private const val ACTION_WAIT_MS = 260
private const val ARRIVAL_FADE_MS = 300
private const val ARRIVAL_STAGGER_MS = 110
/**
 * 2 * 110 + 300 = 520 ms, the moment the third row (index 2) finishes its own 300 ms window in
 * share.
 */
private const val ARRIVAL_TOTAL_MS = 2 * ARRIVAL_STAGGER_MS + ARRIVAL_FADE_MS
private const val BUTTON_WAKE_MS = 260
/**
 * Duration of the icon-to-outline handover in AppMark, run in both directions.
 */
private const val REPLACE_MS = 1500
/**
 * Width of the soft mask edge in waved, as a fraction of the text box diagonal.
 */
private const val WAVE_BAND = 0.55f
private const val WAVE_MS = 980

private val blocker_bold = FontFamily(Font(R.font.blocker_bold))
private val blocker_medium = FontFamily(Font(R.font.blocker_medium))

private val MARK_SIZE = 86.dp

/**
 * MARK_SPREAD, MARK_SPREAD_OUTLINE and MARK_CENTRING only work as sums. The icon starts at 30 - 50
 * = -20 dp and the outline at 30 + (-10) = 20 dp, so the two sit 40 dp apart before they meet in
 * the centre.
 */
private val MARK_SPREAD = 50.dp

private val MARK_SPREAD_OUTLINE = (-10).dp

private val MARK_CENTRING = 30.dp

/**
 * Peak upward lift of the outline, reached halfway through the handover.
 */
private val MARK_ARC = 10.dp

private val CHECK_SIZE = 22.dp

/**
 * Used for both the clip and the border of ReplaceNote, so the outline follows the clipped
 * corners.
 */
private val NOTE_SHAPE = RoundedCornerShape(22.dp)

private val WAVE_RISE = 7.dp

@Composable
fun CustomAppReplaceHost(
	site: CustomAppSite,
	step: CustomAppReplaceStep,
	onReplace: () -> Unit,
	onSignIn: () -> Unit,
	onDismiss: () -> Unit,
	onOpenSettings: () -> Unit = {},
) {
	val scope = rememberCoroutineScope()
	val motion = rememberCustomAppSheetMotion(scope)
	// usePlatformDefaultWidth = false lets the content span the full width. decorFitsSystemWindows
	// = false lets it draw under the system bars, which is why the screen pads itself with the
	// systemBars insets.
	Dialog(
		onDismissRequest = motion.leaving(onDismiss),
		properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
	) {
		CustomAppDialogChrome()
		// Runs once, when the dialog content first composes.
		LaunchedEffect(Unit) {
			motion.enter()
		}
		// Only the sign-in and dismiss callbacks are passed through motion.leaving. onReplace and
		// onOpenSettings reach the screen unwrapped.
		CustomAppReplaceScreen(
			site,
			step,
			onReplace,
			motion.leaving(onSignIn),
			motion.leaving(onDismiss),
			Modifier.customAppScreenMotion(motion),
			onOpenSettings,
		)
	}
}

@Composable
internal fun CustomAppReplaceScreen(
	site: CustomAppSite,
	step: CustomAppReplaceStep,
	onReplace: () -> Unit,
	onSignIn: () -> Unit,
	onDismiss: () -> Unit,
	modifier: Modifier = Modifier,
	onOpenSettings: () -> Unit = {},
) {
	val buttonColor = colorResource(R.color.blocker_button_color)
	// Recomputed on every resume, so leaving for the settings screen and coming back can enable
	// the replace button without the caller doing anything.
	val permissionsReady = replaceReady()

	// Arrival progress runs in milliseconds so the rows below can be staggered.
	val arrival = remember { Animatable(0f) }
	LaunchedEffect(Unit) {
		// The target and the duration are both 520, and the easing is linear, so arrival.value
		// equals the milliseconds elapsed. share can then compare it directly against per-row
		// start times.
		arrival.animateTo(ARRIVAL_TOTAL_MS.toFloat(), tween(ARRIVAL_TOTAL_MS, easing = LinearEasing))
	}

	Column(
		modifier
			.fillMaxSize()
			.background(colorResource(R.color.background_color_dark))
			.windowInsetsPadding(WindowInsets.systemBars)
			.padding(horizontal = 24.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// This and the weighted spacer below share the free height equally, keeping the mark and
		// text block centred above the notes and buttons.
		Spacer(modifier = Modifier.weight(1f))
		// Index 0 rises during 0–300 ms and does not fade, because AppMark fades its own icon in.
		AppMark(site, step, Modifier.rising(arrival, 0))
		Spacer(modifier = Modifier.height(28.dp))

		// The new text appears after 1 ms, and WaveText's mask does the actual reveal, while the
		// old text fades out over 140 ms. The size springs between the two heights without
		// clipping, so the 7 dp rise is not cut off.
		AnimatedContent(
			targetState = step,
			transitionSpec = {
				(fadeIn(tween(1)) togetherWith fadeOut(tween(140)))
					.using(SizeTransform(clip = false) { _, _ -> spring(dampingRatio = 0.9f, stiffness = 400f) })
			},
			label = "replaceStep",
		) { target ->
			Column(horizontalAlignment = Alignment.CenterHorizontally) {
				// The lambda uses target, not step, so the outgoing copy keeps its old text while
				// it fades.
				WaveText(
					text =
						when (target) {
							CustomAppReplaceStep.Replace ->
								stringResource(R.string.custom_app_replace_title, site.shortLabel)
							CustomAppReplaceStep.SignIn -> stringResource(R.string.custom_app_sign_in_title)
						},
					color = colorResource(R.color.blocker_title_text_color),
					fontSize = 24.sp,
					fontFamily = blocker_bold,
				)
				Spacer(modifier = Modifier.height(14.dp))
				// Starts 200 ms after the title, so the body's wave trails the heading's.
				WaveText(
					text =
						when (target) {
							CustomAppReplaceStep.Replace ->
								stringResource(R.string.custom_app_replace_body, site.shortLabel)
							CustomAppReplaceStep.SignIn ->
								stringResource(R.string.custom_app_sign_in_body, site.shortLabel)
						},
					color = colorResource(R.color.blocker_title_text_color).copy(alpha = 0.65f),
					fontSize = 14.sp,
					fontFamily = blocker_medium,
					modifier = Modifier.padding(horizontal = 30.dp),
					delay_ms = 200,
				)
			}
		}
		Spacer(modifier = Modifier.weight(1f))

		// The expand starts at once, but the fade-in waits 120 ms, so the space opens before the
		// card shows.
		AnimatedVisibility(
			visible = step == CustomAppReplaceStep.Replace,
			enter = fadeIn(tween(240, 120)) + expandVertically(spring(dampingRatio = 0.9f, stiffness = 400f)),
			exit = fadeOut(tween(120)) + shrinkVertically(),
		) {
			// Index 1 runs during 110–410 ms of the arrival clock. For example, at 300 ms its raw
			// fraction is (300 - 110) / 300 ≈ 0.63, before easing.
			Column(Modifier.arriving(arrival, 1)) {
				ReplaceNote(site, buttonColor, permissionsReady, onOpenSettings)
				Spacer(Modifier.height(8.dp))
			}
		}

		AnimatedVisibility(
			visible = step == CustomAppReplaceStep.SignIn,
			enter = fadeIn(tween(240, 120)) + expandVertically(spring(dampingRatio = 0.9f, stiffness = 400f)),
			exit = fadeOut(tween(120)) + shrinkVertically(),
		) {
			// No arrival offset here: this note only appears after a step change, long after the
			// arrival clock has finished.
			Column {
				ReassuranceNote(buttonColor)
				Spacer(Modifier.height(8.dp))
			}
		}

		Column(
			Modifier
				.fillMaxWidth()
				.arriving(arrival, 2),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// During a step change StepAction composes this lambda for both the old and the new
			// step. Every branch must therefore read target, so the fading button keeps its own
			// label and click handler.
			StepAction(step) { target ->
				// Sign-in is always available; replacing waits for the permissions.
				val active = target == CustomAppReplaceStep.SignIn || permissionsReady
				// The dimmed colours are passed explicitly, so the disabled look is the 0.22 and
				// 0.6 alpha given here. Colour changes take 260 ms whenever active flips, for
				// example after returning from settings.
				val surface by animateColorAsState(
					if (active) buttonColor else buttonColor.copy(alpha = 0.22f),
					tween(BUTTON_WAKE_MS),
					label = "buttonSurface",
				)
				val label by animateColorAsState(
					if (active) Color.White else Color.White.copy(alpha = 0.6f),
					tween(BUTTON_WAKE_MS),
					label = "buttonLabel",
				)
				BlockerBlueButton(
					text = when (target) {
						CustomAppReplaceStep.Replace -> stringResource(R.string.custom_app_replace_action)
						CustomAppReplaceStep.SignIn -> stringResource(R.string.custom_app_sign_in_action)
					},
					containerColor = surface,
					contentColor = label,
					fontSize = 16.sp,
					onClick = when (target) {
						CustomAppReplaceStep.Replace -> onReplace
						CustomAppReplaceStep.SignIn -> onSignIn
					},
					enabled = active,
					widthFraction = 1f,
					height = 48.dp,
				)
			}

			// Both labels call the same onDismiss; only the text differs by step.
			StepAction(step) { target ->
				BlockerBorderButton(
					text = when (target) {
						CustomAppReplaceStep.Replace -> stringResource(R.string.cancel)
						CustomAppReplaceStep.SignIn -> stringResource(R.string.close)
					},
					fontSize = 16.sp,
					onClick = onDismiss,
					widthFraction = 1f,
					height = 48.dp,
				)
			}
		}
		Spacer(modifier = Modifier.height(28.dp))
	}
}

@Preview(showBackground = true)
@Composable
private fun CustomAppReplacePreview() {
	// In preview replaceReady returns true at once, so the Replace button renders in its enabled
	// colours.
	BlockerTheme {
		CustomAppReplaceScreen(
			CustomAppSite("facebook", "Facebook", "Facebook", listOf("com.facebook.katana"), "https://m.facebook.com/", listOf("facebook.com"), listOf("q")),
			CustomAppReplaceStep.Replace,
			onReplace = {}, onSignIn = {}, onDismiss = {},
		)
	}
}

@Preview(showBackground = true)
@Composable
private fun CustomAppSignInPreview() {
	BlockerTheme {
		CustomAppReplaceScreen(
			CustomAppSite("facebook", "Facebook", "Facebook", listOf("com.facebook.katana"), "https://m.facebook.com/", listOf("facebook.com"), listOf("q")),
			CustomAppReplaceStep.SignIn,
			onReplace = {}, onSignIn = {}, onDismiss = {},
		)
	}
}

// --- pieces ------------------------------------------------------------

/** The site's icon slides aside and fades while its outline arcs into place. */
@Composable
private fun AppMark(
	site: CustomAppSite,
	step: CustomAppReplaceStep,
	modifier: Modifier = Modifier,
) {
	// Goes to 1 on SignIn and back to 0 on Replace, over 1500 ms, with a fast-start curve.
	val replaced by animateFloatAsState(
		targetValue = if (step == CustomAppReplaceStep.SignIn) 1f else 0f,
		animationSpec = tween(REPLACE_MS, easing = CubicBezierEasing(0.2f, 0.9f, 0.2f, 1f)),
		label = "replaced",
	)
	val enter = remember { Animatable(0f) }
	LaunchedEffect(Unit) {
		// Plays once on first composition with the default spring. It drives how far apart the two
		// images spread and how quickly the icon appears.
		enter.animateTo(1f)
	}

	// Both images load their drawables from the lookup on CustomAppResources.INSTANCE, keyed by
	// site.key.
	val res = CustomAppResources.INSTANCE

	Box(modifier = modifier, contentAlignment = Alignment.Center) {
		Image(
			painter = painterResource(res.handoverIconFor(site.key)),
			contentDescription = null,
			modifier = Modifier
				.size(MARK_SIZE)
				.graphicsLayer {
					// Spread is 0 before entry, reaches 1 once entered, and returns to 0 as the
					// handover completes, pulling the icon to the centre.
					val spread = (1f - replaced) * enter.value
					translationX = (MARK_CENTRING - MARK_SPREAD).toPx() * spread
					// Fading starts at replaced 0.35 and is complete at 0.95. For example,
					// replaced 0.65 gives (0.65 - 0.35) / 0.6 = 0.5 before easing.
					val fade = ((replaced - 0.35f) / 0.6f).coerceIn(0f, 1f)
					// The entry term reaches 1 once enter passes about 0.45. The eased fade is
					// then subtracted, so at replaced 0.95 and beyond the icon is fully hidden.
					alpha = (enter.value * 2.2f).coerceAtMost(1f) - FastOutSlowInEasing.transform(fade)
					val scale = 1f - replaced * 0.1f
					scaleX = scale
					scaleY = scale
					// ModulateAlpha applies the alpha to the image's drawing directly, without an
					// offscreen buffer.
					compositingStrategy = CompositingStrategy.ModulateAlpha
				},
		)

		Image(
			painter = painterResource(res.handoverOutlineFor(site.key)),
			contentDescription = null,
			modifier = Modifier
				.size(MARK_SIZE)
				.graphicsLayer {
					// sin(replaced * π) is 0 at both ends and 1 at replaced 0.5, so the lift and
					// the extra scale peak midway and then settle.
					val arc = sin(replaced * PI).toFloat()
					val spread = (1f - replaced) * enter.value
					translationX = (MARK_CENTRING + MARK_SPREAD_OUTLINE).toPx() * spread
					translationY = -MARK_ARC.toPx() * arc
					// Scale is 0.97 at rest, 0.07 + 0.985 = 1.055 at the midpoint, and exactly 1.0
					// at the end. This image has no alpha change and shows from the first frame.
					val scale = arc * 0.07f + (replaced * 0.03f + 0.97f)
					scaleX = scale
					scaleY = scale
				},
		)
	}
}

@Composable
private fun ReplaceNote(
	site: CustomAppSite,
	prominent: Color,
	granted: Boolean,
	onOpenSettings: () -> Unit,
) {
	val titleColor = colorResource(R.color.blocker_title_text_color)
	Column(
		Modifier
			.fillMaxWidth()
			.clip(NOTE_SHAPE)
			.background(prominent.copy(alpha = 0.07f))
			.border(1.dp, prominent.copy(alpha = 0.18f), NOTE_SHAPE)
	) {
		Row(
			Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Image(
				painter = painterResource(R.drawable.in_app_block_icon),
				contentDescription = null,
				modifier = Modifier.size(24.dp),
				colorFilter = ColorFilter.tint(titleColor.copy(alpha = 0.75f)),
			)
			Spacer(Modifier.width(12.dp))
			Text(
				stringResource(
					R.string.custom_app_replace_note, site.shortLabel),
				color = titleColor.copy(alpha = 0.75f),
				fontSize = 13.sp,
				fontFamily = blocker_medium,
			)
		}

		HorizontalDivider(color = prominent.copy(alpha = 0.15f))

		// The divider splits the static explanation from the permission row, which is the only
		// clickable part of the card.
		PermissionCheck(site, prominent, granted, onOpenSettings)
	}
}

/** The permission row: tapping it opens the settings until the permissions are granted. */
@Composable
private fun PermissionCheck(site: CustomAppSite, prominent: Color, granted: Boolean, onOpenSettings: () -> Unit) {
	val titleColor = colorResource(R.color.blocker_title_text_color)
	// The pressed state from this source drives the custom tint, because the clickable's own
	// indication is turned off.
	val interaction = remember { MutableInteractionSource() }
	val pressed by interaction.collectIsPressedAsState()
	val pressTint by animateColorAsState(
		if (pressed) prominent.copy(alpha = 0.1f) else Color.Transparent,
		tween(140),
		label = "permissionPress",
	)
	// The clickable is disabled once granted, so the row stops responding and the tint stays
	// transparent.
	Row(
		Modifier
			.fillMaxWidth()
			.clickable(
				interactionSource = interaction,
				indication = null,
				enabled = !granted,
				onClick = onOpenSettings,
			)
			.background(pressTint)
			.padding(horizontal = 16.dp, vertical = 10.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The checkbox is disabled, so it only shows granted. Taps on the row go to the row's
		// clickable.
		Checkbox(
			checked = granted,
			onCheckedChange = { if (!granted) onOpenSettings() },
			modifier = Modifier.size(CHECK_SIZE),
			enabled = false,
			colors = CheckboxDefaults.colors(
				checkedColor = prominent,
				uncheckedColor = titleColor.copy(alpha = 0.5f),
				checkmarkColor = Color.White,
			),
		)
		Spacer(Modifier.width(12.dp))
		Text(
			if (granted) stringResource(R.string.custom_app_replace_permission_granted)
			else stringResource(R.string.custom_app_replace_permission, site.shortLabel),
			modifier = Modifier.weight(1f),
			color = titleColor.copy(alpha = if (granted) 0.55f else 1f),
			fontSize = 13.sp,
			fontFamily = blocker_medium,
		)
		// The arrow fades out once granted, and the text dims to 0.55 alpha, marking the row as
		// done.
		AnimatedVisibility(
			visible = !granted,
			enter = fadeIn(tween(160)),
			exit = fadeOut(tween(160)),
		) {
			Image(
				painter = painterResource(R.drawable.arrow_right_icon),
				contentDescription = null,
				modifier = Modifier.size(16.dp),
				colorFilter = ColorFilter.tint(titleColor.copy(alpha = 0.45f)),
			)
		}
	}
}

@Composable
private fun ReassuranceNote(prominent: Color) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clip(RoundedCornerShape(30.dp))
			.background(prominent.copy(alpha = 0.12f))
			.padding(horizontal = 16.dp, vertical = 16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		Image(
			painter = painterResource(R.drawable.secured_outline_icon),
			contentDescription = null,
			modifier = Modifier.size(30.dp),
		)
		Spacer(Modifier.width(8.dp))
		Text(
			stringResource(R.string.custom_app_sign_in_privacy),
			color = colorResource(R.color.blocker_title_text_color),
			fontSize = 14.sp,
			fontFamily = blocker_medium,
		)
	}
}

/**
 * All three must hold: accessibility, overlay, and the battery optimisation check, which passes
 * when it is satisfied or skippable.
 */
private fun readyToBlock(cpuc: CheckPermissionsUseCase, context: Context): Boolean {
	val states: PermissionStates = cpuc.execute(context)
	return states.accessibilityPermission && states.overlayPermission &&
		BatteryOptimizationUtil.isSatisfiedOrSkippable(context)
}

@Composable
private fun replaceReady(): Boolean {
	// Previews have no permissions to check.
	if (LocalInspectionMode.current) return true
	val context = LocalContext.current
	val lifecycleOwner = LocalLifecycleOwner.current
	val cpuc = koinInject<CheckPermissionsUseCase>()
	// Not keyed, so the first check runs once per composition lifetime. Later values come only
	// from the resume observer below.
	var permissionsReady by remember {
		mutableStateOf(readyToBlock(cpuc, context))
	}

	// Re-check when the person comes back from the settings screen.
	DisposableEffect(lifecycleOwner) {
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_RESUME)
				// Writing the state recomposes the screen, which re-enables or re-dims the replace
				// button.
				permissionsReady = readyToBlock(cpuc, context)
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
	}
	return permissionsReady
}

/** Swaps the content with the step and gives the button a short dip on every change after the first. */
@Composable
private fun StepAction(
	step: CustomAppReplaceStep,
	modifier: Modifier = Modifier,
	content: @Composable (CustomAppReplaceStep) -> Unit,
) {
	// A scale factor applied to the whole button area. 1 means no dip.
	val dip = remember { Animatable(1f) }
	var first by remember { mutableStateOf(true) }

	// The first run only clears the flag, so the button does not dip on first show. If the step
	// changes again mid-dip, the effect restarts from the current scale.
	LaunchedEffect(step) {
		if (first) {
			first = false
		} else {
			// The button shrinks to 96.5 % in 200 ms, then a low-damping spring brings it back to
			// full size with a slight bounce.
			dip.animateTo(0.965f, tween(200, easing = FastOutSlowInEasing))
			dip.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 200f))
		}
	}

	AnimatedContent(
		targetState = step,
		modifier = modifier.graphicsLayer {
			scaleX = dip.value
			scaleY = dip.value
		},
		transitionSpec = {
			(fadeIn(tween(ACTION_TURN_MS, ACTION_WAIT_MS)) togetherWith fadeOut(tween(ACTION_TURN_MS)))
				.using(SizeTransform(clip = false))
		},
		label = "stepAction",
	) { target ->
		content(target)
	}
}

/** Centered text that rises into place while a diagonal wave reveals it. */
@Composable
private fun WaveText(
	text: String,
	color: Color,
	fontSize: TextUnit,
	fontFamily: FontFamily?,
	modifier: Modifier = Modifier,
	delay_ms: Int = 0,
) {
	// Keyed on text, so a new string starts from 0, hidden and lowered, instead of keeping the
	// finished state.
	val progress = remember(text) { Animatable(0f) }
	LaunchedEffect(text) {
		if (delay_ms > 0) delay(delay_ms.toLong())
		// A tween's default easing is FastOutSlowIn, so the wave sweeps fastest early on.
		progress.animateTo(1f, tween(WAVE_MS))
	}
	Text(
		text = text,
		modifier = modifier.waved(progress),
		color = color,
		fontSize = fontSize,
		fontFamily = fontFamily,
		textAlign = TextAlign.Center,
	)
}

private fun Modifier.waved(progress: Animatable<Float, AnimationVector1D>): Modifier =
	graphicsLayer {
		// Offscreen gives the text its own layer, so the DstIn mask below erases only the text and
		// not what lies behind it. Once progress reaches 1 the mask is skipped and Auto is used
		// again.
		compositingStrategy =
			if (progress.value >= 1f) CompositingStrategy.Auto else CompositingStrategy.Offscreen
		// The text starts 7 dp low and rises to its resting place as progress reaches 1.
		translationY = WAVE_RISE.toPx() * (1f - progress.value)
	}.drawWithContent {
		drawContent()
		val wave = progress.value
		if (wave >= 1f) return@drawWithContent
		// Mask the text with a gradient band that sweeps along its diagonal.
		val diagonal = hypot(size.width, size.height)
		val band = WAVE_BAND * diagonal
		// The front runs from -band at wave 0, which leaves everything hidden, to diagonal at wave
		// 1, which leaves everything shown. Example: a 300 × 400 box has diagonal 500 and band
		// 275. At wave 0.5 the front is 775 * 0.5 - 275 = 112.5 and the tail is 387.5.
		val front = (diagonal + band) * wave - band
		// (dirX, dirY) is the unit vector along the diagonal, (0.6, 0.8) in that example. Points
		// are masked by how far they project along it.
		val dirX = size.width / diagonal
		val dirY = size.height / diagonal
		val tail = front + band
		// With DstIn the text keeps the gradient's alpha. The gradient clamps past its ends, so
		// text before the front stays opaque, text past the tail is erased, and the band between
		// fades. In the example the gradient runs from (67.5, 90) to (232.5, 310).
		drawRect(
			brush = Brush.linearGradient(
				listOf(Color.Black, Color.Transparent),
				start = Offset(front * dirX, front * dirY),
				end = Offset(dirX * tail, tail * dirY),
			),
			blendMode = BlendMode.DstIn,
		)
	}

/** Fades the row in and lifts it into place, staggered by its index. */
private fun Modifier.arriving(progress: Animatable<Float, AnimationVector1D>, index: Int): Modifier =
	graphicsLayer {
		// The same eased share drives both alpha and lift, so a row is fully opaque exactly when
		// it lands.
		val share = share(progress, index)
		alpha = share
		translationY = CUSTOM_APP_ROW_RISE.toPx() * (1f - share)
	}

/** Lifts the row into place, staggered by its index, without fading it. */
private fun Modifier.rising(progress: Animatable<Float, AnimationVector1D>, index: Int): Modifier =
	graphicsLayer {
		// Same timing as arriving but leaves alpha untouched, for content that fades itself.
		translationY = CUSTOM_APP_ROW_RISE.toPx() * (1f - share(progress, index))
	}

/**
 * Each row gets a 300 ms window starting at index * 110 ms of the arrival clock. Values before the
 * window clamp to 0 and values after it clamp to 1, and FastOutSlowIn then eases the fraction.
 */
private fun share(progress: Animatable<Float, AnimationVector1D>, index: Int): Float =
	FastOutSlowInEasing.transform(
		((progress.value - index * ARRIVAL_STAGGER_MS) / ARRIVAL_FADE_MS).coerceIn(0f, 1f)
	)
