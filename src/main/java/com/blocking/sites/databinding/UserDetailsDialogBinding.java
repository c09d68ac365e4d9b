/*
 * Holds the user_details_dialog layout under a LinearLayout root: a back icon, a circular profile
 * image, a text for the first letter, a name EditText, a save Button and a ProgressBar. Both
 * inflate overloads end in bind, which finds each child by id and passes them to the constructor.
 * No text, visibility or listener is set here, so every view starts as the layout declares it.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/user_details_dialog, written by hand (no binding generator runs in this build). */
public final class UserDetailsDialogBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView backIcon;
    /**
     * profileImage is a CircleImageView from the de.hdodenhof library, so its id must name that
     * view type in the layout, or the assignment in bind throws ClassCastException.
     */
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.TextView firstLetterText;
    public final android.widget.EditText nameInput;
    public final android.widget.Button saveButton;
    public final android.widget.ProgressBar progressBar;

    private UserDetailsDialogBinding(android.widget.LinearLayout rootView, android.widget.ImageView backIcon, de.hdodenhof.circleimageview.CircleImageView profileImage, android.widget.TextView firstLetterText, android.widget.EditText nameInput, android.widget.Button saveButton, android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.profileImage = profileImage;
        this.firstLetterText = firstLetterText;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static UserDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_details_dialog, parent, false);
        // With attachToParent true, parent must be non-null or this throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UserDetailsDialogBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.ImageView backIcon = root.findViewById(R.id.backIcon);
        de.hdodenhof.circleimageview.CircleImageView profileImage = root.findViewById(R.id.profileImage);
        android.widget.TextView firstLetterText = root.findViewById(R.id.firstLetterText);
        android.widget.EditText nameInput = root.findViewById(R.id.nameInput);
        android.widget.Button saveButton = root.findViewById(R.id.saveButton);
        android.widget.ProgressBar progressBar = root.findViewById(R.id.progressBar);
        return new UserDetailsDialogBinding(root, backIcon, profileImage, firstLetterText, nameInput, saveButton, progressBar);
    }
}
