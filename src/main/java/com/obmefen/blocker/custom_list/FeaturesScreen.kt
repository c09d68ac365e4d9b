package com.obmefen.blocker.custom_list

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.presenter.BlockListScreen
import com.obmefen.blocker.blocklist.presenter.BlockListUiState
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.whitelist.ui.WhiteListScreen
import com.obmefen.blocker.whitelist.ui.WhiteListUiState

/**
 * The Block list tab: the permission banner, the Block list / Whitelist tabs in a card, and the
 * add-items button (it reports the selected tab: 0 block list, 1 whitelist). While locked, a
 * translucent overlay swallows clicks on the lists and the button is disabled.
 */
@Composable
fun FeaturesScreen(
    blockAppsAndWebsite: Boolean,
    protectionSwitch: Boolean,
    blockListState: BlockListUiState,
    whiteListState: WhiteListUiState,
    showBlockProgress: Boolean,
    showWhiteProgress: Boolean,
    permissionCount: Int,
    locked: Boolean,
    onAddItems: (Int) -> Unit,
    onToolbarClick: () -> Unit,
    onEvent: (Any) -> Unit,
    onProtectionChange: (Boolean) -> Unit,
    onBlockItemClick: (AppsInfo, Int) -> Unit,
    onBlockItemSelected: (AppsInfo) -> Unit,
    onBlockItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
    onWhiteItemClick: (AppsInfo, Int) -> Unit,
    onWhiteItemRemove: (AppsInfo, Int, () -> Unit) -> Unit,
    onBlockUndo: (String) -> Unit,
    onWhiteUndo: (String) -> Unit,
    onBlockTutorialDismiss: () -> Unit,
    onWhiteTutorialDismiss: () -> Unit,
    onBlockSearch: (String) -> Unit,
    onWhiteSearch: (String) -> Unit,
) {
    val mediumFont = FontFamily(Font(R.font.blocker_medium))
    val boldFont = FontFamily(Font(R.font.blocker_medium, FontWeight.Bold))
    var selectedTab by remember { mutableIntStateOf(0) }
    Scaffold(containerColor = colorResource(R.color.background_color_dark)) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                FeaturesToolbar(permissionCount, onToolbarClick, mediumFont, boldFont)
                Box(modifier = Modifier.weight(1f)) {
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.TopCenter),
                        shape = RoundedCornerShape(25.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.blocker_card_background_color)),
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            CustomSlidingTabs(selectedTab, { selectedTab = it }, mediumFont)
                            AnimatedContent(
                                targetState = selectedTab,
                                transitionSpec = { fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90)) },
                                label = "tabTransition",
                            ) { tab ->
                                if (tab == 0) {
                                    BlockListScreen(
                                        blockListState, showBlockProgress, onBlockSearch, onBlockItemClick,
                                        onBlockItemSelected, { info, index, undo -> onBlockItemRemove(info, index) { undo() } },
                                        onBlockTutorialDismiss,
                                    )
                                } else {
                                    WhiteListScreen(
                                        whiteListState, showWhiteProgress, onWhiteSearch, onWhiteItemClick,
                                        onDeleteItem = { info, index, undo -> onWhiteItemRemove(info, index) { undo() } },
                                        onTutorialDismiss = onWhiteTutorialDismiss,
                                    )
                                }
                            }
                        }
                    }
                    if (locked) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .clip(RoundedCornerShape(25.dp))
                                .background(colorResource(R.color.blocker_card_background_color).copy(alpha = 0.5f))
                                .clickable(enabled = false) {},
                        )
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxSize().padding(bottom = 100.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Button(
                    onClick = { onAddItems(selectedTab) },
                    modifier = Modifier.padding(horizontal = 100.dp).fillMaxWidth().height(40.dp),
                    enabled = !locked,
                    shape = RoundedCornerShape(50.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.blocker_button_color),
                        disabledContainerColor = colorResource(R.color.blocker_button_color).copy(alpha = 0.5f),
                    ),
                ) {
                    Text(stringResource(R.string.feature_fragment_add_items), color = Color.White, fontSize = 14.sp, fontFamily = mediumFont)
                }
            }
        }
    }
}

/** Two tabs in a rounded, bordered 34-high strip; clicks report 0 or 1. */
@Composable
fun CustomSlidingTabs(selectedTab: Int, onTabChange: (Int) -> Unit, font: FontFamily) {
    Row(
        modifier = Modifier
            .padding(14.dp)
            .fillMaxWidth()
            .height(34.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(colorResource(R.color.background_color_dark)),
    ) {
        listOf(R.string.feature_frag_Block_list, R.string.feature_frag_WhiteList).forEachIndexed { index, label ->
            val selected = index == selectedTab
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(25.dp))
                    .background(if (selected) colorResource(R.color.blocker_button_color) else Color.Transparent)
                    .clickable { onTabChange(index) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(label),
                    color = if (selected) Color.White else colorResource(R.color.blocker_text_desc_color),
                    fontSize = 14.sp,
                    fontFamily = font,
                )
            }
        }
    }
}

/** The banner asking for the missing permissions; shown only while some are missing. */
@Composable
fun FeaturesToolbar(permissionCount: Int, onToolbarClick: () -> Unit, mediumFont: FontFamily, boldFont: FontFamily) {
    AnimatedVisibility(
        visible = permissionCount > 0,
        enter = slideInVertically(spring(stiffness = 200f)) + fadeIn(tween(300)),
        exit = slideOutVertically(spring(stiffness = 200f)) + fadeOut(tween(300)),
    ) {
        Card(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .padding(top = 10.dp, bottom = 4.dp)
                .fillMaxWidth()
                .clickable { onToolbarClick() },
            shape = RoundedCornerShape(25.dp),
            colors = CardDefaults.cardColors(containerColor = BlockerTheme.colors.blocker_red_color.copy(alpha = 0.2f)),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(R.drawable.ic_diamond_warning), null, modifier = Modifier.size(32.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.features_toolbar_provide_permissions, permissionCount),
                        color = BlockerTheme.colors.blocker_red_color,
                        fontSize = 16.sp,
                        fontFamily = mediumFont,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        stringResource(R.string.features_toolbar_essential_permissions_desc),
                        modifier = Modifier.padding(end = 10.dp),
                        color = BlockerTheme.colors.blocker_text_desc_color,
                        fontSize = 14.sp,
                        fontFamily = mediumFont,
                    )
                }
            }
        }
    }
}
