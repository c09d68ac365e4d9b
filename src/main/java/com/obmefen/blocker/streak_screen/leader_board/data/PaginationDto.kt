/*
 * Page number, totals, page size and flags for whether adjacent pages exist.
 */
package com.obmefen.blocker.streak_screen.leader_board.data

data class PaginationDto(
    val currentPage: Int,
    val totalPages: Int,
    val totalItems: Int,
    val itemsPerPage: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
)
