/*
 * Shows a read-only list of allowed app entries in a centered dialog. Companion.newInstance copies
 * the given list into the fragment arguments, and onCreate reads it back. onViewCreated builds the
 * adapter from that list, puts the list size in the title, hides the save button, progress bar and
 * shimmer, and wires the cancel button to dismiss. The binding and adapter exist only from
 * onCreateView until onDestroyView clears them.
 */
package com.obmefen.blocker.focus_mode.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;
import com.blocking.sites.databinding.AllowAppsFocusModeDialogBinding;
import com.obmefen.blocker.block_screen.ScreenUtils;
import com.obmefen.blocker.focus_mode.ui.adapters.AllowedAppsNonSelectionDialogAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AllowedAppsNonSelectDialog extends DialogFragment {
    private static final String ARG_APPS_LIST = "arg_apps_list";
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Starts empty and stays empty when the fragment has no arguments or no list under
     * ARG_APPS_LIST, so the adapter never receives null.
     */
    private List<String> allowedAppsList = Collections.emptyList();
    /**
     * Non-null only between onCreateView and onDestroyView. getBinding returns it unchecked, so
     * touching views outside that window throws a NullPointerException.
     */
    private AllowAppsFocusModeDialogBinding _binding;
    private AllowedAppsNonSelectionDialogAdapter allowedAppsNonSelectionDialogAdapter;
    private boolean isFromFocusMode = false;

    public boolean isFromFocusMode() {
        return this.isFromFocusMode;
    }

    public void setFromFocusMode(boolean value) {
        this.isFromFocusMode = value;
    }

    @Override
    public int getTheme() {
        return R.style.CenteredDialogTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            List<String> list = args.getStringArrayList(ARG_APPS_LIST);
            // getStringArrayList gives null for a missing key. The fallback keeps the title count
            // at 0 and the list empty instead of failing later in onViewCreated.
            allowedAppsList = list != null ? list : Collections.emptyList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = AllowAppsFocusModeDialogBinding.inflate(getLayoutInflater());
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is dropped, so the old
        // view no longer refers to it once the view is gone.
        getBinding().allowAppsRecyclerView.setAdapter(null);
        allowedAppsNonSelectionDialogAdapter = null;
        _binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing happens in onStart because the dialog's window exists by then.
                // WRAP_CONTENT lets the inflated layout set the size, and the transparent
                // background leaves only the layout's own drawing visible.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allowedAppsNonSelectionDialogAdapter = new AllowedAppsNonSelectionDialogAdapter(allowedAppsList);
        // The bottom padding is 80dp, converted through ScreenUtils for the current context, so
        // the last rows can scroll clear of whatever sits at the bottom of the layout.
        getBinding().allowAppsRecyclerView.setPadding(0, 0, 0,
                ScreenUtils.Companion.dpToPx(80, requireContext()));
        getBinding().allowAppsRecyclerView.setAdapter(allowedAppsNonSelectionDialogAdapter);
        getBinding().allowAppsRecyclerView.setAdapter(allowedAppsNonSelectionDialogAdapter);
        // The format argument is the number of entries, so three apps in the arguments put 3 into
        // the title string.
        getBinding().selectedAppText.setText(getString(R.string.focus_allowed_apps_dialog_title, allowedAppsList.size()));
        getBinding().selectedAppDesc.setText(getString(R.string.focus_allowed_apps_dialog_desc_two));
        // The list arrives complete through the arguments and nothing here is saved, so the save
        // button and both loading indicators are hidden outright.
        getBinding().saveButton.setVisibility(View.GONE);
        getBinding().allowAppsProgressBar.setVisibility(View.GONE);
        getBinding().shimmerViewContainer.setVisibility(View.GONE);
        getBinding().checkPasswordCancelButton.setOnClickListener(v -> dismissOnClick(this, v));
    }

    private AllowAppsFocusModeDialogBinding getBinding() {
        return _binding;
    }

    /**
     * Static so the lambda in onViewCreated can pass the fragment explicitly; the clicked view is
     * ignored.
     */
    private static void dismissOnClick(AllowedAppsNonSelectDialog dialog, View view) {
        dialog.dismiss();
    }


    public static final class Companion {
        private Companion() {
        }

        public static AllowedAppsNonSelectDialog newInstance(List<String> allowedApps) {
            AllowedAppsNonSelectDialog fragment = new AllowedAppsNonSelectDialog();
            Bundle args = new Bundle();
            // The list is copied into a new ArrayList because Bundle.putStringArrayList takes that
            // type. Later changes to the caller's list do not reach the fragment. A null argument
            // throws here.
            args.putStringArrayList(ARG_APPS_LIST, new ArrayList<>(allowedApps));
            fragment.setArguments(args);
            return fragment;
        }
    }

}
