/*
 * Builds mailto: SENDTO intents to the support address and starts them. When the launch throws, it
 * shows an "App not found" toast.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blocking.sites.R
import org.koin.java.KoinJavaComponent.inject

/** Opens the user's email app on a message to support. */
object EmailUtils {
    private const val SUPPORT_EMAIL = "support@mail.example"

    private val appContext: Context by inject(Context::class.java)

    @JvmStatic
    fun takeToEmailApptoContactSupport() {
        // A mailto: URI with no address restricts SENDTO to email apps, and EXTRA_EMAIL carries
        // the recipient. NEW_TASK is required because appContext is not an Activity.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, appContext.getString(R.string.app_name))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Catches any launch failure, such as ActivityNotFoundException when no app handles
        // mailto:.
        try {
            appContext.startActivity(intent)
        } catch (e: Exception) {
            ToastHelper.instance.showToast(appContext, "App not found")
        }
    }

    /** Opens a new mail to support whose subject is the category [subjectRes] and whose body is [body]. */
    @JvmStatic
    fun contactSupport(context: Context, subjectRes: Int, body: String) {
        // NEW_TASK lets a non-Activity context start this too.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes))
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastHelper.instance.showToast(context, "App not found")
        }
    }
}
