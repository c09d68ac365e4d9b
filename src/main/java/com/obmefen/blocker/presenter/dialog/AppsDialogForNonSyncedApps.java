package com.obmefen.blocker.presenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blocking.sites.R;
import com.obmefen.blocker.OnBlockerService;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.adapter.AppsDialogAdapter;
import com.obmefen.blocker.utils.BrowserUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import me.m_2;

import t3.r0_2;

import ve.l_2;

import yg.a_2;

import zd.t_2;

/**
 * Dialog for choosing one app that is not yet synced. Choosing a non-browser app reports it and
 * closes the dialog.
 */
public final class AppsDialogForNonSyncedApps extends Dialog {
    public interface OnAddDialogForNonSyncedAppsDismissedCustomListener {
        void onDismissed(AppsInfo appsInfo);
    }

    private final Activity activity;
    private final ArrayList<String> browserList;
    public r0_2 binding;

    /**
     * The adapter reads this same list instance, and filtering never changes it.
     */
    private final CopyOnWriteArrayList<AppsInfo> appsList;
    private CopyOnWriteArrayList<AppsInfo> syncedAppsList;
    private AppsDialogAdapter appsDialogAdapter;
    private ArrayList<String> syncedAppsPackageList;

    private final OnAddDialogForNonSyncedAppsDismissedCustomListener onAddDialogForNonSyncedAppsDismissedCustomListener;

    public AppsDialogForNonSyncedApps(Activity activity, CopyOnWriteArrayList<AppsInfo> syncedAppsList, OnAddDialogForNonSyncedAppsDismissedCustomListener onAddDialogForNonSyncedAppsDismissedCustomListener) {
        super(activity);

        m_2.e(activity, "activity");
        m_2.e(syncedAppsList, "syncedAppsList");
        m_2.e(onAddDialogForNonSyncedAppsDismissedCustomListener, "onAddDialogForNonSyncedAppsDismissedCustomListener");

        this.activity = activity;
        this.syncedAppsList = syncedAppsList;
        this.onAddDialogForNonSyncedAppsDismissedCustomListener = onAddDialogForNonSyncedAppsDismissedCustomListener;

        this.browserList = new ArrayList<>();
        this.appsList = new CopyOnWriteArrayList<>();
        this.syncedAppsPackageList = new ArrayList<>();
    }

    /**
     * Shows the full list again, replacing any filtered result.
     */
    private t_2 getNonSyncedApps() {
        AppsDialogAdapter appsDialogAdapter = this.appsDialogAdapter;
        m_2.b(appsDialogAdapter);
        appsDialogAdapter.updateList(this.appsList);
        return t_2.a;
    }

    /**
     * Matches each app name against the text, with both sides lowercased in the default locale so
     * case is ignored. Results go into a new list, so the next query starts from the full list
     * again.
     */
    public final void filter(String text) {
        m_2.e(text, "text");

        CopyOnWriteArrayList<AppsInfo> filteredList = new CopyOnWriteArrayList<>();

        Iterator<AppsInfo> iterator = this.appsList.iterator();

        while (iterator.hasNext()) {
            AppsInfo appsInfo = iterator.next();

            String appName = appsInfo.getAppName();
            Locale locale = Locale.getDefault();
            m_2.d(locale, "getDefault(...)");
            appName = appName.toLowerCase(locale);
            m_2.d(appName, "toLowerCase(...)");

            locale = Locale.getDefault();
            m_2.d(locale, "getDefault(...)");

            text = text.toLowerCase(locale);
            m_2.d(text, "toLowerCase(...)");

            if (l_2.K(appName, text, false, 2, null)) {
                filteredList.add(appsInfo);
            }
        }

        AppsDialogAdapter appsDialogAdapter = this.appsDialogAdapter;
        m_2.b(appsDialogAdapter);
        appsDialogAdapter.updateList(filteredList);
    }

    public final AppsDialogAdapter getAppsDialogAdapter() {
        return this.appsDialogAdapter;
    }

    /**
     * Only valid after onCreate has set the binding.
     */
    public final r0_2 getBinding() {
        r0_2 binding = this.binding;

        if (binding != null) {
            return binding;
        }
        m_2.s("binding");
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
        // Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the platform
        // throws.
        requestWindowFeature(1);
        r0_2 inflatedBinding = r0_2.c(getLayoutInflater());
        m_2.d(inflatedBinding, "inflate(...)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        m_2.b(window);
        // MATCH_PARENT width and WRAP_CONTENT height. A transparent window background lets the
        // layout's own background define the dialog's shape.
        window.setLayout(-1, -2);
        Window window2 = getWindow();
        m_2.b(window2);
        window2.setBackgroundDrawable(new ColorDrawable(0));

        // Builds the synced package names without duplicates, so each package appears once even if
        // several entries share it.
        for (AppsInfo appsInfo : this.syncedAppsList) {
            if (!this.syncedAppsPackageList.contains(appsInfo.getAppPackageName())) {
                this.syncedAppsPackageList.add(appsInfo.getAppPackageName());
            }
        }

        getBinding().d.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                m_2.e(editable, "s");
                filter(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                m_2.e(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                m_2.e(charSequence, "s");
            }
        });

        // Loaded before the adapter is built. The adapter holds this same list for its browser
        // check.
        this.browserList.addAll(BrowserUtils.Companion_2.getBrowserList());

        // With isBlockScreen false, the adapter itself refuses browsers. Passing this class hides
        // the row checkboxes.
        this.appsDialogAdapter = new AppsDialogAdapter(
                this.appsList,
                this.browserList,
                false,
                AppsDialogForNonSyncedApps.class,
                new AppsDialogAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AppsInfo appsInfo, boolean isSelected) {
                        m_2.e(appsInfo, "appsInfo");

                        // isSelected is not consulted. Any reported click on a non-browser app
                        // goes to the blocker service and then the listener, and then the dialog
                        // closes.
                        if (!AppsDialogForNonSyncedApps.this.browserList.contains(appsInfo.getAppPackageName())) {
                            OnBlockerService.Companion.setAppAddedOrRemoveToSyncList(false, appsInfo.getAppPackageName());
                            AppsDialogForNonSyncedApps.this.onAddDialogForNonSyncedAppsDismissedCustomListener.onDismissed(appsInfo);
                            Dialog dialog = AppsDialogForNonSyncedApps.this;
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            a_2.d(AppsDialogForNonSyncedApps.this.activity.getString(R.string.apps_dialog_not_synced_browser_not_allowed_text));
                        }
                    }
                });
        getBinding().c.setLayoutManager(new LinearLayoutManager(this.activity));
        getBinding().c.setAdapter(this.appsDialogAdapter);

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

    public final void setBinding(r0_2 binding) {
        m_2.e(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setSyncedAppsList(CopyOnWriteArrayList<AppsInfo> syncedAppsList) {
        m_2.e(syncedAppsList, "<set-?>");
        this.syncedAppsList = syncedAppsList;
    }

    public final void setSyncedAppsPackageList(ArrayList<String> syncedAppsPackageList) {
        m_2.e(syncedAppsPackageList, "<set-?>");
        this.syncedAppsPackageList = syncedAppsPackageList;
    }
}
