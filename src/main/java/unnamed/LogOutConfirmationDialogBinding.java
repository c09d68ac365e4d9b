/*
 * Binding for the log-out confirmation dialog: inflate creates the layout and finds the
 * description, title, divider, no and yes views by ID, in that order. The first missing view ends
 * the search, and its resource name goes into the error message passed to NullPointerErrors.raise.
 * The constructor only stores views that are already found, and getRoot returns the root
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;

public final class LogOutConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView logOutDialogDescription;

  @NonNull
  public final TextView logOutDialogTitle;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  public LogOutConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logOutDialogDescription, @NonNull TextView logOutDialogTitle,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.logOutDialogDescription = logOutDialogDescription;
    this.logOutDialogTitle = logOutDialogTitle;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static LogOutConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new view detached from parent; the parent only supplies layout
    // parameters.
    View rootView = inflater.inflate(R.layout.log_out_confirmation_dialog, parent, false);
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.logOutDialogDescription;
      TextView logOutDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (logOutDialogDescription == null) {
        break missingId;
      }

      id = R.id.logOutDialogTitle;
      TextView logOutDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (logOutDialogTitle == null) {
        break missingId;
      }

      // The divider must exist for inflation to succeed, although the binding keeps no reference
      // to it.
      id = R.id.loginDialogDivider;
      View loginDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogDivider == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one or this
      // cast throws.
      return new LogOutConfirmationDialogBinding((ConstraintLayout) rootView,
          logOutDialogDescription, logOutDialogTitle, no, yes);
    }
    // Reached only by breaking out of the block above, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerErrors.raise("Missing required view with ID: ".concat(missingId));
    // null is returned only if raise returns without throwing.
    return null;
  }
}
