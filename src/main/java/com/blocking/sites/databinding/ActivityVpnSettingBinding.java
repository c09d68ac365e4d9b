/*
 * Inflates R.layout.activity_vpn_setting without a parent and caches four child views in public
 * final fields. Implementing ViewBinding lets code written against that interface reach the root
 * through getRoot. Instances come only from inflate, because the constructor is private.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout activity_vpn_setting, written by hand. */
public final class ActivityVpnSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Switch vpnSwitch;
    public final RadioGroup dnsServerGroup;
    public final TextView customMessageText;
    public final Button editMessageButton;

    private ActivityVpnSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.vpnSwitch = rootView.findViewById(R.id.vpnSwitch);
        this.dnsServerGroup = rootView.findViewById(R.id.dnsServerGroup);
        this.customMessageText = rootView.findViewById(R.id.customMessageText);
        this.editMessageButton = rootView.findViewById(R.id.editMessageButton);
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the root without
     * casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVpnSettingBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams until
        // the view is attached; the cast on the next line needs a LinearLayout root.
        View root = inflater.inflate(R.layout.activity_vpn_setting, null, false);
        return new ActivityVpnSettingBinding((LinearLayout) root);
    }
}
