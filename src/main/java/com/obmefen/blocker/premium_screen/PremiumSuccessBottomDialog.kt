/*
 * Shows a full-screen success dialog after a premium purchase or upgrade; back press and outside
 * taps cannot cancel it. It is built from a Rive ticket animation with texts, feature rows and a
 * button fading in over it. newInstance packs the upgrade flag, plan name and optional texts into
 * the arguments bundle, onCreateView reads them back into fields, and PremiumSuccessScreen
 * receives them. That screen picks fallback texts from string resources and waits 5 seconds before
 * revealing its content. It then staggers word and row animations through AnimatedWordByWordText
 * and StaggeredWaveItem. The button is the only control that closes the dialog: it reports done =
 * true to the listener and then dismisses.
 */
package com.obmefen.blocker.premium_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.rive.Alignment as RiveAlignment
import app.rive.ExperimentalRiveComposeAPI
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
import com.obmefen.blocker.utils.BlockerTheme
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import timber.log.Timber

class PremiumSuccessBottomDialog : DialogFragment() {

    /**
     * Only handleDone calls this, and always with true.
     */
    interface ItemClickListener {
        fun onItemClicked(done: Boolean)
    }

    companion object {
        const val KEY_IS_UPGRADE = "key_is_upgrade"
        const val KEY_PLAN_TYPE = "key_plan_type"
        const val KEY_TITLE = "key_title"
        const val KEY_SUBTITLE = "key_subtitle"
        const val KEY_BUTTON_TEXT = "key_button_text"

        // Factory method with default parameter values
        fun newInstance(
            isUpgrade: Boolean = false,
            planType: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null
        ): PremiumSuccessBottomDialog {
            val frag = PremiumSuccessBottomDialog()
            val args = Bundle().apply {
                putBoolean(KEY_IS_UPGRADE, isUpgrade)
                // The plan travels as its enum constant name and is turned back with valueOf in
                // onCreateView.
                putString(KEY_PLAN_TYPE, planType.name)
                // Null texts are left out of the bundle, so PremiumSuccessScreen later falls back
                // to its resource-based defaults.
                title?.let { putString(KEY_TITLE, it) }
                subtitle?.let { putString(KEY_SUBTITLE, it) }
                buttonText?.let { putString(KEY_BUTTON_TEXT, it) }
            }
            frag.arguments = args
            return frag
        }

        // Overload that ignores its argument and uses all defaults
        fun newInstance(ignored: Float): PremiumSuccessBottomDialog {
            return newInstance(isUpgrade = false, planType = PremiumSelectedPlan.ANNUAL)
        }
    }

    /**
     * Kept only as an instance field, outside the arguments bundle; while it is null, the button
     * still dismisses the dialog.
     */
    var mOnItemClickListener: ItemClickListener? = null
    /**
     * Defaults in force until onCreateView reads the arguments.
     */
    private var isUpgrade: Boolean = false
    private var planType: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL
    
    // Custom text parameters (null = default)
    private var customTitle: String? = null
    private var customSubtitle: String? = null
    private var customButtonText: String? = null

    override fun getTheme(): Int = R.style.PremiumFullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get arguments from bundle
        isUpgrade = arguments?.getBoolean(KEY_IS_UPGRADE, false) ?: false
        
        // Parse plan type from string with fallback to ANNUAL if invalid
        val planTypeString = arguments?.getString(KEY_PLAN_TYPE)
        // valueOf throws IllegalArgumentException for a name that matches no constant, which lands
        // on ANNUAL here; a missing key goes through the literal "ANNUAL" and gives the same
        // result.
        planType = try {
            PremiumSelectedPlan.valueOf(planTypeString ?: "ANNUAL")
        } catch (e: Exception) {
            PremiumSelectedPlan.ANNUAL
        }
        
        // Get custom text parameters (null = use defaults)
        customTitle = arguments?.getString(KEY_TITLE)
        customSubtitle = arguments?.getString(KEY_SUBTITLE)
        customButtonText = arguments?.getString(KEY_BUTTON_TEXT)
        
