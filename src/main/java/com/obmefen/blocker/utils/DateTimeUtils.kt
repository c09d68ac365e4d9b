package com.obmefen.blocker.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time as the OTP/password mails show it (the password, OTP and accountability-partner
 * view models use it).
 */
object DateTimeUtils {
    fun getReadableDateTime(millis: Long): String =
        SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))
}
