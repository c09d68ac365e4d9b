/*
 * Asks the user to confirm focus mode for a given duration and reports the answer through
 * OnDialogBtnClickListener. newInstance puts the duration and a selected-apps string in the
 * arguments. onCreateView binds the views by ID and fails with the name of the first one missing.
 * onViewCreated styles the title and description through ScreenUtils. Confirming clears the
 * listener, reports true and dismisses. Any other dismissal reaches onDismiss with the listener
 * still set and reports false, and onDestroyView drops the listener.
 */
package com.obmefen.blocker.focus_mode.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.obmefen.blocker.block_screen.ScreenUtils;
import com.obmefen.blocker.focus_mode.utils.OnDialogBtnClickListener;

import java.util.Collections;

import com.blocking.sites.databinding.FocusModeConfirmationDialogBinding;
import androidx.core.content.res.ResourcesCompat;

public final class FocusModeConfirmationDialog extends DialogFragment {
    private static final String ARG_DURATION = "focus_mode_duration";
    private static final String ARG_SELECTED_APPS = "focus_mode_selected_apps";
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Valid only between onCreateView and onDestroyView; getBinding does no null check.
     */
    private FocusModeConfirmationDialogBinding _binding;
    private OnDialogBtnClickListener onDialogBtnClickListener;

    @Override
    public int getTheme() {
        return R.style.CenteredFadeInOutDialogTheme;
    }

    /**
     * False before the dialog is created and after it is gone, not only when it is hidden.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and `id` is updated before every lookup. When
        // a lookup fails, `id` still names that view for the exception below.
        View view = inflater.inflate(R.layout.focus_mode_confirmation_dialog, container, false);
        int id = R.id.dialogConfirmButton;
        TextView confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.focusModeDialogCard;
            // The card and divider must exist for binding to succeed, though only the root and
            // three text views are passed into the binding.
            ConstraintLayout card = ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.focusModeDialogDescription;
                TextView descriptionTextView = ViewBindings.findChildViewById(view, id);
                if (descriptionTextView != null) {
                    id = R.id.focusModeDialogDescriptionTwo;
                    TextView descriptionTwoTextView = ViewBindings.findChildViewById(view, id);
                    if (descriptionTwoTextView != null) {
                        id = R.id.focusModeDialogDivider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.focusModeDialogTitle;
                            TextView titleTextView = ViewBindings.findChildViewById(view, id);
                            if (titleTextView != null) {
                                _binding = new FocusModeConfirmationDialogBinding(
                                        (ConstraintLayout) view,
                                        confirmButton,
                                        descriptionTextView,
                                        titleTextView
                                );
                                return getBinding().rootView;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, a layout without the divider
        // gives a message naming focusModeDialogDivider.
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
        onDialogBtnClickListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().dialogConfirmButton.setOnClickListener(v -> onConfirmClick(this, v));
        // Stays 0 when there are no arguments, and Bundle.getInt also yields 0 for a missing key,
        // so the title then shows 0.
        int duration = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            duration = bundle.getInt(ARG_DURATION);
        }
        int highlightColor = requireContext().getColor(R.color.blocker_title_text_color);
        Typeface semiBoldFont = ResourcesCompat.getFont(requireContext(), R.font.blocker_semibold);
        Typeface regularFont = ResourcesCompat.getFont(requireContext(), R.font.blocker_medium);
        ScreenUtils.Companion helper = ScreenUtils.Companion;
        // The formatted title contains the duration. Its decimal text, for example "30", is the
        // only substring handed to styleTextMultipleSubstrings, together with the highlight color,
        // the semibold font for the match and the medium font for the rest.
        String titleText = getString(R.string.focus_mode_confirmation_duration_title_text, duration);
        SpannableString titleStyled = helper.styleTextMultipleSubstrings(
                titleText,
                Collections.singletonList(String.valueOf(duration)),
                highlightColor,
                semiBoldFont,
                regularFont,
                1.0f
        );
        getBinding().focusModeDialogTitle.setText(titleStyled);

        String infoText = getString(R.string.focus_mode_confirmation_dialog_desc_one);
        // The description is styled the same way, with the separate bolded-text resource as the
        // one substring to emphasize inside it.
        SpannableString infoStyled = helper.styleTextMultipleSubstrings(
                infoText,
                Collections.singletonList(getString(R.string.focus_mode_confirmation_dialog_desc_one_bolded_text)),
                highlightColor,
                semiBoldFont,
                regularFont,
                1.0f
        );
        getBinding().focusModeDialogDescription.setText(infoStyled);
    }


    private static void onConfirmClick(FocusModeConfirmationDialog dialog, View view) {
        // The listener is taken and cleared before it is called. The dismiss() below then reaches
        // onDismiss with no listener, so a confirm reports only true and never a following false.
        OnDialogBtnClickListener listener = dialog.onDialogBtnClickListener;
        dialog.onDialogBtnClickListener = null;
        if (listener != null) {
            listener.onClicked(true);
        }
        dialog.dismiss();
    }

    /**
     * Reports false whenever the dialog closes with the listener still set, for example by a back
     * press or an outside tap, since only the confirm path clears it first.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDialogBtnClickListener != null) {
            onDialogBtnClickListener.onClicked(false);
        }
    }

    /**
     * Not stored in the arguments, so a dialog recreated by the system has no listener until this
     * is called again.
     */
    public void setOnDialogBtnClickListener(OnDialogBtnClickListener onDialogBtnClickListener) {
        this.onDialogBtnClickListener = onDialogBtnClickListener;
    }

    private FocusModeConfirmationDialogBinding getBinding() {
        return _binding;
    }

    public static final class Companion {
        private Companion() {
        }

        public static FocusModeConfirmationDialog newInstance(int duration, String selectedApps) {
            FocusModeConfirmationDialog dialog = new FocusModeConfirmationDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_DURATION, duration);
            // The apps string is stored under its own key beside the duration; the same arguments
            // are read back in onViewCreated.
            args.putString(ARG_SELECTED_APPS, selectedApps);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
