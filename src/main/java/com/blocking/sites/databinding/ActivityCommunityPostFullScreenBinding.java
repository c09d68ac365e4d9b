/*
 * Turns the full-screen community post layout into one object whose fields hold its views: the
 * author header, the post body, a tags list, a four-option poll, like, dislike and comment
 * controls, and the comments list. Creation always ends in bind, which does every lookup once
 * against the root and hands the results to the private constructor, so the fields are fixed for
 * the life of the binding. The toolbar is a nested ForumToolbarBinding rather than a plain view.
 * The two inflate overloads differ only in where the inflated root ends up.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/activity_community_post_full_screen, written by hand (no binding generator runs in this build). */
public final class ActivityCommunityPostFullScreenBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view that bind received, cast to
     * LinearLayout.
     */
    private final android.widget.LinearLayout rootView;
    /**
     * A nested binding rather than a view, so toolbar children are reached through this field's
     * own fields. ForumToolbarBinding.bind builds it from the child with id toolbar.
     */
    public final ForumToolbarBinding toolbar;
    public final android.widget.TextView tvInitials;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.TextView username;
    public final android.widget.TextView timePosted;
    public final android.widget.TextView postTitle;
    public final android.widget.TextView postDescription;
    public final android.widget.ImageView postImage;
    /**
     * Only looked up here. This binding sets no adapter or layout manager, so the caller must
     * supply both before the list shows anything.
     */
    public final androidx.recyclerview.widget.RecyclerView tagsRecyclerView;
    public final android.widget.TextView postViews;
    /**
     * Container of the poll block. The vote labels and the four option rows below are separate
     * fields, so hiding pollLayout leaves their fields untouched.
     */
    public final android.widget.LinearLayout pollLayout;
    public final android.widget.TextView totalVotes;
    public final android.widget.TextView pollViews;
    /**
     * Each of the four options follows the same five-field pattern: a LinearLayout row, its
     * TextView, an ImageView, a ProgressBar and a percentage TextView. Only the digit in the name
     * differs, and each field is looked up by an id of the same name.
     */
    public final android.widget.LinearLayout option1Layout;
    public final android.widget.TextView option1;
    public final android.widget.ImageView ivOption1;
    public final android.widget.ProgressBar progressOption1;
    /**
     * The field name matches its resource id exactly, so renaming one without the other breaks the
     * lookup in bind.
     */
    public final android.widget.TextView votesPercenatgeOption1;
    public final android.widget.LinearLayout option2Layout;
    public final android.widget.TextView option2;
    public final android.widget.ImageView ivOption2;
    public final android.widget.ProgressBar progressOption2;
    public final android.widget.TextView votesPercenatgeOption2;
    public final android.widget.LinearLayout option3Layout;
    public final android.widget.TextView option3;
    public final android.widget.ImageView ivOption3;
    public final android.widget.ProgressBar progressOption3;
    public final android.widget.TextView votesPercenatgeOption3;
    public final android.widget.LinearLayout option4Layout;
    public final android.widget.TextView option4;
    public final android.widget.ImageView ivOption4;
    public final android.widget.ProgressBar progressOption4;
    public final android.widget.TextView votesPercenatgeOption4;
    /**
     * Declared as Button, so the view with id showResultsBtn must be a Button or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    public final android.widget.Button showResultsBtn;
    /**
     * Like and dislike each pair a LinearLayout container with an ImageView and a count TextView.
     * The container and the icon are separate fields, so either can take a click listener.
     */
    public final android.widget.LinearLayout likeLayout;
    public final android.widget.ImageView likeBtn;
    public final android.widget.TextView likeCount;
    public final android.widget.LinearLayout dislikeLayout;
    public final android.widget.ImageView dislikeBtn;
    public final android.widget.TextView disLikeCount;
    /**
     * Typed as LinearLayout, not Button, so the view with this id must be a LinearLayout for bind
     * to succeed.
     */
    public final android.widget.LinearLayout commentsBtn;
    public final android.widget.TextView commentsCount;
    /**
     * The progress bar, the empty text and the comments list are independent views. The binding
     * sets none of their visibility, so the caller decides which one shows.
     */
    public final android.widget.ProgressBar commentsProgressBar;
    public final android.widget.TextView noCommentsText;
    public final androidx.recyclerview.widget.RecyclerView commentsRecyclerView;
    public final android.widget.ImageView scrollToTopBtn;

    /**
     * Private and purely positional: 47 values, the root included, arrive in declaration order and
     * are stored unchanged. Adding a view means editing the field list, this parameter list, the
     * assignments and the call at the end of bind in the same position. Many neighbouring
     * parameters share a type, so two swapped arguments still compile and silently bind views to
     * the wrong fields.
     */
    private ActivityCommunityPostFullScreenBinding(android.widget.LinearLayout rootView, ForumToolbarBinding toolbar, android.widget.TextView tvInitials, de.hdodenhof.circleimageview.CircleImageView profileImage, android.widget.TextView username, android.widget.TextView timePosted, android.widget.TextView postTitle, android.widget.TextView postDescription, android.widget.ImageView postImage, androidx.recyclerview.widget.RecyclerView tagsRecyclerView, android.widget.TextView postViews, android.widget.LinearLayout pollLayout, android.widget.TextView totalVotes, android.widget.TextView pollViews, android.widget.LinearLayout option1Layout, android.widget.TextView option1, android.widget.ImageView ivOption1, android.widget.ProgressBar progressOption1, android.widget.TextView votesPercenatgeOption1, android.widget.LinearLayout option2Layout, android.widget.TextView option2, android.widget.ImageView ivOption2, android.widget.ProgressBar progressOption2, android.widget.TextView votesPercenatgeOption2, android.widget.LinearLayout option3Layout, android.widget.TextView option3, android.widget.ImageView ivOption3, android.widget.ProgressBar progressOption3, android.widget.TextView votesPercenatgeOption3, android.widget.LinearLayout option4Layout, android.widget.TextView option4, android.widget.ImageView ivOption4, android.widget.ProgressBar progressOption4, android.widget.TextView votesPercenatgeOption4, android.widget.Button showResultsBtn, android.widget.LinearLayout likeLayout, android.widget.ImageView likeBtn, android.widget.TextView likeCount, android.widget.LinearLayout dislikeLayout, android.widget.ImageView dislikeBtn, android.widget.TextView disLikeCount, android.widget.LinearLayout commentsBtn, android.widget.TextView commentsCount, android.widget.ProgressBar commentsProgressBar, android.widget.TextView noCommentsText, androidx.recyclerview.widget.RecyclerView commentsRecyclerView, android.widget.ImageView scrollToTopBtn) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvInitials = tvInitials;
        this.profileImage = profileImage;
        this.username = username;
        this.timePosted = timePosted;
        this.postTitle = postTitle;
        this.postDescription = postDescription;
        this.postImage = postImage;
        this.tagsRecyclerView = tagsRecyclerView;
        this.postViews = postViews;
        this.pollLayout = pollLayout;
        this.totalVotes = totalVotes;
        this.pollViews = pollViews;
        this.option1Layout = option1Layout;
        this.option1 = option1;
        this.ivOption1 = ivOption1;
        this.progressOption1 = progressOption1;
        this.votesPercenatgeOption1 = votesPercenatgeOption1;
        this.option2Layout = option2Layout;
        this.option2 = option2;
        this.ivOption2 = ivOption2;
        this.progressOption2 = progressOption2;
        this.votesPercenatgeOption2 = votesPercenatgeOption2;
        this.option3Layout = option3Layout;
        this.option3 = option3;
        this.ivOption3 = ivOption3;
        this.progressOption3 = progressOption3;
        this.votesPercenatgeOption3 = votesPercenatgeOption3;
        this.option4Layout = option4Layout;
        this.option4 = option4;
        this.ivOption4 = ivOption4;
        this.progressOption4 = progressOption4;
        this.votesPercenatgeOption4 = votesPercenatgeOption4;
        this.showResultsBtn = showResultsBtn;
        this.likeLayout = likeLayout;
        this.likeBtn = likeBtn;
        this.likeCount = likeCount;
        this.dislikeLayout = dislikeLayout;
        this.dislikeBtn = dislikeBtn;
        this.disLikeCount = disLikeCount;
        this.commentsBtn = commentsBtn;
        this.commentsCount = commentsCount;
        this.commentsProgressBar = commentsProgressBar;
        this.noCommentsText = noCommentsText;
        this.commentsRecyclerView = commentsRecyclerView;
        this.scrollToTopBtn = scrollToTopBtn;
    }

    /**
     * Returns the same LinearLayout that bind received, not a copy or a wrapper.
     */
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_* attributes get no parent LayoutParams
     * until it is added to a container.
     */
    public static ActivityCommunityPostFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. With a null parent and false, this behaves like the one-argument inflate.
     */
    public static ActivityCommunityPostFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand afterwards. The parent still supplies the
        // root's LayoutParams, and the inflater returns the inflated root itself, which bind
        // needs; with true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_community_post_full_screen, parent, false);
        // Lookups in bind search below root, so attaching before binding does not change what the
        // fields find.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Also accepts a root that was inflated elsewhere. The view must be this layout's LinearLayout
     * root, or the cast below throws ClassCastException.
     */
    public static ActivityCommunityPostFullScreenBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // The included toolbar is found by its include id and handed to ForumToolbarBinding.bind,
        // which builds the nested binding from it.
        ForumToolbarBinding toolbar = ForumToolbarBinding.bind(root.findViewById(R.id.toolbar));
        // Each findViewById returns the first view with that id in the subtree under root, or null
        // when none matches. A null is stored without complaint.
        android.widget.TextView tvInitials = root.findViewById(R.id.tvInitials);
        de.hdodenhof.circleimageview.CircleImageView profileImage = root.findViewById(R.id.profileImage);
        android.widget.TextView username = root.findViewById(R.id.username);
        android.widget.TextView timePosted = root.findViewById(R.id.timePosted);
        android.widget.TextView postTitle = root.findViewById(R.id.postTitle);
        android.widget.TextView postDescription = root.findViewById(R.id.postDescription);
        android.widget.ImageView postImage = root.findViewById(R.id.postImage);
        androidx.recyclerview.widget.RecyclerView tagsRecyclerView = root.findViewById(R.id.tagsRecyclerView);
        android.widget.TextView postViews = root.findViewById(R.id.postViews);
        android.widget.LinearLayout pollLayout = root.findViewById(R.id.pollLayout);
        android.widget.TextView totalVotes = root.findViewById(R.id.totalVotes);
        android.widget.TextView pollViews = root.findViewById(R.id.pollViews);
        // Every row's ids are distinct, for example option2 and ivOption2. That lets all four rows
        // be looked up straight from root instead of searching inside each row's container.
        android.widget.LinearLayout option1Layout = root.findViewById(R.id.option1Layout);
        android.widget.TextView option1 = root.findViewById(R.id.option1);
        android.widget.ImageView ivOption1 = root.findViewById(R.id.ivOption1);
        android.widget.ProgressBar progressOption1 = root.findViewById(R.id.progressOption1);
        android.widget.TextView votesPercenatgeOption1 = root.findViewById(R.id.votesPercenatgeOption1);
        android.widget.LinearLayout option2Layout = root.findViewById(R.id.option2Layout);
        android.widget.TextView option2 = root.findViewById(R.id.option2);
        android.widget.ImageView ivOption2 = root.findViewById(R.id.ivOption2);
        android.widget.ProgressBar progressOption2 = root.findViewById(R.id.progressOption2);
        android.widget.TextView votesPercenatgeOption2 = root.findViewById(R.id.votesPercenatgeOption2);
        android.widget.LinearLayout option3Layout = root.findViewById(R.id.option3Layout);
        android.widget.TextView option3 = root.findViewById(R.id.option3);
        android.widget.ImageView ivOption3 = root.findViewById(R.id.ivOption3);
        android.widget.ProgressBar progressOption3 = root.findViewById(R.id.progressOption3);
        android.widget.TextView votesPercenatgeOption3 = root.findViewById(R.id.votesPercenatgeOption3);
        android.widget.LinearLayout option4Layout = root.findViewById(R.id.option4Layout);
        android.widget.TextView option4 = root.findViewById(R.id.option4);
        android.widget.ImageView ivOption4 = root.findViewById(R.id.ivOption4);
        android.widget.ProgressBar progressOption4 = root.findViewById(R.id.progressOption4);
        android.widget.TextView votesPercenatgeOption4 = root.findViewById(R.id.votesPercenatgeOption4);
        // The generic findViewById result is cast at this assignment, so a view of another type
        // with this id fails here with ClassCastException rather than later.
        android.widget.Button showResultsBtn = root.findViewById(R.id.showResultsBtn);
        android.widget.LinearLayout likeLayout = root.findViewById(R.id.likeLayout);
        android.widget.ImageView likeBtn = root.findViewById(R.id.likeBtn);
        android.widget.TextView likeCount = root.findViewById(R.id.likeCount);
        android.widget.LinearLayout dislikeLayout = root.findViewById(R.id.dislikeLayout);
        android.widget.ImageView dislikeBtn = root.findViewById(R.id.dislikeBtn);
        android.widget.TextView disLikeCount = root.findViewById(R.id.disLikeCount);
        android.widget.LinearLayout commentsBtn = root.findViewById(R.id.commentsBtn);
        android.widget.TextView commentsCount = root.findViewById(R.id.commentsCount);
        android.widget.ProgressBar commentsProgressBar = root.findViewById(R.id.commentsProgressBar);
        android.widget.TextView noCommentsText = root.findViewById(R.id.noCommentsText);
        androidx.recyclerview.widget.RecyclerView commentsRecyclerView = root.findViewById(R.id.commentsRecyclerView);
        android.widget.ImageView scrollToTopBtn = root.findViewById(R.id.scrollToTopBtn);
        // The argument order must match the constructor exactly. For example,
        // votesPercenatgeOption1 is the nineteenth argument, counting root as the first.
        return new ActivityCommunityPostFullScreenBinding(root, toolbar, tvInitials, profileImage, username, timePosted, postTitle, postDescription, postImage, tagsRecyclerView, postViews, pollLayout, totalVotes, pollViews, option1Layout, option1, ivOption1, progressOption1, votesPercenatgeOption1, option2Layout, option2, ivOption2, progressOption2, votesPercenatgeOption2, option3Layout, option3, ivOption3, progressOption3, votesPercenatgeOption3, option4Layout, option4, ivOption4, progressOption4, votesPercenatgeOption4, showResultsBtn, likeLayout, likeBtn, likeCount, dislikeLayout, dislikeBtn, disLikeCount, commentsBtn, commentsCount, commentsProgressBar, noCommentsText, commentsRecyclerView, scrollToTopBtn);
    }
}
