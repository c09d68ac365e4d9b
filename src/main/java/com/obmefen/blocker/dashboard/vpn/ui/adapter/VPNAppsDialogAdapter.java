/*
 * Shows a list of apps as checkable rows, each with an icon, a name and a checkbox, and reports
 * each tap to an optional listener. Selection is kept in two sets: positions, used when a row is
 * bound, and the items themselves, used to rebuild the positions when updateList swaps in a new
 * list. A row tap goes through toggleSelection, which flips both sets and the checkbox, then calls
 * the listener with the item and its new state. The Context is fetched from Koin lazily, on the
 * first getContext call.
 */
package com.obmefen.blocker.dashboard.vpn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;

public final class VPNAppsDialogAdapter extends RecyclerView.Adapter<VPNAppsDialogAdapter.MyViewHolder> {
   public static final int $stable = 8;
   @Nullable
   private final OnItemClickListener mOnItemClickListener;
   @NotNull
   private final Lazy<Context> contextLazy;
   @NotNull
   private List<AppsInfo> list;
   @NotNull
   private final Class<?> className;
   @Nullable
   private final List<String> browserList;
   private int count;
   @NotNull
   private final Set<Integer> selectedPositions;
   @NotNull
   private final Set<AppsInfo> selectedItems = new LinkedHashSet<>();

   public VPNAppsDialogAdapter(@NotNull List<AppsInfo> list, @Nullable List<String> browserList, @NotNull Class<?> className, @Nullable OnItemClickListener mOnItemClickListener) {
      super();
      this.list = list;
      this.browserList = browserList;
      this.className = className;
      this.mOnItemClickListener = mOnItemClickListener;
      this.count = 0;
      this.selectedPositions = new LinkedHashSet<>();
      // Koin hands back a Lazy here, so nothing is resolved until getContext reads it.
      this.contextLazy = KoinJavaComponent.inject(Context.class);
   }

   // Toggles the selection of the clicked row and reports the new state to the listener.
   private static final void toggleSelection(VPNAppsDialogAdapter adapter, int position, MyViewHolder holder, AppsInfo info, View view) {
      // Membership in the position set alone decides whether this tap unchecks or checks the row.
      boolean contains = adapter.selectedPositions.contains(position);
      Set<Integer> selectedPositions = adapter.selectedPositions;
      if (contains) {
         selectedPositions.remove(position);
         adapter.selectedItems.remove(info);
         holder.getCheckBox().setChecked(false);
         OnItemClickListener listener = adapter.mOnItemClickListener;
         if (listener != null) {
            listener.onItemClick(info, false);
            return;
         }
      } else {
         selectedPositions.add(position);
         adapter.selectedItems.add(info);
         holder.getCheckBox().setChecked(true);
         OnItemClickListener listener = adapter.mOnItemClickListener;
         if (listener != null) {
            listener.onItemClick(info, true);
         }
      }
   }

   public final Context getContext() {
      return this.contextLazy.getValue();
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      return position;
   }

   @Override
   public void onBindViewHolder(@NotNull VPNAppsDialogAdapter.MyViewHolder holder, int position) {
      AppsInfo info = this.list.get(position);
      holder.getIcon().setImageDrawable(info.getAppIcon());
      holder.getAppName().setText(info.getAppName());
      // Set on every bind so the box always mirrors the stored selection and not a stale holder
      // state.
      holder.getCheckBox().setChecked(this.selectedPositions.contains(position));
      // The lambda captures this bind's position and item; a rebind after updateList replaces it
      // with fresh values.
      holder.itemView.setOnClickListener(view -> toggleSelection(this, position, holder, info, view));
   }

   @NotNull
   @Override
   public VPNAppsDialogAdapter.MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_dialog_item_list, parent, false);
      return new VPNAppsDialogAdapter.MyViewHolder(view);
   }

   public final void updateList(@NotNull List<AppsInfo> list) {
      this.list = list;
      // Stored positions refer to the old list, so they are rebuilt from the selected items
      // before the new one is shown; otherwise rows would show the old list's state.
      this.selectedPositions.clear();
      // Example: selected items {A} and a new list [B, A] give positions {1}; items absent from
      // the new list stay in selectedItems but mark no row.
      for (int i = 0; i < list.size(); i++) {
         if (this.selectedItems.contains(list.get(i))) {
            this.selectedPositions.add(i);
         }
      }
      // Rebinds every row so checkboxes and click lambdas use the new list and positions.
      this.notifyDataSetChanged();
   }

   /**
    * Looks up the row's views once when the holder is created, so binding needs no further view
    * searches.
    */
   public static final class MyViewHolder extends RecyclerView.ViewHolder {
      public static final int $stable = 8;
      @NotNull
      private ImageView icon;
      @NotNull
      private TextView appName;
      @NotNull
      private AppCompatCheckBox checkBox;
      @NotNull
      private ConstraintLayout rootLayout;

      public MyViewHolder(@NotNull View itemView) {
         super(itemView);
         this.icon = itemView.findViewById(R.id.apps_dialog_item_list_icon);
         this.appName = itemView.findViewById(R.id.apps_dialog_item_list_title);
         this.checkBox = itemView.findViewById(R.id.apps_dialog_item_list_checkbox);
         this.rootLayout = itemView.findViewById(R.id.rootLayout);
      }

      @NotNull
      public final TextView getAppName() {
         return this.appName;
      }

      @NotNull
      public final AppCompatCheckBox getCheckBox() {
         return this.checkBox;
      }

      @NotNull
      public final ImageView getIcon() {
         return this.icon;
      }

      @NotNull
      public final ConstraintLayout getRootLayout() {
         return this.rootLayout;
      }

      public final void setAppName(@NotNull TextView appName) {
         this.appName = appName;
      }

      public final void setCheckBox(@NotNull AppCompatCheckBox checkBox) {
         this.checkBox = checkBox;
      }

      public final void setIcon(@NotNull ImageView icon) {
         this.icon = icon;
      }

      public final void setRootLayout(@NotNull ConstraintLayout rootLayout) {
         this.rootLayout = rootLayout;
      }
   }

   public interface OnItemClickListener {
      /**
       * isChecked is true when the item was just added to the selection and false when it was just
       * removed.
       */
      void onItemClick(@NotNull AppsInfo item, boolean isChecked);
   }
}
