/*
 * A RecyclerView adapter showing apps as rows with an icon, a name and a checkbox, where at most
 * one row is checked at a time. selectedPosition holds the checked row's index, and
 * onBindViewHolder draws the checkbox from it. A tap on a row or on its checkbox moves the
 * selection, redraws the old and new rows, and reports the app to the OnItemClickListener.
 * setOnClickListener must be called before the first tap that changes the selection. updateList
 * swaps the data and carries the selection over by looking up the same app.
 */
package com.obmefen.blocker.dashboard.set_custom_url.domain;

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

import java.util.List;

import org.koin.java.KoinJavaComponent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AppsDialogForBlockScreenRedirectionAdapter extends RecyclerView.Adapter<AppsDialogForBlockScreenRedirectionAdapter.MyViewHolder> {
    public static final int $stable = 8;
    /**
     * The Context is resolved from Koin lazily, on the first getContext call.
     */
    private final Lazy<Context> contextDelegate = KoinJavaComponent.inject(Context.class);
    private List<AppsInfo> list;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is selected; otherwise it is an index into list.
     */
    private int selectedPosition;

    public interface OnItemClickListener {
        void onItemClick(AppsInfo appsInfo, boolean selected);
    }

    public AppsDialogForBlockScreenRedirectionAdapter(List<AppsInfo> list) {
        this.list = list;
        this.selectedPosition = -1;
    }

    /**
     * Swaps the whole list and redraws every row. selectedPosition is moved to the selected app's
     * index in the new list, or -1 if that app is not in it.
     */
    public final void updateList(List<AppsInfo> list) {
        AppsInfo selected = this.selectedPosition != -1 ? this.list.get(this.selectedPosition) : null;
        this.list = list;
        this.selectedPosition = selected != null ? list.indexOf(selected) : -1;
        notifyDataSetChanged();
    }

    public final void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final Context getContext() {
        return this.contextDelegate.getValue();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Looks up the four child views once for each inflated row, so binding a recycled row does not
     * search the layout again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private TextView appName;
        private AppCompatCheckBox checkBox;
        private ImageView icon;
        private ConstraintLayout rootLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.apps_dialog_item_list_icon);
            this.appName = itemView.findViewById(R.id.apps_dialog_item_list_title);
            this.checkBox = itemView.findViewById(R.id.apps_dialog_item_list_checkbox);
            this.rootLayout = itemView.findViewById(R.id.rootLayout);
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final void setIcon(ImageView imageView) {
            this.icon = imageView;
        }

        public final TextView getAppName() {
            return this.appName;
        }

        public final void setAppName(TextView textView) {
            this.appName = textView;
        }

        public final AppCompatCheckBox getCheckBox() {
            return this.checkBox;
        }

        public final void setCheckBox(AppCompatCheckBox appCompatCheckBox) {
            this.checkBox = appCompatCheckBox;
        }

        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }

        public final void setRootLayout(ConstraintLayout constraintLayout) {
            this.rootLayout = constraintLayout;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_dialog_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AppsInfo item = this.list.get(position);
        holder.getIcon().setImageDrawable(item.getAppIcon());
        holder.getAppName().setText(item.getAppName());
        // Rows are recycled, so the checked state is set on every bind rather than left from an
        // earlier row.
        holder.getCheckBox().setChecked(position == this.selectedPosition);
        // The position is captured at bind time, so the click handlers use the index this row had
        // when it was last bound.
        holder.getRootLayout().setOnClickListener(view -> onRowClicked(this, position, view));
        holder.getCheckBox().setOnClickListener(view -> onCheckBoxClicked(this, position, view));
    }

    private static final void onRowClicked(AppsDialogForBlockScreenRedirectionAdapter adapter, int position, View view) {
        // A tap on the row that is already selected does nothing and does not call the listener
        // again.
        if (adapter.selectedPosition != position) {
            int lastSelectedItemPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // Only the old and new rows are redrawn. Example: with row 2 selected, a tap on row 5
            // sets selectedPosition to 5, redraws rows 2 and 5, and passes list[5] with true to
            // the listener.
            adapter.notifyItemChanged(lastSelectedItemPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            OnItemClickListener listener = adapter.onItemClickListener;
            if (listener != null) {
                listener.onItemClick(adapter.list.get(position), true);
            } else {
                // If no listener was set, the selection has already moved and been redrawn before
                // this throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        }
    }

    /**
     * Does the same as onRowClicked, for taps that land directly on the checkbox. A tap on the
     * already selected row's checkbox keeps it checked.
     */
    private static final void onCheckBoxClicked(AppsDialogForBlockScreenRedirectionAdapter adapter, int position, View view) {
        if (adapter.selectedPosition != position) {
            int lastSelectedItemPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(lastSelectedItemPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            OnItemClickListener listener = adapter.onItemClickListener;
            if (listener != null) {
                listener.onItemClick(adapter.list.get(position), true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
        } else {
            ((AppCompatCheckBox) view).setChecked(true);
        }
    }
}
