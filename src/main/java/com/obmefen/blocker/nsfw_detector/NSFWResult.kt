package com.obmefen.blocker.nsfw_detector

/**
 * Only isNSFW and isSemiNude are required; the other flags default to false unless set.
 */
data class NSFWResult(
    val isNSFW: Boolean,
    val isSemiNude: Boolean, // Whether detected as semi-nude content
    val hasCue: Boolean = false,
    val isTutorial: Boolean = false,
    val awaitingConfirmation: Boolean = false,
    val sameFrame: Boolean = false
) {
    // isTutorial is left out of the string form
    override fun toString(): String =
        "NSFWResult(isNSFW=$isNSFW, isSemiNude=$isSemiNude, hasCue=$hasCue, awaitingConfirmation=$awaitingConfirmation, sameFrame=$sameFrame)"
}
