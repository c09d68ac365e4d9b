/*
 * Binds one Post into the community post item layout as a regular entry. After Companion.create
 * builds a holder, bind fills the text through dataBindingToLayout and loads the two images. It
 * then wires the menu, like, dislike and comment buttons to the ClickHandler, each logging its own
 * analytics event first. It ends by setting the relative time and the tags grid. It matches
 * PinnedPostViewHolder except for the menu listener, the event names and the order of text and
 * image binding.
 */
package com.obmefen.blocker.forum_screen.community_posts.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmefen.blocker.forum_screen.TimeUtils;
import com.obmefen.blocker.forum_screen.community_posts.model.Post;

import de.hdodenhof.circleimageview.CircleImageView;

import com.obmefen.blocker.analytics.AnalyticsScreen;
import com.obmefen.blocker.analytics.AnalyticsUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.blocking.sites.databinding.CommunityPostItemBinding;

public final class RegularPostViewHolder extends RecyclerView.ViewHolder {
   public static final Companion Companion = new Companion(null);
   /**
    * Inflated item binding; every view is read from it on each bind and click.
    */
   private final CommunityPostItemBinding binding;

   public RegularPostViewHolder(CommunityPostItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Tag count picks the row count: 2 tags give 1 row, 4 tags give 2 rows, and an empty list also
    * gets 2 rows with nothing drawn.
    */
   private final void setupTagsRecyclerView(List<String> tags) {
      int size = tags.size();
      int spanCount = 1 <= size && size < 4 ? 1 : 2;
      RecyclerView tagsRecycler = this.binding.tagsRecyclerView;
      Context context = this.binding.getRoot().getContext();
      // The orientation is horizontal, so the span count sets the number of rows.
      tagsRecycler.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false));
      // A new adapter per bind keeps a recycled holder from showing the tags of the post it held
      // before.
      this.binding.tagsRecyclerView.setAdapter(new TagsAdapter(tags));
   }

   /**
    * Must run on every rebind: each setOnClickListener below replaces the previous one, so clicks
    * refer to the post given here.
    */
   public final void bind(Context context, int position, Post post, CommunityPostsAdapter.ClickHandler clickHandler, String mCategory) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(post, "post");
      Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
      // Runs before the image loads and outside the try, so its failures propagate while image
      // failures below are caught.
      CommunityPostsAdapterKt.dataBindingToLayout(post, this.binding, context);

      // An exception from either image load is logged and swallowed; a failure on the post image
      // also skips the profile image.
      try {
         Context postContext = this.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(postContext, "getContext(...)");
         ImageView postImage = this.binding.postImageView;
         Intrinsics.checkNotNullExpressionValue(postImage, "postImage");
         CommunityPostsAdapterKt.loadImage(postContext, postImage, post.getImage());
         Context profileContext = this.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(profileContext, "getContext(...)");
         CircleImageView profileImage = this.binding.profileImageView;
         Intrinsics.checkNotNullExpressionValue(profileImage, "profileImage");
         CommunityPostsAdapterKt.loadImage(profileContext, profileImage, post.getProfileImage());
      } catch (Exception e) {
         Log.i("TAG", "bind: " + e.getMessage());
      }

      // The position sent to moreOptionsForPost is the value captured at bind time, not the
      // holder's current adapter position, so it stays as bound until the holder is rebound.
      this.binding.menuButton.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "regular_post_menu_button_clicked");
         Intrinsics.checkNotNull(it);
         clickHandler.moreOptionsForPost(it, post, position, mCategory);
      });
      final RegularPostViewHolder holder = this;
      // The handler gets both button and count views so it can update like and dislike state
      // together, with the clicked pair first.
      this.binding.likeLayout.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "regular_post_like_button_clicked");
         Intrinsics.checkNotNull(it);
         ImageView likeBtn = holder.binding.likeButton;
         Intrinsics.checkNotNullExpressionValue(likeBtn, "likeBtn");
         TextView likes = holder.binding.likesText;
         Intrinsics.checkNotNullExpressionValue(likes, "likes");
         ImageView dislikeBtn = holder.binding.dislikeButton;
         Intrinsics.checkNotNullExpressionValue(dislikeBtn, "dislikeBtn");
         TextView disLikes = holder.binding.dislikesText;
         Intrinsics.checkNotNullExpressionValue(disLikes, "disLikes");
         clickHandler.likePost(it, post, likeBtn, likes, dislikeBtn, disLikes, mCategory);
      });
      // Argument order is swapped relative to the like listener: dislike button and count first,
      // then like button and count.
      this.binding.dislikeLayout.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "regular_post_dis_like_button_clicked");
         Intrinsics.checkNotNull(it);
         ImageView dislikeBtn = holder.binding.dislikeButton;
         Intrinsics.checkNotNullExpressionValue(dislikeBtn, "dislikeBtn");
         TextView disLikes = holder.binding.dislikesText;
         Intrinsics.checkNotNullExpressionValue(disLikes, "disLikes");
         ImageView likeBtn = holder.binding.likeButton;
         Intrinsics.checkNotNullExpressionValue(likeBtn, "likeBtn");
         TextView likes = holder.binding.likesText;
         Intrinsics.checkNotNullExpressionValue(likes, "likes");
         clickHandler.disLikePost(it, post, dislikeBtn, disLikes, likeBtn, likes, mCategory);
      });
      this.binding.commentsButton.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "regular_post_comments_button_clicked");
         Intrinsics.checkNotNull(it);
         clickHandler.commentsOnPost(it, post);
      });
      // The relative time is fixed at bind time and only refreshes when the holder is bound again.
      this.binding.timeText.setText(TimeUtils.INSTANCE.timeAgo(post.getTimePosted()));
      this.setupTagsRecyclerView(post.getTags());
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Inflates with the parent's context without attaching, because RecyclerView adds the view
       * itself.
       */
      public static RegularPostViewHolder create(ViewGroup parent) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         CommunityPostItemBinding binding = CommunityPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         return new RegularPostViewHolder(binding);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
