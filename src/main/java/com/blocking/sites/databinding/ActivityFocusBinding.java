/*
 * Inflates the focus screen and resolves its views once in the constructor. Each of the two
 * included instruction rows is wrapped in a Point, so its text view is reached as
 * pointOne.pointText or pointTwo.pointText.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout activity_focus (written by hand: no binding generator runs here). Fields
 * carry the names FocusActivity reads; pointOne and pointTwo are the included instruction rows.
 */
public final class ActivityFocusBinding {
    private final View rootView;
    public final Spinner durationSpinner;
    public final Point pointOne;
    public final Point pointTwo;
    public final TextView appsSelectedText;
    public final Button enterFocusButton;
    public final Button allowedAppsButton;
    /**
     * backButton and doNotDisturbSwitch use the broad types View and CompoundButton, so the layout
     * may place any view, or any switch or check box, there without changes here.
     */
    public final View backButton;
    public final CompoundButton doNotDisturbSwitch;

    private ActivityFocusBinding(View rootView) {
        this.rootView = rootView;
        this.durationSpinner = rootView.findViewById(R.id.duration_spinner);
        // Point looks up point_text inside its row only, which is what lets both rows reuse one
        // id. A lookup from rootView would return the same row's text both times.
        this.pointOne = new Point(rootView.findViewById(R.id.point_one));
        this.pointTwo = new Point(rootView.findViewById(R.id.point_two));
        this.appsSelectedText = rootView.findViewById(R.id.apps_selected_text);
        this.enterFocusButton = rootView.findViewById(R.id.enter_focus_button);
        this.allowedAppsButton = rootView.findViewById(R.id.allowed_apps_button);
        this.backButton = rootView.findViewById(R.id.back_button);
        this.doNotDisturbSwitch = rootView.findViewById(R.id.do_not_disturb_switch);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityFocusBinding inflate(LayoutInflater inflater) {
        return new ActivityFocusBinding(inflater.inflate(R.layout.activity_focus, null, false));
    }

    /** An included instruction row. */
    public static final class Point {
        public final TextView pointText;

        Point(View root) {
            this.pointText = root.findViewById(R.id.point_text);
        }
    }
}
