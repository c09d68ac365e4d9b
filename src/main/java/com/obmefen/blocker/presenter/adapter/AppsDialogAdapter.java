/*
 * Shows a list of AppsInfo entries as RecyclerView rows of icon, name and checkbox, and turns each
 * row tap into a select or deselect sent to an OnItemClickListener. onCreateViewHolder inflates a
 * row, MyViewHolder looks up its three views once, and onBindViewHolder fills them, sets the
 * checkbox from AppsDialog's shared selected-items map and routes row clicks to onItemClicked. A
 * running count, shared across all rows, caps selections at five. When isBlockScreen is false,
 * apps whose package is in browserList are refused. updateList swaps the backing list and redraws
 * every row.
 */
package com.obmefen.blocker.presenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.dialog.AppsDialogForNonSyncedApps;
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialog;
import com.obmefen.blocker.utils.ToastUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public final class AppsDialogAdapter extends RecyclerView.Adapter<AppsDialogAdapter.MyViewHolder> {
    /**
     * Receives the tapped app and whether the tap left it checked (true) or unchecked (false). It
     * is not called when an app is refused.
     */
    public interface OnItemClickListener {
        void onItemClick(AppsInfo appsInfo, boolean isSelected);
    }

    /**
     * Each view lookup is checked non-null by Intrinsics, so a row layout missing any of the three
     * ids throws as soon as the holder is created.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private AppCompatCheckBox checkBox;
        private ImageView icon;

        public MyViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "itemView");

            View iconView = view.findViewById(R.id.apps_dialog_item_list_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            this.icon = (ImageView) iconView;

            View appNameView = view.findViewById(R.id.apps_dialog_item_list_title);
            Intrinsics.checkNotNullExpressionValue(appNameView, "findViewById(...)");
            this.appName = (TextView) appNameView;

            View checkBoxView = view.findViewById(R.id.apps_dialog_item_list_checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
            this.checkBox = (AppCompatCheckBox) checkBoxView;
        }

        public final TextView getAppName() {
            return this.appName;
        }

        public final AppCompatCheckBox getCheckBox() {
            return this.checkBox;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final void setAppName(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.appName = textView;
        }

        public final void setCheckBox(AppCompatCheckBox checkBox) {
            Intrinsics.checkNotNullParameter(checkBox, "<set-?>");
            this.checkBox = checkBox;
        }

        public final void setIcon(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.icon = imageView;
        }
    }

    /**
     * Selections this adapter has counted from taps. It starts at 0, is not reset by updateList
     * and is not read from the selected-items map that bind uses.
     */
    private int count;
    private final OnItemClickListener mOnItemClickListener;
    private List<AppsInfo> list;
    private final List<String> browserList;
    /**
     * Koin resolves the Context on the first getContext call; in this file it only supplies toast
     * strings.
     */
    private final Lazy<Context> contextDelegate;
    /**
     * When false, a tap that would check an app is refused if its package name is null,
     * browserList is null, or browserList contains the package.
     */
    private final boolean isBlockScreen;
    /**
     * Compared with AppsDialogForNonSyncedApps.class in onBindViewHolder to decide whether row
     * checkboxes are hidden.
     */
    private final Class<?> className;

    public AppsDialogAdapter(List<AppsInfo> list, List<String> browserList, boolean isBlockScreen, Class<?> className, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(className, "className");
        this.list = list;
        this.browserList = browserList;
        this.isBlockScreen = isBlockScreen;
        this.className = className;
        this.mOnItemClickListener = onItemClickListener;
        this.count = 0;
        this.contextDelegate = KoinJavaComponent.inject(Context.class);
    }

    public final Context getContext() {
        return this.contextDelegate.getValue();
    }

    /**
     * While count is below 5, count first moves by one in the direction of the toggle. Then, if
     * there is a listener, a checked box is unchecked and reported false, or an allowed app is
     * checked and reported true. A refused app has the increment undone, the prohabit_brwoser_app
     * toast shown and stays unchecked. Example: count 2, isBlockScreen false, tap an unchecked
     * non-browser app: count becomes 3, the box is checked and the listener gets true. With no
     * listener, count changes but the box does not.
     */
    private static final void onItemClicked(AppsInfo appsInfo, AppsDialogAdapter appsDialogAdapter, MyViewHolder myViewHolder, View view) {
        Intrinsics.checkNotNullParameter(appsInfo, "$appsInfo");
        Intrinsics.checkNotNullParameter(appsDialogAdapter, "this$0");
        Intrinsics.checkNotNullParameter(myViewHolder, "$holder");
        AnalyticsHelper.logEvent("apps_dialog_adapter_item_clicked");
        // At most five apps can be selected at once
        if (appsDialogAdapter.count < 5) {
            if (myViewHolder.getCheckBox().isChecked()) {
                appsDialogAdapter.count--;
            } else {
                appsDialogAdapter.count++;
            }
            OnItemClickListener onItemClickListener = appsDialogAdapter.mOnItemClickListener;

            if (onItemClickListener != null) {
                if (myViewHolder.getCheckBox().isChecked()) {
                    myViewHolder.getCheckBox().setChecked(false);
                    onItemClickListener.onItemClick(appsInfo, false);
                    return;
                }

                if (appsDialogAdapter.isBlockScreen) {
                    myViewHolder.getCheckBox().setChecked(true);
                    onItemClickListener.onItemClick(appsInfo, true);
                } else if (appsInfo.getAppPackageName() != null && appsDialogAdapter.browserList != null && !appsDialogAdapter.browserList.contains(appsInfo.getAppPackageName())) {
                    myViewHolder.getCheckBox().setChecked(true);
                    onItemClickListener.onItemClick(appsInfo, true);
                } else {
                    // Reverses the count++ above, so a refused tap leaves count where it was.
                    appsDialogAdapter.count--;
                    ToastUtils.showToast(appsDialogAdapter.getContext().getString(R.string.prohabit_brwoser_app));
                    myViewHolder.getCheckBox().setChecked(false);
                }

                return;
            }

            return;
        }
        // Reached when count is 5 or more. Tapping a checked row still unchecks it, lowers count
        // and reports false. Example: count 5, tap a checked row: count becomes 4 and the listener
        // gets false. The add_5_apps_only_text toast is shown in both cases, including after such
        // an uncheck.
        if (myViewHolder.getCheckBox().isChecked()) {
            appsDialogAdapter.count--;
            myViewHolder.getCheckBox().setChecked(false);
            OnItemClickListener onItemClickListener2 = appsDialogAdapter.mOnItemClickListener;
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(appsInfo, false);
            }
        }
        ToastUtils.showToast(appsDialogAdapter.getContext().getString(R.string.add_5_apps_only_text));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Both the id and the view type are the position. RecyclerView pools holders per view type, so
     * rows at different positions do not share holders.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");

        AppsInfo appsInfo = this.list.get(position);
        myViewHolder.getIcon().setImageDrawable(appsInfo.getAppIcon());
        myViewHolder.getAppName().setText(appsInfo.getAppName());
        Log.d("onBindView", "position bind: " + position);

        // Captures this row's appsInfo and holder; each bind replaces the listener, so a reused
        // holder reports the app it now shows.
        myViewHolder.itemView.setOnClickListener(v -> onItemClicked(appsInfo, this, myViewHolder, v));

        if (Intrinsics.areEqual(this.className, AppsDialogForNonSyncedApps.class)) {
            myViewHolder.getCheckBox().setVisibility(View.GONE);
        } else {
            myViewHolder.getCheckBox().setVisibility(View.VISIBLE);
        }

        // Checked state is read from AppsDialog's map keyed by AppsInfo, so it holds across
        // scrolling and list swaps. Binding never reads or changes count.
        if (AppsDialog.Companion.getItemsSeletedHashmap().containsKey(appsInfo)) {
            myViewHolder.getCheckBox().setChecked(true);
        } else {
            myViewHolder.getCheckBox().setChecked(false);
        }

        // Disabled so the user cannot toggle the box directly; only this bind step and
        // onItemClicked, via the row's click listener, change it.
        myViewHolder.getCheckBox().setEnabled(false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.apps_dialog_item_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new MyViewHolder(itemView);
    }

    /**
     * Stores the given list reference as is and redraws all rows; count keeps its value.
     */
    public final void updateList(List<AppsInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        notifyDataSetChanged();
    }
}
