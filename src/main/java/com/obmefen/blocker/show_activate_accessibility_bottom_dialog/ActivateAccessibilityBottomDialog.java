/*
 * Shows a prompt whose one button opens PermissionSettingActivity and then closes the dialog.
 * onCreateView inflates the layout and checks that each expected child view exists before it
 * builds the binding, failing with the first missing view's resource name. The binding exists only
 * between onCreateView and onDestroyView, so getBinding works only inside that window.
 * Companion.newInstance returns a plain new instance with no arguments.
 */
package com.obmefen.blocker.show_activate_accessibility_bottom_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.obmefen.blocker.presenter.activity.PermissionSettingActivity;

import java.util.Objects;

import com.blocking.sites.databinding.ActivateAccessibilityBottomDialogBinding;

public final class ActivateAccessibilityBottomDialog extends DialogFragment {
    private ActivateAccessibilityBottomDialogBinding _binding;
    /**
     * requireNonNull throws a NullPointerException if this is called before onCreateView sets the
     * binding or after onDestroyView clears it.
     */
    private final ActivateAccessibilityBottomDialogBinding getBinding() {
        ActivateAccessibilityBottomDialogBinding binding = this._binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    @Override
    public int getTheme() {
        return R.style.CenteredDialogTheme;
    }

    /**
     * Returns false when no Dialog is attached, for example before the fragment is shown or after
     * it has been torn down.
     */
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enable_accessibility_bottom_dialog, container, false);
        // Every view of the layout must be present before the binding is created
        int missingId = R.id.btn_enable_accessibility;
        TextView btnEnableAccessibility = ViewBindings.findChildViewById(view, R.id.btn_enable_accessibility);
        if (btnEnableAccessibility != null) {
            // missingId is moved forward just before each lookup, so when a lookup returns null it
            // still holds that view's ID. For example, if tv_dialog_title is absent, the exception
            // names tv_dialog_title.
            missingId = R.id.dialog_root_layout;
            if (ViewBindings.findChildViewById(view, R.id.dialog_root_layout) != null) {
                missingId = R.id.tv_dialog_description;
                if (ViewBindings.findChildViewById(view, R.id.tv_dialog_description) != null) {
                    missingId = R.id.tv_dialog_title;
                    if (ViewBindings.findChildViewById(view, R.id.tv_dialog_title) != null) {
                        missingId = R.id.tv_privacy_note;
                        if (ViewBindings.findChildViewById(view, R.id.tv_privacy_note) != null) {
                            missingId = R.id.view_divider;
                            if (ViewBindings.findChildViewById(view, R.id.view_divider) != null) {
                                // Only the root and the button go into the binding, so the other
                                // lookups act purely as presence checks. The cast requires the
                                // layout's root to be a ConstraintLayout.
                                this._binding = new ActivateAccessibilityBottomDialogBinding((ConstraintLayout) view, btnEnableAccessibility);
                                return getBinding().rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the stored ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy. Any
        // later getBinding call fails.
        this._binding = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment is already visible at this point, the click listener is not attached.
        if (isVisible()) {
            return;
        }
        getBinding().btnEnableAccessibility.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                ActivateAccessibilityBottomDialog dialog = ActivateAccessibilityBottomDialog.this;
                // The activity is started with the host activity as the Intent's component
                // context, and the dialog is dismissed right after.
                dialog.requireContext().startActivity(new Intent(dialog.requireActivity(), PermissionSettingActivity.class));
                dialog.dismiss();
            }
        });
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
        public final ActivateAccessibilityBottomDialog newInstance() {
            return new ActivateAccessibilityBottomDialog();
        }
    }
}
