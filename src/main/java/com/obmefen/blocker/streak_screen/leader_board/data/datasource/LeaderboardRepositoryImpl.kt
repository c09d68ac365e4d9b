/*
 * Exposes the leaderboard as a Flow of PagingData. A Pager with page size 20 and no placeholders
 * drives it, and it gets a new data source from the injected factory. Each emitted item is copied
 * into a new LeaderboardItemDto with the same fields.
 */
package com.obmefen.blocker.streak_screen.leader_board.data.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto
import com.obmefen.blocker.streak_screen.leader_board.domain.repository.LeaderboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A factory rather than an instance, because an invalidated PagingSource cannot be reused and
 * Pager calls it for each new generation.
 */
class LeaderboardRepositoryImpl(
    private val remote: () -> LeaderboardRemoteDataSource
) : LeaderboardRepository {

    override fun getLeaderboard(): Flow<PagingData<LeaderboardItemDto>> {
        // pageSize reaches load only as LoadParams.loadSize, which load does not read.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = remote
        ).flow.map { paging ->
            paging.map { dto ->
                LeaderboardItemDto(
                    uid = dto.uid,
                    count = dto.count,
                    country = dto.country,
                    displayName = dto.displayName,
                    updatedAt = dto.updatedAt,
                    rank = dto.rank
                )
            }
        }
    }
}
