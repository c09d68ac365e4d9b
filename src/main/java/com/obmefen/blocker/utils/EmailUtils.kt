package com.obmefen.blocker.utils

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.blocking.sites.R

/** Mail to the support address, written in the user's mail app. */
object EmailUtils {

    /** Opens a new mail to support whose subject is the category [subjectRes] and whose body is [body]. */
    @JvmStatic
    fun contactSupport(context: Context, subjectRes: Int, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, "mailto:".toUri())
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes))
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, context.getString(subjectRes)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
