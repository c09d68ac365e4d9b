/*
 * Holds the edit dialog's text field, title, progress bar, save button and word-type icon under a
 * ConstraintLayout root. It has no inflate or bind method, only a public constructor, so every
 * reference comes from the caller. getRoot fulfils ViewBinding by returning the root that was
 * passed in.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_edit_website_or_keyword, written by hand; EditWebsiteOrKeywordDialog finds the views itself. */
public final class DialogEditWebsiteOrKeywordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText editText;
    public final TextView title;
    public final ProgressBar progressBar;
    /**
     * Typed as TextView rather than Button, so only TextView methods are reachable through this
     * field.
     */
    public final TextView saveButton;
    public final ImageView wordTypeIcon;

    /**
     * Stores each argument as given, with no checks, so a null passed here stays null in the
     * field.
     */
    public DialogEditWebsiteOrKeywordBinding(ConstraintLayout rootView, EditText editText, TextView title, ProgressBar progressBar, TextView saveButton, ImageView wordTypeIcon) {
        this.rootView = rootView;
        this.editText = editText;
        this.title = title;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.wordTypeIcon = wordTypeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
