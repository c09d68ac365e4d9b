/*
 * Groups the progress dialog's root layout with its description and title text views, all supplied
 * by the caller; getRoot returns rootLayout unchanged.
 */
package com.blocking.sites.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Hand-written view binding for R.layout.dialog_progress_layout (only the views the code uses). */
public final class DialogProgressBinding {
    public final ConstraintLayout rootLayout;
    public final TextView progressDesc;
    public final TextView progressTitle;

    /**
     * The description comes before the title in the parameter order, so callers must keep that
     * order.
     */
    public DialogProgressBinding(ConstraintLayout rootLayout, TextView progressDesc, TextView progressTitle) {
        this.rootLayout = rootLayout;
        this.progressDesc = progressDesc;
        this.progressTitle = progressTitle;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
