package com.obmefen.blocker.streak_screen.ui.dialog

import android.app.AlertDialog
import android.content.Context
import com.blocking.sites.R

/** The streak screen's confirmation, notice and congratulations dialogs. */
object StreakDialogUtils {

    /** A question with two answers; each answer closes the dialog and runs its callback. */
    fun showCustomDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositiveClick() }
            .setNegativeButton(negativeText) { _, _ -> onNegativeClick() }
            .show()
    }

    /** A notice with one button that only closes it. */
    fun showStreakUpIfDisabled(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** A finished streak: "yes" starts the next one, "no" ends the journey. */
    fun showCongratulationsDialog(
        context: Context,
        streakNumber: Int,
        streakDay: Long,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
    ) {
        showCustomDialog(
            context,
            context.getString(R.string.congratulations_text),
            context.getString(R.string.streak_congratulations_dialog_desc, streakNumber, streakDay.toInt()),
            context.getString(R.string.yes),
            context.getString(R.string.no),
            onPositiveClick,
            onNegativeClick,
        )
    }
}
