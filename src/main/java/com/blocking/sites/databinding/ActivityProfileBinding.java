/*
 * Inflates the profile screen and wraps each of its five included profile_item rows in a
 * ProfileItem, so each row offers its label and value TextViews by field. The constructor resolves
 * the back button and all row ids.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding of layout activity_profile (written by hand: no binding generator runs here). */
public final class ActivityProfileBinding {
    private final View rootView;
    public final ImageView backButton;
    public final ProfileItem name;
    public final ProfileItem email;
    public final ProfileItem subsStatus;
    public final ProfileItem partner;
    public final ProfileItem emailSentTime;

    /** An included profile_item: a label and its value. */
    public static final class ProfileItem {
        public final TextView label;
        public final TextView value;

        /**
         * Searching from the row's own root lets all five rows share the profileItemLabel and
         * profileItemValue ids. A lookup from the screen root would return the same row each time.
         */
        ProfileItem(View root) {
            this.label = root.findViewById(R.id.profileItemLabel);
            this.value = root.findViewById(R.id.profileItemValue);
        }
    }

    private ActivityProfileBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.profileBackButton);
        // A missing row id makes findViewById return null, and the ProfileItem constructor then
        // throws NullPointerException.
        this.name = new ProfileItem(rootView.findViewById(R.id.profileName));
        this.email = new ProfileItem(rootView.findViewById(R.id.profileEmail));
        this.subsStatus = new ProfileItem(rootView.findViewById(R.id.profileSubsStatus));
        this.partner = new ProfileItem(rootView.findViewById(R.id.profilePartner));
        this.emailSentTime = new ProfileItem(rootView.findViewById(R.id.profileEmailSentTime));
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return new ActivityProfileBinding(inflater.inflate(R.layout.activity_profile, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
