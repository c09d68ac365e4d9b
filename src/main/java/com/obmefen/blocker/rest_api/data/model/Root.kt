/*
 * Photo list reply: total and totalHits counts plus PhotoApiResponse hits.
 */
package com.obmefen.blocker.rest_api.data.model

data class Root(
    val total: Long,
    val totalHits: Long,
    val hits: List<PhotoApiResponse>
)
