/*
 * Binds a list of image files to RecyclerView rows, one file a row in list order. Each row loads
 * its file into an ImageView with Glide. A tap passes the row's context and that file to the
 * listener given at construction. The adapter keeps the caller's list itself and reads it on each
 * bind and count.
 */
package com.obmefen.blocker.streak_screen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The streak wallpapers downloaded to the app's files: one image a row; a tap hands the file to
 * the listener, which shows it in the set-as-wallpaper dialog.
 */
public final class StreakWallPapersAdapter extends RecyclerView.Adapter<StreakWallPapersAdapter.WallPaperViewHolder> {
    private final Map<Integer, Boolean> achievedDays;
    private final List<File> wallPapers;
    /**
     * Called on every tap with no null check, so it must be non-null.
     */
    private final SetWallPaperShowDialogItemClickListener listener;

    public interface SetWallPaperShowDialogItemClickListener {
        void onItemClicked(Context context, File paperFile);
    }

    public static final class WallPaperViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public WallPaperViewHolder(View view) {
            super(view);
            // Looked up once per holder, so each bind reuses it instead of searching the row
            // again.
            this.image = view.findViewById(R.id.wallpaperImage);
        }
    }

    public StreakWallPapersAdapter(Map<Integer, Boolean> achievedDays, List<File> wallPapers,
                                   SetWallPaperShowDialogItemClickListener listener) {
        this.achievedDays = achievedDays;
        this.wallPapers = wallPapers;
        this.listener = listener;
    }

    @Override
    public WallPaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new WallPaperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_streak_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(WallPaperViewHolder holder, int position) {
        File paperFile = wallPapers.get(position);
        // Loading into the view replaces any earlier request on a recycled holder, so a late load
        // can't show another row's file.
        Glide.with(holder.image).load(paperFile).into(holder.image);
        // Each bind sets a new listener that captures this position's file.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(v.getContext(), paperFile));
    }

    @Override
    public int getItemCount() {
        return wallPapers.size();
    }
}
