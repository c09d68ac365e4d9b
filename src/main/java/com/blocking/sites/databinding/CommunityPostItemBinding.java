/*
 * Binds R.layout.community_post_item, a LinearLayout root with 46 child views: header views, post
 * body texts and image, a tags list, a poll block of four numbered option rows, and like, dislike
 * and comment controls. The one-argument inflate passes a null parent to the three-argument
 * inflate, which may attach the tree and then calls bind; bind resolves every child once by id and
 * passes all of them to the private constructor positionally, so the field list, the parameter
 * list and the argument list must stay in the same order.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/community_post_item, written by hand (no binding generator runs in this build). */
public final class CommunityPostItemBinding {
    /**
     * Private, and exposed only through getRoot; the other 46 fields are public final and read
     * directly.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout postContainer;
    public final android.widget.ImageView pinnedIcon;
    public final android.widget.ImageView unpinnedIcon;
    public final android.widget.FrameLayout initialsView;
    public final android.widget.TextView initialsText;
    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library; the view under
     * R.id.profileImageView must be of that class, or the assignment in bind throws
     * ClassCastException.
     */
    public final de.hdodenhof.circleimageview.CircleImageView profileImageView;
    public final android.widget.TextView usernameText;
    public final android.widget.TextView timeText;
    public final android.widget.ImageView menuButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.ImageView postImageView;
    /**
     * Nothing in this binding sets an adapter or layout manager, and a RecyclerView without a
     * layout manager lays out no items, so the holder of this binding has to supply both.
     */
    public final androidx.recyclerview.widget.RecyclerView tagsRecyclerView;
    public final android.widget.TextView viewsText;
    /**
     * pollContainer wraps the poll block; votesText and pollViewsText are its summary texts,
     * separate from viewsText above, which belongs to the non-poll part of the post.
     */
    public final android.widget.LinearLayout pollContainer;
    public final android.widget.TextView votesText;
    public final android.widget.TextView pollViewsText;
    /**
     * Row 1 of four: each row repeats the same five views, a LinearLayout, an option TextView, a
     * vote ImageView, a ProgressBar and a percentage TextView, tied together only by the numeric
     * suffix, so index i's views all carry suffix i.
     */
    public final android.widget.LinearLayout pollRow1;
    public final android.widget.TextView pollOptions1;
    public final android.widget.ImageView voteButton1;
    /**
     * Nothing here sets a maximum, so the bar keeps whatever the layout declares, or 100 if it
     * declares none; with a maximum of 100, setting progress 25 fills a quarter of the bar.
     */
    public final android.widget.ProgressBar progressOption1;
    /**
     * The field name mirrors the id R.id.votesPercenatgeOption1 letter for letter, as do the other
     * three percentage fields; renaming the id in the layout needs the same change in bind.
     */
    public final android.widget.TextView votesPercenatgeOption1;
    public final android.widget.LinearLayout pollRow2;
    public final android.widget.TextView pollOptions2;
    public final android.widget.ImageView voteButton2;
    public final android.widget.ProgressBar progressOption2;
    public final android.widget.TextView votesPercenatgeOption2;
    public final android.widget.LinearLayout pollRow3;
    public final android.widget.TextView pollOptions3;
    public final android.widget.ImageView voteButton3;
    public final android.widget.ProgressBar progressOption3;
    public final android.widget.TextView votesPercenatgeOption3;
    public final android.widget.LinearLayout pollRow4;
    public final android.widget.TextView pollOptions4;
    public final android.widget.ImageView voteButton4;
    public final android.widget.ProgressBar progressOption4;
    public final android.widget.TextView votesPercenatgeOption4;
    /**
     * A Button, unlike the vote controls, which are ImageViews.
     */
    public final android.widget.Button showResultsButton;
    public final android.widget.LinearLayout likeLayout;
    public final android.widget.ImageView likeButton;
    public final android.widget.TextView likesText;
    public final android.widget.LinearLayout dislikeLayout;
    public final android.widget.ImageView dislikeButton;
    public final android.widget.TextView dislikesText;
    /**
     * Typed as LinearLayout despite its name, so casting it to Button throws; like likeLayout and
     * dislikeLayout it is a container beside its count text.
     */
    public final android.widget.LinearLayout commentsButton;
    public final android.widget.TextView commentsText;

