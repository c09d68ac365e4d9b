/*
 * Inflates the dashboard layout and holds every control the dashboard exposes: a switch list
 * container, a streak card, two Compose hosts, three button-and-text pairs and a long run of
 * Switch widgets. The constructor looks up each id once from the ScrollView root and stores the
 * result in a final field, so callers work with fields instead of searching the tree. Nothing here
 * wires listeners or reads state; that is left to whoever holds the binding.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.widget.Switch;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout fragment_dash (the dashboard's switches), written by hand. */
public final class FragmentDashBinding implements ViewBinding {
    /**
     * The ScrollView is the layout's root element, and the cast in inflate depends on it.
     */
    private final ScrollView rootView;
    public final LinearLayout dashSwitchList;
    public final LinearLayout streakCard;
    /**
     * ComposeView fields are ordinary Android views that show nothing until the holder calls
     * setContent on them.
     */
    public final ComposeView streakComposeView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ComposeView appUsageCard;
    /**
     * Button and TextView fields come in name-matched pairs for custom URL, custom message and
     * protection.
     */
    public final Button customUrlButton;
    public final TextView customUrlText;
    public final Button customMessageButton;
    public final TextView customMessageText;
    public final Button protectionButton;
    public final TextView protectionText;
    /**
     * The switch fields below are android.widget.Switch, not a Material or compat switch, so code
     * that casts or styles them must use that type.
     */
    public final Switch mainSwitch;
    public final Switch blockWithAccessibilitySwitch;
    public final Switch blockWithAiSwitch;
    public final Switch blockSemiNudeAiSwitch;
    public final Switch blockUnsupportedBrowsersSwitch;
    public final Switch preventUninstallSwitch;
    public final Switch blockNewlyInstalledAppsSwitch;
    public final Switch blockNewlyInstalledBrowsersSwitch;
    public final Switch blockVpnAppsSwitch;
    public final Switch blockPhoneRebootSwitch;
    public final Switch blockInstaAndFacebookReelsSwitch;
    public final Switch blockYoutubeShortsSwitch;
    public final Switch blockInstaSearchSwitch;
    public final Switch blockFacebookSearchSwitch;
    public final Switch blockTwitterSearchSwitch;
    public final Switch blockTelegramSearchSwitch;
    public final Switch blockYoutubeSearchSwitch;
    public final Switch blockYoutubeIncognitoSwitch;
    public final Switch blockSnapchatSearchSwitch;
    public final Switch blockSnapchatStoriesSwitch;
    public final Switch blockWhatsappChannelsSwitch;
    public final Switch blockGamblingSitesSwitch;
    public final Switch blockSocialMediaSitesSwitch;
    public final Switch blockNotificationPanelSwitch;
    public final Switch blockSplitScreenSwitch;
    public final Switch appLockSwitch;
    public final Switch ultraPowerSavingSwitch;

    /**
     * findViewById searches the whole tree under the ScrollView, so switches nested inside
     * dashSwitchList or other containers are still found. An id missing from the layout leaves its
     * field null, and that shows only when a caller uses the field.
     */
    private FragmentDashBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.dashSwitchList = rootView.findViewById(R.id.dashSwitchList);
        this.streakCard = rootView.findViewById(R.id.streakCard);
        this.streakComposeView = rootView.findViewById(R.id.streakComposeView);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.appUsageCard = rootView.findViewById(R.id.appUsageCard);
        this.customUrlButton = rootView.findViewById(R.id.customUrlButton);
        this.customUrlText = rootView.findViewById(R.id.customUrlText);
        this.customMessageButton = rootView.findViewById(R.id.customMessageButton);
        this.customMessageText = rootView.findViewById(R.id.customMessageText);
        this.protectionButton = rootView.findViewById(R.id.protectionButton);
        this.protectionText = rootView.findViewById(R.id.protectionText);
        this.mainSwitch = rootView.findViewById(R.id.mainSwitch);
        this.blockWithAccessibilitySwitch = rootView.findViewById(R.id.blockWithAccessibilitySwitch);
        this.blockWithAiSwitch = rootView.findViewById(R.id.blockWithAiSwitch);
        this.blockSemiNudeAiSwitch = rootView.findViewById(R.id.blockSemiNudeAiSwitch);
        this.blockUnsupportedBrowsersSwitch = rootView.findViewById(R.id.blockUnsupportedBrowsersSwitch);
        this.preventUninstallSwitch = rootView.findViewById(R.id.preventUninstallSwitch);
        this.blockNewlyInstalledAppsSwitch = rootView.findViewById(R.id.blockNewlyInstalledAppsSwitch);
        this.blockNewlyInstalledBrowsersSwitch = rootView.findViewById(R.id.blockNewlyInstalledBrowsersSwitch);
        this.blockVpnAppsSwitch = rootView.findViewById(R.id.blockVpnAppsSwitch);
        this.blockPhoneRebootSwitch = rootView.findViewById(R.id.blockPhoneRebootSwitch);
        this.blockInstaAndFacebookReelsSwitch = rootView.findViewById(R.id.blockInstaAndFacebookReelsSwitch);
        this.blockYoutubeShortsSwitch = rootView.findViewById(R.id.blockYoutubeShortsSwitch);
        this.blockInstaSearchSwitch = rootView.findViewById(R.id.blockInstaSearchSwitch);
        this.blockFacebookSearchSwitch = rootView.findViewById(R.id.blockFacebookSearchSwitch);
        this.blockTwitterSearchSwitch = rootView.findViewById(R.id.blockTwitterSearchSwitch);
        this.blockTelegramSearchSwitch = rootView.findViewById(R.id.blockTelegramSearchSwitch);
        this.blockYoutubeSearchSwitch = rootView.findViewById(R.id.blockYoutubeSearchSwitch);
        this.blockYoutubeIncognitoSwitch = rootView.findViewById(R.id.blockYoutubeIncognitoSwitch);
        this.blockSnapchatSearchSwitch = rootView.findViewById(R.id.blockSnapchatSearchSwitch);
        this.blockSnapchatStoriesSwitch = rootView.findViewById(R.id.blockSnapchatStoriesSwitch);
        this.blockWhatsappChannelsSwitch = rootView.findViewById(R.id.blockWhatsappChannelsSwitch);
        this.blockGamblingSitesSwitch = rootView.findViewById(R.id.blockGamblingSitesSwitch);
        this.blockSocialMediaSitesSwitch = rootView.findViewById(R.id.blockSocialMediaSitesSwitch);
        this.blockNotificationPanelSwitch = rootView.findViewById(R.id.blockNotificationPanelSwitch);
        this.blockSplitScreenSwitch = rootView.findViewById(R.id.blockSplitScreenSwitch);
        // The order of lookups doesn't matter, because each call is independent, so new fields can
        // be added anywhere in this list.
        this.appLockSwitch = rootView.findViewById(R.id.appLockSwitch);
        this.ultraPowerSavingSwitch = rootView.findViewById(R.id.ultraPowerSavingSwitch);
    }

    /**
     * Returns the ScrollView type itself rather than View, which ViewBinding allows through a
     * covariant return.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only to build the root's layout params, and the view is added by
     * hand when attachToParent is true, which needs a non-null parent. The cast to ScrollView
     * throws ClassCastException if the layout's root element changes type.
     */
    public static FragmentDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDashBinding((ScrollView) root);
    }
}
