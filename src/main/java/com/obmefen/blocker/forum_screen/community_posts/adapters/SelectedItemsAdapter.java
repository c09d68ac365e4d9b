/*
 * Lists strings as rows, each with a label and a remove icon. Taps on the row or the icon are
 * reported by adapter position to the OnItemClickListener. The adapter does not delete anything on
 * a tap, so the listener calls removeItem, which removes from the list held by the adapter and
 * notifies RecyclerView.
 */
package com.obmefen.blocker.forum_screen.community_posts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemsAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list itself is stored, so removeItem changes it for the caller too, and it must
    * support remove.
    */
   private final List<String> items;
   private final OnItemClickListener itemClickListener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((ViewHolder) holder, position);
   }

   public void onBindViewHolder(ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(this.items.get(position));
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remove_tag_item_layout, parent, false);
      Intrinsics.checkNotNull(view);
      return new ViewHolder(view);
   }

   public SelectedItemsAdapter(List<String> items, OnItemClickListener itemClickListener) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      this.items = items;
      this.itemClickListener = itemClickListener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * position must be within 0 to size minus 1, or List.remove throws. Example: for [a, b, c],
    * removeItem(1) leaves [a, c] and notifies that row 1 was removed, so c now sits at position 1.
    * Notifying after the removal keeps the adapter count in step with the list.
    */
   public final void removeItem(int position) {
      this.items.remove(position);
      this.notifyItemRemoved(position);
   }

   /**
    * Inner rather than static, so its click listeners can reach the adapter's itemClickListener.
    */
   public final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      private final TextView textView;
      private final ImageView removeButton;

      public ViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Views are looked up once per holder and cached, not on every bind.
         View view = itemView.findViewById(R.id.text1);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.textView = (TextView)view;
         view = itemView.findViewById(R.id.remove);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.removeButton = (ImageView)view;
         final ViewHolder holder = this;
         itemView.setOnClickListener( (it) -> {
            // NO_POSITION comes, for example, right after a removal that has not been laid out
            // yet. Such clicks are dropped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
               SelectedItemsAdapter.this.itemClickListener.onItemClick(position);
            }

         });
         // Same position guard as the row click; only the remove request is reported, and the
         // actual removal is left to the listener.
         this.removeButton.setOnClickListener( (it) -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
               SelectedItemsAdapter.this.itemClickListener.onRemoveClick(position);
            }

         });
      }

      public final void bind(String item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.textView.setText(item);
      }
   }

   public interface OnItemClickListener {
      void onItemClick(int position);

      void onRemoveClick(int position);
   }
}
