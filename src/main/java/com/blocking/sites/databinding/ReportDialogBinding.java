/*
 * Holds the report_dialog layout: three TextView reasons plus cancel and confirm buttons under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by id.
 * setClickHandler both stores the handler and wires the three reason views to it. Calling it again
 * replaces all three listeners. The cancel and confirm buttons get no listener here.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

import com.obmefen.blocker.forum_screen.community_posts.dialog.MoreOptionsPostBottomDialog;

/** View binding for layout/report_dialog, written by hand (no binding generator runs in this build). */
public final class ReportDialogBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView spamOption;
    public final android.widget.TextView abuseOption;
    public final android.widget.TextView misleadingOption;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    /**
     * Only getClickHandler reads this field; the listeners capture the handler directly and never
     * read it.
     */
    private MoreOptionsPostBottomDialog.ClickHandler clickHandler;

    private ReportDialogBinding(android.widget.LinearLayout rootView, android.widget.TextView spamOption, android.widget.TextView abuseOption, android.widget.TextView misleadingOption, android.widget.Button cancelButton, android.widget.Button confirmButton) {
        this.rootView = rootView;
        this.spamOption = spamOption;
        this.abuseOption = abuseOption;
        this.misleadingOption = misleadingOption;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ReportDialogBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView spamOption = root.findViewById(R.id.spamOption);
        android.widget.TextView abuseOption = root.findViewById(R.id.abuseOption);
        android.widget.TextView misleadingOption = root.findViewById(R.id.misleadingOption);
        android.widget.Button cancelButton = root.findViewById(R.id.cancelButton);
        android.widget.Button confirmButton = root.findViewById(R.id.confirmButton);
        return new ReportDialogBinding(root, spamOption, abuseOption, misleadingOption, cancelButton, confirmButton);
    }

    public MoreOptionsPostBottomDialog.ClickHandler getClickHandler() {
        return clickHandler;
    }

    /** Each listed reason reports with its own text. */
    public void setClickHandler(MoreOptionsPostBottomDialog.ClickHandler handler) {
        clickHandler = handler;
        // Each reason reads its text at tap time, not when the listener is set. A view showing
        // "Spam" calls handleReportOption with that view and "Spam", and a later setText changes
        // what is reported.
        for (android.widget.TextView option : new android.widget.TextView[]{spamOption, abuseOption, misleadingOption}) {
            // A null handler clears all three listeners through setOnClickListener(null) rather
            // than leaving the old ones in place.
            option.setOnClickListener(handler == null ? null : v -> handler.handleReportOption(v, option.getText().toString()));
        }
    }
}
