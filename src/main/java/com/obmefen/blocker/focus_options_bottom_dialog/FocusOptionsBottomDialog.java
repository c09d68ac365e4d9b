/*
 * Bottom sheet offering two entry points: focus mode and scheduled focus profiles. Each button
 * logs its own analytics event, then asks the permission view model whether every needed
 * permission is held. It opens either the chosen screen or the usage-stats permission screen. The
 * view binding is created in onCreateView and read in onViewCreated, so the listeners can only be
 * attached after inflation has run.
 */
package com.obmefen.blocker.focus_options_bottom_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blocking.sites.databinding.FocusOptionsBottomDialogBinding;
import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.focus_mode.ui.activity.FocusActivity;
import com.obmefen.blocker.focus_profile.ui.activity.FocusProfileActivity;
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;


public final class FocusOptionsBottomDialog extends BottomSheetDialogFragment {
  /**
   * Assigned in onCreateView; reading it before then hits the uninitialized-property exception
   * rather than yielding null.
   */
  private FocusOptionsBottomDialogBinding binding;
  /**
   * Koin resolves the view model lazily, so no lookup happens until a button is first clicked.
   */
  private final Lazy<UsageStatPermissionViewModel> usageStatPermissionViewModelDelegate = KoinJavaComponent.inject(UsageStatPermissionViewModel.class);

  private final UsageStatPermissionViewModel getUsageStatPermissionViewModel() {
    return usageStatPermissionViewModelDelegate.getValue();
  }

  /**
   * Returns false when the fragment currently has no dialog, instead of throwing.
   */
  public final boolean isShowing() {
    Dialog dialog = getDialog();
    return dialog != null ? dialog.isShowing() : false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    FocusOptionsBottomDialogBinding inflated = FocusOptionsBottomDialogBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflated = null;
    }

    ConstraintLayout root = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FocusOptionsBottomDialogBinding currentBinding = this.binding;
    FocusOptionsBottomDialogBinding scheduleBinding = null;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      currentBinding = null;
    }

    final FocusOptionsBottomDialog dialog = this;
    // The permission check runs at click time, so permissions granted after the sheet opened take
    // effect on the next tap.
    currentBinding.focusModeButton.setOnClickListener( (it) -> {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      AnalyticsHelper.logEvent("focus_options_bottom_dialog_focus_mode_button_clicked");
      if (dialog.getUsageStatPermissionViewModel().hasAllPermission()) {
        dialog.startActivity((new Intent(dialog.requireContext(), FocusActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } else {
        dialog.startActivity((new Intent(dialog.requireContext(), UsageStatPermissionActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }

    });
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      scheduleBinding = currentBinding;
    }

    // Same permission gate as the focus mode button, but it leads to the focus profile screen when
    // every permission is in place.
    scheduleBinding.scheduleFocusProfileButton.setOnClickListener( (it) -> {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      AnalyticsHelper.logEvent("focus_options_bottom_dialog_schedule_focus_profile_button_clicked");
      if (dialog.getUsageStatPermissionViewModel().hasAllPermission()) {
        dialog.startActivity((new Intent(dialog.requireContext(), FocusProfileActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } else {
        dialog.startActivity((new Intent(dialog.requireContext(), UsageStatPermissionActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }

    });
  }

}
