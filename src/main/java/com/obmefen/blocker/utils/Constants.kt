package com.obmefen.blocker.utils

/** App-wide constants. */
object Constants {
    /** Id of the local notification the app posts when a focus session ends or a mail is sent. */
    const val FOCUS_NOTIFICATION_ID = 4242
}
