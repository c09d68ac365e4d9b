/*
 * Builds a dialog that lists apps in a search-filtered RecyclerView. When the user taps an app
 * whose package is not a browser, it passes the package to OnBlockerService, hands the app to the
 * caller's listener and closes. onCreate inflates the view binding and sizes the window full width
 * with a transparent background. It also collects the package names of syncedAppsList, wires the
 * search box to filter, and loads the browser packages. Last, it creates an AppsDialogAdapter with
 * isBlockScreen false and this class, which hides the row checkboxes. filter and getNonSyncedApps
 * push lists into that adapter, so both need onCreate to have run.
 */
package com.obmefen.blocker.presenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blocking.sites.R;
import com.obmefen.blocker.OnBlockerService;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.adapter.AppsDialogAdapter;
import com.obmefen.blocker.utils.BrowserUtils;
import com.obmefen.blocker.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.blocking.sites.databinding.AppsDialogForNonSyncedAppsBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AppsDialogForNonSyncedApps extends Dialog {
    /**
     * Called with the tapped app before the dialog dismisses itself.
     */
    public interface OnAddDialogForNonSyncedAppsDismissedCustomListener {
        void onDismissed(AppsInfo appsInfo);
    }

    private final Activity activity;
    /**
     * Browser package names from BrowserUtils, filled in onCreate. The adapter holds the same
     * list, so both the adapter and this dialog's listener check it.
     */
    private final ArrayList<String> browserList;
    public AppsDialogForNonSyncedAppsBinding binding;

    /**
     * Full source list that filter searches and getNonSyncedApps shows; it starts empty, and the
     * adapter is given this same reference in onCreate.
     */
    private final CopyOnWriteArrayList<AppsInfo> appsList;
    private CopyOnWriteArrayList<AppsInfo> syncedAppsList;
    private AppsDialogAdapter appsDialogAdapter;
    /**
     * Package names from syncedAppsList with duplicates skipped, built in onCreate.
     */
    private ArrayList<String> syncedAppsPackageList;

    private final OnAddDialogForNonSyncedAppsDismissedCustomListener onAddDialogForNonSyncedAppsDismissedCustomListener;

    public AppsDialogForNonSyncedApps(Activity activity, CopyOnWriteArrayList<AppsInfo> syncedAppsList, OnAddDialogForNonSyncedAppsDismissedCustomListener onAddDialogForNonSyncedAppsDismissedCustomListener) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(syncedAppsList, "syncedAppsList");
        Intrinsics.checkNotNullParameter(onAddDialogForNonSyncedAppsDismissedCustomListener, "onAddDialogForNonSyncedAppsDismissedCustomListener");

        this.activity = activity;
        this.syncedAppsList = syncedAppsList;
        this.onAddDialogForNonSyncedAppsDismissedCustomListener = onAddDialogForNonSyncedAppsDismissedCustomListener;

        this.browserList = new ArrayList<>();
        this.appsList = new CopyOnWriteArrayList<>();
        this.syncedAppsPackageList = new ArrayList<>();
    }

    /**
     * Shows the unfiltered appsList; Intrinsics.checkNotNull throws if onCreate has not yet
     * created the adapter.
     */
    private Unit getNonSyncedApps() {
        AppsDialogAdapter appsDialogAdapter = this.appsDialogAdapter;
        Intrinsics.checkNotNull(appsDialogAdapter);
        appsDialogAdapter.updateList(this.appsList);
        return Unit.INSTANCE;
    }

    /**
     * Lower-cases each app name and the query with the default locale and keeps apps whose name
     * contains the query, then hands that new list to the adapter. Example: query "Ma" keeps
     * "Photo Manager" and "Mail" but not "Notes". An empty query matches every app, which restores
     * the full list.
     */
    public final void filter(String text) {
        Intrinsics.checkNotNullParameter(text, "text");

        CopyOnWriteArrayList<AppsInfo> filteredList = new CopyOnWriteArrayList<>();

        Iterator<AppsInfo> iterator = this.appsList.iterator();

        while (iterator.hasNext()) {
            AppsInfo appsInfo = iterator.next();

            String appName = appsInfo.getAppName();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            appName = appName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(appName, "toLowerCase(...)");

            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

            text = text.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(text, "toLowerCase(...)");

            if (StringsKt.contains(appName, text, false)) {
                filteredList.add(appsInfo);
            }
        }

        AppsDialogAdapter appsDialogAdapter = this.appsDialogAdapter;
        Intrinsics.checkNotNull(appsDialogAdapter);
        appsDialogAdapter.updateList(filteredList);
    }

    public final AppsDialogAdapter getAppsDialogAdapter() {
        return this.appsDialogAdapter;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before onCreate sets the
     * binding; the return null after that call is never reached.
     */
    public final AppsDialogForNonSyncedAppsBinding getBinding() {
        AppsDialogForNonSyncedAppsBinding binding = this.binding;

        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final CopyOnWriteArrayList<AppsInfo> getSyncedAppsList() {
        return this.syncedAppsList;
    }

    public final ArrayList<String> getSyncedAppsPackageList() {
        return this.syncedAppsPackageList;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppsDialogForNonSyncedAppsBinding inflatedBinding = AppsDialogForNonSyncedAppsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Full screen width with height fitting the content; the transparent window background
        // leaves only the layout's own drawing visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each contains call scans the package names collected so far, so a package repeated in
        // syncedAppsList is stored once.
        for (AppsInfo appsInfo : this.syncedAppsList) {
            if (!this.syncedAppsPackageList.contains(appsInfo.getAppPackageName())) {
                this.syncedAppsPackageList.add(appsInfo.getAppPackageName());
            }
        }

        // Each edit refilters from the full appsList, so deleting characters widens the results
        // again.
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                filter(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }
        });

        this.browserList.addAll(BrowserUtils.Companion.getBrowserList());

        // With isBlockScreen false the adapter refuses browser packages and null package names
        // before this listener runs. Passing this class makes it hide the row checkboxes.
        this.appsDialogAdapter = new AppsDialogAdapter(
                this.appsList,
                this.browserList,
                false,
                AppsDialogForNonSyncedApps.class,
                new AppsDialogAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AppsInfo appsInfo, boolean isSelected) {
                        Intrinsics.checkNotNullParameter(appsInfo, "appsInfo");

                        // isSelected is not consulted, so a tap the adapter reports as a
                        // deselection is handled like a selection; the browser check is repeated
                        // here.
                        if (!AppsDialogForNonSyncedApps.this.browserList.contains(appsInfo.getAppPackageName())) {
                            // The package goes to OnBlockerService before the caller's listener
                            // runs and before the dialog closes.
                            OnBlockerService.Companion.setAppAddedOrRemoveToSyncList(false, appsInfo.getAppPackageName());
                            AppsDialogForNonSyncedApps.this.onAddDialogForNonSyncedAppsDismissedCustomListener.onDismissed(appsInfo);
                            Dialog dialog = AppsDialogForNonSyncedApps.this;
                            // dismiss is only called while the dialog is showing.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            ToastUtils.showToast(AppsDialogForNonSyncedApps.this.activity.getString(R.string.apps_dialog_not_synced_browser_not_allowed_text));
                        }
                    }
                });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        getBinding().recyclerView.setAdapter(this.appsDialogAdapter);

        // Runs last because it needs the adapter created above.
        getNonSyncedApps();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setAppsDialogAdapter(AppsDialogAdapter appsDialogAdapter) {
        this.appsDialogAdapter = appsDialogAdapter;
    }

    public final void setBinding(AppsDialogForNonSyncedAppsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setSyncedAppsList(CopyOnWriteArrayList<AppsInfo> syncedAppsList) {
        Intrinsics.checkNotNullParameter(syncedAppsList, "<set-?>");
        this.syncedAppsList = syncedAppsList;
    }

    public final void setSyncedAppsPackageList(ArrayList<String> syncedAppsPackageList) {
        Intrinsics.checkNotNullParameter(syncedAppsPackageList, "<set-?>");
        this.syncedAppsPackageList = syncedAppsPackageList;
    }
}
