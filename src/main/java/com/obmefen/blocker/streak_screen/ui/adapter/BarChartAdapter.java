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
    private int maxStreak;

    // Inner ViewHolder class
    public static final class BarViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvStreakCount;
        private final View barView;
        private final TextView tvDate;
        public static final int $stable = 8;

        public BarViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvStreakCount);
            this.tvStreakCount = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.barView);
            this.barView = findViewById2;
            View findViewById3 = view.findViewById(R.id.tvDate);
            this.tvDate = (TextView) findViewById3;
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
        Iterator<Pair<String, Integer>> iterator2 = list.iterator();
        Integer valueOf;
        if (!iterator2.hasNext()) {
            valueOf = null;
        } else {
            // The bar value is read from b as a Number, so b must hold a numeric type or the cast
            // fails.
            valueOf = ((Number) iterator2.next().getSecond()).intValue();
            while (iterator2.hasNext()) {
                Integer valueOf2 = ((Number) iterator2.next().getSecond()).intValue();
                if (valueOf.compareTo(valueOf2) < 0) {
                    valueOf = valueOf2;
                }
            }
        }
        // An empty list leaves valueOf null, so maxStreak falls back to 1. It is computed only
        // once here, so later changes to the list do not update it.
        this.maxStreak = valueOf != null ? valueOf.intValue() : 1;
    }

    @Override
    public BarViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Object inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bar_item, viewGroup, false);
        return new BarViewHolder((View)Objects.requireNonNull(inflate));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        onBindViewHolder((BarViewHolder) viewHolder, n);
    }

    public void onBindViewHolder(BarViewHolder barViewHolder, int n) {
        Pair<String, Integer> appLabelAndIcon = this.data.get(n);
        String string = appLabelAndIcon.getFirst();
        int n2 = ((Number)appLabelAndIcon.getSecond()).intValue();
        barViewHolder.getTvStreakCount().setText(String.valueOf(n2));
        // Drops the first five characters of the label. A string shorter than five characters
        // throws StringIndexOutOfBoundsException.
        String string2 = string.substring(5);
        barViewHolder.getTvDate().setText(string2);
        // Heights scale linearly so the largest value gets 300 pixels, e.g. 5 out of a maximum of
        // 10 gives 150. The cast below truncates the fraction.
        float f = (float)n2 / (float)this.maxStreak * 300.0f;
        barViewHolder.getBarView().getLayoutParams().height = (int)f;
        barViewHolder.getBarView().requestLayout();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
