/*
 * Holds the root and the enable button of the accessibility bottom dialog. The caller hands both
 * in, because this class neither inflates nor looks up any view.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Hand-written view binding for R.layout.enable_accessibility_bottom_dialog (only the views the code uses). */
public final class ActivateAccessibilityBottomDialogBinding {
    public final ConstraintLayout rootView;
    public final TextView btnEnableAccessibility;

    /**
     * There is no null check, so a null view passed here stays null in its field.
     */
    public ActivateAccessibilityBottomDialogBinding(ConstraintLayout rootView, TextView btnEnableAccessibility) {
        this.rootView = rootView;
        this.btnEnableAccessibility = btnEnableAccessibility;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
