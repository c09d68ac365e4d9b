/*
 * Holds five float scores as one immutable value with value equality.
 */
package com.obmefen.blocker.nsfw_detector

data class Probabilities(
    val first: Float,
    val second: Float,
    val third: Float,
    val fourth: Float,
    val fifth: Float
)
