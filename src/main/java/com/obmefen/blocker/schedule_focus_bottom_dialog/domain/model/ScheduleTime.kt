/*
 * Holds a schedule's optional start and end hour and minute.
 */
package com.obmefen.blocker.schedule_focus_bottom_dialog.domain.model

data class ScheduleTime(
    var startHour: Long?,
    var startMin: Long?,
    var endHour: Long?,
    var endMin:Long?
)
