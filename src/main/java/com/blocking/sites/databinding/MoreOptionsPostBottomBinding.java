/*
 * Inflates or wraps the post options sheet, a LinearLayout with delete, pin, report and cancel
 * text buttons, and also holds the state the sheet shows. setClickHandler wires all four buttons
 * to one MoreOptionsPostBottomDialog.ClickHandler in a single call. Pin visibility depends on two
 * flags, isFromPost and isAdmin: each setter stores its flag and posts showPin to the root's
 * queue, so the button shows only once both flags are true. The lifecycle owner is only stored and
 * returned.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;
import androidx.lifecycle.LifecycleOwner;

import com.obmefen.blocker.forum_screen.community_posts.dialog.MoreOptionsPostBottomDialog;

/** View binding for layout/more_options_post_bottom, written by hand (no binding generator runs in this build). */
public final class MoreOptionsPostBottomBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView deleteButton;
    public final android.widget.TextView pinButton;
    public final android.widget.TextView reportButton;
    public final android.widget.TextView cancelButton;
    private MoreOptionsPostBottomDialog.ClickHandler clickHandler;
    /**
     * Both flags start false. Until a setter runs, the pin keeps its layout visibility; after the
     * first setter call it stays hidden until the other flag is also set to true.
     */
    private Boolean isFromPost = false;
    private Boolean isAdmin = false;
    private LifecycleOwner lifecycleOwner;

    private MoreOptionsPostBottomBinding(android.widget.LinearLayout rootView, android.widget.TextView deleteButton, android.widget.TextView pinButton, android.widget.TextView reportButton, android.widget.TextView cancelButton) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.pinButton = pinButton;
        this.reportButton = reportButton;
        this.cancelButton = cancelButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MoreOptionsPostBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so it gets parent's layout params, then added only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static MoreOptionsPostBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_options_post_bottom, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MoreOptionsPostBottomBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView deleteButton = root.findViewById(R.id.deleteButton);
        android.widget.TextView pinButton = root.findViewById(R.id.pinButton);
        android.widget.TextView reportButton = root.findViewById(R.id.reportButton);
        android.widget.TextView cancelButton = root.findViewById(R.id.cancelButton);
        return new MoreOptionsPostBottomBinding(root, deleteButton, pinButton, reportButton, cancelButton);
    }

    public MoreOptionsPostBottomDialog.ClickHandler getClickHandler() {
        return clickHandler;
    }

    /** The layout calls the handler: delete, pin, report and cancel. */
    public void setClickHandler(MoreOptionsPostBottomDialog.ClickHandler handler) {
        // The handler is kept so getClickHandler can return it.
        clickHandler = handler;
        // Passing null clears all four listeners. A later call replaces the listeners rather than
        // adding to them, and each method reference is bound to the handler given now.
        deleteButton.setOnClickListener(handler == null ? null : handler::delete);
        pinButton.setOnClickListener(handler == null ? null : handler::pinThisPost);
        reportButton.setOnClickListener(handler == null ? null : handler::report);
        cancelButton.setOnClickListener(handler == null ? null : handler::cancelDialog);
    }

    public Boolean getIsFromPost() {
        return isFromPost;
    }

    public void setIsFromPost(Boolean isFromPost) {
        this.isFromPost = isFromPost;
        // post runs showPin later on the UI thread, and that run reads both flags as they are
        // then. Example: setIsFromPost(true) followed by setIsAdmin(true) posts twice, and both
        // runs see true and true and make the pin VISIBLE.
        rootView.post(this::showPin);
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    /** May be set from any thread; the view is updated on the main thread. */
    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        rootView.post(this::showPin);
    }

    /** Pinning is offered for posts, to admins only. */
    private void showPin() {
        // Boolean.TRUE.equals treats null as false, so with isFromPost true and isAdmin null the
        // pin is GONE and frees its space in the LinearLayout.
        pinButton.setVisibility(Boolean.TRUE.equals(isFromPost) && Boolean.TRUE.equals(isAdmin) ? View.VISIBLE : View.GONE);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The owner is only stored; nothing in this class observes anything through it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }
}
