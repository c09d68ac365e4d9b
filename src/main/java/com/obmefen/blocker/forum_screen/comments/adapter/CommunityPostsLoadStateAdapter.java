/*
 * Paging load-state adapter that renders a single row from the current LoadState: a progress bar
 * while loading, a retry button on error, and an end text once pagination has reached its end. The
 * retry callback given to the constructor is handed to every view holder, and both the retry
 * button and the end text invoke it.
 */
package com.obmefen.blocker.forum_screen.comments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.blocking.sites.databinding.LoadStateItemBinding;

public final class CommunityPostsLoadStateAdapter extends LoadStateAdapter {
   /**
    * Shared by every holder this adapter creates; invoked with no arguments on tap.
    */
   private final Function0<Unit> retry;

   /**
    * Bridge from the untyped base signature; the cast holds because onCreateViewHolder only ever
    * returns LoadStateViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
      onBindViewHolder((LoadStateViewHolder) holder, loadState);
   }

   public void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      holder.bind(loadState);
   }

   @Override
   public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      // Inflated with the parent's context and not attached, since RecyclerView adds the item view
      // itself.
      LoadStateItemBinding itemBinding = LoadStateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
      return new LoadStateViewHolder(itemBinding, this.retry);
   }

   public CommunityPostsLoadStateAdapter(Function0<Unit> retry) {
      super();
      Intrinsics.checkNotNullParameter(retry, "retry");
      this.retry = retry;
   }

   public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
      private final LoadStateItemBinding binding;
      private final Function0<Unit> retry;

      public LoadStateViewHolder(LoadStateItemBinding binding, Function0<Unit> retry) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(retry, "retry");
         this.binding = binding;
         this.retry = retry;
         final LoadStateViewHolder holder = this;
         binding.retryButton.setOnClickListener( (v) -> {
            holder.retry.invoke();
         });
         // Tapping the end text also triggers retry, so one callback serves both the error row and
         // the end-of-list row.
         binding.endText.setOnClickListener( (v) -> {
            holder.retry.invoke();
         });
      }

      public final void bind(LoadState loadState) {
         Intrinsics.checkNotNullParameter(loadState, "loadState");
         int visibility;
         View endButton = this.binding.endText;
         // The end text needs both conditions: NotLoading with endOfPaginationReached true shows
         // it, while NotLoading(false), Loading and Error all hide it.
         if (loadState instanceof LoadState.NotLoading && loadState.getEndOfPaginationReached()) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         endButton.setVisibility(visibility);
         // Computed once and reused for both the message text and the retry button's visibility.
         boolean isError = loadState instanceof LoadState.Error;
         if (isError) {
            this.binding.errorText.setText(((LoadState.Error)loadState).getError().getLocalizedMessage());
         }

         View progress = this.binding.progressBar;
         if (loadState instanceof LoadState.Loading) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         // Example: for an Error state the end text and progress bar end up GONE and only the
         // retry button is VISIBLE; for Loading only the progress bar shows.
         progress.setVisibility(visibility);
         View retryView = this.binding.retryButton;
         if (isError) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         retryView.setVisibility(visibility);
         TextView errorText = this.binding.errorText;
         // The error text is always kept hidden.
         errorText.setVisibility(View.GONE);
      }
   }
}
