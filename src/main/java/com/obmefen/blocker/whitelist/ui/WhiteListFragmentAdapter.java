/*
 * Shows AppsInfo entries in a RecyclerView, one row each with an icon, a name, a type label and
 * delete and edit buttons. onCreateViewHolder inflates a row and MyViewHolder caches its child
 * views, then onBindViewHolder fills them from the list entry at that position. Delete and edit
 * taps go to a single OnItemClickListener with the row position, the entry and a flag telling the
 * two buttons apart. updateList replaces the list and redraws every row.
 */
package com.obmefen.blocker.whitelist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;

import java.util.List;

public final class WhiteListFragmentAdapter extends RecyclerView.Adapter<WhiteListFragmentAdapter.MyViewHolder> {

    /**
     * isEdit is true for the edit button and false for the delete button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AppsInfo appsInfo, boolean isEdit);
    }

    /**
     * Held by reference and not copied, so the caller's changes appear only after a notify call
     * such as the one in updateList.
     */
    private List<AppsInfo> list;
    /**
     * Null until setmOnItemClickListener is called, and the click handlers call it without a
     * check, so it must be set before any row is tapped.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * @noinspection ALL
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private ImageView icon;
        private ImageView deleteIcon, editIcon;
        private TextView typeText;

        /**
         * @noinspection ALL
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // Each child view is looked up once per holder, so binding does not repeat
            // findViewById.
            icon = itemView.findViewById(R.id.block_item_list_icon);
            appName = itemView.findViewById(R.id.block_item_list_title);
            deleteIcon = itemView.findViewById(R.id.block_list_item_delete);
            typeText = itemView.findViewById(R.id.block_item_list_type);
            editIcon = itemView.findViewById(R.id.block_list_item_edit);
        }

        public final TextView getAppName() {
            return appName;
        }

        public final ImageView getDeleteIcon() {
            return deleteIcon;
        }

        public final ImageView getEditIcon() {
            return editIcon;
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final TextView getTypeText() {
            return typeText;
        }

        public final void setAppName(TextView appName) {
            this.appName = appName;
        }

        public final void setDeleteIcon(ImageView deleteIcon) {
            this.deleteIcon = deleteIcon;
        }

        public final void setEditIcon(ImageView editIcon) {
            this.editIcon = editIcon;
        }

        public final void setIcon(ImageView icon) {
            this.icon = icon;
        }

        public final void setTypeText(TextView typeText) {
            this.typeText = typeText;
        }
    }

    /**
     * @noinspection ALL
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still applies the layout params of the row root.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.blocker_list_fragment_list_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AppsInfo info = list.get(position);
        holder.icon.setImageDrawable(info.getAppIcon());
        holder.appName.setText(info.getAppName());
        // An app entry wins over its type string. For other entries, a type equal to Web in any
        // case, such as "WEB", gives Web. Anything else, including a null type, gives Keyword.
        if (info.isApp()) {
            holder.typeText.setText("App");
            // Every branch sets edit visibility explicitly because a recycled holder may still
            // carry the state of an earlier item.
            holder.editIcon.setVisibility(View.GONE);
        } else if ("Web".equalsIgnoreCase(info.getType())) {
            holder.typeText.setText("Web");
            holder.editIcon.setVisibility(View.VISIBLE);
        }else{
            holder.typeText.setText("Keyword");
            holder.editIcon.setVisibility(View.VISIBLE);
        }
        // The listeners are replaced on each bind so a recycled row never reports its old entry.
        // The position is read at tap time and may be NO_POSITION while the row is being removed.
        holder.deleteIcon.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition(), info, false);
        });
        holder.editIcon.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition(), info, true);
        });
    }

    public WhiteListFragmentAdapter(List<AppsInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged gives RecyclerView no detail about which items changed, so every
     * visible row is rebound.
     */
    public void updateList(List<AppsInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