        // As in the cancelled dialog, the composition is disposed along with the view tree's
        // lifecycle owner.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent() }
        }
    }

    /**
     * Back press and outside taps are both disabled, so the button is the only exit. The window is
     * made full screen and transparent so the composed background fills it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    @Composable
    private fun ThemedContent() {
        BlockerTheme {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        PremiumSuccessScreen(
            isUpgrade = isUpgrade,
            selected = planType,
            title = customTitle,
            message = customSubtitle,
            buttonText = customButtonText,
            onButtonClick = { handleDone() }
        )
    }

    /**
     * Reports done = true first, then requests dismissal.
     */
    private fun handleDone() {
        mOnItemClickListener?.onItemClicked(true)
        dismiss()
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * False whenever the fragment holds no dialog, as well as when the dialog is hidden.
     */
    fun isShowing(): Boolean = dialog?.isShowing ?: false
}

/**
 * Font families shared by the titles, the messages and the feature rows below.
 */
private val blockerBold = FontFamily(Font(R.font.blocker_bold))
private val blockerMedium = FontFamily(Font(R.font.blocker_medium))

// The feature rows of the success screen, each fully shown (visibleItemCount 100, index 0).
@Composable
private fun socialMediaRow() = ComparisonRow(stringResource(R.string.premium_success_screen_social_media_blocking_text), R.drawable.premium_social_icon, false, true, blockerMedium, false, false, 100, 0)

@Composable
private fun aiBlockingRow() = ComparisonRow(stringResource(R.string.premium_success_screen_ai_blocking_text), R.drawable.ai_blocking_icon, false, true, blockerMedium, false, false, 100, 0)

@Composable
private fun noAdsRow() = ComparisonRow(stringResource(R.string.premium_success_screen_no_ads_text), R.drawable.premium_ad_off_icon, false, true, blockerMedium, false, false, 100, 0)

@Composable
private fun customRedirectsRow() = ComparisonRow(stringResource(R.string.premium_success_screen_custom_redirects_text), R.drawable.premium_customization_icon, false, true, blockerMedium, false, false, 100, 0)

/**
 * Differs from the rows above only in its eighth argument, which is true here.
 */
@Composable
private fun unlimitedDevicesRow() = ComparisonRow(stringResource(R.string.premium_success_screen_unlimited_devices_text), R.drawable.premium_unlimited_devices_icon, false, true, blockerMedium, false, true, 100, 0)

/**
 * Differs from the other rows in its third and sixth arguments, which are both true.
 */
@Composable
private fun standardBlockingRow() = ComparisonRow(stringResource(R.string.premium_success_screen_standard_blocking_text), R.drawable.adult_content_icon, true, true, blockerMedium, true, false, 100, 0)

/**
 * A null title, message or button text is replaced by a string resource chosen from isUpgrade and
 * selected. For example, isUpgrade false with MONTHLY takes premium_success_congrats_one and
 * premium_success_monthly_activated. A null showFeatures shows the feature list only when the flow
 * is not an upgrade. The Rive animation fills the background, a scrolling column overlays the
 * texts and rows, and the button is pinned to the bottom outside the scroll.
 */
