package com.obmefen.blocker.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time as the OTP/password mails show it; written from its callers (the password,
 * OTP and accountability-partner view models).
 */
object DateTimeUtils {
    fun getReadableDateTime(millis: Long): String =
        SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))
}
