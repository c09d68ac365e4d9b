/*
 * Supplies leaderboard entries to Paging 3 one page at a time, keyed by page number starting at 1.
 * load asks StreakApiUseCase for the page with a size of 10 and returns its entries unchanged. It
 * sets the neighbouring keys from the page number and the response's hasNextPage flag. Any
 * exception becomes an error result. getRefreshKey picks the page to reload after invalidation. A
 * local generator builds sample pages in the same response shape.
 */
package com.obmefen.blocker.streak_screen.leader_board.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obmefen.blocker.streak_screen.data.model.StreakLeaderBoardPageModal
import com.obmefen.blocker.streak_screen.domain.usecases.StreakApiUseCase
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardResponseDto
import com.obmefen.blocker.streak_screen.leader_board.data.PaginationDto
import kotlin.random.Random
import org.koin.java.KoinJavaComponent

class LeaderboardRemoteDataSource() : PagingSource<Int, LeaderboardItemDto>() {

    /**
     * Resolved from Koin on first access, so building the source through its no-argument
     * constructor needs no dependency yet.
     */
    private val streakApiUseCase: StreakApiUseCase by KoinJavaComponent.inject(StreakApiUseCase::class.java)

    companion object {
        private const val ITEMS_PER_PAGE = 20
        // Used when the initial load arrives with a null key, and to stop prepending past the
        // first page.
        private const val FIRST_PAGE = 1
    }

    // Builds 100 sample entries with random countries, names and timestamps
    private fun generateDummyData(): List<LeaderboardItemDto> {
        val countries = listOf("MX", "AU", "JP", "IN", "US", "FR", "NL", "ES", "BR", "UK")
        val names = listOf("Taylor", "Blake", "Harper", "Kelly", "Logan", "Jordan", "Avery", "Finley", "Sam", "Alex")
        // count falls as rank rises: index 1 gives 399 and index 100 gives 300.
        return (1..100).map { index ->
            LeaderboardItemDto(
                uid = "dummy_${index}_xyz",
                count = 400 - index,
                country = countries.random(),
                displayName = "${names.random()}$index",
                updatedAt = "2025-11-${"%02d".format(Random.nextInt(1, 10))}T${"%02d".format(Random.nextInt(0, 24))}:${"%02d".format(Random.nextInt(0, 60))}:${"%02d".format(Random.nextInt(0, 60))}.000Z",
                rank = index
            )
        }
    }

    private fun getDummyLeaderboard(page: Int): LeaderboardResponseDto {
        // Regenerates all 100 entries with new random fields on each call; page 3 drops 40 and
        // takes 20, giving ranks 41 to 60.
        val items = generateDummyData().drop((page - 1) * ITEMS_PER_PAGE).take(ITEMS_PER_PAGE)
        return LeaderboardResponseDto(items, PaginationDto(page, 5, 100, 20, page < 5, page > 1))
    }

    /**
     * If the nearest page has prevKey 2 the refresh key is 3. On page 1 prevKey is null, so
     * nextKey 2 minus 1 gives 1. With no anchor it returns null and Paging uses the initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, LeaderboardItemDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderboardItemDto> {
        return try {
            val page = params.key ?: FIRST_PAGE


            // Call the real API endpoint
            val response = streakApiUseCase.getLeaderBoardWithoutPagination(
                StreakLeaderBoardPageModal(page, 10)
            )

            val count = response.data.leaderboard.size

            // A null prevKey on page 1 stops backward loading, and a null nextKey ends appending
            // once the server reports no next page.
            LoadResult.Page(
                data = response.data.leaderboard,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (response.data.pagination.hasNextPage) page + 1 else null
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
