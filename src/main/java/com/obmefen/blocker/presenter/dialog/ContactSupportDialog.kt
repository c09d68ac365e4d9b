/*
 * Shows a centered dialog where the user picks one of three support topics with a radio button and
 * then taps the text view to send an email for that topic through EmailUtils. onCreateView
 * inflates and binds the views by hand, onViewCreated wires the listeners, and onDestroyView drops
 * the binding, so binding may only be read between those calls. Checking a radio button stores its
 * view ID in type and relabels the text view, and the submit tap reads type back to pick the
 * string resource passed to EmailUtils.contactSupport. With no topic chosen, a snack bar asks for
 * one instead, and tapping the root view dismisses the dialog.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.blocking.sites.R
import com.obmefen.blocker.utils.EmailUtils
import com.obmefen.blocker.utils.ToastHelper
import com.blocking.sites.databinding.ContactSupportBinding

class ContactSupportDialog: DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
     */
    private var _binding: ContactSupportBinding? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * View ID of the checked radio button, or null until one is picked; only the three topic IDs
     * lead to an email in onSubmitClicked.
     */
    var type: Int? = null

    /**
     * Throws through the non-null assertion if read before onCreateView or after onDestroyView.
     */
    private val binding: ContactSupportBinding
        get() = _binding!!

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun getTheme() = R.style.CenteredFadeInOutDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bind the views by hand; report the first required view that is missing
        val view = inflater.inflate(R.layout.dialog_contact_support, container, false)
        val layout = view as ConstraintLayout
        // missingId is advanced before each lookup so the exception names the first view not
        // found; for example, an absent feedback button gives a message naming
        // contact_support_feedback.
        var missingId = R.id.contact_support_email
        val contactSupportEmail = ViewBindings.findChildViewById<TextView>(view, R.id.contact_support_email)
        if (contactSupportEmail != null) {
            missingId = R.id.contact_support_feature_request
            if (ViewBindings.findChildViewById<RadioButton>(view, R.id.contact_support_feature_request) != null) {
                missingId = R.id.contact_support_feedback
                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.contact_support_feedback) != null) {
                    missingId = R.id.contact_support_issue
                    if (ViewBindings.findChildViewById<RadioButton>(view, R.id.contact_support_issue) != null) {
                        missingId = R.id.contact_support_radio_group
                        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.contact_support_radio_group)
                        if (radioGroup != null) {
                            // The same ConstraintLayout is passed for two constructor arguments,
                            // and binding.layout later anchors the snack bar.
                            _binding = ContactSupportBinding(layout, layout, contactSupportEmail, radioGroup)
                            return binding.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, which is why this runs in onStart; the
        // ?. calls skip everything when there is no dialog or window.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Window has no such property, so this sets the fragment's isCancelable, letting back
            // press and outside taps cancel the dialog.
            isCancelable = true
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener { onDismissClicked(it) }
        with(binding) {
            // Each topic button relabels the text view with its string and records its own ID in
            // type; any other checked ID leaves both unchanged.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.contact_support_issue -> {
                        contactSupportEmail.text = getString(R.string.contact_support_issue)
                        type = R.id.contact_support_issue
                    }
                    R.id.contact_support_feedback -> {
                        contactSupportEmail.text = getString(R.string.contact_support_feedback)
                        type = R.id.contact_support_feedback
                    }
                    R.id.contact_support_feature_request -> {
                        contactSupportEmail.text = getString(R.string.contact_support_feature_request)
                        type = R.id.contact_support_feature_request
                    }
                }
            }
        }
        // The relabeled text view doubles as the submit control.
        binding.contactSupportEmail.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // Copying the mutable property to a local lets the null check smart-cast it to Int.
        val type = type
        if (type != null) {
            when (type) {
                R.id.contact_support_issue -> {
                    // Each topic first notifies the host with position 0, then starts the email
                    // with that topic's string resource.
                    mOnItemClickListener?.onItemClick(0)
                    EmailUtils.contactSupport(requireContext(), R.string.contact_support_issue, "")
                }
                R.id.contact_support_feedback -> {
                    mOnItemClickListener?.onItemClick(0)
                    EmailUtils.contactSupport(requireContext(), R.string.contact_support_feedback, "")
                }
                R.id.contact_support_feature_request -> {
                    mOnItemClickListener?.onItemClick(0)
                    EmailUtils.contactSupport(requireContext(), R.string.contact_support_feature_request, "")
                }
            }
        } else {
            // No topic picked yet, so prompt instead of sending.
            val message = getString(R.string.contact_support_snack_bar_text)
            val actionText = getString(R.string.contact_support_okay_text)
            showSnackBarMessage(message, actionText)
        }
    }

    fun showSnackBarMessage(message: String, actionText: String) {
        // Anchors the snack bar on the dialog's own layout and allows up to five lines of message
        // text.
        ToastHelper.instance.showSnackBarMessage(binding.layout, message, actionText, maxLines = 5)
    }

    /**
     * Host callback; this dialog only ever reports position 0, once per submit tap with a known
     * topic.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
