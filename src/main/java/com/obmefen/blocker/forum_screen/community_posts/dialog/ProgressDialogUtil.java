package com.obmefen.blocker.forum_screen.community_posts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal "please wait" dialog: a spinner and a title. It may be made on any thread; its
 * views and Dialog are made when it is first shown, on the main thread.
 */
public final class ProgressDialogUtil {
    private final Context context;
    private String title = "";
    private TextView titleView;
    private Dialog dialog;

    public ProgressDialogUtil(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void show() {
        if (dialog == null) {
            titleView = new TextView(context);
            titleView.setPadding(32, 0, 0, 0);
            titleView.setText(title);
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.setPadding(48, 48, 48, 48);
            content.addView(new ProgressBar(context));
            content.addView(titleView);
            dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(content);
        }
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
