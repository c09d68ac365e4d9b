/*
 * Binds the blocking-mode activation dialog: a status text, a completion text and four step rows.
 * Each row is wrapped in its own ItemActivationStepBinding, so a step's inner views are reached
 * through that nested binding. The only entry point is inflate with a parent, which inflates,
 * optionally attaches and then constructs the binding; the constructor does every lookup.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout dialog_blocking_mode_activation, written by hand. */
public final class DialogBlockingModeActivationBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView statusText;
    /**
     * Four fields of the same nested binding type; the code tells them apart only by the id each
     * was found under.
     */
    public final ItemActivationStepBinding stepOneLayout;
    public final ItemActivationStepBinding stepTwoLayout;
    public final ItemActivationStepBinding stepThreeLayout;
    public final ItemActivationStepBinding stepFourLayout;
    public final TextView completionView;

    private DialogBlockingModeActivationBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.statusText = rootLayout.findViewById(R.id.statusText);
        // Each row is found by id in the root and passed to ItemActivationStepBinding.bind, so a
        // row's own children are looked up inside that row only.
        this.stepOneLayout = ItemActivationStepBinding.bind(rootLayout.findViewById(R.id.stepOneLayout));
        this.stepTwoLayout = ItemActivationStepBinding.bind(rootLayout.findViewById(R.id.stepTwoLayout));
        this.stepThreeLayout = ItemActivationStepBinding.bind(rootLayout.findViewById(R.id.stepThreeLayout));
        this.stepFourLayout = ItemActivationStepBinding.bind(rootLayout.findViewById(R.id.stepFourLayout));
        this.completionView = rootLayout.findViewById(R.id.completionView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DialogBlockingModeActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root that the
        // constructor casts, whatever parent is given.
        View root = inflater.inflate(R.layout.dialog_blocking_mode_activation, parent, false);
        // Attaching by hand needs a non-null parent; a null parent with true throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogBlockingModeActivationBinding((LinearLayout) root);
    }
}
