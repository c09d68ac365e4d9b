/*
 * Displays a list of tag strings in a RecyclerView, one platform simple_list_item_1 row per tag,
 * and passes the text of a tapped row to a callback supplied by the caller. onCreateViewHolder
 * inflates a row, and the holder looks up its text1 TextView once. onBindViewHolder then fills
 * that view from the list by position and sets a new click listener.
 */
package com.obmefen.blocker.forum_screen.community_posts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShowTagsAdapter extends RecyclerView.Adapter<ShowTagsAdapter.TagViewHolder> {

  /**
   * The adapter keeps the caller's list reference, and reads it on every bind and count call.
   */
  private final List<String> tags;
  private final Function1<String, Unit> onTagClick;


  public ShowTagsAdapter(
      @NotNull List<String> tags,
      @NotNull Function1<String, Unit> onTagClick
  ) {
    Intrinsics.checkNotNullParameter(tags, "tags");
    Intrinsics.checkNotNullParameter(onTagClick, "onTagClick");
    this.tags = tags;
    this.onTagClick = onTagClick;
  }

  // Custom ViewHolder class to hold references to views
  public final class TagViewHolder extends RecyclerView.ViewHolder {

    private final TextView tagTextView;

    public TagViewHolder(@NotNull View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // text1 is the single TextView id that simple_list_item_1 provides, so the lookup matches
      // the layout inflated in onCreateViewHolder.
      tagTextView = itemView.findViewById(android.R.id.text1);
    }

    public final TextView getTagTextView() {
      return tagTextView;
    }

  }

  @NotNull
  @Override
  public ShowTagsAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(android.R.layout.simple_list_item_1, parent, false);
    return new TagViewHolder(itemView);
  }


  @Override
  public void onBindViewHolder(@NotNull TagViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    String tag = tags.get(position);
    holder.getTagTextView().setText(tag);
    // The listener is replaced on every bind, so a recycled row reports the tag it shows now, not
    // the tag it was first bound to.
    holder.itemView.setOnClickListener(v -> {
      Intrinsics.checkNotNullParameter(tag, "$tag");
      this.onTagClick.invoke(tag);
    });
  }

  @Override
  public int getItemCount() {
    return tags.size();
  }
}
