package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout fragment_dash (the dashboard's switches), written by hand. */
public final class FragmentDashBinding implements ViewBinding {
    private final ScrollView rootView;
    public final SwitchCompat mainSwitch;
    public final SwitchCompat blockWithAccessibilitySwitch;
    public final SwitchCompat blockWithAiSwitch;
    public final SwitchCompat blockSemiNudeAiSwitch;
    public final SwitchCompat blockUnsupportedBrowsersSwitch;
    public final SwitchCompat preventUninstallSwitch;
    public final SwitchCompat blockNewlyInstalledAppsSwitch;
    public final SwitchCompat blockNewlyInstalledBrowsersSwitch;
    public final SwitchCompat blockVpnAppsSwitch;
    public final SwitchCompat blockPhoneRebootSwitch;
    public final SwitchCompat blockInstaAndFacebookReelsSwitch;
    public final SwitchCompat blockYoutubeShortsSwitch;
    public final SwitchCompat blockInstaSearchSwitch;
    public final SwitchCompat blockFacebookSearchSwitch;
    public final SwitchCompat blockTwitterSearchSwitch;
    public final SwitchCompat blockTelegramSearchSwitch;
    public final SwitchCompat blockYoutubeSearchSwitch;
    public final SwitchCompat blockYoutubeIncognitoSwitch;
    public final SwitchCompat blockSnapchatSearchSwitch;
    public final SwitchCompat blockSnapchatStoriesSwitch;
    public final SwitchCompat blockWhatsappChannelsSwitch;
    public final SwitchCompat blockGamblingSitesSwitch;
    public final SwitchCompat blockSocialMediaSitesSwitch;
    public final SwitchCompat blockNotificationPanelSwitch;
    public final SwitchCompat blockSplitScreenSwitch;
    public final SwitchCompat appLockSwitch;
    public final SwitchCompat ultraPowerSavingSwitch;

    private FragmentDashBinding(ScrollView rootView) {
        this.rootView = rootView;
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
        this.appLockSwitch = rootView.findViewById(R.id.appLockSwitch);
        this.ultraPowerSavingSwitch = rootView.findViewById(R.id.ultraPowerSavingSwitch);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dash, parent, attachToParent);
        return new FragmentDashBinding((ScrollView) root);
    }
}
