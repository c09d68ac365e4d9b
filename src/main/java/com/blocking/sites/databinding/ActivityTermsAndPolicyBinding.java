/*
 * Inflates R.layout.activity_terms_and_policy with no parent, looks up four child views once and
 * keeps them in public final fields beside the root, so callers never search the tree again; the
 * private constructor leaves the static inflate as the one way to build it.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding of layout activity_terms_and_policy (written by hand: no binding generator runs here). */
public final class ActivityTermsAndPolicyBinding {
    private final LinearLayout rootView;
    public final TextView pointOne;
    public final TextView pointTwo;
    public final TextView acceptText;
    public final View acceptButton;

    /**
     * An id absent from the layout leaves its field null; nothing here checks for that.
     */
    private ActivityTermsAndPolicyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.pointOne = rootView.findViewById(R.id.pointOne);
        this.pointTwo = rootView.findViewById(R.id.pointTwo);
        this.acceptText = rootView.findViewById(R.id.acceptText);
        this.acceptButton = rootView.findViewById(R.id.acceptButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTermsAndPolicyBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new ActivityTermsAndPolicyBinding((LinearLayout) inflater.inflate(R.layout.activity_terms_and_policy, null, false));
    }
}
