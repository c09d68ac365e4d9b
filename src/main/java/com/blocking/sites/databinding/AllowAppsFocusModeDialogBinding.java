/*
 * Wraps one inflated dialog layout in typed references to its views, so callers reach them as
 * fields instead of looking each one up. inflate builds the tree and searches it for each required
 * id in a fixed order through nested null checks. It then either returns a binding holding the
 * root and seven child views or throws. getRoot hands back that same root view, which the caller
 * attaches or shows after inflating.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the allow-apps dialog layout. inflate returns it only when every required child
 * view is present.
 */
public final class AllowAppsFocusModeDialogBinding implements ViewBinding {
   /**
    * Each field is final and set once by the constructor, so a binding keeps pointing at the views
    * of the tree it was built from; inflating again yields new views in a new binding.
    */
   public final ProgressBar allowAppsProgressBar;
   public final RecyclerView allowAppsRecyclerView;
   public final ImageView checkPasswordCancelButton;
   /**
    * Root of the inflated tree; getRoot returns this field, and when the binding comes from
    * inflate the other fields are its descendants.
    */
   public final ConstraintLayout rootView;
   public final TextView saveButton;
   public final TextView selectedAppDesc;
   public final TextView selectedAppText;
   public final ShimmerFrameLayout shimmerViewContainer;

   /**
    * Stores the given views as they are, with no null check here; inflate only calls it after
    * every lookup has succeeded.
    */
   public AllowAppsFocusModeDialogBinding(ConstraintLayout rootView, ProgressBar allowAppsProgressBar, RecyclerView allowAppsRecyclerView, ImageView checkPasswordCancelButton, TextView saveButton, TextView selectedAppDesc, TextView selectedAppText, ShimmerFrameLayout shimmerViewContainer) {
      this.rootView = rootView;
      this.allowAppsProgressBar = allowAppsProgressBar;
      this.allowAppsRecyclerView = allowAppsRecyclerView;
      this.checkPasswordCancelButton = checkPasswordCancelButton;
      this.saveButton = saveButton;
      this.selectedAppDesc = selectedAppDesc;
      this.selectedAppText = selectedAppText;
      this.shimmerViewContainer = shimmerViewContainer;
   }

   /**
    * Each call inflates a fresh view tree, so two calls give two independent bindings with
    * distinct view objects.
    */
   public static AllowAppsFocusModeDialogBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached, so the caller decides where the root view goes.
      View root = inflater.inflate(R.layout.allow_apps_for_focus_mode_dialog_layout, null, false);
      // missingId is set before each lookup, so on failure it names the first view that was not
      // found.
      int missingId = R.id.allow_apps_progress_bar;
      // The casts assume the view with each id has the bound type; a view of another type would
      // raise ClassCastException rather than the missing-view error below.
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(root, R.id.allow_apps_progress_bar);
      if (progressBar != null) {
         missingId = R.id.allow_apps_recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.allow_apps_recycler_view);
         if (recyclerView != null) {
            missingId = R.id.check_password_dialog_cancel_button;
            ImageView cancelButton = (ImageView)ViewBindings.findChildViewById(root, R.id.check_password_dialog_cancel_button);
            if (cancelButton != null) {
               missingId = R.id.horizontal_divider;
               // The divider and the linear layout are only checked for presence. The binding does
               // not keep them.
               View horizontalDivider = ViewBindings.findChildViewById(root, R.id.horizontal_divider);
               if (horizontalDivider != null) {
                  missingId = R.id.linearLayout9;
                  LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, R.id.linearLayout9);
                  if (linearLayout != null) {
                     missingId = R.id.save_button;
                     TextView saveButton = (TextView)ViewBindings.findChildViewById(root, R.id.save_button);
                     if (saveButton != null) {
                        missingId = R.id.selected_app_desc;
                        TextView selectedAppDesc = (TextView)ViewBindings.findChildViewById(root, R.id.selected_app_desc);
                        if (selectedAppDesc != null) {
                           missingId = R.id.selected_app_text;
                           TextView selectedAppText = (TextView)ViewBindings.findChildViewById(root, R.id.selected_app_text);
                           if (selectedAppText != null) {
                              missingId = R.id.shimmer_view_container;
                              ShimmerFrameLayout shimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(root, R.id.shimmer_view_container);
                              // Reaching this point means all nine lookups returned non-null,
                              // including the two views that are not kept.
                              if (shimmer != null) {
                                 // The cast requires the root of the layout to be a
                                 // ConstraintLayout.
                                 return new AllowAppsFocusModeDialogBinding((ConstraintLayout)root, progressBar, recyclerView, cancelButton, saveButton, selectedAppDesc, selectedAppText, shimmer);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returns null; getResourceName turns the int id into its full
      // resource name, so if the recycler view is absent the message names
      // allow_apps_recycler_view with its package and type prefix.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public final View getRoot() {
      // Returns the same ConstraintLayout instance on every call, never a copy or a new inflation.
      return this.rootView;
   }
}
