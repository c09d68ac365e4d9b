/*
 * Holds whether a schedule overlaps another and that profile's title.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model

data class Overlapping(
    var isOverlapping: Boolean,
    var overlappingProfileTitle: String?=null
)
