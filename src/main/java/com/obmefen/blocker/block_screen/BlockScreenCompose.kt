package com.obmefen.blocker.block_screen

import android.graphics.BitmapFactory
import android.widget.RatingBar
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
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
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import com.blocking.sites.R
import com.obmefen.blocker.compose_components_settings.BlockerBlueButton
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSiteUseCase
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomAppBlockScreen
import org.koin.compose.koinInject

/** Both fonts are made once and shared by every screen in this file. */
internal val blocker_bold = FontFamily(Font(R.font.blocker_bold))
internal val blocker_medium = FontFamily(Font(R.font.blocker_medium))

/**
 * Chooses among the reboot screen, a custom app screen and the standard block screen, in that
 * order. The standard screen stacks the background, the session content, the optional rating
 * card and the footer inside one box.
 */
@Composable
fun BlockScreenContent(
    state: BlockScreenUiState,
    onActionClick: () -> Unit,
    onLockdownUninstallClick: () -> Unit,
    onRatingUpAction: (Float) -> Unit
) {
    if (state.type == BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP) {
        RebootBlockScreen(state, onActionClick)
        return
    }
    // Outside previews a replaced app gets its custom screen. The lookup runs again only when the
    // package or the reason changes.
    if (!LocalInspectionMode.current) {
        val getCustomAppSiteUseCase = koinInject<GetCustomAppSiteUseCase>()
        val customAppSite = remember(state.packageName, state.blockedReason) {
            getCustomAppSiteUseCase.forBlock(state.packageName, state.blockedReason)
        }
        if (customAppSite != null) {
            CustomAppBlockScreen(state.packageName, state.blockedReason, onActionClick)
            return
        }
    }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The background image is left out while the rating card is shown.
        if (!state.showRatingCard) {
            StaticBackgroundLayer(state.type)
        }
        // With the rating card the column is centred; otherwise it fills the lower 41% of the box.
        Column(
            modifier = (if (state.showRatingCard) Modifier.fillMaxWidth().align(Alignment.Center)
            else Modifier.fillMaxWidth().fillMaxHeight(0.41f).align(Alignment.BottomCenter))
                .verticalScroll(rememberScrollState())
                .padding(bottom = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(10.dp))
            if (state.sessionId > 0L) {
                // The content keeps the state of its session until the session, the custom message
                // or the reason changes.
                val contentState = remember(state.sessionId, state.customMessage, state.blockedReason) { state }
                AnimatedContent(
                    targetState = contentState,
                    transitionSpec = { fadeIn(tween(500)) togetherWith fadeOut(tween(500)) },
                    label = "contentUpdate"
                ) { BlockScreenSessionContent(it) }
            }
            if (state.showRatingCard) {
                RatingCard(onRatingUpAction)
            }
            Spacer(Modifier.height(100.dp))
        }
        BlockScreenFooter(state, onActionClick, onLockdownUninstallClick, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * One block's texts: the reason, its explanation with the highlighted words, the custom message
 * and, for blocks from the block list, the action that opens the list.
 */
@Composable
private fun BlockScreenSessionContent(state: BlockScreenUiState) {
    val textColor = MaterialTheme.colorScheme.onBackground
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(state.blockedReason, color = textColor, fontSize = 24.sp, fontFamily = blocker_bold, textAlign = TextAlign.Center)
        if (state.showReasonLayout) {
            Text(
                buildAnnotatedReason(state.blockedReasonExplainText, state.highlightTexts, state.backgroundHighlightTexts),
                modifier = Modifier.padding(top = 10.dp),
                color = textColor.copy(alpha = 0.8f),
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
        }
        if (state.customMessage.isNotEmpty()) {
            Text(
                state.customMessage,
                modifier = Modifier.padding(top = 16.dp),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
        }
        if (state.showEditBlockList) {
            TextButton(onClick = BlockScreenUtil::onEditBlockListClick, modifier = Modifier.padding(top = 8.dp)) {
                Text(stringResource(R.string.block_screen_edit_block_list_text), fontFamily = blocker_medium)
            }
        }
    }
}

/**
 * Bottom section with the blocked-today count and the main action button. It draws its own
 * background so content scrolling under it stays hidden.
 */
@Composable
private fun BlockScreenFooter(
    state: BlockScreenUiState,
    onActionClick: () -> Unit,
    onLockdownUninstallClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val textColor = MaterialTheme.colorScheme.onBackground
    val buttonAlpha by animateFloatAsState(if (state.isBackButtonEnabled) 1f else 0.4f, tween(300), label = "buttonAlpha")
    val textAlpha by animateFloatAsState(if (state.isBackButtonEnabled) 1f else 0.6f, tween(300), label = "textAlpha")
    Column(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(bottom = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The blocked-today line needs a positive count and a type that is no tutorial.
        val type = state.type
        if (state.todaysBlocks > 0L && type != null && !type.isTutorial) {
            Text(
                stringResource(R.string.block_screen_sessions_blocked_today_text, state.todaysBlocks),
                modifier = Modifier.padding(top = 14.dp, bottom = 10.dp),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = blocker_medium,
                textAlign = TextAlign.Center
            )
        }
        BlockerBlueButton(text = state.backButtonText, onClick = onActionClick, enabled = state.isBackButtonEnabled)
    }
}

/** Card that asks for a star rating and reports it through onRatingUpAction when Submit is pressed. */
@Composable
fun RatingCard(onRatingUpAction: (Float) -> Unit) {
    // The rating lives only in this composition and starts again at 0 when the card returns.
    var rating by remember { mutableFloatStateOf(0f) }
    val colors = MaterialTheme.colorScheme
    Card(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Column(
            Modifier.background(colors.surface)
                .border(0.5.dp, colors.onSurface.copy(alpha = 0.1f), RoundedCornerShape(25.dp))
                .padding(18.dp)
        ) {
            Text(stringResource(R.string.block_screen_please_rate_experience), color = colors.onSurface, fontSize = 20.sp, fontFamily = blocker_medium)
            HorizontalDivider(Modifier.padding(vertical = 16.dp), thickness = 0.5.dp, color = colors.onSurface.copy(alpha = 0.1f))
            Text(stringResource(R.string.block_screen_rate_card_text), color = colors.onSurface.copy(alpha = 0.7f), fontSize = 16.sp, fontFamily = blocker_medium)
            Spacer(Modifier.height(24.dp))
            AndroidView(
                // Five stars with a step of 1 limit the rating to whole values.
                factory = { RatingBar(it).apply { numStars = 5; stepSize = 1f } },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                // Only changes the user makes are kept, so a rating set from code is not sent.
                update = { bar -> bar.setOnRatingBarChangeListener { _, value, fromUser -> if (fromUser) rating = value } }
            )
            Spacer(Modifier.height(24.dp))
            // Submit does nothing until a star is chosen.
            BlockerBlueButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.submit_text),
                onClick = { if (rating > 0f) onRatingUpAction(rating) }
            )
        }
    }
}

/**
 * Screen shown while protection is restored after a fresh reboot: the centred animation and
 * title, and a bottom button driven by backButtonText and isBackButtonEnabled.
 */
@Composable
fun RebootBlockScreen(state: BlockScreenUiState, onActionClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(
            Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The box keeps its size while the animation loads, or when there is none.
            Box(Modifier.size(280.dp), contentAlignment = Alignment.Center) {
                val worker = rememberRiveWorkerOrNull(remember { mutableStateOf(null) })
                if (worker != null) {
                    val result = rememberRiveFile(RiveFileSource.RawRes.from(R.raw.dog_setting_up_dashboard_anim), worker)
                    if (result is Result.Success) {
                        val artboard = rememberArtboard(result.value)
                        Rive(
                            result.value,
                            Modifier.fillMaxSize(),
                            artboard = artboard,
                            stateMachine = rememberStateMachine(artboard, "SettingUp"),
                            fit = Fit.Contain(app.rive.Alignment.Center)
                        )
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.block_screen_restoring_protection),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontFamily = blocker_bold,
                textAlign = TextAlign.Center
            )
        }
        Column(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BlockerBlueButton(text = state.backButtonText, onClick = onActionClick, enabled = state.isBackButtonEnabled)
        }
    }
}

/** Full-size background image chosen by type; used only when no rating card is shown. */
@Composable
private fun StaticBackgroundLayer(type: BlockScreenType?) {
    val context = LocalContext.current
    val imageResId = remember(type) { BlockScreenUtil.getBlockScreenImageResource(type) }
    val painter = remember(imageResId) {
        BitmapPainter(BitmapFactory.decodeResource(context.resources, imageResId).asImageBitmap())
    }
    // AI, settings and tutorial screens pin the image to the top centre; every other type centres it.
    val isAiBlock = type == BlockScreenType.AI_BLOCKING || type == BlockScreenType.SEMI_NUDE_AI_BLOCKING
    val isTutorial = type != null && type.isTutorial
    val isWebsiteBlock = type == BlockScreenType.WEBSITE_IN_BLOCK_LIST_BLOCKING
    val isSearchBlock = type in listOf(
        BlockScreenType.BLOCK_SCREEN_TELEGRAM_SEARCH, BlockScreenType.BLOCK_SCREEN_FACEBOOK_SEARCH,
        BlockScreenType.BLOCK_SCREEN_INSTA_SEARCH, BlockScreenType.BLOCK_SCREEN_TWITTER_SEARCH,
        BlockScreenType.BLOCK_SCREEN_SNAPCHAT_SEARCH, BlockScreenType.BLOCK_SCREEN_YOUTUBE_SEARCH
    )
    val isSettingBlock = type in listOf(
        BlockScreenType.BLOCK_SCREEN_SETTING_SECTION, BlockScreenType.BLOCK_SCREEN_PREVENT_UNINSTALL,
        BlockScreenType.BLOCK_SCREEN_PHONE_REBOOT, BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP,
        BlockScreenType.BLOCK_SCREEN_SPLIT_SCREEN
    )
    Box(Modifier.fillMaxSize()) {
        // Settings and tutorial screens push the image down; website and search screens leave
        // room at the bottom.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
                .padding(top = if (isSettingBlock || isTutorial) 90.dp else 0.dp, bottom = if (isWebsiteBlock || isSearchBlock) 180.dp else 0.dp)
                .align(if (!isAiBlock && !isSettingBlock && !isTutorial) Alignment.Center else Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Builds the reason text with each listed word set in blocker_bold at its first match after the
 * previous highlight. Everything else is copied plain, in order.
 */
internal fun buildAnnotatedReason(
    text: CharSequence,
    highlightedText: List<String>,
    highlightedTextFontRes: List<String> = emptyList()
): AnnotatedString {
    val fullText = text.toString()
    var startIndex = 0
    // Empty words are dropped and each word is looked up once, in the order of its first
    // occurrence in the text; missing words come last.
    val words = (highlightedText + highlightedTextFontRes).filter { it.isNotEmpty() }.toSet().toList()
        .sortedBy { fullText.indexOf(it).let { i -> if (i == -1) Int.MAX_VALUE else i } }
    return buildAnnotatedString {
        for (word in words) {
            // A word whose only match starts before the end of the previous highlight stays plain.
            val index = fullText.indexOf(word, startIndex)
            if (index != -1) {
                append(fullText.substring(startIndex, index))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = blocker_bold)) { append(word) }
                startIndex = index + word.length
            }
        }
        if (startIndex < fullText.length) append(fullText.substring(startIndex))
    }
}
