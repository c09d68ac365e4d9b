/*
 * Binds one Post into the shared community post item layout for the pinned slot. A holder is made
 * through Companion.create, then bind is called per item. bind loads the post and profile images
 * and fills the text fields through dataBindingToLayout. It then attaches like, dislike and
 * comment listeners that log an analytics event and delegate to the ClickHandler, and finally sets
 * the relative time and lays out the tags. No listener is attached to the menu button here.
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

public final class PinnedPostViewHolder extends RecyclerView.ViewHolder {
   public static final Companion Companion = new Companion(null);
   /**
    * Inflated item binding; every view is read from it on each bind and click.
    */
   private final CommunityPostItemBinding binding;

   public PinnedPostViewHolder(CommunityPostItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Chooses one row for 1 to 3 tags and two rows for an empty list or 4 or more; for example, 5
    * tags give 2 rows filling 3 columns.
    */
   private final void setupTagsRecyclerView(List<String> tags) {
      int size = tags.size();
      int spanCount = 1 <= size && size < 4 ? 1 : 2;
      RecyclerView tagsRecycler = this.binding.tagsRecyclerView;
      Context context = this.binding.getRoot().getContext();
      // The orientation is horizontal, so the span count is the number of rows, not columns.
      tagsRecycler.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false));
      // A fresh adapter is set on each bind, so a recycled holder never keeps the previous post's
      // tags.
      this.binding.tagsRecyclerView.setAdapter(new TagsAdapter(tags));
   }

   /**
    * Must run on every rebind: setOnClickListener replaces the earlier listeners, so clicks always
    * refer to the post given here.
    */
   public final void bind(Context context, int position, Post post, CommunityPostsAdapter.ClickHandler clickHandler, String mCategory) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(post, "post");
      Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");

      // Both image loads share one try block. An exception is logged and swallowed so the text,
      // listeners and tags below are still bound, though a failure on the post image also skips
      // the profile image.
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

      // Runs after the image loads and outside the try, so its exceptions are not caught here.
      CommunityPostsAdapterKt.dataBindingToLayout(post, this.binding, context);
      final PinnedPostViewHolder holder = this;
      // The handler receives both button and count views so it can update like and dislike state
      // together; the clicked pair comes first.
      this.binding.likeLayout.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "pin_post_like_button_clicked");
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
      // Same views as the like listener with the pairs swapped: dislike button and count first,
      // then like button and count.
      this.binding.dislikeLayout.setOnClickListener( (it) -> {
         Intrinsics.checkNotNullParameter(clickHandler, "$clickHandler");
         Intrinsics.checkNotNullParameter(post, "$post");
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "pin_post_dis_like_button_clicked");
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
         AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "pin_post_comments_button_clicked");
         Intrinsics.checkNotNull(it);
         clickHandler.commentsOnPost(it, post);
      });
      // The relative time is computed once at bind time, so it only changes when the holder is
      // bound again.
      this.binding.timeText.setText(TimeUtils.INSTANCE.timeAgo(post.getTimePosted()));
      this.setupTagsRecyclerView(post.getTags());
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Inflates with the parent's context without attaching, as RecyclerView adds the view when
       * the holder is used.
       */
      public static PinnedPostViewHolder create(ViewGroup parent) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         CommunityPostItemBinding binding = CommunityPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         return new PinnedPostViewHolder(binding);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
