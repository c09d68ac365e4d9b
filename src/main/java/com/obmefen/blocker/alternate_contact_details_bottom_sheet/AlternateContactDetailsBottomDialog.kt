/*
 * A bottom sheet fragment that inflates its layout in onCreateView. Then, in onViewCreated, it
 * wires the contactByEmail view so a tap calls EmailUtils and closes the sheet.
 */
package com.obmefen.blocker.alternate_contact_details_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blocking.sites.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmefen.blocker.utils.EmailUtils

/** "Contact us": the support address; a tap opens a new mail to support in the user's mail app. */
class AlternateContactDetailsBottomDialog : BottomSheetDialogFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.alternate_contact_details_bottom_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the inflated layout lacks a view with the contactByEmail ID.
        view.findViewById<View>(R.id.contactByEmail).setOnClickListener {
            EmailUtils.takeToEmailApptoContactSupport()
            // The sheet is dismissed only after the EmailUtils call has returned.
            dismiss()
        }
    }
}
