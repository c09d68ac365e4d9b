/*
 * Inflates the advanced settings layout and holds its mode text, three mode buttons and a Compose
 * host, all looked up once in the constructor from the LinearLayout root. Implementing ViewBinding
 * lets callers treat it like any generated binding through getRoot.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout fragment_advanced_settings, written by hand. */
public final class FragmentAdvancedSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView blockerModeText;
    public final Button normalModeButton;
    public final Button strictModeButton;
    public final Button modeOffButton;
    public final ComposeView customizeSocialMediaComposeView;

    /**
     * Each findViewById searches the whole subtree under the root, and an id absent from the
     * layout leaves its field null rather than failing here.
     */
    private FragmentAdvancedSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.blockerModeText = rootView.findViewById(R.id.blockerModeText);
        this.normalModeButton = rootView.findViewById(R.id.normalModeButton);
        this.strictModeButton = rootView.findViewById(R.id.strictModeButton);
        this.modeOffButton = rootView.findViewById(R.id.modeOffButton);
        this.customizeSocialMediaComposeView = rootView.findViewById(R.id.customizeSocialMediaComposeView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout, so the layout's top element must be one or this throws
     * ClassCastException. attachToParent true needs a non-null parent, because the view is added
     * by hand.
     */
    public static FragmentAdvancedSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_advanced_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAdvancedSettingsBinding((LinearLayout) root);
    }
}
