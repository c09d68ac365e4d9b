/*
 * Holds the contact-support dialog's root, an inner layout, the email text view and a radio group.
 * The caller looks up and supplies all of them, and getRoot returns the same root object that was
 * given to the constructor.
 */
package com.blocking.sites.databinding;

import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Hand-written view binding for R.layout.dialog_contact_support (only the views the code uses). */
public final class ContactSupportBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final TextView contactSupportEmail;
    public final RadioGroup radioGroup;

    /**
     * Stores each argument as given, with no null checks, so the caller must pass views already
     * located in the inflated layout.
     */
    public ContactSupportBinding(ConstraintLayout root, ConstraintLayout layout, TextView contactSupportEmail, RadioGroup radioGroup) {
        this.root = root;
        this.layout = layout;
        this.contactSupportEmail = contactSupportEmail;
        this.radioGroup = radioGroup;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
