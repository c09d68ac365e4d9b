/*
 * Binds a small edit dialog made of a title, one text field and a save button under a LinearLayout
 * root. inflate inflates the layout detached, optionally adds it to the parent, and the private
 * constructor looks up the three children by id.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout dialog_custom_url_and_message, written by hand. */
public final class DialogCustomUrlAndMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final EditText editText;
    public final Button saveButton;

    private DialogCustomUrlAndMessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.editText = rootView.findViewById(R.id.editText);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCustomUrlAndMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, which is then attached by hand
        // if asked.
        View root = inflater.inflate(R.layout.dialog_custom_url_and_message, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout; otherwise a ClassCastException is thrown before any
        // lookup.
        return new DialogCustomUrlAndMessageBinding((LinearLayout) root);
    }
}
