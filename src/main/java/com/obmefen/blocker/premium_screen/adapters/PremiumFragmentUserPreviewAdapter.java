/*
 * Feeds a list of user reviews to a RecyclerView, one card per entry. onCreateViewHolder inflates
 * the card layout and checks by hand that its three child views exist before wrapping two of them
 * in a binding. onBindViewHolder then copies the name and review of the entry at that position
 * into the binding. The constructor keeps the list reference it is given, so changes to that list
 * appear only after the adapter is notified.
 */
package com.obmefen.blocker.premium_screen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.blocking.sites.databinding.IncludePremiumUserAboutUsCardBinding;

import java.util.List;


public final class PremiumFragmentUserPreviewAdapter extends RecyclerView.Adapter<PremiumFragmentUserPreviewAdapter.ViewHolder> {

    public static final int $stable = 8;

    private final List<UserPreviewData> userPreviews;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final IncludePremiumUserAboutUsCardBinding binding;

        public ViewHolder(IncludePremiumUserAboutUsCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * The position argument is not read; only the entry's user name and review text reach the
         * card.
         */
        public final void bind(UserPreviewData userPreview, int position) {
            userPreview.getClass();
            this.binding.userName.setText(userPreview.getUserName());
            this.binding.userReview.setText(userPreview.getUserReview());
        }
    }

    public PremiumFragmentUserPreviewAdapter(List<UserPreviewData> list) {
        list.getClass();
        this.userPreviews = list;
    }

    @Override
    public int getItemCount() {
        return this.userPreviews.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getClass();
        holder.bind(this.userPreviews.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.include_premium_user_about_us_card, parent, false);
        // Each check sets missingId before looking up the view, so when a lookup fails, missingId
        // holds that view's ID.
        int missingId = R.id.textView14;
        // textView14 must exist, but it is not kept in the binding; only userName and user_review
        // are passed on.
        if (ViewBindings.findChildViewById(view, R.id.textView14) != null) {
            missingId = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(view, R.id.userName);
            if (userName != null) {
                missingId = R.id.user_review;
                TextView userReview = ViewBindings.findChildViewById(view, R.id.user_review);
                if (userReview != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's top element
                    // must be one or the cast throws.
                    IncludePremiumUserAboutUsCardBinding binding =
                            new IncludePremiumUserAboutUsCardBinding((ConstraintLayout) view, userName, userReview);
                    return new ViewHolder(binding);
                }
            }
        }
        // Reports the first view missing from the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
