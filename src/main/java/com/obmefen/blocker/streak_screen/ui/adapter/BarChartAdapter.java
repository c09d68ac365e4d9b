/*
 * Binds a list of (label, count) pairs to bar items in a RecyclerView, with each bar's height
 * proportional to its count. The constructor scans the list once for the largest count, and every
 * bind divides by it so the tallest bar gets 300 pixels. Each label is shown without its first
 * five characters, and the count is shown as text above the bar.
 */
package com.obmefen.blocker.streak_screen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class BarChartAdapter extends RecyclerView.Adapter {
    private final List<Pair<String, Integer>> data;
    public static final int $stable = 8;
    /**
     * The scale divisor for bar heights, set once by the constructor.
     */
    private int maxStreak;

    // Inner ViewHolder class
    public static final class BarViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvStreakCount;
        private final View barView;
        private final TextView tvDate;
        public static final int $stable = 8;

        public BarViewHolder(View view) {
            super(view);
            this.tvStreakCount = view.findViewById(R.id.tvStreakCount);
            this.barView = view.findViewById(R.id.barView);
            this.tvDate = view.findViewById(R.id.tvDate);
        }

        public final View getBarView() {
            return this.barView;
        }

        public final TextView getTvDate() {
            return this.tvDate;
        }

        public final TextView getTvStreakCount() {
            return this.tvStreakCount;
        }
    }

    public BarChartAdapter(List<Pair<String, Integer>> list) {
        super();
        this.data = list;
        Iterator<Pair<String, Integer>> iterator = list.iterator();
        Integer largest;
        if (!iterator.hasNext()) {
            largest = null;
        } else {
            // The first element seeds the running maximum; a later element replaces it only when
            // strictly larger, so ties keep the earlier value.
            largest = iterator.next().getSecond().intValue();
            while (iterator.hasNext()) {
                Integer value = iterator.next().getSecond().intValue();
                if (largest.compareTo(value) < 0) {
                    largest = value;
                }
            }
        }
        // An empty list leaves largest null, so maxStreak falls back to 1. It is computed only
        // once here, so later changes to the list do not update it.
        this.maxStreak = largest != null ? largest.intValue() : 1;
    }

    @Override
    public BarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bar_item, parent, false);
        return new BarViewHolder(Objects.requireNonNull(itemView));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Bridges the untyped adapter callback to the typed overload; the cast relies on every
        // holder coming from onCreateViewHolder.
        onBindViewHolder((BarViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(BarViewHolder barViewHolder, int position) {
        Pair<String, Integer> dateAndStreak = this.data.get(position);
        String label = dateAndStreak.getFirst();
        int streakCount = dateAndStreak.getSecond().intValue();
        barViewHolder.getTvStreakCount().setText(String.valueOf(streakCount));
        // Drops the first five characters, so a label like "xxxxx12" shows "12"; a label shorter
        // than five characters makes substring throw StringIndexOutOfBoundsException.
        barViewHolder.getTvDate().setText(label.substring(5));
        // Example: count 3 with maxStreak 6 gives 3 / 6 * 300 = 150.0; float division keeps the
        // fraction that integer division would lose.
        float barHeight = (float)streakCount / (float)this.maxStreak * 300.0f;
        // The int cast truncates, so 149.9 becomes 149; the layout params are changed in place,
        // and requestLayout makes the view measure again with the new height.
        barViewHolder.getBarView().getLayoutParams().height = (int)barHeight;
        barViewHolder.getBarView().requestLayout();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
