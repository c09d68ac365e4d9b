/*
 * Shows a list of tag strings as Material Chip views in a RecyclerView, with no click handling.
 * Rows are inflated from item_tag_custom_layout. The holder casts the view with id tagTextView to
 * Chip once, and each bind sets that chip's text to the list entry at the given position.
 */
package com.obmefen.blocker.forum_screen.community_posts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.google.android.material.chip.Chip;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

  private final List<String> tags;

  public TagsAdapter(List<String> tags) {
    Intrinsics.checkNotNullParameter(tags, "tags");
    this.tags = tags;
  }

  public TagViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_tag_custom_layout, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
    return new TagViewHolder(view);
  }

  public void onBindViewHolder(@NotNull TagViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.getTagChip().setText(this.tags.get(position));
  }

  public int getItemCount() {
    return this.tags.size();
  }

  /**
   * Static because it needs nothing from the adapter and only holds the chip found in its row
   * view.
   */
  public static final class TagViewHolder extends RecyclerView.ViewHolder {

    private final Chip tagChip;

    public TagViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      // The tagTextView view in item_tag_custom_layout must be a Chip, or the cast below throws
      // ClassCastException when a row is created.
      View findViewById = view.findViewById(R.id.tagTextView);
      Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
      this.tagChip = (Chip) findViewById;
    }

    public final Chip getTagChip() {
      return this.tagChip;
    }
  }

}
