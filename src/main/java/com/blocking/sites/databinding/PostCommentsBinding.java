/*
 * Inflates or wraps post_comments: a LinearLayout root with a progress bar, an empty-state text, a
 * RecyclerView, a comment EditText and a send button. Beside the views it keeps a
 * CommentsViewModel, two flags and a lifecycle owner. setIsLoading and setIsEmpty each store their
 * flag and change one view's visibility at once, on the caller's thread. The view model and
 * lifecycle owner are only stored for callers to read back.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;
import androidx.lifecycle.LifecycleOwner;

import com.obmefen.blocker.forum_screen.comments.CommentsViewModel;

/** View binding for layout/post_comments, written by hand (no binding generator runs in this build). */
public final class PostCommentsBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.EditText commentEditText;
    public final android.widget.Button sendButton;
    private CommentsViewModel viewModel;
    /**
     * Both flags start false, but the progress bar and empty text keep their layout visibility
     * until a setter runs.
     */
    private Boolean isLoading = false;
    private Boolean isEmpty = false;
    private LifecycleOwner lifecycleOwner;

    private PostCommentsBinding(android.widget.LinearLayout rootView, android.widget.ProgressBar progressBar, android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText commentEditText, android.widget.Button sendButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.commentEditText = commentEditText;
        this.sendButton = sendButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static PostCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so parent's layout params apply; adding it needs a non-null
     * parent and happens only when attachToParent is true.
     */
    public static PostCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_comments, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PostCommentsBinding bind(View view) {
        // The cast requires the layout root to be a LinearLayout; a missing id leaves that field
        // null.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.ProgressBar progressBar = root.findViewById(R.id.progressBar);
        android.widget.TextView emptyText = root.findViewById(R.id.emptyText);
        androidx.recyclerview.widget.RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        android.widget.EditText commentEditText = root.findViewById(R.id.commentEditText);
        android.widget.Button sendButton = root.findViewById(R.id.sendButton);
        return new PostCommentsBinding(root, progressBar, emptyText, recyclerView, commentEditText, sendButton);
    }

    public CommentsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only stored; no observation or view update is set up here.
     */
    public void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        // Visibility changes at once, so the caller must be on the main thread, as for any view
        // change. Boolean.TRUE.equals treats null as false, so setIsLoading(null) hides the bar.
        progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
        // GONE rather than INVISIBLE, so the hidden text frees its space in the LinearLayout; a
        // null flag hides it as well.
        emptyText.setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The owner is only stored; nothing in this class observes through it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }
}
