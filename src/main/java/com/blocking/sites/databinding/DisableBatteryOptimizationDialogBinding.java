/*
 * Binds the battery-optimization dialog: an image slider from the autoimageslider library plus
 * go-to-settings and cancel buttons, under a ConstraintLayout root. Callers use inflate, which
 * inflates the layout and passes its root to bind. bind looks up the three children and hands them
 * to the private constructor. bind also works on a root inflated elsewhere, provided it is that
 * ConstraintLayout.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/disable_battery_optimization_dialog, written by hand (no binding generator runs in this build). */
public final class DisableBatteryOptimizationDialogBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The field is typed as the library's SliderView, so the view under this id must be that class
     * or a subclass, or the lookup in bind fails with a ClassCastException.
     */
    public final com.smarteist.autoimageslider.SliderView sliderView;
    public final android.widget.Button goToSettingsButton;
    public final android.widget.Button cancelButton;

    private DisableBatteryOptimizationDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.smarteist.autoimageslider.SliderView sliderView, android.widget.Button goToSettingsButton, android.widget.Button cancelButton) {
        this.rootView = rootView;
        this.sliderView = sliderView;
        this.goToSettingsButton = goToSettingsButton;
        this.cancelButton = cancelButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DisableBatteryOptimizationDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the returned root is detached and the caller places it.
        return inflate(inflater, null, false);
    }

    public static DisableBatteryOptimizationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's root and not the parent, which
        // bind casts.
        View root = inflater.inflate(R.layout.disable_battery_optimization_dialog, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DisableBatteryOptimizationDialogBinding bind(View view) {
        // Any root that is not a ConstraintLayout throws a ClassCastException before the lookups.
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        com.smarteist.autoimageslider.SliderView sliderView = root.findViewById(R.id.sliderView);
        android.widget.Button goToSettingsButton = root.findViewById(R.id.goToSettingsButton);
        android.widget.Button cancelButton = root.findViewById(R.id.cancelButton);
        // Arguments follow the constructor order. The two buttons share a type, so swapping them
        // would compile but wire the wrong button.
        return new DisableBatteryOptimizationDialogBinding(root, sliderView, goToSettingsButton, cancelButton);
    }
}
