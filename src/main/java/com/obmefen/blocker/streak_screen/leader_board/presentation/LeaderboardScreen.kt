/*
 * Renders a leaderboard screen: a paged, scrolling list of ranked entries inside a card, plus a
 * row pinned near the bottom for the current user. LeaderboardScreen collects the view model's
 * paging flow, reports a one-time analytics event, picks a display name and builds the current
 * user's entry from stored preferences. It then hands both to LeaderboardContent, which holds no
 * state of its own. LeaderboardContent stacks the title, rank text and LeaderboardList in a Column
 * and overlays CurrentUserSection in the same Box. The preview feeds LeaderboardContent a static
 * paging flow, so it renders without a view model.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.flowOf

private val blockerMedium = FontFamily(Font(R.font.blocker_medium))

@Composable
fun LeaderboardScreen(viewModel: LeaderboardViewModel, onBackClick: () -> Unit) {
    // collectAsLazyPagingItems ties paging collection to this composition, so pages load only
    // while the screen is shown.
    val leaderboard = viewModel.leaderboard.collectAsLazyPagingItems()
    
    // The flag is kept by rememberSaveable, so it survives configuration changes; the effect below
    // runs again after recreation but finds the flag already set and does not report the event a
    // second time.
    var reportedUse by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!reportedUse) {
            reportedUse = true
            BlockPAnalytics.featureUsed("leaderboard")
        }
    }

    // --- Local State for "You" User ---
    var displayName by remember { 
        // Until the effect below has run, the pinned row falls back to this value, so it reads
        // "You • You".
        mutableStateOf("You") 
    }

    LaunchedEffect(Unit) {
        // Try getting from Firebase Auth or Local Pref
        val prefName = AppPreferenceUseCase.userName
        // currentUser is null when nobody is signed in, and the safe call then yields null, so the
        // chain falls through to the "You" default.
        val authName = FirebaseAuth.getInstance().currentUser?.displayName
        
        // Prefer the stored user name, then the auth display name
        displayName = prefName ?: authName ?: "You"
    }

    // Construct "You" item dynamically
    val currentUserDto = LeaderboardItemDto(
        uid = "current_user",
        count = AppPreferenceUseCase.streakCompletedDays,
        country = "",
        displayName = "You • $displayName",
        updatedAt = "",
        rank = 111
    )

    // currentUserDto is rebuilt on every recomposition, so the pinned row shows the new name once
    // the effect changes displayName, and it picks up the streak count as read at that time.
    LeaderboardContent(leaderboard, currentUserDto, onBackClick)
}

@Composable
fun LeaderboardContent(
    leaderboard: LazyPagingItems<LeaderboardItemDto>,
    currentUserDto: LeaderboardItemDto,
    onBack: () -> Unit
) {
    // The Box lets CurrentUserSection, declared after the Column, draw on top of it instead of
    // taking space in the layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.background_color_dark))
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            ToolbarIncluder(
                stringResource(R.string.leader_board_screen_leader_board_title_text),
                onBack
            )
            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) gives the card all the height left below the toolbar and spacer, so the
            // list inside scrolls within that height rather than growing the Column.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 60.dp),
                shape = RoundedCornerShape(25.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.blocker_card_background_color)
                )
            ) {
                // Main List
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    // The rank always gets "th" appended to its digits, so a rank of 111 renders
                    // as "111th".
                    Text(
                        text = stringResource(
                            R.string.leader_board_screen_worldwide_rank_text,
                            currentUserDto.rank.toString() + "th"
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        color = colorResource(R.color.blocker_title_text_color),
                        fontSize = 19.sp,
                        fontFamily = blockerMedium,
                        textAlign = TextAlign.Center
                    )
                    // LeaderboardList fills what is left of the card below the rank text.
                    LeaderboardList(leaderboard)
                }
            }
        }
        
        // --- Pinned "You" Section ---
        CurrentUserSection(
            dto = currentUserDto,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 44.dp)
                .navigationBarsPadding()
        )
    }
}

@Composable
private fun CurrentUserSection(
    dto: LeaderboardItemDto,
    modifier: Modifier = Modifier
) {
    // Both gradient stops use the same color resource, so this brush paints a single flat fill
    // behind the row.
    val gradient = Brush.verticalGradient(
        listOf(
            colorResource(R.color.blocker_card_background_color),
            colorResource(R.color.blocker_card_background_color)
        )
    )

    // The container is transparent, so the fill comes from the Box background; the border and clip
    // use a 40dp corner radius, while the card shape uses 25dp.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .padding(horizontal = 20.dp)
            .border(
                0.3.dp,
                colorResource(R.color.blocker_text_desc_color),
                RoundedCornerShape(40.dp)
            )
            .clip(RoundedCornerShape(40.dp)),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(gradient),
            contentAlignment = Alignment.Center
        ) {
            // Unlike rows in the list, which get their position, this row is given the dto's own
            // rank field.
            LeaderboardItemCard(dto, dto.rank)
        }
    }
}

@Composable
private fun LeaderboardList(leaderboard: LazyPagingItems<LeaderboardItemDto>) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Items are keyed by uid, so rows keep their state when pages arrive; Compose's LazyColumn
        // rejects duplicate keys, so each uid must appear only once across loaded pages.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Existing items
            items(
                count = leaderboard.itemCount,
                key = leaderboard.itemKey { it.uid },
            ) { index ->
                val item = leaderboard[index]
                // Indexing LazyPagingItems is also what makes Paging fetch more pages near the end
                // of the list, and it returns null for placeholders, which are skipped.
                if (item != null) {
                    // The shown rank is the list position, not the item's rank field: index 0
                    // shows as 1.
                    LeaderboardItemCard(item, index + 1)
                }
            }

            // Append Loading State
            if (leaderboard.loadState.append is LoadState.Loading) {
                // This footer spinner is only added while the next page is being appended, so it
                // appears at the end of the scrolled content.
                item {
                    LoadingIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
        // Initial Loading
        if (leaderboard.loadState.refresh is LoadState.Loading) {
            // During a refresh this spinner is centered over the list area instead of being added
            // as a list item.
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Callers choose the placement through modifier: full width as a list footer, or centered in
    // the Box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = colorResource(R.color.blocker_title_text_color),
            strokeWidth = 2.dp,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LeaderboardScreenPreview() {
    // Builds ten entries whose counts fall from 100 to 91 and whose ranks rise from 1 to 10.
    val dummyItems = List(10) { 
        LeaderboardItemDto(
            uid = it.toString(),
            count = 100 - it,
            country = "IN",
            displayName = "Player $it",
            updatedAt = "",
            rank = it + 1
        )
    }
    // PagingData.from wraps a fixed list, so the preview shows all rows at once with no loading
    // states.
    val leaderboard = flowOf(PagingData.from(dummyItems)).collectAsLazyPagingItems()

    // Uses the same fixed rank of 111 as LeaderboardScreen, so the preview's rank text and pinned
    // row match the running screen.
    val currentUser = LeaderboardItemDto(uid = "curr", count = 50, country = "", displayName = "You • User", updatedAt = "", rank = 111)
    LeaderboardContent(
        leaderboard,
        currentUserDto = currentUser,
        onBack = {}
    )
}
