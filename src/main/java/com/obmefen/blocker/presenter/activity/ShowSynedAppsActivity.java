/*
 * Shows the apps stored in the sync-list repository and lets the user search them, add one through
 * a picker dialog, or remove one by tapping it. getSyncedAppsList fills syncedAppsList on the
 * repository callback, loading each icon there, then refreshes the adapter on the main thread.
 * Adds and removes go through removeOrAddAppByPackageName, which changes the list only after the
 * repository reports success. It then pushes the full list to the adapter and re-applies the last
 * search through filter, so searchText is the state that keeps the visible list consistent.
 */
package com.obmefen.blocker.presenter.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmefen.blocker.data.database.synclist.SyncList;
import com.obmefen.blocker.data.database.synclist.SynclistRepository;
import com.obmefen.blocker.interfaces.OnAppAddedToDatabaseListner;
import com.obmefen.blocker.interfaces.OnItemDeletedListener;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.adapter.ShowSyncedAppsAdapter;
import com.obmefen.blocker.presenter.dialog.AppsDialogForNonSyncedApps;
import com.obmefen.blocker.utils.AppExecutors;
import com.obmefen.blocker.utils.AppPackageUtils;
import com.obmefen.blocker.utils.BrowserUtils;
import com.obmefen.blocker.utils.Helper;
import com.obmefen.blocker.utils.NetworkConnectivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import com.blocking.sites.databinding.ActivityShowSyncedAppsBinding;

public class ShowSynedAppsActivity extends androidx.appcompat.app.AppCompatActivity {
    ActivityShowSyncedAppsBinding binding;
    PackageManager packageManager;
    private ShowSyncedAppsAdapter showSyncedAppsAdapter;
    /**
     * Copy-on-write lets the background loader and the main-thread add, remove and filter steps
     * touch the list without a ConcurrentModificationException. addIfAbsent keeps entries unique
     * by equals.
     */
    private final CopyOnWriteArrayList<AppsInfo> syncedAppsList = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AppsInfo> notSyncedAppsList = new CopyOnWriteArrayList<>();
    int posi;
    /**
     * Holds the last query. An empty value means the full list is shown, and add or remove then
     * skips re-filtering.
     */
    String searchText = "";
    ArrayList<String> browserList = new ArrayList<>();
    View currentTappedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowSyncedAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        browserList.addAll(BrowserUtils.Companion.getBrowserList());
        packageManager = getPackageManager();

        binding.backButton.setOnClickListener(v -> finish());
        binding.addButton.setOnClickListener(v -> {
            currentTappedView = binding.addButton;
            triggerAppsDialogForNonSynced();
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
        // The last argument is fixed to true, so every item click asks the repository to delete
        // that app. Without a network connection, only the no-internet dialog is shown.
        showSyncedAppsAdapter = new ShowSyncedAppsAdapter(syncedAppsList, new ShowSyncedAppsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posi, AppsInfo appsInfo, boolean isRemoveOption) {
                if (NetworkConnectivityUtil.Companion.isNetworkAvailable()) {
                    ShowSynedAppsActivity.this.posi = posi;
                    removeOrAddAppByPackageName(appsInfo.getAppPackageName(), appsInfo, true);
                } else {
                    Helper.showNoInternetDialog(ShowSynedAppsActivity.this);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ShowSynedAppsActivity.this));
        binding.recyclerView.setAdapter(showSyncedAppsAdapter);
        // Loading starts after the adapter is attached, because the load callback calls
        // showSyncedAppsAdapter.
        getSyncedAppsList();
    }

    private void triggerAppsDialogForNonSynced() {
        // The dialog receives the current synced list, and the app the user picks is saved through
        // the add path (isRemove false).
        AppsDialogForNonSyncedApps appsDialogForNonSyncedApps = new AppsDialogForNonSyncedApps(ShowSynedAppsActivity.this,
                syncedAppsList, appsInfo -> {
            Log.d("apps info dialog data", "" + appsInfo);
            removeOrAddAppByPackageName(appsInfo.getAppPackageName(), appsInfo, false);
        });
        appsDialogForNonSyncedApps.show();
    }

    private void removeOrAddAppByPackageName(String packageName, AppsInfo appsInfo, boolean isRemove) {
        // The isReallyDeleted flag is ignored, and a false isDeleted leaves the list and view
        // unchanged.
        if (isRemove) {
            SynclistRepository.getInstance().deleteAppByPackageName(this, packageName, (isDeleted, isReallyDeleted) -> {
                if (isDeleted) {
                    // The full list is pushed first and filter then overrides it, so an active
                    // search such as "mail" still shows only matches after the removal.
                    AppExecutors.INSTANCE.mainThread().execute(() -> {
                        syncedAppsList.remove(appsInfo);
                        showSyncedAppsAdapter.updateList(syncedAppsList);
                        if (searchText.length() > 0) filter(searchText);
                    });
                }
            });
        } else {
            // The display name is looked up from the package name, the third field is set to true,
            // and the type is fixed to "App".
            SyncList syncList = new SyncList(AppPackageUtils.Companion.getAppName(packageName), packageName, true, "App");
            SynclistRepository.getInstance().addApp(this, syncList, isAdded -> {
                if (isAdded) {
                    AppExecutors.INSTANCE.mainThread().execute(() -> {
                        // addIfAbsent stops the same app from appearing twice if it is picked
                        // again before the view refreshes.
                        syncedAppsList.addIfAbsent(appsInfo);
                        showSyncedAppsAdapter.updateList(syncedAppsList);
                        if (searchText.length() > 0) filter(searchText);
                    });
                }
            });
        }
    }

    // filter search app list synced list view
    void filter(String text) {
        // Saved so that later adds and removes can re-run the same query.
        searchText = text;
        CopyOnWriteArrayList<AppsInfo> filteredList = new CopyOnWriteArrayList<>();

        for (AppsInfo appsInfo : syncedAppsList) {
            // The match is a case-insensitive substring, so "chr" matches "Chrome". An empty text
            // matches every name, which restores the full list.
            if (appsInfo.getAppName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(appsInfo);
            }
        }
        // Only the adapter receives the filtered copy, and syncedAppsList keeps every app.
        showSyncedAppsAdapter.updateList(filteredList);
    }

    void getSyncedAppsList() {
        // The rows arrive on a background thread; the list and its empty state are shown once they
        // are loaded.
        SynclistRepository.getInstance().getAllApps(this, syncList -> {
            try {
                for (SyncList item : syncList) {
                    // runBlocking waits for each icon on the callback thread, one row at a time.
                    // If it is interrupted, the loop stops, and the rows added so far are still
                    // shown. The row id is stored as a string.
                    syncedAppsList.addIfAbsent(new AppsInfo(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AppPackageUtils.Companion.getAppIconByPackageName(item.getAppPackageName(), continuation)),
                            item.getAppName(), item.getAppPackageName(), item.isApp(), item.getType(), String.valueOf(item.getId())));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AppExecutors.INSTANCE.mainThread().execute(() -> {
                showSyncedAppsAdapter.notifyDataSetChanged();
                // Once shown, the empty state hides search and the add button, and nothing here
                // shows them again.
                if (syncedAppsList.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.searchLayout.setVisibility(View.GONE);
                    binding.addButton.setVisibility(View.GONE);
                }
            });
        });
    }
}
