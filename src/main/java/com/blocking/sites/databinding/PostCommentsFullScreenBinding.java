/*
 * Holds the views of the post_comments_full_screen layout: a comment EditText and a send Button
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the two children by
 * id. The view model and lifecycle owner are only stored and returned, and no view here is wired
 * to them.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;
import androidx.lifecycle.LifecycleOwner;

import com.obmefen.blocker.forum_screen.comments.CommentsViewModel;

/** View binding for layout/post_comments_full_screen, written by hand (no binding generator runs in this build). */
public final class PostCommentsFullScreenBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText commentEditText;
    public final android.widget.Button sendButton;
    private CommentsViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    private PostCommentsFullScreenBinding(android.widget.LinearLayout rootView, android.widget.EditText commentEditText, android.widget.Button sendButton) {
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.sendButton = sendButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static PostCommentsFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostCommentsFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind needs; attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.post_comments_full_screen, parent, false);
        // With attachToParent true, parent must be non-null or this throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PostCommentsFullScreenBinding bind(View view) {
        // Throws ClassCastException unless the view is a LinearLayout; an id missing from the tree
        // leaves its field null.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.EditText commentEditText = root.findViewById(R.id.commentEditText);
        android.widget.Button sendButton = root.findViewById(R.id.sendButton);
        return new PostCommentsFullScreenBinding(root, commentEditText, sendButton);
    }

    public CommentsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }
}
