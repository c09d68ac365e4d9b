/*
 * Inflates the quick focus screen and holds its minutes picker text and list, an allowed-apps row
 * with five icon slots and an extra-count text, and a nested binding for the do-not-disturb
 * toggle. All lookups run once in the constructor from the CoordinatorLayout root.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout fragment_quick_focus, written by hand. */
public final class FragmentQuickFocusBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TextView focusActivityNumberPicker;
    public final RecyclerView recyclerViewMinutes;
    public final LinearLayout allowedApps;
    public final TextView focusActivityAllowedAppsButton;
    public final ImageView allowedAppOne;
    public final ImageView allowedAppTwo;
    public final ImageView allowedAppThree;
    public final ImageView allowedAppFour;
    public final ImageView allowedAppFive;
    public final TextView allowedAppExtraCount;
    /**
     * Filled from the included view with id include_do_not_disturb, which is handed to
     * QuickFocusToggleItemBinding.bind. The toggle's children are reached through that nested
     * binding, not through this class.
     */
    public final QuickFocusToggleItemBinding includeDoNotDisturb;

    private FragmentQuickFocusBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.focusActivityNumberPicker = rootView.findViewById(R.id.focus_activity_number_picker);
        this.recyclerViewMinutes = rootView.findViewById(R.id.recycler_view_minutes);
        this.allowedApps = rootView.findViewById(R.id.allowed_apps);
        this.focusActivityAllowedAppsButton = rootView.findViewById(R.id.focus_activity_allowed_apps_button);
        this.allowedAppOne = rootView.findViewById(R.id.allowed_app_one);
        this.allowedAppTwo = rootView.findViewById(R.id.allowed_app_two);
        this.allowedAppThree = rootView.findViewById(R.id.allowed_app_three);
        this.allowedAppFour = rootView.findViewById(R.id.allowed_app_four);
        this.allowedAppFive = rootView.findViewById(R.id.allowed_app_five);
        this.allowedAppExtraCount = rootView.findViewById(R.id.allowed_app_extra_count);
        // The include id must exist in the layout, otherwise bind receives null.
        this.includeDoNotDisturb = QuickFocusToggleItemBinding.bind(rootView.findViewById(R.id.include_do_not_disturb));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater uses parent only for layout params. attachToParent true adds the view by hand
     * and needs a non-null parent, and the root must be a CoordinatorLayout for the cast.
     */
    public static FragmentQuickFocusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quick_focus, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentQuickFocusBinding((CoordinatorLayout) root);
    }
}
