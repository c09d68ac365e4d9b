/*
 * Shows the reviews in a horizontally swiped pager, one page for each list entry. The page count
 * comes from reviews.size, so an empty list gives no pages and nothing is drawn. Each page reads
 * its own entry by index and draws a rounded card with colours from BlockerTheme.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obmefen.blocker.premium_screen.adapters.UserPreviewData
import com.obmefen.blocker.utils.BlockerTheme

/** The user reviews, one card a page: the reviewer's name over the review. */
@Composable
fun UserReviewsPager(reviews: List<UserPreviewData>) {
    // The count is given as a lambda that the pager reads when it needs the number of pages.
    val pagerState = rememberPagerState { reviews.size }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        val review = reviews[page]
        // The outer 24dp padding comes before the background, so the card is inset from the screen
        // edges. The 16dp padding after it spaces the text inside the card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(BlockerTheme.colors.blocker_card_background_color, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(review.userName, color = BlockerTheme.colors.blocker_title_text_color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(review.userReview, color = BlockerTheme.colors.blocker_text_desc_color, fontSize = 14.sp)
        }
    }
}
