/*
 * Shows leaderboard rows in a RecyclerView through a ListAdapter. DiffCallback decides which rows
 * changed. onCreateViewHolder inflates item_leaderboard and wraps its four text views in a binding
 * held by VH. onBindViewHolder fetches the item at the position and lets VH.bind fill in rank,
 * name, score and flag. Holders and their bindings are reused, so bind must overwrite every field
 * it sets.
 */
package com.obmefen.blocker.streak_screen.leader_board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.blocking.sites.databinding.ItemLeaderboardBinding;
import com.obmefen.blocker.streak_screen.leader_board.data.LeaderboardItemDto;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class LeaderboardAdapter extends ListAdapter<LeaderboardItemDto, LeaderboardAdapter.VH> {
    public static final int $stable = 8;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault());

    public LeaderboardAdapter() {
        // Passing the item callback lets ListAdapter work out row changes itself when a new list
        // is submitted; DiffCallback keeps no state, so one instance per adapter is enough.
        super(new DiffCallback());
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.getClass();
        LeaderboardItemDto item = getItem(position);
        // A null item stops here with NullPointerException instead of failing inside bind.
        item.getClass();
        holder.bind(item);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        parent.getClass();
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout's own parameters are applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false);

        // missingId is set to each ID before its lookup, so on failure it holds the first child
        // that was not found. Keep that order if views are added.
        int missingId = R.id.ivFlag;
        TextView flagView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ivFlag);
        if (flagView != null) {
            missingId = R.id.tvName;
            TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
            if (nameView != null) {
                missingId = R.id.tvRank;
                TextView rankView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRank);
                if (rankView != null) {
                    missingId = R.id.tvScore;
                    TextView scoreView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvScore);
                    if (scoreView != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root
                        // element must be one.
                        ItemLeaderboardBinding binding = new ItemLeaderboardBinding((ConstraintLayout) inflate, flagView, nameView, rankView, scoreView);
                        return new VH(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout lacking tvRank reports
        // that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final class VH extends RecyclerView.ViewHolder {
        /**
         * Holds the views found at creation, so bind needs no further lookups.
         */
        private final ItemLeaderboardBinding binding;

        public VH(ItemLeaderboardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        private final String formatIsoDate(String iso) {
            try {
                SimpleDateFormat input = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
                );
                input.setTimeZone(TimeZone.getTimeZone("UTC"));
                var date = input.parse(iso);
                if (date == null) return "—";

                SimpleDateFormat output = new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault());
                output.setTimeZone(TimeZone.getDefault());
                String result = output.format(date);
                result.getClass();
                return result;
            } catch (Exception e) {
                return "—";
            }
        }

        public final void bind(LeaderboardItemDto leaderboardItemDto) {
            leaderboardItemDto.getClass();
            // Rank 3 shows as "3."; the score is the count as plain digits.
            binding.tvRank.setText(leaderboardItemDto.getRank() + ".");
            binding.tvName.setText(leaderboardItemDto.getDisplayName());
            binding.tvScore.setText(String.valueOf(leaderboardItemDto.getCount()));
            // A two-letter country becomes a flag emoji in ivFlag; a code of any other length is
            // shown as given.
            String flag = LeaderboardAdapterKt.countryCodeToFlag(leaderboardItemDto.getCountry());
            binding.ivFlag.setText(flag);
        }
    }
}
