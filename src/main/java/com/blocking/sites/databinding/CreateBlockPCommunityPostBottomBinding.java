/*
 * Holds typed references to the community-post sheet: post and poll tabs with switch buttons, post
 * title, description and image fields, a poll question with options A to D and their remove
 * buttons, tag entry with a selected-tags list, and the post button. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind. bind looks up every child by id
 * and hands them to the private constructor. Besides the views, the binding keeps two pieces of
 * mutable state: the click handler, whose setter wires the post button, and the hasImage flag,
 * whose setter shows or hides the image preview.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

import com.obmefen.blocker.forum_screen.community_posts.dialog.CreateBlockPCommunityPostBottomDialog;

/** View binding for layout/create_block_p_community_post_bottom, written by hand (no binding generator runs in this build). */
public final class CreateBlockPCommunityPostBottomBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * final fields.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView tabPost;
    public final android.widget.TextView tabPoll;
    public final android.widget.Button btnSwitchToPost;
    public final android.widget.Button btnSwitchToPoll;
    public final android.widget.EditText etPostTitle;
    public final android.widget.EditText etPostDescription;
    public final android.widget.LinearLayout postImageLayout;
    public final android.widget.ImageView ivPostImage;
    public final android.widget.Button btnAddImage;
    public final android.widget.LinearLayout pollLayout;
    public final android.widget.EditText etPollQuestion;
    public final android.widget.EditText etPollDescription;
    public final android.widget.EditText etOptionA;
    public final android.widget.EditText etOptionB;
    public final android.widget.EditText etOptionC;
    public final android.widget.ImageView btnRemoveOptionC;
    public final android.widget.EditText etOptionD;
    public final android.widget.ImageView btnRemoveOptionD;
    public final android.widget.Button btnAddOption;
    public final android.widget.AutoCompleteTextView autoCompleteTags;
    public final androidx.recyclerview.widget.RecyclerView rvSelectedTags;
    public final android.widget.Button postButton;
    /**
     * Starts null, so the post button has no listener from this binding until setClickHandler is
     * called.
     */
    private CreateBlockPCommunityPostBottomDialog.ClickHandler clickHandler;
    /**
     * A boxed flag that starts at false; the getter returns whatever was last set, so it can be
     * null after setHasImage(null).
     */
    private Boolean hasImage = false;

    /**
     * Private, so instances come only from bind; each view is stored exactly as looked up,
     * including a null from an id that was not found.
     */
    private CreateBlockPCommunityPostBottomBinding(android.widget.LinearLayout rootView, android.widget.TextView tabPost, android.widget.TextView tabPoll, android.widget.Button btnSwitchToPost, android.widget.Button btnSwitchToPoll, android.widget.EditText etPostTitle, android.widget.EditText etPostDescription, android.widget.LinearLayout postImageLayout, android.widget.ImageView ivPostImage, android.widget.Button btnAddImage, android.widget.LinearLayout pollLayout, android.widget.EditText etPollQuestion, android.widget.EditText etPollDescription, android.widget.EditText etOptionA, android.widget.EditText etOptionB, android.widget.EditText etOptionC, android.widget.ImageView btnRemoveOptionC, android.widget.EditText etOptionD, android.widget.ImageView btnRemoveOptionD, android.widget.Button btnAddOption, android.widget.AutoCompleteTextView autoCompleteTags, androidx.recyclerview.widget.RecyclerView rvSelectedTags, android.widget.Button postButton) {
        this.rootView = rootView;
        this.tabPost = tabPost;
        this.tabPoll = tabPoll;
        this.btnSwitchToPost = btnSwitchToPost;
        this.btnSwitchToPoll = btnSwitchToPoll;
        this.etPostTitle = etPostTitle;
        this.etPostDescription = etPostDescription;
        this.postImageLayout = postImageLayout;
        this.ivPostImage = ivPostImage;
        this.btnAddImage = btnAddImage;
        this.pollLayout = pollLayout;
        this.etPollQuestion = etPollQuestion;
        this.etPollDescription = etPollDescription;
        this.etOptionA = etOptionA;
        this.etOptionB = etOptionB;
        this.etOptionC = etOptionC;
        this.btnRemoveOptionC = btnRemoveOptionC;
        this.etOptionD = etOptionD;
        this.btnRemoveOptionD = btnRemoveOptionD;
        this.btnAddOption = btnAddOption;
        this.autoCompleteTags = autoCompleteTags;
        this.rvSelectedTags = rvSelectedTags;
        this.postButton = postButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static CreateBlockPCommunityPostBottomBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root is detached and the caller
        // must place it in a container itself.
        return inflate(inflater, null, false);
    }

    public static CreateBlockPCommunityPostBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than the parent. Attaching is done by hand on the next line, so bind still
        // receives the LinearLayout root.
        View root = inflater.inflate(R.layout.create_block_p_community_post_bottom, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CreateBlockPCommunityPostBottomBinding bind(View view) {
        // The view must be the layout's root LinearLayout; any other type throws
        // ClassCastException here, before any lookup.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // Each lookup searches the root's subtree by id and yields null when no view has that id,
        // so a missing view shows up as a null field rather than failing here.
        android.widget.TextView tabPost = root.findViewById(R.id.tabPost);
        android.widget.TextView tabPoll = root.findViewById(R.id.tabPoll);
        android.widget.Button btnSwitchToPost = root.findViewById(R.id.btnSwitchToPost);
        android.widget.Button btnSwitchToPoll = root.findViewById(R.id.btnSwitchToPoll);
        android.widget.EditText etPostTitle = root.findViewById(R.id.etPostTitle);
        android.widget.EditText etPostDescription = root.findViewById(R.id.etPostDescription);
        android.widget.LinearLayout postImageLayout = root.findViewById(R.id.postImageLayout);
        android.widget.ImageView ivPostImage = root.findViewById(R.id.ivPostImage);
        android.widget.Button btnAddImage = root.findViewById(R.id.btnAddImage);
        android.widget.LinearLayout pollLayout = root.findViewById(R.id.pollLayout);
        android.widget.EditText etPollQuestion = root.findViewById(R.id.etPollQuestion);
        android.widget.EditText etPollDescription = root.findViewById(R.id.etPollDescription);
        android.widget.EditText etOptionA = root.findViewById(R.id.etOptionA);
        android.widget.EditText etOptionB = root.findViewById(R.id.etOptionB);
        android.widget.EditText etOptionC = root.findViewById(R.id.etOptionC);
        android.widget.ImageView btnRemoveOptionC = root.findViewById(R.id.btnRemoveOptionC);
        android.widget.EditText etOptionD = root.findViewById(R.id.etOptionD);
        android.widget.ImageView btnRemoveOptionD = root.findViewById(R.id.btnRemoveOptionD);
        android.widget.Button btnAddOption = root.findViewById(R.id.btnAddOption);
        android.widget.AutoCompleteTextView autoCompleteTags = root.findViewById(R.id.autoCompleteTags);
        androidx.recyclerview.widget.RecyclerView rvSelectedTags = root.findViewById(R.id.rvSelectedTags);
        android.widget.Button postButton = root.findViewById(R.id.postButton);
        // Arguments must follow the constructor's parameter order exactly. Many of them share a
        // type (seven EditTexts, for example), so swapping two would still compile but bind the
        // wrong view.
        return new CreateBlockPCommunityPostBottomBinding(root, tabPost, tabPoll, btnSwitchToPost, btnSwitchToPoll, etPostTitle, etPostDescription, postImageLayout, ivPostImage, btnAddImage, pollLayout, etPollQuestion, etPollDescription, etOptionA, etOptionB, etOptionC, btnRemoveOptionC, etOptionD, btnRemoveOptionD, btnAddOption, autoCompleteTags, rvSelectedTags, postButton);
    }

    public CreateBlockPCommunityPostBottomDialog.ClickHandler getClickHandler() {
        return clickHandler;
    }

    /** The post button sends the post or poll through the handler. */
    public void setClickHandler(CreateBlockPCommunityPostBottomDialog.ClickHandler handler) {
        clickHandler = handler;
        // A null handler clears the listener. Otherwise the method reference is bound to this
        // handler instance, and each click calls postBlockP on it with the clicked button as the
        // argument. Calling again with another handler replaces both the field and the listener.
        postButton.setOnClickListener(handler == null ? null : handler::postBlockP);
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    /** The picked image is shown only once there is one. */
    public void setHasImage(Boolean hasImage) {
        this.hasImage = hasImage;
        // Only Boolean.TRUE shows the preview. True gives VISIBLE, while false and null both give
        // GONE, which also frees the preview's layout space.
        ivPostImage.setVisibility(Boolean.TRUE.equals(hasImage) ? View.VISIBLE : View.GONE);
    }
}
