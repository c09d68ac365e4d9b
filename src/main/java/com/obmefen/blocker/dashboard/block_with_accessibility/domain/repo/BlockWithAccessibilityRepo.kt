/*
 * Contract for the accessibility block: start, stop and a suspending status read.
 */
package com.obmefen.blocker.dashboard.block_with_accessibility.domain.repo

interface BlockWithAccessibilityRepo {
    fun startBlockWithAccessibility()

    fun stopBlockWithAccessibility()

    suspend fun blockWithAccessibilityStatus(): Boolean
}
