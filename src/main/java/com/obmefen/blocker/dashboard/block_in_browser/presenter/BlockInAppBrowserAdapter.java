/*
 * Shows each BlockInAppBrowserModel as a RecyclerView row with its icon, its name and a checkbox
 * for its blocked state. Binding fills a recycled holder from the model, then wires the checkbox.
 * Any change, whether it comes from tapping the checkbox or the whole row, writes the new state
 * into the model and reports it to the OnItemClickListener.
 */
package com.obmefen.blocker.dashboard.block_in_browser.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

public final class BlockInAppBrowserAdapter extends RecyclerView.Adapter<BlockInAppBrowserAdapter.MyViewHolder> {
    public static final int $stable = 8;
    private final Context context;
    /**
     * The adapter reads this list on every count and bind, and it changes the blocked flag of its
     * elements in place.
     */
    private List<BlockInAppBrowserModel> dataList;
    private final OnItemClickListener listner;

    public interface OnItemClickListener {
        void onItemClick(BlockInAppBrowserModel blockInAppBrowserModel, boolean blockBoolean);
    }

    public BlockInAppBrowserAdapter(Context context, List<BlockInAppBrowserModel> dataList, OnItemClickListener listner) {
        super();
        this.context = context;
        this.dataList = dataList;
        this.listner = listner;
    }

    public static void toggleCheckBox(MyViewHolder holder, View view) {
        holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
    }

    public final List<BlockInAppBrowserModel> getDataList() {
        return this.dataList;
    }

    @Override 
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override 
    public long getItemId(int position) {
        // The id is simply the row index.
        return position;
    }

    public final OnItemClickListener getListner() {
        return this.listner;
    }

    @Override 
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BlockInAppBrowserModel blockInAppBrowserModel = this.dataList.get(position);
        ImageView imageView = holder.getImageView();
        imageView.setImageDrawable(blockInAppBrowserModel.getAppIcon());
        TextView textView = holder.getTextView();
        textView.setText(blockInAppBrowserModel.getAppName());

        // A recycled holder still carries the previous row's listener, so it is detached before
        // the checkbox state is set. Without this, binding row 3 (unblocked) into a holder that
        // last showed row 0 (blocked) would fire the old listener and mark row 0 unblocked. It
        // would also report a change the user never made.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(blockInAppBrowserModel.isBlocked());
        holder.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The model is updated before the callback, so dataList already holds the new state
            // when the listener runs.
            blockInAppBrowserModel.setBlocked(isChecked);
            this.listner.onItemClick(blockInAppBrowserModel, isChecked);
        });

        // Tapping the row flips the checkbox, which fires the listener above, so both paths report
        // through a single callback.
        holder.itemView.setOnClickListener(view -> toggleCheckBox(holder, view));
    }

    @Override 
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_block_in_app_browser_itemview, parent, false));
    }

    /**
     * This only swaps the reference and does not notify the RecyclerView. Visible rows keep their
     * old content until they are rebound.
     */
    public final void setDataList(List<BlockInAppBrowserModel> list) {
        this.dataList = list;
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final MaterialCheckBox checkBox;
        public static final int $stable = 8;
        private final ImageView imageView;
        private final TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.image_view);
            this.textView = itemView.findViewById(R.id.text_view);
            this.checkBox = itemView.findViewById(R.id.checkbox);
        }

        public final MaterialCheckBox getCheckBox() {
            return this.checkBox;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
