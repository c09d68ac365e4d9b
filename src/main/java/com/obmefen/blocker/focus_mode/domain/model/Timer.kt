/*
 * Immutable timer state: a started flag, hour, minute and second text, and total milliseconds.
 */
package com.obmefen.blocker.focus_mode.domain.model

data class Timer(
    val started:Boolean, val hours:String, val minutes:String, val seconds:String, val totalDurationMs:Long = 0L
    , )