    /**
     * Takes 47 references in the exact order bind supplies them; 19 parameters are TextViews and
     * 10 are ImageViews, so two of the same type swapped in either list still compiles but binds
     * each field to the other's view.
     */
    private CommunityPostItemBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout postContainer, android.widget.ImageView pinnedIcon, android.widget.ImageView unpinnedIcon, android.widget.FrameLayout initialsView, android.widget.TextView initialsText, de.hdodenhof.circleimageview.CircleImageView profileImageView, android.widget.TextView usernameText, android.widget.TextView timeText, android.widget.ImageView menuButton, android.widget.TextView titleText, android.widget.TextView descriptionText, android.widget.ImageView postImageView, androidx.recyclerview.widget.RecyclerView tagsRecyclerView, android.widget.TextView viewsText, android.widget.LinearLayout pollContainer, android.widget.TextView votesText, android.widget.TextView pollViewsText, android.widget.LinearLayout pollRow1, android.widget.TextView pollOptions1, android.widget.ImageView voteButton1, android.widget.ProgressBar progressOption1, android.widget.TextView votesPercenatgeOption1, android.widget.LinearLayout pollRow2, android.widget.TextView pollOptions2, android.widget.ImageView voteButton2, android.widget.ProgressBar progressOption2, android.widget.TextView votesPercenatgeOption2, android.widget.LinearLayout pollRow3, android.widget.TextView pollOptions3, android.widget.ImageView voteButton3, android.widget.ProgressBar progressOption3, android.widget.TextView votesPercenatgeOption3, android.widget.LinearLayout pollRow4, android.widget.TextView pollOptions4, android.widget.ImageView voteButton4, android.widget.ProgressBar progressOption4, android.widget.TextView votesPercenatgeOption4, android.widget.Button showResultsButton, android.widget.LinearLayout likeLayout, android.widget.ImageView likeButton, android.widget.TextView likesText, android.widget.LinearLayout dislikeLayout, android.widget.ImageView dislikeButton, android.widget.TextView dislikesText, android.widget.LinearLayout commentsButton, android.widget.TextView commentsText) {
        this.rootView = rootView;
        this.postContainer = postContainer;
        this.pinnedIcon = pinnedIcon;
        this.unpinnedIcon = unpinnedIcon;
        this.initialsView = initialsView;
        this.initialsText = initialsText;
        this.profileImageView = profileImageView;
        this.usernameText = usernameText;
        this.timeText = timeText;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.postImageView = postImageView;
        this.tagsRecyclerView = tagsRecyclerView;
        this.viewsText = viewsText;
        this.pollContainer = pollContainer;
        this.votesText = votesText;
        this.pollViewsText = pollViewsText;
        this.pollRow1 = pollRow1;
        this.pollOptions1 = pollOptions1;
        this.voteButton1 = voteButton1;
        this.progressOption1 = progressOption1;
        this.votesPercenatgeOption1 = votesPercenatgeOption1;
        this.pollRow2 = pollRow2;
        this.pollOptions2 = pollOptions2;
        this.voteButton2 = voteButton2;
        this.progressOption2 = progressOption2;
        this.votesPercenatgeOption2 = votesPercenatgeOption2;
        this.pollRow3 = pollRow3;
        this.pollOptions3 = pollOptions3;
        this.voteButton3 = voteButton3;
        this.progressOption3 = progressOption3;
        this.votesPercenatgeOption3 = votesPercenatgeOption3;
        this.pollRow4 = pollRow4;
        this.pollOptions4 = pollOptions4;
        this.voteButton4 = voteButton4;
        this.progressOption4 = progressOption4;
        this.votesPercenatgeOption4 = votesPercenatgeOption4;
        this.showResultsButton = showResultsButton;
        this.likeLayout = likeLayout;
        this.likeButton = likeButton;
        this.likesText = likesText;
        this.dislikeLayout = dislikeLayout;
        this.dislikeButton = dislikeButton;
        this.dislikesText = dislikesText;
        this.commentsButton = commentsButton;
        this.commentsText = commentsText;
    }

    /**
     * Returns the same LinearLayout that bind cast, the view to hand to a parent or holder.
     */
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent leaves the root without generated LayoutParams, so its layout_
     * attributes take effect only once some parent adds it with its own params.
     */
    public static CommunityPostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommunityPostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent is used only to build LayoutParams for the root; addView runs when
        // attachToParent is true, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.community_post_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, provided its root is a LinearLayout containing
     * these ids; the cast throws ClassCastException otherwise.
     */
    public static CommunityPostItemBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // Each findViewById walks the subtree from the root, so one bind performs 46 searches;
        // keeping the returned binding and reusing it avoids repeating them, and any id not found
        // yields a null field.
        android.widget.LinearLayout postContainer = root.findViewById(R.id.postContainer);
        android.widget.ImageView pinnedIcon = root.findViewById(R.id.pinnedIcon);
        android.widget.ImageView unpinnedIcon = root.findViewById(R.id.unpinnedIcon);
        android.widget.FrameLayout initialsView = root.findViewById(R.id.initialsView);
        android.widget.TextView initialsText = root.findViewById(R.id.initialsText);
        de.hdodenhof.circleimageview.CircleImageView profileImageView = root.findViewById(R.id.profileImageView);
        android.widget.TextView usernameText = root.findViewById(R.id.usernameText);
        android.widget.TextView timeText = root.findViewById(R.id.timeText);
        android.widget.ImageView menuButton = root.findViewById(R.id.menuButton);
        android.widget.TextView titleText = root.findViewById(R.id.titleText);
        android.widget.TextView descriptionText = root.findViewById(R.id.descriptionText);
        android.widget.ImageView postImageView = root.findViewById(R.id.postImageView);
        androidx.recyclerview.widget.RecyclerView tagsRecyclerView = root.findViewById(R.id.tagsRecyclerView);
        android.widget.TextView viewsText = root.findViewById(R.id.viewsText);
        android.widget.LinearLayout pollContainer = root.findViewById(R.id.pollContainer);
        android.widget.TextView votesText = root.findViewById(R.id.votesText);
        android.widget.TextView pollViewsText = root.findViewById(R.id.pollViewsText);
        // The four poll rows are resolved in the same fixed pattern, suffixes 1 to 4; a fifth row
        // would need five more fields, parameters and lookups.
        android.widget.LinearLayout pollRow1 = root.findViewById(R.id.pollRow1);
        android.widget.TextView pollOptions1 = root.findViewById(R.id.pollOptions1);
        android.widget.ImageView voteButton1 = root.findViewById(R.id.voteButton1);
        android.widget.ProgressBar progressOption1 = root.findViewById(R.id.progressOption1);
        android.widget.TextView votesPercenatgeOption1 = root.findViewById(R.id.votesPercenatgeOption1);
        android.widget.LinearLayout pollRow2 = root.findViewById(R.id.pollRow2);
        android.widget.TextView pollOptions2 = root.findViewById(R.id.pollOptions2);
        android.widget.ImageView voteButton2 = root.findViewById(R.id.voteButton2);
        android.widget.ProgressBar progressOption2 = root.findViewById(R.id.progressOption2);
        android.widget.TextView votesPercenatgeOption2 = root.findViewById(R.id.votesPercenatgeOption2);
        android.widget.LinearLayout pollRow3 = root.findViewById(R.id.pollRow3);
        android.widget.TextView pollOptions3 = root.findViewById(R.id.pollOptions3);
        android.widget.ImageView voteButton3 = root.findViewById(R.id.voteButton3);
        android.widget.ProgressBar progressOption3 = root.findViewById(R.id.progressOption3);
        android.widget.TextView votesPercenatgeOption3 = root.findViewById(R.id.votesPercenatgeOption3);
        android.widget.LinearLayout pollRow4 = root.findViewById(R.id.pollRow4);
        android.widget.TextView pollOptions4 = root.findViewById(R.id.pollOptions4);
        android.widget.ImageView voteButton4 = root.findViewById(R.id.voteButton4);
        android.widget.ProgressBar progressOption4 = root.findViewById(R.id.progressOption4);
        android.widget.TextView votesPercenatgeOption4 = root.findViewById(R.id.votesPercenatgeOption4);
        android.widget.Button showResultsButton = root.findViewById(R.id.showResultsButton);
        // Like, dislike and comment controls each pair a LinearLayout with its count TextView, and
        // like and dislike add an ImageView icon between them.
        android.widget.LinearLayout likeLayout = root.findViewById(R.id.likeLayout);
        android.widget.ImageView likeButton = root.findViewById(R.id.likeButton);
        android.widget.TextView likesText = root.findViewById(R.id.likesText);
        android.widget.LinearLayout dislikeLayout = root.findViewById(R.id.dislikeLayout);
        android.widget.ImageView dislikeButton = root.findViewById(R.id.dislikeButton);
        android.widget.TextView dislikesText = root.findViewById(R.id.dislikesText);
        android.widget.LinearLayout commentsButton = root.findViewById(R.id.commentsButton);
        android.widget.TextView commentsText = root.findViewById(R.id.commentsText);
        // Arguments follow the constructor's parameter order one for one; the compiler checks only
        // types, so order errors between same-typed views are caught only at runtime.
        return new CommunityPostItemBinding(root, postContainer, pinnedIcon, unpinnedIcon, initialsView, initialsText, profileImageView, usernameText, timeText, menuButton, titleText, descriptionText, postImageView, tagsRecyclerView, viewsText, pollContainer, votesText, pollViewsText, pollRow1, pollOptions1, voteButton1, progressOption1, votesPercenatgeOption1, pollRow2, pollOptions2, voteButton2, progressOption2, votesPercenatgeOption2, pollRow3, pollOptions3, voteButton3, progressOption3, votesPercenatgeOption3, pollRow4, pollOptions4, voteButton4, progressOption4, votesPercenatgeOption4, showResultsButton, likeLayout, likeButton, likesText, dislikeLayout, dislikeButton, dislikesText, commentsButton, commentsText);
    }
}
