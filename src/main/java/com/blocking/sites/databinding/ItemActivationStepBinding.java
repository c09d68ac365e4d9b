/*
 * Wraps one already-inflated activation-step row, keeping its title, progress indicator and result
 * image next to the LinearLayout root; bind is the only way in.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout item_activation_step (one step of the blocker-mode activation), written by hand. */
public final class ItemActivationStepBinding implements ViewBinding {
    public final LinearLayout stepContent;
    public final TextView stepTitle;
    public final ProgressBar progressIndicator;
    public final ImageView resultView;

    /**
     * The root is stored as stepContent, which is also what getRoot returns.
     */
    private ItemActivationStepBinding(LinearLayout root, TextView stepTitle, ProgressBar progressIndicator, ImageView resultView) {
        this.stepContent = root;
        this.stepTitle = stepTitle;
        this.progressIndicator = progressIndicator;
        this.resultView = resultView;
    }

    @Override
    public LinearLayout getRoot() {
        return stepContent;
    }

    /**
     * The cast makes view a LinearLayout or throws ClassCastException; an id missing below view
     * leaves that field null rather than failing.
     */
    public static ItemActivationStepBinding bind(View view) {
        return new ItemActivationStepBinding((LinearLayout) view, view.findViewById(R.id.stepTitle),
                view.findViewById(R.id.progressIndicator), view.findViewById(R.id.resultView));
    }
}
