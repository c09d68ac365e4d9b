/*
 * Binds one comment row of the post_comments_layout_item layout: username, time, text, like and
 * dislike icons with their counts, and a more button. The caller sets the comment, click handler
 * and position through setters and then calls executePendingBindings. That call copies the comment
 * into the views and attaches the listeners; the setters alone change nothing on screen. Both
 * inflate overloads end in bind, which finds each child by id under a LinearLayout root.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

import com.obmefen.blocker.forum_screen.comments.adapter.PostCommentsAdapter;
import com.obmefen.blocker.forum_screen.comments.model.Comment;

/** View binding for layout/post_comments_layout_item, written by hand (no binding generator runs in this build). */
public final class PostCommentsLayoutItemBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView username;
    public final android.widget.TextView createdTime;
    public final android.widget.TextView commentText;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView likesCount;
    public final android.widget.ImageView dislikeButton;
    public final android.widget.TextView dislikesCount;
    public final android.widget.ImageView moreButton;
    /**
     * Pending state that only executePendingBindings reads, so a new value reaches the views only
     * when that method runs again.
     */
    private Comment comment;
    private PostCommentsAdapter.ClickHandler clickHandler;
    private int position;

    private PostCommentsLayoutItemBinding(android.widget.LinearLayout rootView, android.widget.TextView username, android.widget.TextView createdTime, android.widget.TextView commentText, android.widget.ImageView likeButton, android.widget.TextView likesCount, android.widget.ImageView dislikeButton, android.widget.TextView dislikesCount, android.widget.ImageView moreButton) {
        this.rootView = rootView;
        this.username = username;
        this.createdTime = createdTime;
        this.commentText = commentText;
        this.likeButton = likeButton;
        this.likesCount = likesCount;
        this.dislikeButton = dislikeButton;
        this.dislikesCount = dislikesCount;
        this.moreButton = moreButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static PostCommentsLayoutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostCommentsLayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_comments_layout_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PostCommentsLayoutItemBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView username = root.findViewById(R.id.username);
        android.widget.TextView createdTime = root.findViewById(R.id.createdTime);
        android.widget.TextView commentText = root.findViewById(R.id.commentText);
        android.widget.ImageView likeButton = root.findViewById(R.id.likeButton);
        android.widget.TextView likesCount = root.findViewById(R.id.likesCount);
        android.widget.ImageView dislikeButton = root.findViewById(R.id.dislikeButton);
        android.widget.TextView dislikesCount = root.findViewById(R.id.dislikesCount);
        android.widget.ImageView moreButton = root.findViewById(R.id.moreButton);
        return new PostCommentsLayoutItemBinding(root, username, createdTime, commentText, likeButton, likesCount, dislikeButton, dislikesCount, moreButton);
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public PostCommentsAdapter.ClickHandler getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(PostCommentsAdapter.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Shows the comment and points the row's buttons at the handler with this comment and position. */
    public void executePendingBindings() {
        // The fields are copied into final locals so that the lambdas below capture these values.
        // A later setComment or setPosition does not change what an already attached listener
        // passes to the handler.
        final Comment comment = this.comment;
        final PostCommentsAdapter.ClickHandler handler = this.clickHandler;
        final int position = this.position;
        // With no comment set, the views keep whatever text, icons and listeners an earlier call
        // gave them.
        if (comment == null) return;
        username.setText(comment.getUsername());
        commentText.setText(comment.getTitle());
        likesCount.setText(String.valueOf(comment.getLikes()));
        dislikesCount.setText(String.valueOf(comment.getDislikes()));
        // Only a value equal to the String "true" picks the filled icon; null or any other value
        // picks the bordered one. The dislike icon on the next line follows the same rule.
        likeButton.setImageResource("true".equals(comment.is_liked()) ? R.drawable.like_filled : R.drawable.like_bordered);
        dislikeButton.setImageResource("true".equals(comment.is_disliked()) ? R.drawable.dislike_filled : R.drawable.dislike_bordered);
        // Without a handler the text and icons are still updated, but no listener is set, so any
        // listeners from an earlier call stay on these views.
        if (handler == null) return;
        // Like passes its own icon and count first and the dislike pair second, and the dislike
        // listener below swaps the two pairs. So in each call the first pair belongs to the button
        // that was pressed.
        likeButton.setOnClickListener(v -> handler.likePost(v, comment, likeButton, likesCount, dislikeButton, dislikesCount));
        dislikeButton.setOnClickListener(v -> handler.disLikePost(v, comment, dislikeButton, dislikesCount, likeButton, likesCount));
        // position is the value captured at this call, so if rows shift, the more button keeps
        // reporting the old index until executePendingBindings runs again.
        moreButton.setOnClickListener(v -> handler.moreOptions(v, comment, position));
    }
}