@Composable
fun PremiumSuccessScreen(
    isUpgrade: Boolean = false,
    selected: PremiumSelectedPlan? = PremiumSelectedPlan.ANNUAL,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    showFeatures: Boolean? = null,
    onButtonClick: () -> Unit = {},
) {
    val isInspection = LocalInspectionMode.current
    // Starting as true in inspection mode lets previews render the final, fully shown state
    // without the delay.
    var isContentVisible by remember { mutableStateOf(isInspection) }
    // Reveal the texts once the ticket animation has played; previews show them right away.
    LaunchedEffect(isInspection) {
        if (!isInspection) {
            // Everything below stays at alpha 0 until this flips, which starts every word, row and
            // button animation at once.
            delay(5000.milliseconds)
            isContentVisible = true
        }
    }

    // The upgrade flag wins over the plan: with isUpgrade true, the plan changes none of the three
    // texts.
    val resolvedTitle = title
        ?: if (isUpgrade) {
            stringResource(R.string.premium_success_upgrade_title)
        } else if (selected == PremiumSelectedPlan.ANNUAL) {
            stringResource(R.string.premium_success_congrats_two)
        } else {
            stringResource(R.string.premium_success_congrats_one)
        }
    val resolvedMessage = message
        ?: if (isUpgrade) {
            stringResource(R.string.premium_success_annual_user)
        } else if (selected == PremiumSelectedPlan.ANNUAL) {
            stringResource(R.string.premium_success_annual_activated)
        } else {
            stringResource(R.string.premium_success_monthly_activated)
        }
    // Only the upgrade flag decides the button label.
    val resolvedButtonText = buttonText
        ?: if (isUpgrade) {
            stringResource(R.string.premium_success_got_it)
        } else {
            stringResource(R.string.premium_success_begin_journey)
        }
    // With null, isUpgrade true hides the rows and false shows them; an explicit value overrides
    // both.
    val showFeatures = showFeatures ?: !isUpgrade

    val scrollState = rememberScrollState()
    // Once the content is shown, scroll down so the feature list comes into view.
    LaunchedEffect(isContentVisible) {
        // The effect restarts when isContentVisible changes, so the scroll runs once, at about
        // 5000 + 800 = 5800 ms, and never when the features are hidden.
        if (!isContentVisible || !showFeatures) return@LaunchedEffect
        delay(800L)
        // The low stiffness turns the scroll into a slow, soft glide to the bottom rather than a
        // jump.
        scrollState.animateScrollTo(scrollState.maxValue, spring(stiffness = 50f))
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = BlockerTheme.colors.background_color_dark),
    ) {
        // Drawn first inside the Box, so every later child paints on top of the animation.
        PremiumSuccessRiveContainer(
            isUpgrade = isUpgrade,
            plan = selected!!,
            modifier = Modifier.fillMaxSize(),
        )

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 90.dp),
            ) {
                // This spacer pushes the texts below the animation; without features, the texts
                // start lower, at 520 dp instead of 340 dp.
                Spacer(Modifier.height(if (showFeatures) 340.dp else 520.dp))
                // Title words begin right at the reveal and follow 90 ms apart, so its fourth word
                // waits 3 * 90 = 270 ms.
                AnimatedWordByWordText(
                    text = resolvedTitle,
                    visible = isContentVisible,
                    modifier = Modifier.fillMaxWidth(),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = if (isUpgrade) 28.sp else 32.sp,
                    fontFamily = blockerBold,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 36.sp,
                    delayMillis = 0,
                    wordDelay = 90,
                )
                Spacer(Modifier.height(8.dp))

                // Starts 250 ms after the reveal, so its third word (index 2) appears at 2 * 80 +
                // 250 = 410 ms.
                AnimatedWordByWordText(
                    text = resolvedMessage,
                    visible = isContentVisible,
                    modifier = Modifier.fillMaxWidth(),
                    color = BlockerTheme.colors.blocker_title_text_color,
                    fontSize = 15.sp,
                    fontFamily = blockerMedium,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    delayMillis = 250,
                    wordDelay = 80,
                )

                Spacer(Modifier.height(28.dp))

                if (showFeatures) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                    ) {
                        // With baseDelay 500 and stagger 100, the six rows fade in at 500, 600,
                        // 700, 800, 900 and 1000 ms after the reveal.
                        StaggeredWaveItem(visible = isContentVisible, index = 0, baseDelay = 500, stagger = 100) {
                            socialMediaRow()
                        }

                        StaggeredWaveItem(visible = isContentVisible, index = 1, baseDelay = 500, stagger = 100) {
                            aiBlockingRow()
                        }

                        StaggeredWaveItem(visible = isContentVisible, index = 2, baseDelay = 500, stagger = 100) {
                            noAdsRow()
                        }

                        StaggeredWaveItem(visible = isContentVisible, index = 3, baseDelay = 500, stagger = 100) {
                            customRedirectsRow()
                        }

                        StaggeredWaveItem(visible = isContentVisible, index = 4, baseDelay = 500, stagger = 100) {
                            unlimitedDevicesRow()
                        }

                        StaggeredWaveItem(visible = isContentVisible, index = 5, baseDelay = 500, stagger = 100) {
                            standardBlockingRow()
                        }
                    }
                }
            }

            // Index 6 continues the same wave, so the button fades in last, at 6 * 100 + 500 =
            // 1100 ms. It lives in the outer Box outside the scroll, so it stays at the bottom
            // while the column scrolls beneath it.
            StaggeredWaveItem(
                visible = isContentVisible,
                index = 6,
                baseDelay = 500,
                stagger = 100,
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    // onButtonClick is passed straight through; the dialog supplies handleDone
                    // here.
                    BlockerBlueButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = resolvedButtonText,
                        onClick = onButtonClick,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 393, heightDp = 852)
