/*
 * Shows a cancelable, untitled dialog whose content is an inflated layout with its contact view
 * made visible. onCreateDialog builds the Dialog and the binding together, and onViewCreated
 * reuses that binding and throws if it was never set.
 */
package com.obmefen.blocker.presenter.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import androidx.fragment.app.DialogFragment;
import com.blocking.sites.databinding.AlternateContactDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AlternateContactDialog extends DialogFragment {
    public static final int $stable = 8;

    /**
     * Assigned in onCreateDialog and null before that.
     */
    private AlternateContactDialogBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = AlternateContactDialogBinding.inflate(layoutInflater, null);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.binding.getRoot());
        this.binding.alternateContactView.setVisibility(View.VISIBLE);
        Window window = dialog.getWindow();
        // Throws NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(window);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the back key dismiss the dialog.
        dialog.setCancelable(true);
        Window window2 = dialog.getWindow();
        Objects.requireNonNull(window2);
        // Full width and the content's height.
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AlternateContactDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            // Fails as an unset lateinit property would; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.alternateContactView.setVisibility(View.VISIBLE);
    }
}
