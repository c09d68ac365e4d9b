/*
 * Shows a dialog for editing one website or keyword entry and saving the new value. onCreateView
 * builds the view binding by hand, onViewCreated fills the title, icon and text from isWebsite and
 * appsInfo, and a save tap runs onSaveClick. onSaveClick validates and normalizes the input, asks
 * the view model about duplicates, then updates the entry and reports to the listener. The binding
 * must exist before any view access, and mOnItemClickListener must be set before a save succeeds.
 */
package com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.blocking.sites.R
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.utils.InputNormalizer
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.databinding.DialogEditWebsiteOrKeywordBinding

/**
 * appsInfo.appName is the current value, shown for editing and used to find the entry that gets
 * replaced.
 */
class EditWebsiteOrKeywordDialog(val appsInfo: AppsInfo, private val isWebsite: Boolean, val isBlockScreen:Boolean) : DialogFragment() {

    // The system recreates a shown dialog with this constructor after a rotation or process
    // restore; the entry and listener are not kept, so onCreate closes that copy.
    constructor() : this(AppsInfo(null, "", "", false, "", ""), false, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogEditWebsiteOrKeywordBinding

    private val editWebsiteOrKeywordDialogViewModel:EditWebsiteOrKeywordDialogViewModel by viewModel()

    /**
     * Holds the result of the last editItemFromList call and stays false until a save reaches that
     * call.
     */
    var itemSaved: Boolean =false
    interface OnItemClickListener {
        fun onItemClick(isSaved:Boolean, newName: String,isWebsite: Boolean, isBlockScreen: Boolean)
    }
    /**
     * Read only in the success branch of a save, so a dialog shown without calling
     * setOnItemClickListener throws there.
     */
    lateinit var mOnItemClickListener: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    override fun getTheme(): Int {
        return R.style.CenteredDialogTheme
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {

        val layoutView = inflater.inflate(R.layout.dialog_edit_website_or_keyword, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.edit_website_or_keyword_dialog_edit_text
        // Each view that is found moves missingId on to the next id, so the exception names the
        // first missing view; for example, a missing title leaves missingId at
        // keyword_and_web_dialog_title.
        val textInput = ViewBindings.findChildViewById<EditText>(layoutView, R.id.edit_website_or_keyword_dialog_edit_text)
        if (textInput != null) {
            missingId = R.id.keyword_and_web_dialog_title
            val title = ViewBindings.findChildViewById<TextView>(layoutView, R.id.keyword_and_web_dialog_title)
            if (title != null) {
                missingId = R.id.progress_bar
                val websiteKeywordAdd = ViewBindings.findChildViewById<ProgressBar>(layoutView, R.id.progress_bar)
                if (websiteKeywordAdd != null) {
                    missingId = R.id.save_button
                    val saveButton = ViewBindings.findChildViewById<TextView>(layoutView, R.id.save_button)
                    if (saveButton != null) {
                        missingId = R.id.view5
                        // This view is only checked for presence and is not passed into the
                        // binding.
                        val findViewById = ViewBindings.findChildViewById<View>(layoutView, R.id.view5)
                        if (findViewById != null) {
                            missingId = R.id.word_type_icon
                            val wordTypeIcon = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.word_type_icon)
                            if (wordTypeIcon != null) {
                                // The cast assumes the layout root is a ConstraintLayout and
                                // throws ClassCastException otherwise.
                                val root = layoutView as ConstraintLayout
                                binding = DialogEditWebsiteOrKeywordBinding(root, textInput, title, websiteKeywordAdd, saveButton, wordTypeIcon)
                                return root
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * INVISIBLE keeps the save button's space in the layout, while GONE removes the progress bar's
     * space when loading ends.
     */
    fun changeButton(value: Boolean) {
        if (value) {
            binding.progressBar.visibility = View.VISIBLE
            binding.saveButton.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(viewOrig: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewOrig, savedInstanceState)

        if (isWebsite) {
            binding.title.text=getString(R.string.edit_dialog_edit_website_text)
            binding.wordTypeIcon.setImageResource(R.drawable.list_website_icon)
        } else {
            binding.title.text=getString(R.string.edit_dialog_edit_keyword_text)
            binding.wordTypeIcon.setImageResource(R.drawable.list_keyword_icon)
        }
        // The old value is prefilled so the no-change check in onSaveClick can compare against it.
        binding.editText.setText(appsInfo.appName)

        binding.saveButton.setOnClickListener{onSaveClick(it)}
    }

    private fun onSaveClick(it:View) {
        val editDataStr = binding.editText.text.toString()
        // The dot test runs on the raw trimmed input, before normalization.
        val containsDot = editDataStr.trim().contains('.')

        // Keywords that look like a valid website are saved as websites
        var finalTypeIsWebsite = true
        // A keyword dialog with input "news" has no dot, so it takes the last branch and stays the
        // keyword "news".
        var websiteOrKeywordNormalized = InputNormalizer.normalizeWebsiteInput(editDataStr)

        // A website entry stays a website even if the new text has no dot; the check below then
        // rejects it.
        if (isWebsite) {
            finalTypeIsWebsite = true
        } else if (containsDot && InputNormalizer.isValidWebsiteInput(websiteOrKeywordNormalized)) {
            finalTypeIsWebsite = true
        } else {
            websiteOrKeywordNormalized = editDataStr.trim()
            finalTypeIsWebsite = false
        }

        // Input of only spaces ends up empty on the keyword path and stops here.
        if (websiteOrKeywordNormalized.isEmpty()) {
            ToastUtils.showShort(getString(R.string.keyword_and_web_dialog_text_not_available))
            return
        }

        if (finalTypeIsWebsite) {
            // The dot and validity checks apply only to the website path; keywords skip straight
            // to the length check.
            if (!websiteOrKeywordNormalized.contains('.')) {
                ToastUtils.showShort(getString(R.string.keywords_dialog_invalid_website))
                return
            }
            if (!InputNormalizer.isValidWebsiteInput(websiteOrKeywordNormalized)) {
                ToastUtils.showShort(getString(R.string.keywords_dialog_minimum_characters_website, 4))
                return
            }
        }
        // The minimum length comes from the normalized value and is checked for both websites and
        // keywords.
        val minSize = InputNormalizer.minLength(websiteOrKeywordNormalized)
        if (websiteOrKeywordNormalized.length < minSize) {
            ToastUtils.showShort(getString(R.string.keyword_and_web_dialog_text_minimum_characters, minSize))
            return
        }

        // An unchanged value, ignoring case, closes the dialog without saving or calling the
        // listener.
        if (websiteOrKeywordNormalized.equals(appsInfo.appName.trim(), true)) {
            dismiss()
            return
        }

        // Any entry containing the app's own name, ignoring case, is refused.
        if (websiteOrKeywordNormalized.contains(getString(R.string.app_name), true)) {
            ToastUtils.showShort(getString(R.string.block_list_blockp_not_allowed_text))
            return
        }

        // The spinner hides the save button while the work runs, so the same dialog cannot start a
        // second save.
        changeButton(true)
        // Tied to the view lifecycle, so the coroutine is cancelled if the dialog's view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {

            // A null result means no duplicate was found; otherwise the returned text is shown and
            // the dialog stays open.
            var duplicatesErrorMessage = editWebsiteOrKeywordDialogViewModel.checkForDuplicates(isBlockScreen,websiteOrKeywordNormalized,appsInfo.appName)
            if(duplicatesErrorMessage!=null){
                changeButton(false)
                ToastUtils.showShort(duplicatesErrorMessage)
            }else{
                // The item is updated by id here first, and then the local list entry is replaced
                // by its old name.
                editWebsiteOrKeywordDialogViewModel.updateItemFromServer(isBlockScreen,websiteOrKeywordNormalized,appsInfo.id,finalTypeIsWebsite,false)
                itemSaved = editWebsiteOrKeywordDialogViewModel.editItemFromList(isBlockScreen,appsInfo.appName,websiteOrKeywordNormalized,finalTypeIsWebsite)
                // The listener runs even when editItemFromList returns false and receives that
                // flag, along with the final type.
                mOnItemClickListener.onItemClick(itemSaved,websiteOrKeywordNormalized,finalTypeIsWebsite,isBlockScreen)
                changeButton(false)
                dismiss()
            }
        }

    }

}