@Composable
fun PremiumSuccessScreenAnnualPreview() {
    BlockerTheme(true) {
        // The three strings are positional after the named arguments and fill title, message and
        // buttonText in order.
        PremiumSuccessScreen(
            isUpgrade = false,
            selected = PremiumSelectedPlan.ANNUAL,
            "Welcome to Premium!",
            "Enjoy an Ad-free experience and powerful features \nwith 3-day free trial.",
            "Done",
            onButtonClick = {},
        )
    }
}

@Preview(showBackground = true, widthDp = 393, heightDp = 852)
@Composable
fun PremiumSuccessScreenMonthlyPreview() {
    BlockerTheme(true) {
        PremiumSuccessScreen(
            isUpgrade = false,
            selected = PremiumSelectedPlan.MONTHLY,
            "Welcome to Premium!",
            "Enjoy an Ad-free experience and powerful features",
            "Done",
            onButtonClick = {},
        )
    }
}

/**
 * Passes showFeatures = false explicitly, which is the same value an upgrade would get from the
 * null default.
 */
@Preview(showBackground = true, widthDp = 393, heightDp = 852)
@Composable
fun PremiumSuccessScreenUpgradePreview() {
    BlockerTheme(true) {
        PremiumSuccessScreen(
            isUpgrade = true,
            selected = PremiumSelectedPlan.ANNUAL,
            "Upgrade Successful!",
            "Your account is upgraded to yearly plan \nas flagged account.",
            "Done",
            showFeatures = false,
            onButtonClick = {},
        )
    }
}

/**
 * In a preview it draws a grey placeholder box instead. Otherwise it draws nothing while the
 * lifecycle is below RESUMED or no Rive worker is available, shows a spinner while the file loads,
 * and logs load errors without drawing anything. On success it builds the artboard, the state
 * machine ("Upgrade" or "Purchased", chosen by isUpgrade) and the default instance of the
 * TicketUpgrade view model. It then passes in the plan and draws the animation.
 */
@OptIn(ExperimentalRiveComposeAPI::class)
@Composable
fun PremiumSuccessRiveContainer(
    isUpgrade: Boolean,
    plan: PremiumSelectedPlan,
    modifier: Modifier = Modifier,
) {
    // Rive cannot run in previews, so a placeholder is drawn instead.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color.DarkGray, RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text("Rive Success Animation", color = Color.White)
        }
        return
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as true so drawing begins before any lifecycle event arrives. Each event then sets it
    // from its target state: ON_PAUSE targets STARTED and gives false, and ON_RESUME gives true.
    var resumed by remember { mutableStateOf(true) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            resumed = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the composable leaves or when lifecycleOwner changes,
        // before a new one is added.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Returning here drops the remembered worker, file and state below from the composition, so
    // they are remembered afresh once the lifecycle resumes.
    if (!resumed) return
    val riveWorkerError = remember { mutableStateOf<Throwable?>(null) }
    // A null worker ends the composable with nothing drawn; riveWorkerError is the state object
    // handed to the lookup.
    val riveWorker = rememberRiveWorkerOrNull(riveWorkerError) ?: return

    val riveFileResult = rememberRiveFile(
        RiveFileSource.RawRes.from(R.raw.premium_success_ticket_tear_anim),
        riveWorker,
    )

    when (riveFileResult) {
        is Result.Loading -> {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp))
            }
        }

        is Result.Error -> {
            // The error is only logged; the container stays empty and the screen's background
            // colour shows through.
            Timber.e(riveFileResult.throwable, "Rive file load failed")
        }

        is Result.Success -> {
            val riveFile = riveFileResult.value
            // Remembered per isUpgrade, so the state machine name changes only when the flag does.
            val stateMachineName = remember(isUpgrade) { if (isUpgrade) "Upgrade" else "Purchased" }
            val artboard = rememberArtboard(riveFile)
            val stateMachine = rememberStateMachine(artboard, stateMachineName)
            val viewModelInstance = rememberViewModelInstance(
                riveFile,
                ViewModelSource.Named("TicketUpgrade").defaultInstance(),
            )
            // Every plan other than MONTHLY, ANNUAL included, maps to "annual".
            val triggerName = remember(plan) { if (plan == PremiumSelectedPlan.MONTHLY) "monthly" else "annual" }

            // The plan is passed as a trigger, or as the "plan" enum or string property if there is no such trigger.
            LaunchedEffect(viewModelInstance, triggerName, isUpgrade, stateMachineName) {
                try {
                    viewModelInstance.fireTrigger(triggerName)
                } catch (e: Exception) {
                    try {
                        viewModelInstance.setEnum("plan", triggerName)
                    } catch (e: Exception) {
                        try {
                            viewModelInstance.setString("plan", triggerName)
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
            }
            // Fit.Contain with top-center alignment keeps the whole artboard visible and anchors
            // it to the top of the container.
            Rive(
                file = riveFile,
                artboard = artboard,
                stateMachine = stateMachine,
                viewModelInstance = viewModelInstance,
                fit = Fit.Contain(RiveAlignment.TopCenter),
                modifier = modifier,
            )
        }
    }
}

/**
 * Only the fade waits for the delay; the offset and scale springs start at once. With index 3,
 * stagger 100 and baseDelay 500, the item slides up 32 px and grows from 0.95 to 1 immediately,
 * but fades in from 800 ms over 600 ms. Setting visible to false reverses all three with the same
 * timing. graphicsLayer changes only drawing, so the item keeps its layout space while hidden.
 */
@Composable
fun StaggeredWaveItem(
    visible: Boolean,
    index: Int,
    baseDelay: Int = 0,
    stagger: Int = 100,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val delay = index * stagger + baseDelay
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 600, delayMillis = delay),
        label = "waveAlpha_$index",
    )
    val offsetY by animateFloatAsState(
        targetValue = if (!visible) 32f else 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 50f),
        label = "waveOffsetY_$index",
    )
    val scale by animateFloatAsState(
        targetValue = if (!visible) 0.95f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 50f),
        label = "waveScale_$index",
    )

    Box(
        modifier = modifier.graphicsLayer {
            this.alpha = alpha
            translationY = offsetY
            scaleX = scale
            scaleY = scale
        }
    ) {
        content()
    }
}

