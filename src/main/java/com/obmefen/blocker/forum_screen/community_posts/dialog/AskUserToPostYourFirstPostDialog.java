/*
 * Shows a dialog that cannot be cancelled and has no title, asking the user to write a first
 * community post, and reports the user's choice to a listener. onCreateDialog builds the window
 * with a transparent background, and onCreateView inflates the binding into the binding field.
 * onViewCreated fills the title and description and wires the two buttons, and onStart stretches
 * the window to full width. Each button logs an analytics event, dismisses the dialog, and then
 * calls the listener with true for post or false for close.
 */
package com.obmefen.blocker.forum_screen.community_posts.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;

import com.obmefen.blocker.analytics.AnalyticsScreen;
import com.obmefen.blocker.analytics.AnalyticsUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.blocking.sites.databinding.DialogAskFirstPostBinding;

public final class AskUserToPostYourFirstPostDialog extends DialogFragment {

  /**
   * Stays null until setOnDismisListener is called; the button handlers read it at tap time and
   * skip the callback while it is null.
   */
  private OnDismissListener onDismissListener;
  /**
   * Set in onCreateView and read in onViewCreated, which runs after it, so the field is filled
   * before the buttons are wired.
   */
  private DialogAskFirstPostBinding binding;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(requireContext());
    // With Back and outside taps both blocked, the user can leave only through the close or post
    // button, and both of them report a choice.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background means only the inflated layout draws, with no default
      // dialog frame around it.
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }
    return dialog;
  }

  @Override
  public View onCreateView(
      @NotNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    DialogAskFirstPostBinding inflate = DialogAskFirstPostBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }
    View root = inflate.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  public void onDismiss(@NotNull DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);
  }

  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Applied in onStart, once the dialog and its window exist: the width fills the screen and
        // the height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    DialogAskFirstPostBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    binding.title.setText(getString(R.string.blockp_community_forum));
    binding.description.setText(getString(
        R.string.first_time_posting_community_desc));
    binding.closeButton.setOnClickListener(v -> {
      AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "ask_user_to_post_your_first_post_dialog_close_button_clicked");
      // The dialog is dismissed before the listener is told, so the listener runs with the
      // dismissal already requested.
      this.dismiss();
      OnDismissListener onDismissListener = this.onDismissListener;
      if (onDismissListener != null) {
        onDismissListener.onDismiss(false);
      }

    });
    binding.postButton.setOnClickListener(v -> {

      AnalyticsUtils.logEvent(AnalyticsScreen.COMMUNITY, "ask_user_to_post_your_first_post_dialog_post_button_clicked");
      this.dismiss();
      OnDismissListener onDismissListener = this.onDismissListener;
      if (onDismissListener != null) {
        // True tells the listener the user chose to post, in contrast to the false sent by the
        // close button.
        onDismissListener.onDismiss(true);
      }

    });
  }

  public final void setOnDismisListener(@NotNull OnDismissListener onDismissListener) {
    Intrinsics.checkNotNullParameter(onDismissListener, "onDismissListener");
    this.onDismissListener = onDismissListener;
  }

  public interface OnDismissListener {

    void onDismiss(boolean goToPost);

  }
}
