package com.obmefen.blocker.more_options_bottom_dialog.language

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

/**
 * Picks the app language: the saved one is checked; choosing another saves its tag and list
 * position and applies it as the application locale.
 */
class ChangeLanguageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = resources.getStringArray(R.array.language_names)
        val codes = resources.getStringArray(R.array.language_codes)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.language_text)
            .setSingleChoiceItems(names, AppPreferenceUseCase.getLocaleLanguagePosition()) { dialog, which ->
                AppPreferenceUseCase.setLocaleLanguage(codes[which], which)
                // The preference is written in the background, so the chosen tag is applied directly.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(codes[which]))
                dialog.dismiss()
            }
            .create()
    }
}