/**
 * Splits the text at newlines into centred rows and at spaces into words, each drawn as its own
 * Text that fades in and rises 28 px. Each word's delay is its index across the whole text *
 * wordDelay + delayMillis. For "Your account\nis ready" with the defaults, "is" has index 2 and
 * waits 180 ms. Repeated spaces produce no extra words.
 */
@Composable
fun AnimatedWordByWordText(
    text: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = BlockerTheme.colors.blocker_title_text_color,
    fontSize: TextUnit = 32.sp,
    fontFamily: FontFamily = blockerBold,
    fontWeight: FontWeight = FontWeight.Bold,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = 36.sp,
    delayMillis: Int = 0,
    wordDelay: Int = 90,
) {
    // Each word keeps its line and its position across the whole text, which sets its delay.
    val allWords = remember(text) {
        // idx is advanced inside map, so indices run line by line and left to right across the
        // whole text instead of restarting on each line.
        var idx = 0
        text.split("\n").flatMapIndexed { lineIdx, line ->
            line.split(" ").filter { it.isNotEmpty() }.map { word -> Triple(word, lineIdx, idx++) }
        }
    }
    // Counted separately from the words, so a line with no words still produces an empty row.
    val lineCount = remember(text) { text.split("\n").size }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        for (lineIdx in 0 until lineCount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Words are picked for each row by their line index, while the global index sets
                // both the delay and the animation labels.
                allWords.filter { it.second == lineIdx }.forEach { (word, _, index) ->
                    val delay = index * wordDelay + delayMillis
                    val alpha by animateFloatAsState(
                        targetValue = if (visible) 1f else 0f,
                        animationSpec = tween(durationMillis = 450, delayMillis = delay),
                        label = "wordAlpha_$index",
                    )
                    val offsetY by animateFloatAsState(
                        targetValue = if (visible) 0f else 28f,
                        animationSpec = spring(dampingRatio = 0.5f, stiffness = 50f),
                        label = "wordOffsetY_$index",
                    )
                    // The trailing space is what separates the words, since the Row's centred
                    // arrangement adds no spacing of its own.
                    Text(
                        text = "$word ",
                        modifier = Modifier.graphicsLayer {
                            this.alpha = alpha
                            translationY = offsetY
                        },
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                    )
                }
            }
        }
    }
}
