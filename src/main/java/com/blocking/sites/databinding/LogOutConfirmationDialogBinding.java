package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blocking.sites.R;

/**
 * View binding of layout log_out_confirmation_dialog (written by hand: no binding generator runs
 * here). Fields carry the names LogOutConfirmDialog reads; the view ids are the layout's.
 */
public final class LogOutConfirmationDialogBinding {
    public final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView btnLogOut;
    public final TextView btnStayLoggedIn;

    private LogOutConfirmationDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.logOutDialogTitle);
        this.tvDescription = rootView.findViewById(R.id.logOutDialogDescription);
        this.btnLogOut = rootView.findViewById(R.id.yes);
        this.btnStayLoggedIn = rootView.findViewById(R.id.no);
    }

    public static LogOutConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LogOutConfirmationDialogBinding((ConstraintLayout) inflater.inflate(R.layout.log_out_confirmation_dialog, parent, false));
    }
}
