/*
 * Fills a RecyclerView with badge rows, one per BadgeItem, drawn as a vertical timeline joined by
 * connector lines. onCreateViewHolder inflates a row and builds its binding by looking up each
 * required child view, failing with the resource name of the first view it cannot find.
 * onBindViewHolder hands the item, its position and the list size to VH.bind. bind takes text from
 * a string resource when the item's resource id is nonzero and from the item's plain text
 * otherwise, hides the lines at the ends of the list and dims rows by achievement and claim state.
 * The Context used for strings and colors comes from Koin and is resolved lazily.
 */
package com.obmefen.blocker.streak_screen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.blocking.sites.databinding.BadgeStreakLayoutBinding;
import com.obmefen.blocker.streak_screen.badge.data.BadgeItem;
import com.obmefen.blocker.streak_screen.badge.data.BadgeResponse;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class StreakBadgeAdapter extends RecyclerView.Adapter {
    private final List<BadgeItem> badgeList;
    private final BadgeResponse apiResponse;
    /**
     * Koin resolves the Context on the first getValue call, not when the adapter is constructed.
     */
    private final Lazy<Context> ctxDelegate;
    public static final int $stable = 8;

    public final class VH extends RecyclerView.ViewHolder {
        private final BadgeStreakLayoutBinding binding;

        public VH(BadgeStreakLayoutBinding binding) {
            // binding.root is the inflated row view that the RecyclerView recycles.
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(BadgeItem item, int index, int totalItems) {
            // Set badge information
            binding.badgeNumber.setText(String.valueOf(item.getDay()));
            binding.badgeImage.setImageResource(item.getImageRes());

            // Set title (handle both resource-based and dynamic title)
            String title = item.getTitleRes() != 0 ?
                    (item.getDay() > 0 && item.getTitleRes() == R.string.badge_title_generic ?
                            StreakBadgeAdapter.this.getCtx().getString(item.getTitleRes(), item.getDay()) :
                            StreakBadgeAdapter.this.getCtx().getString(item.getTitleRes())) :
                    item.getTitle();

            binding.badgeTitle.setText(title);

            // Show/hide top and bottom lines based on position
            binding.topLine.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
            // With a single item, index 0 is also the last, so both lines are hidden.
            binding.bottomLine.setVisibility(index == totalItems - 1 ? View.INVISIBLE : View.VISIBLE);

            // Set description based on achievement status
            if (item.isAchieved()) {
                // The achieved resource always gets the day as its format argument; a zero
                // resource falls back to item.getAchievedDesc().
                String description = item.getAchievedDescRes() != 0 ?
                        StreakBadgeAdapter.this.getCtx().getString(item.getAchievedDescRes(), item.getDay()) :
                        item.getAchievedDesc();

                binding.badgeDesc.setText(description);
                // Claimed badges are fully opaque, while achieved but unclaimed ones use 0.7.
                float imageAlpha = item.isClaimed() ? 1.0f : 0.7f;
                binding.badgeCard.setAlpha(imageAlpha);
                binding.topLine.setBackgroundColor(StreakBadgeAdapter.this.getCtx().getColor(R.color.white));
                binding.bottomLine.setBackgroundColor(StreakBadgeAdapter.this.getCtx().getColor(R.color.white));
                binding.topLine.setAlpha(1.0f);
                binding.bottomLine.setAlpha(1.0f);
            } else {
                // In the locked branch, the will-earn-in-days template gets the remaining days, or
                // 0 when that is null. Other resources get descArgs as format arguments when the
                // list is not empty and no arguments otherwise. A zero resource falls back to
                // item.getLockedDesc().
                String description = item.getLockedDescRes() != 0 ?
                        (item.getLockedDescRes() == R.string.badge_desc_will_earn_in_days ?
                                StreakBadgeAdapter.this.getCtx().getString(item.getLockedDescRes(),
                                        item.getDaysRemaining() != null ? item.getDaysRemaining() : 0) :
                                !item.getDescArgs().isEmpty() ?
                                        StreakBadgeAdapter.this.getCtx().getString(item.getLockedDescRes(), item.getDescArgs().toArray(new Object[0])) :
                                        StreakBadgeAdapter.this.getCtx().getString(item.getLockedDescRes())) :
                        item.getLockedDesc();

                binding.badgeDesc.setText(description);
                // Locked rows dim the card and both lines to 0.3; the line colors are left as they
                // are and only alpha changes.
                binding.badgeCard.setAlpha(0.3f);
                binding.topLine.setAlpha(0.3f);
                binding.bottomLine.setAlpha(0.3f);
            }
        }
    }

    public StreakBadgeAdapter(List<BadgeItem> list, BadgeResponse badgeResponse) {
        super();
        this.badgeList = list;
        this.apiResponse = badgeResponse;
        this.ctxDelegate = KoinJavaComponent.inject(Context.class);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.badge_streak_layout, parent, false);
        // missingId always holds the id being looked up, and each nested success advances it, so
        // the exception names exactly the view that failed.
        int missingId = R.id.badge_card;
        ConstraintLayout badgeCard = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.badge_card);
        if (badgeCard != null) {
            missingId = R.id.badge_desc;
            TextView badgeDesc = (TextView) ViewBindings.findChildViewById(view, R.id.badge_desc);
            if (badgeDesc != null) {
                missingId = R.id.badge_image;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_image);
                if (badgeImage != null) {
                    missingId = R.id.badge_number;
                    TextView badgeNumber = (TextView) ViewBindings.findChildViewById(view, R.id.badge_number);
                    if (badgeNumber != null) {
                        missingId = R.id.badge_title;
                        TextView badgeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.badge_title);
                        if (badgeTitle != null) {
                            missingId = R.id.bottom_line;
                            View bottomLine = ViewBindings.findChildViewById(view, R.id.bottom_line);
                            if (bottomLine != null) {
                                missingId = R.id.side_layout;
                                // side_layout is checked for presence but is not passed into the
                                // binding.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.side_layout) != null) {
                                    missingId = R.id.top_line;
                                    View topLine = ViewBindings.findChildViewById(view, R.id.top_line);
                                    if (topLine != null) {
                                        // The cast requires the layout's root view to be a
                                        // RelativeLayout.
                                        BadgeStreakLayoutBinding binding = new BadgeStreakLayoutBinding((RelativeLayout) view,
                                                badgeCard, badgeDesc, badgeImage, badgeNumber, badgeTitle, bottomLine, topLine);
                                        return new VH(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((VH) viewHolder, position);
    }

    public void onBindViewHolder(VH holder, int position) {
        BadgeItem currentBadge = this.badgeList.get(position);
        // Passing getItemCount lets bind tell when it is handling the last row.
        holder.bind(currentBadge, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return this.badgeList.size();
    }

    private final Context getCtx() {
        // The first call triggers the Koin lookup, and later calls reuse the same instance.
        return this.ctxDelegate.getValue();
    }
}
