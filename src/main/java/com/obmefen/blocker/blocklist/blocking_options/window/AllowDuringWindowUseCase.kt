/*
 * Declares a Boolean check for a package at an optional calendar time, plus a suspending save of
 * window JSON under an id.
 */
package com.obmefen.blocker.blocklist.blocking_options.window

import java.util.Calendar

interface AllowDuringWindowUseCase {
    fun execute(packageName: String, calendar: Calendar? = null): Boolean
    suspend fun save(packageName: String, id: String, windowsJson: String): Boolean
}
