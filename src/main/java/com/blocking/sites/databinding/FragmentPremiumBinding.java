/*
 * Inflates the premium plan screen and keeps references to its price texts, plan layouts and
 * indicators, badges and tags, five icons, a subscribe button, a reviews list with a dots
 * container, and five feature cards. The constructor looks up every id from the ScrollView root.
 * Each feature card is then wrapped in a nested FeatureCard that searches only inside that card.
 * Callers reach every view through these final fields.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;

/** View binding for layout/fragment_premium (the legacy premium fragment), written by hand (no binding generator runs in this build). */
public final class FragmentPremiumBinding {
    private final ScrollView rootView;
    public final LinearLayout animatedBackground;
    public final TextView trustedUsersText;
    public final TextView chargeDescText;
    public final TextView planTitle;
    public final TextView monthlyPriceText;
    public final TextView halfYearPriceText;
    public final TextView annualPriceText;
    public final TextView lifetimePriceText;
    public final TextView lifetimeDiscountedPriceText;
    /**
     * These are typed as plain View, so callers can use only View methods on them without a cast.
     */
    public final View shortPlanIndicator;
    public final View sixMonthIndicator;
    public final View annualIndicator;
    public final View sixMonthExtra;
    public final View annualPlanTag;
    public final View lifetimeLayout;
    public final View lifetimeTag;
    public final View lifetimeExtra;
    public final View monthlyBadge;
    public final View halfYearBadge;
    public final View annualSavingBadge;
    public final LinearLayout monthlyPlanLayout;
    public final LinearLayout sixMonthPlanLayout;
    public final LinearLayout annuallyPlanLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    /**
     * Each FeatureCard field wraps one included card, and all five read the same inner ids icon,
     * title and description.
     */
    public final FeatureCard noAdsCard;
    public final FeatureCard preventUninstallCard;
    public final FeatureCard unlimitedDeviceCard;
    public final FeatureCard passwordCard;
    public final FeatureCard blockProductsCard;
    public final Button lifeTimeAccessSubscribeNowBtn;
    public final RecyclerView reviewsRecycler;
    public final LinearLayout dotsContainer;

    /** An included premium_fragment_feature_card. */
    public static final class FeatureCard {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;

        /**
         * Scopes the lookups to one card's root. Because every card uses the icon, title and
         * description ids, searching from the card rather than the screen root keeps one card from
         * picking up another card's views. A null root, which comes from a card id absent in the
         * layout, throws NullPointerException here.
         */
        FeatureCard(View root) {
            this.icon = root.findViewById(R.id.icon);
            this.title = root.findViewById(R.id.title);
            this.description = root.findViewById(R.id.description);
        }
    }

    /**
     * Plain views are found first across the whole tree, and the cards are built last, each from
     * its own card id. findViewById returns null for an id missing from the layout, which leaves
     * that field null.
     */
    private FragmentPremiumBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.animatedBackground = rootView.findViewById(R.id.animatedBackground);
        this.trustedUsersText = rootView.findViewById(R.id.trustedUsersText);
        this.chargeDescText = rootView.findViewById(R.id.chargeDescText);
        this.planTitle = rootView.findViewById(R.id.planTitle);
        this.monthlyPriceText = rootView.findViewById(R.id.monthlyPriceText);
        this.halfYearPriceText = rootView.findViewById(R.id.halfYearPriceText);
        this.annualPriceText = rootView.findViewById(R.id.annualPriceText);
        this.lifetimePriceText = rootView.findViewById(R.id.lifetimePriceText);
        this.lifetimeDiscountedPriceText = rootView.findViewById(R.id.lifetimeDiscountedPriceText);
        this.shortPlanIndicator = rootView.findViewById(R.id.shortPlanIndicator);
        this.sixMonthIndicator = rootView.findViewById(R.id.sixMonthIndicator);
        this.annualIndicator = rootView.findViewById(R.id.annualIndicator);
        this.sixMonthExtra = rootView.findViewById(R.id.sixMonthExtra);
        this.annualPlanTag = rootView.findViewById(R.id.annualPlanTag);
        this.lifetimeLayout = rootView.findViewById(R.id.lifetimeLayout);
        this.lifetimeTag = rootView.findViewById(R.id.lifetimeTag);
        this.lifetimeExtra = rootView.findViewById(R.id.lifetimeExtra);
        this.monthlyBadge = rootView.findViewById(R.id.monthlyBadge);
        this.halfYearBadge = rootView.findViewById(R.id.halfYearBadge);
        this.annualSavingBadge = rootView.findViewById(R.id.annualSavingBadge);
        this.monthlyPlanLayout = rootView.findViewById(R.id.monthlyPlanLayout);
        this.sixMonthPlanLayout = rootView.findViewById(R.id.sixMonthPlanLayout);
        this.annuallyPlanLayout = rootView.findViewById(R.id.annuallyPlanLayout);
        this.iconOne = rootView.findViewById(R.id.iconOne);
        this.iconTwo = rootView.findViewById(R.id.iconTwo);
        this.iconThree = rootView.findViewById(R.id.iconThree);
        this.iconFour = rootView.findViewById(R.id.iconFour);
        this.iconFive = rootView.findViewById(R.id.iconFive);
        this.lifeTimeAccessSubscribeNowBtn = rootView.findViewById(R.id.lifeTimeAccessSubscribeNowBtn);
        this.reviewsRecycler = rootView.findViewById(R.id.reviewsRecycler);
        this.dotsContainer = rootView.findViewById(R.id.dotsContainer);
        this.noAdsCard = new FeatureCard(rootView.findViewById(R.id.noAdsCard));
        this.preventUninstallCard = new FeatureCard(rootView.findViewById(R.id.preventUninstallCard));
        this.unlimitedDeviceCard = new FeatureCard(rootView.findViewById(R.id.unlimitedDeviceCard));
        this.passwordCard = new FeatureCard(rootView.findViewById(R.id.passwordCard));
        this.blockProductsCard = new FeatureCard(rootView.findViewById(R.id.blockProductsCard));
    }

    /**
     * Returns the ScrollView itself. This class doesn't implement ViewBinding, so it can't be
     * passed where that interface is expected.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The parent lends layout params, and addView attaches the view on request, which needs a
     * non-null parent. The root must be a ScrollView or the cast throws. With no bind method and a
     * private constructor, a view inflated elsewhere can't be wrapped.
     */
    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentPremiumBinding((ScrollView) root);
    }
}
