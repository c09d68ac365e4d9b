/*
 * Shows a list of AppsInfo entries as RecyclerView rows with icon, name, a type label and delete
 * and edit buttons, and reports button taps to an OnItemClickListener. onBindViewHolder labels an
 * entry App when isApp is true. Otherwise it uses Web when its type equals "Web" ignoring case,
 * and Keyword for any other type. It hides the edit button only for apps. updateList swaps the
 * whole list and redraws every row.
 */
package com.obmefen.blocker.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class ShowSyncedAppsAdapter extends RecyclerView.Adapter<ShowSyncedAppsAdapter.myViewHolder> {
    private CopyOnWriteArrayList<AppsInfo> list;
    private final OnItemClickListener mOnItemClickListener;

    /**
     * position is the holder's binding position at click time; isEdit is true from the edit button
     * and false from the delete button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AppsInfo appsInfo, boolean isEdit);
    }

    public static class myViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView appName;
        public CheckBox checkBox;
        public ImageView deleteIcon;
        public TextView type;
        public ImageView editIcon;

        /**
         * checkBox is not assigned here, so it is null after construction.
         */
        myViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.block_item_list_icon);
            appName = view.findViewById(R.id.block_item_list_title);
            deleteIcon = view.findViewById(R.id.block_list_item_delete);
            type = view.findViewById(R.id.block_item_list_type);
            editIcon = view.findViewById(R.id.block_list_item_edit);
        }
    }

    public ShowSyncedAppsAdapter(CopyOnWriteArrayList<AppsInfo> arrayList, OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        list = arrayList;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blocker_list_fragment_list_item, viewGroup, false);

        //Returns a new holder instance.
        return new myViewHolder(view);
    }

    // Called by RecyclerView to set data to be displayed inside an Item View.
    @Override
    public void onBindViewHolder(myViewHolder holder, final int finalPosition) {

        AppsInfo appsInfo = list.get(finalPosition);
        holder.icon.setImageDrawable(appsInfo.getAppIcon());
        holder.appName.setText(appsInfo.getAppName());
        if (appsInfo.isApp()) {
            holder.type.setText("App");
            holder.editIcon.setVisibility(View.GONE);
        } else {
            // Only non-app entries read getType; a null type would throw on equalsIgnoreCase.
            if (appsInfo.getType().equalsIgnoreCase("Web")) {
                holder.type.setText("Web");
            } else {
                holder.type.setText("Keyword");
            }
            holder.editIcon.setVisibility(View.VISIBLE);
        }

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position passed is read when the click happens, while the item is read from
                // the list field at the position given at bind time.
                mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition(), list.get(finalPosition), false);
            }
        });
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition(), list.get(finalPosition), true);
            }
        });

    }

    //superclass method for getting size of the list.
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Click listeners read the list field when clicked, so after this swap they look up items in
     * the new list.
     */
    public void updateList(CopyOnWriteArrayList<AppsInfo> newList) {
        list = newList;
        notifyDataSetChanged();
    }
}
