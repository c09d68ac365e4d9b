/*
 * Inflates the accountability-partner screen and looks up its three switches and two tappable
 * rows, with their value labels, once in the constructor. Callers then read fields instead of
 * calling findViewById. The private constructor leaves inflate as the only way to build an
 * instance.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.IosSwitch;

/** View binding of layout activity_accountability_partner, written by hand. */
public final class ActivityAccountabilityPartnerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final IosSwitch passwordProtectionSwitch;
    public final LinearLayout characterLimitButton;
    public final TextView characterLimitText;
    public final IosSwitch longSentenceSwitch;
    public final IosSwitch blockerBotSwitch;
    public final LinearLayout blockerBotDelayButton;
    public final TextView blockerBotDelayText;

    /**
     * Every lookup runs against the freshly inflated root. An id absent from the layout leaves its
     * field null rather than failing here.
     */
    private ActivityAccountabilityPartnerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.passwordProtectionSwitch = rootView.findViewById(R.id.password_protection_switch);
        this.characterLimitButton = rootView.findViewById(R.id.character_limit_button);
        this.characterLimitText = rootView.findViewById(R.id.character_limit_text);
        this.longSentenceSwitch = rootView.findViewById(R.id.long_sentence_switch);
        this.blockerBotSwitch = rootView.findViewById(R.id.blocker_bot_switch);
        this.blockerBotDelayButton = rootView.findViewById(R.id.blocker_bot_delay_button);
        this.blockerBotDelayText = rootView.findViewById(R.id.blocker_bot_delay_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountabilityPartnerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container. The cast
        // throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityAccountabilityPartnerBinding((LinearLayout) inflater.inflate(R.layout.activity_accountability_partner, null, false));
    }
}
