/*
 * Shows the user's whitelist of apps, websites and keywords in a RecyclerView and lets them
 * search, remove, edit and add entries. A Koin-resolved view model supplies the entries as a UI
 * state; the observer rebuilds the shared `list` with an icon per entry type, and the adapter is
 * notified. Typing in the search box narrows the shown rows by name without changing `list`.
 * Tapping a row needs network access: it either asks the view model to remove the entry and
 * updates the rows, or opens an edit dialog that replaces the entry in place. Adding entries can
 * first require the password or long-sentence check, depending on the saved disable-switch option;
 * closing the add dialog reloads everything from the view model.
 */
package com.obmefen.blocker.whitelist.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blocking.sites.R;
import com.obmefen.blocker.add_Items_to_custom_list_dialog.AddItemsToCustomListDialog;
import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption;
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.dialog.edit_website_and_keyword_dialog.EditWebsiteOrKeywordDialog;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog;
import com.obmefen.blocker.utils.AppPackageUtils;
import com.obmefen.blocker.utils.NetworkConnectivityUtil;
import com.obmefen.blocker.whitelist.data.database.WhiteList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

import com.blocking.sites.databinding.FragmentWhiteListBinding;

public final class WhiteListFragment extends Fragment {
    private boolean isBlockScreen;
    private FragmentWhiteListBinding binding;
    /**
     * Full, unfiltered entries as last loaded and locally changed; the adapter is built with it,
     * and search results are built as separate copies from it, so filtering never drops entries
     * from here.
     */
    final ArrayList<AppsInfo> list = new ArrayList<>();
    WhiteListFragmentAdapter whiteListFragmentAdapter;
    /**
     * Koin resolves this dialog lazily with `featureName` as its parameter, so whatever
     * `featureName` holds when `getCheckPasswordDialog()` is first called is what the dialog
     * receives.
     */
    private final Lazy checkPasswordDialogDelegate = KoinJavaComponent.inject(CheckPasswordDialog.class, null, () -> ParametersHolderKt.parametersOf(this.featureName));
    private final Lazy longSentencePasswordProtectionDialogDelegate = KoinJavaComponent.inject(LongSentencePasswordProtectionDialog.class, null, null);
    // Resolves the view model through Koin, scoped to this fragment
    private final Lazy whiteListFragmentViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        // Local placeholders keep the shape of Koin's view model lookup: no qualifier, no extras
        // producer and no parameters.
        final Fragment fragment = this;
        Qualifier qualifier = null;
        final Function0<Fragment> ownerProducer = () -> WhiteListFragment.this;
        final Function0<CreationExtras> extrasProducer = null;
        Function0<ParametersHolder> parameters = null;
        // The store comes from this fragment, so the same view model instance is returned for as
        // long as this fragment's store lives.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        CreationExtras creationExtras;
        // With `extrasProducer` null the first test is always true, so the fragment's default
        // creation extras are always used.
        if (extrasProducer == null || (creationExtras = extrasProducer.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
        }
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WhiteListFragmentViewModel.class), viewModelStore, null, creationExtras, qualifier, AndroidKoinScopeExtKt.getKoinScope(fragment), parameters);
    });
    /**
     * Label for the action being protected; it is set just before a password dialog or a removal
     * so the right text goes with it.
     */
    private String featureName = "";

    public boolean isBlockScreen() {
        return isBlockScreen;
    }

    private CheckPasswordDialog getCheckPasswordDialog() {
        return (CheckPasswordDialog) checkPasswordDialogDelegate.getValue();
    }

    private LongSentencePasswordProtectionDialog getLongSentencePasswordProtectionDialog() {
        return (LongSentencePasswordProtectionDialog) longSentencePasswordProtectionDialogDelegate.getValue();
    }

    WhiteListFragmentViewModel getWhiteListFragmentViewModel() {
        return (WhiteListFragmentViewModel) whiteListFragmentViewModelDelegate.getValue();
    }

    /**
     * Rebuilds the visible rows from `list` by case-insensitive substring match on the name, e.g.
     * "ma" keeps "Maps" and "Gmail"; an empty text keeps every entry because any string contains
     * "". Both sides are lowercased with the default locale, and the result goes to the adapter as
     * a new list.
     */
    public void filter(String text) {
        CopyOnWriteArrayList<AppsInfo> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        for (AppsInfo appsInfo : this.list) {
            String appName = appsInfo.getAppName();
            Locale locale = Locale.getDefault();
            String lowerCase = appName.toLowerCase(locale);
            Locale locale2 = Locale.getDefault();
            String lowerCase2 = text.toLowerCase(locale2);
            if (lowerCase.contains(lowerCase2)) {
                copyOnWriteArrayList.add(appsInfo);
            }
        }
        this.whiteListFragmentAdapter.updateList(copyOnWriteArrayList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework attaches the returned root
        // view itself.
        FragmentWhiteListBinding inflate = FragmentWhiteListBinding.inflate(inflater,
                viewGroup, false);
        // Kept so the observers and listeners set up in onViewCreated can reach the views.
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so returning to this screen counts as a new page view.
        AnalyticsHelper.logEvent("WhiteListFragment_page_view");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with the shared `list`, which is still empty until the UI state
        // observer fills it.
        this.whiteListFragmentAdapter = new WhiteListFragmentAdapter(this.list);
        this.whiteListFragmentAdapter.setmOnItemClickListener(new WhiteListFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final AppsInfo appsInfo,
                                    final boolean isEdit) {
                // Both removing and editing are blocked without a network connection; the alert in
                // the else branch is shown instead.
                if (NetworkConnectivityUtil.Companion.isNetworkAvailable()) {
                    WhiteListFragment whiteListFragment = WhiteListFragment.this;
                    String type = appsInfo.getType();
                    String featureText;
                    // Websites and keywords are labelled by their stored name; any other type is
                    // treated as an app and labelled by the name looked up from its package.
                    if ("Web".equalsIgnoreCase(type)) {
                        featureText = appsInfo.getAppName() + " " + whiteListFragment.getString(R.string.removing_item_from_whitelist);
                    } else if ("Keyword".equalsIgnoreCase(appsInfo.getType())) {
                        featureText = appsInfo.getAppName() + " " + whiteListFragment.getString(R.string.removing_item_from_whitelist);
                    } else {
                        final AppPackageUtils.Companion companion = AppPackageUtils.Companion;
                        featureText = companion.getAppName(appsInfo.getAppPackageName()) + " " + whiteListFragment.getString(R.string.removing_item_from_whitelist);
                    }
                    whiteListFragment.featureName = featureText;
                    // `isEdit` picks the action: false removes the entry, true opens the edit
                    // dialog.
                    if (!isEdit) {
                        final WhiteList whitelist = new WhiteList(appsInfo.getAppName(),
                                appsInfo.getAppPackageName(), appsInfo.isApp(), appsInfo.getType(),
                                appsInfo.getId());
                        boolean isWeb = "Web".equalsIgnoreCase(appsInfo.getType());
                        boolean isWebOrKeyword = true;
                        if (!isWeb) {
                            isWebOrKeyword = "Keyword".equalsIgnoreCase(appsInfo.getType());
                        }
                        try {
                            final WhiteListFragmentViewModel whiteListFragmentViewModel = getWhiteListFragmentViewModel();
                            // The view model call runs before the local list changes. If the entry
                            // is no longer in the local list, the database removal has still been
                            // requested and only the local update below is skipped by the catch.
                            whiteListFragmentViewModel.removeWhiteList(appsInfo, false);
                            int index = WhiteListFragment.this.list.indexOf(appsInfo);
                            // `indexOf` returns -1 for a missing entry, and `remove(-1)` throws
                            // the IndexOutOfBoundsException caught below, which skips the row
                            // update.
                            WhiteListFragment.this.list.remove(index);
                            String query = WhiteListFragment.this.binding.searchEditText.getText().toString();
                            // A single-row removal is enough only when no search text is active
                            // and the adapter count matches `list`; e.g. 5 entries, one removed, 4
                            // in both, so row `position` is animated out. Otherwise the current
                            // query is applied again so the filtered rows are rebuilt.
                            if (query.isEmpty() && WhiteListFragment.this.whiteListFragmentAdapter.getItemCount() == WhiteListFragment.this.list.size()) {
                                WhiteListFragment.this.whiteListFragmentAdapter.notifyItemRemoved(position);
                            } else {
                                WhiteListFragment.this.filter(query);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        boolean isWeb = "Web".equalsIgnoreCase(appsInfo.getType());
                        // The dialog is told whether the entry is a website; anything that is not
                        // "Web" is passed as false.
                        EditWebsiteOrKeywordDialog editWebsiteOrKeywordDialog = new EditWebsiteOrKeywordDialog(appsInfo, isWeb, false);
                        editWebsiteOrKeywordDialog.setOnItemClickListener(new EditWebsiteOrKeywordDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(boolean dismissType, String updatedValued,
                                                    boolean isWeb, boolean isBlock) {
                                // Only a `dismissType` of true applies the change; other
                                // dismissals leave `list` untouched.
                                if (dismissType) {
                                    try {
                                        int index = WhiteListFragment.this.list.indexOf(appsInfo);
                                        WhiteListFragment.this.list.remove(index);
                                        // The replacement keeps the icon, package, type and id of
                                        // the old entry and takes only the new name, and it goes
                                        // back at the same index so the order is unchanged.
                                        AppsInfo updatedAppsInfo = new AppsInfo(appsInfo.getAppIcon(),
                                                updatedValued, appsInfo.getAppPackageName(),
                                                appsInfo.isApp(), appsInfo.getType(),
                                                appsInfo.getId());
                                        WhiteListFragment.this.list.add(index, updatedAppsInfo);
                                        WhiteListFragment.this.whiteListFragmentAdapter.notifyItemChanged(position);
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // Showing requires the fragment to be attached, and the visibility check
                        // keeps the same dialog from being shown twice.
                        if (WhiteListFragment.this.isAdded() && !editWebsiteOrKeywordDialog.isVisible()) {
                            editWebsiteOrKeywordDialog.show(WhiteListFragment.this.getChildFragmentManager(), "editWebsiteOrKeywordDialog");
                        }
                    }
                } else {
                    // Not cancelable, so the user must use the Connect button to leave it; that
                    // button opens the system Wi-Fi settings.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(WhiteListFragment.this.requireActivity());
                    AlertDialog.Builder cancelable = builder.setCancelable(false);
                    cancelable.setTitle(WhiteListFragment.this.getString(R.string.common_message_no_internet)).setMessage(WhiteListFragment.this.getString(R.string.common_message_Please_connect_to_the_internet)).setPositiveButton(WhiteListFragment.this.getString(R.string.common_message_Connect), (dialog, which) -> {
                        WhiteListFragment.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    });
                    builder.show();
                }
            }
        });
        // The RecyclerView lists the rows vertically.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView.setAdapter(this.whiteListFragmentAdapter);
        // Bound to the view lifecycle, so updates stop when the view is destroyed and the binding
        // is not touched after that.
        getWhiteListFragmentViewModel().getUiState().observe(getViewLifecycleOwner(), (state) -> {
            // The view model publishes its list as a UI state; only a loaded list is shown here.
            if (!(state instanceof WhiteListUiState.Success)) return;
            List<AppsInfo> list = ((WhiteListUiState.Success) state).getList();
            if (list != null) {
                // The header appears only for four or more entries: 3 entries hide it, 4 show it.
                if (list.size() < 4) {
                    this.binding.headerView.setVisibility(View.GONE);
                } else {
                    this.binding.headerView.setVisibility(View.VISIBLE);
                }
            }
            // An empty result shows the empty view but leaves the current contents of `list` in
            // place.
            if (list.isEmpty()) {
                this.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                // `list` is cleared before rebuilding, so each successful load replaces the
                // entries instead of adding duplicates.
                this.list.clear();
                final ArrayList<AppsInfo> arrayList = new ArrayList<>();
                WhiteListFragment whiteListFragment = this;
                for (AppsInfo whiteList : list) {
                    AppsInfo appsInfo;
                    // Each loaded entry is copied with an icon chosen by type: a website drawable
                    // for "Web", a keyword drawable for "Keyword", and for any other type the
                    // installed app's icon and name, found by package name.
                    if ("Web".equalsIgnoreCase(whiteList.getType())) {
                        appsInfo = new AppsInfo(ResourcesCompat.getDrawable(
                                whiteListFragment.getResources(),
                                R.drawable.ic_website_icon, null),
                                whiteList.getAppName(), whiteList.getAppPackageName(),
                                whiteList.isApp(), whiteList.getType(), whiteList.getId());
                    } else if ("Keyword".equalsIgnoreCase(whiteList.getType())) {
                        appsInfo = new AppsInfo(ResourcesCompat.getDrawable(
                                whiteListFragment.getResources(),
                                R.drawable.ic_keyword_icon, null),
                                whiteList.getAppName(), whiteList.getAppPackageName(),
                                whiteList.isApp(), whiteList.getType(), whiteList.getId());
                    } else {
                        AppPackageUtils.Companion companion = AppPackageUtils.Companion;
                        Drawable appIcon = null;
                        try {
                            // The coroutine that fetches the app icon is run to completion on this
                            // thread with runBlocking, so each app entry waits for its icon before
                            // the next one is built.
                            appIcon = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> companion.getAppIconByPackageName(whiteList.getAppPackageName(), continuation));
                        } catch (InterruptedException e) {
                            // If the wait is interrupted, the entry keeps a null icon and is still
                            // added.
                            e.printStackTrace();
                        }
                        appsInfo = new AppsInfo(appIcon, companion.getAppName(whiteList.getAppPackageName()), whiteList.getAppPackageName(), whiteList.isApp(), whiteList.getType(), whiteList.getId());
                    }
                    arrayList.add(appsInfo);
                }
                // One entry is added per loaded item, so for a non-empty load this list is
                // non-empty and the adapter is refreshed as a whole.
                if (!arrayList.isEmpty()) {
                    this.list.addAll(arrayList);
                    this.whiteListFragmentAdapter.notifyDataSetChanged();
                    this.binding.emptyView.setVisibility(View.GONE);
                } else {
                    this.binding.emptyView.setVisibility(View.VISIBLE);
                }
                Log.i("TAG", "onViewCreated: list value: " + this.list.size() + " || " + arrayList.size() + " || " + list.size());
            }
        });
        this.binding.addButton.setOnClickListener(v -> {
            AnalyticsHelper.logEvent("block_list_fragment_add_item_to_block_list_clicked");
            // The saved disable-switch option decides the path: password check first,
            // long-sentence check first, or the add dialog straight away.
            DisableSwitchOption disableSwitchOption = AppPreferenceUseCase.Companion.getDisableSwitchOption();
            if (disableSwitchOption == DisableSwitchOption.PASSWORD_PROTECTION) {
                // Must be set before `getCheckPasswordDialog()` below, because the lazily injected
                // dialog reads `featureName` when it is first resolved.
                WhiteListFragment.this.featureName = WhiteListFragment.this.getString(R.string.adding_items_to_whitelist_text);
                WhiteListFragment.this.getCheckPasswordDialog().show(WhiteListFragment.this.getChildFragmentManager(), "checkPasswordDialog");
                // The listener is attached after `show`, which still works because it is only
                // called when the dialog is dismissed later.
                WhiteListFragment.this.getCheckPasswordDialog().setOnDismissListener(new CheckPasswordDialog.CheckPasswordDialogListener() {
                    @Override
                    public void onDismiss(boolean isComplete, boolean isPasswordSet, boolean isPausePermission) {
                        // The add dialog opens only when the check completed and
                        // `isPausePermission` is false.
                        if (isComplete && !isPausePermission) {
                            AddItemsToCustomListDialog addItemsToCustomListDialog = new AddItemsToCustomListDialog(false);
                            addItemsToCustomListDialog.setOnDismissListener(new AddItemsToCustomListDialog.OnAddItemsToCustomListDialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Clearing `list` and asking the view model to load again
                                    // makes the UI state observer rebuild the rows, now including
                                    // whatever was just added.
                                    WhiteListFragment.this.list.clear();
                                    WhiteListFragment.this.getWhiteListFragmentViewModel().getWhiteList();
                                }
                            });
                            // A FragmentManager transaction after the state has been saved throws,
                            // so the dialog is skipped when the fragment is detached, its state is
                            // saved, or the dialog is already visible.
                            if (!WhiteListFragment.this.isAdded() || WhiteListFragment.this.isStateSaved()
                                    || addItemsToCustomListDialog.isVisible())
                                return;
                            addItemsToCustomListDialog.show(WhiteListFragment.this.getChildFragmentManager(), "addItemsToCustomListDialog");
                        }
                    }
                });
            } else if (disableSwitchOption == DisableSwitchOption.LONG_SENTENCE) {
                WhiteListFragment.this.featureName = WhiteListFragment.this.getString(R.string.adding_items_to_whitelist_text);
                // The long-sentence dialog is shown only while attached and not already visible;
                // its listener is replaced on every click.
                if (WhiteListFragment.this.isAdded() && !WhiteListFragment.this.getLongSentencePasswordProtectionDialog().isVisible()) {
                    WhiteListFragment.this.getLongSentencePasswordProtectionDialog().show(WhiteListFragment.this.getChildFragmentManager(), "LongPasswordProtectionDialog");
                }
                WhiteListFragment.this.getLongSentencePasswordProtectionDialog().setOnDismissListener(new LongPasswordDialogInterface() {
                    @Override
                    public void onDismiss(boolean isComplete, boolean isPasswordSet, boolean isPausePermission) {
                        // In this path the add dialog opens when `isPausePermission` is true,
                        // whatever `isComplete` is.
                        if (isPausePermission) {
                            AddItemsToCustomListDialog addItemsToCustomListDialog = new AddItemsToCustomListDialog(false);
                            addItemsToCustomListDialog.setOnDismissListener(new AddItemsToCustomListDialog.OnAddItemsToCustomListDialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Same reload as the password path: clear the local entries
                                    // and let the observer refill them.
                                    WhiteListFragment.this.list.clear();
                                    WhiteListFragment.this.getWhiteListFragmentViewModel().getWhiteList();
                                }
                            });
                            // Same guard as the password path, so the add dialog is never shown
                            // after state is saved or while it is already visible.
                            if (!WhiteListFragment.this.isAdded() || WhiteListFragment.this.isStateSaved()
                                    || addItemsToCustomListDialog.isVisible())
                                return;
                            addItemsToCustomListDialog.show(WhiteListFragment.this.getChildFragmentManager(), "addItemsToCustomListDialog");
                        }
                    }
                });
            } else {
                // With neither protection option set, the add dialog opens directly with the same
                // reload on dismiss.
                AddItemsToCustomListDialog mAddItemsToCustomListDialog = new AddItemsToCustomListDialog(false);
                mAddItemsToCustomListDialog.setOnDismissListener(new AddItemsToCustomListDialog.OnAddItemsToCustomListDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        WhiteListFragment.this.list.clear();
                        WhiteListFragment.this.getWhiteListFragmentViewModel().getWhiteList();
                    }
                });
                // The same attach, saved-state and visibility checks apply before showing.
                if (!WhiteListFragment.this.isAdded() || WhiteListFragment.this.isStateSaved()
                        || mAddItemsToCustomListDialog.isVisible()) return;
                mAddItemsToCustomListDialog.show(WhiteListFragment.this.getChildFragmentManager(), "addItemsToCustomListDialog");
            }
        });
        // The progress bar follows the view model's flag: shown while true, hidden while false.
        getWhiteListFragmentViewModel().getShowProgress().observe(getViewLifecycleOwner(), showProgress -> {
            if (showProgress.booleanValue()) {
                this.binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                this.binding.progressBar.setVisibility(View.GONE);
            }
        });
        // Starts the first load; the results arrive through the UI state observer registered
        // above.
        if (isAdded() && getActivity() != null) {
            getWhiteListFragmentViewModel().getWhiteList();
        }
        // Each finished edit of the search text runs `filter`, which always starts again from the
        // full `list`.
        this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                WhiteListFragment.this.filter(s.toString());
            }
        });
    }
}
