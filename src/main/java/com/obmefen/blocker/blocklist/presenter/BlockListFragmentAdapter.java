/*
 * Binds a list of AppsInfo entries to rows showing an icon, a name, a type label and delete and
 * edit buttons, and forwards taps to one OnItemClickListener. A row's type comes from isApp first
 * and the type string second, and that choice also decides whether the edit button shows. Delete
 * and edit taps both reach onItemClick, told apart by the isEditMode flag, with the row's progress
 * bar passed along. updateList swaps the whole list and redraws every row.
 */
package com.obmefen.blocker.blocklist.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BlockListFragmentAdapter extends RecyclerView.Adapter<BlockListFragmentAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    private List<AppsInfo> list;
    /**
     * Must be set before any tap, because the click handlers throw
     * UninitializedPropertyAccessException when it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public BlockListFragmentAdapter(List<AppsInfo> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final void setOnItemClickListener(OnItemClickListener mOnItemClickListener1) {
        Intrinsics.checkNotNullParameter(mOnItemClickListener1, "mOnItemClickListener1");
        this.mOnItemClickListener = mOnItemClickListener1;
    }

    @Override
    public BlockListFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocker_list_fragment_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int pos) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        // Read once at bind time, and the click lambdas below capture this entry, so a tap reports
        // the item as it was when the row was bound.
        AppsInfo appsInfo = list.get(pos);
        myViewHolder.getIcon().setImageDrawable(appsInfo.getAppIcon());
        myViewHolder.getAppName().setText(appsInfo.getAppName());
        // isApp wins over the type string. Otherwise the type is compared to Web ignoring case, so
        // web or WEB both show Web, and any other value, null included, shows Keyword. Only apps
        // hide the edit button.
        if (appsInfo.isApp()) {
            myViewHolder.getType().setText("App");
            myViewHolder.getEditIcon().setVisibility(View.GONE);
        } else if (StringsKt.equals(appsInfo.getType(), "Web", true)) {
            myViewHolder.getType().setText("Web");
            myViewHolder.getEditIcon().setVisibility(View.VISIBLE);
        } else {
            myViewHolder.getType().setText("Keyword");
            myViewHolder.getEditIcon().setVisibility(View.VISIBLE);
        }
        // Shows the spinner and hides the delete icon before calling the listener. The listener
        // gets the progress bar; a later bind of this holder hides it and shows the delete icon.
        myViewHolder.getProgressBar().setVisibility(View.GONE);
        myViewHolder.getDeleteIcon().setVisibility(View.VISIBLE);
        // The position is read at tap time through getBindingAdapterPosition rather than taken
        // from pos, so it follows moves made since binding. It is RecyclerView.NO_POSITION once
        // the holder is no longer bound.
        myViewHolder.getDeleteIcon().setOnClickListener(view -> {
            myViewHolder.getProgressBar().setVisibility(View.VISIBLE);
            myViewHolder.getDeleteIcon().setVisibility(View.INVISIBLE);
            // This check runs after the spinner is shown, so a missing listener throws with the
            // row already in its busy state.
            if (mOnItemClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOnItemClickListener");
            }
            mOnItemClickListener.onItemClick(myViewHolder.getBindingAdapterPosition(), appsInfo, false, myViewHolder.getProgressBar());
        });
        // Edit taps leave the spinner and the delete icon as they are and pass true for
        // isEditMode.
        myViewHolder.getEditIcon().setOnClickListener(view -> {
            if (mOnItemClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOnItemClickListener");
            }
            mOnItemClickListener.onItemClick(myViewHolder.getBindingAdapterPosition(), appsInfo, true, myViewHolder.getProgressBar());
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also resets any spinner left showing
     * by a delete tap.
     */
    public final void updateList(List<AppsInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up its six child views once, so binding avoids repeated findViewById calls. A missing
     * id makes checkNotNullExpressionValue throw when the holder is created.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private ImageView deleteIcon;
        private ImageView editIcon;
        private ImageView icon;
        private ProgressBar progressBar;
        private TextView type;

        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View iconView = view.findViewById(R.id.block_item_list_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            this.icon = (ImageView) iconView;
            View titleView = view.findViewById(R.id.block_item_list_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
            this.appName = (TextView) titleView;
            View deleteIconView = view.findViewById(R.id.block_list_item_delete);
            Intrinsics.checkNotNullExpressionValue(deleteIconView, "findViewById(...)");
            this.deleteIcon = (ImageView) deleteIconView;
            View typeView = view.findViewById(R.id.block_item_list_type);
            Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(...)");
            this.type = (TextView) typeView;
            View editIconView = view.findViewById(R.id.block_list_item_edit);
            Intrinsics.checkNotNullExpressionValue(editIconView, "findViewById(...)");
            this.editIcon = (ImageView) editIconView;
            View progressBarView = view.findViewById(R.id.block_list_progress_bar);
            Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
            this.progressBar = (ProgressBar) progressBarView;
        }

        public final TextView getAppName() {
            return this.appName;
        }

        public final ImageView getDeleteIcon() {
            return this.deleteIcon;
        }

        public final ImageView getEditIcon() {
            return this.editIcon;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final TextView getType() {
            return this.type;
        }

        /**
         * These setters swap a cached view reference and reject null. Binding and the click
         * handlers use whichever reference is current when they run.
         */
        public final void setAppName(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.appName = textView;
        }

        public final void setDeleteIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.deleteIcon = imageView;
        }

        public final void setEditIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.editIcon = imageView;
        }

        public final void setIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.icon = imageView;
        }

        public final void setProgressBar(ProgressBar progressBar1) {
            Intrinsics.checkNotNullParameter(progressBar1, "<set-?>");
            this.progressBar = progressBar1;
        }

        public final void setType(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.type = textView;
        }
    }

    /**
     * One callback serves both buttons. For deletes, the passed progress bar is already visible
     * and the delete icon invisible, and pos may be NO_POSITION if the row was unbound before the
     * tap.
     */
    public interface OnItemClickListener {
        /**
         * isEditMode is false for delete clicks and true for edit clicks.
         */
        void onItemClick(int pos, AppsInfo datum, boolean isEditMode, ProgressBar progressBar);
    }
}
