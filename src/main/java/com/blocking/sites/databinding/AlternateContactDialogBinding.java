/*
 * Inflates R.layout.alternate_contact_dialog and keeps the root plus one required child. Lookups
 * elsewhere in these bindings can leave a field null, but inflate here stops with an exception
 * when that child is absent.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.blocking.sites.R;

/** Hand-written view binding for R.layout.alternate_contact_dialog (only the views the code uses). */
public final class AlternateContactDialogBinding {
    public final LinearLayout root;
    public final View alternateContactView;

    private AlternateContactDialogBinding(LinearLayout root, View alternateContactView) {
        this.root = root;
        this.alternateContactView = alternateContactView;
    }

    public static AlternateContactDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.alternate_contact_dialog, parent, false);
        View alternateContactView = view.findViewById(R.id.alternateContactView);
        // The message carries the resource name of the missing id, so a layout without this view
        // fails at inflate time instead of at a later null dereference.
        if (alternateContactView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.alternateContactView));
        }
        return new AlternateContactDialogBinding((LinearLayout) view, alternateContactView);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
