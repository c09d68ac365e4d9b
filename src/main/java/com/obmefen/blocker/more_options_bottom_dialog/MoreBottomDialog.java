/*
 * Bottom-sheet menu with seven rows: profile, language, contact, FAQ, share, rate, and sign in or
 * out. onCreateView inflates the layout into binding, and onViewCreated attaches a click handler
 * to each row and sets the row titles. Each handler logs a BlockerAnalytics event before it opens
 * an activity, a child dialog or a share intent. The view model and the rating dialog are injected
 * lazily through Koin. In onResume the sheet observes the view model's sign-in text to retitle the
 * last row, then asks the view model to recheck the sign-in state. Signing out notifies an
 * optional OnSignOutCalled listener.
 */
package com.obmefen.blocker.more_options_bottom_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.blocking.sites.R;
import com.obmefen.blocker.alternate_contact_details_bottom_sheet.AlternateContactDetailsBottomDialog;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.firebase.FirebaseUtils;
import com.obmefen.blocker.info_screen.InfoActivity;
import com.obmefen.blocker.more_options_bottom_dialog.language.ChangeLanguageDialog;
import com.obmefen.blocker.presenter.RatingBottomDialog.RatingBottomDialog;
import com.obmefen.blocker.presenter.activity.ProfileActivity;
import com.obmefen.blocker.sign_in.SignInActivity;
import com.obmefen.blocker.utils.AppPackageUtils;
import com.obmefen.blocker.utils.Helper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;

import com.blocking.sites.databinding.MoreBottomDialogBinding;
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

public final class MoreBottomDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView. Reading it through getBinding before then throws
     * UninitializedPropertyAccessException.
     */
    public MoreBottomDialogBinding binding;
    /**
     * Koin lazy injection: the view model is resolved on the first getValue call, and the same
     * object is returned after that.
     */
    private final Lazy moreBottomDialogViewModelDelegate = KoinJavaComponent.inject(MoreBottomDialogViewModel.class);
    /**
     * Optional sign-out callback. It is null unless setOnSignOutCalledListener was called, so
     * every use is guarded by a null check.
     */
    private OnSignOutCalled onSignOutCalled;
    /**
     * Resolved once, on first use, so every rating tap shows the object the Lazy returned first.
     */
    private final Lazy ratingBottomDialogDelegate = KoinJavaComponent.inject(RatingBottomDialog.class);

    private final MoreBottomDialogViewModel getMoreBottomDialogViewModel() {
        return (MoreBottomDialogViewModel) this.moreBottomDialogViewModelDelegate.getValue();
    }

    private final RatingBottomDialog getRatingBottomDialog() {
        return (RatingBottomDialog) this.ratingBottomDialogDelegate.getValue();
    }

    /**
     * Each row handler follows this shape: it logs the row's event with a lambda that leaves its
     * argument untouched, then acts.
     */
    private static final void onProfileItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_profile_item_clicked", json -> Unit.INSTANCE);
        Log.i("ContentValues", "onOptionsItemSelected: profile");
        this$0.startActivity(new Intent(this$0.requireContext(), ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The dialog is shown on the child fragment manager, so it is nested under this sheet rather
     * than under the host activity.
     */
    private static final void onLanguageItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_language_item_clicked", json -> Unit.INSTANCE);
        new ChangeLanguageDialog().show(this$0.getChildFragmentManager(), "languageDialog");
    }

    private static final void onContactItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_contact_us_item_clicked", json -> Unit.INSTANCE);
        this$0.showAlternativeContactBottomDialog();
    }

    private static final void onFaqItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_faq_item_clicked", json -> Unit.INSTANCE);
        this$0.startActivity(new Intent(this$0.requireContext(), InfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static final void onShareItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_share_item_clicked", json -> Unit.INSTANCE);
        this$0.shareApps();
    }

    private static final void onRateItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_rate_it_item_clicked", json -> Unit.INSTANCE);
        this$0.showRating();
    }

    /**
     * The sign_out event is logged on every tap, whichever branch runs. If a user uid exists and
     * password protection is off, the handler runs the analytics logout, the Firebase sign-out and
     * then the optional listener. If a uid exists and password protection is on, Helper shows a
     * password dialog instead. If there is no uid, SignInActivity opens.
     */
    private static final void onSignInItemClicked(MoreBottomDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BlockerAnalytics.INSTANCE.track("more_bottom_sheet_sign_out_item_clicked", json -> Unit.INSTANCE);
        if (FirebaseUtils.Companion.getUserUid() != null) {
            if (!AppPreferenceUseCase.Companion.getPasswordProtection()) {
                // BlockerAnalytics is told of the logout before the Firebase session ends.
                BlockerAnalytics.INSTANCE.onLogout();
                FirebaseAuth.getInstance().signOut();
                if (this$0.onSignOutCalled != null) {
                    this$0.onSignOutCalled.onSignOutCalled();
                }
            } else {
                Helper.triggerPassDialogForLoggingOut(this$0.requireActivity());
            }
        } else {
            this$0.startActivity(new Intent(this$0.requireContext(), SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Sets static titles, including sign_in_text for the last row. onResume runs later, and its
     * observer can replace that label with the view model's text.
     */
    private final void setItemTitles() {
        getBinding().profileItem.title.setText(getString(R.string.profile_text_without_special_char));
        getBinding().languageItem.title.setText(getString(R.string.language_text));
        getBinding().contactItem.title.setText(getString(R.string.contact_support_text));
        getBinding().faqItem.title.setText(getString(R.string.faq_text));
        getBinding().shareItem.title.setText(getString(R.string.share_text));
        getBinding().rateItem.title.setText(getString(R.string.rate_it_text));
        getBinding().signInItem.title.setText(getString(R.string.sign_in_text));
    }

    private final void showAlternativeContactBottomDialog() {
        new AlternateContactDetailsBottomDialog().show(getChildFragmentManager(), "AlternateContactDetailsBottomDialog");
    }

    /**
     * No rating dialog is shown once the host activity is finishing.
     */
    private final void showRating() {
        if (!requireActivity().isFinishing()) {
            getRatingBottomDialog().show(getChildFragmentManager(), "RatingBottomDialog");
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if onCreateView has not yet set the binding. The
     * trailing return is never reached.
     */
    public final MoreBottomDialogBinding getBinding() {
        MoreBottomDialogBinding moreBottomDialogBinding = this.binding;
        if (moreBottomDialogBinding != null) {
            return moreBottomDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Returns false when the fragment has no dialog yet, as before onCreateDialog; otherwise it
     * mirrors the dialog's own state.
     */
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        Window window = onCreateDialog.getWindow();
        // getWindow can return null, and in that case the default background is kept.
        if (window != null) {
            // A transparent ColorDrawable lets only the sheet's own layout draw a background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        MoreBottomDialogBinding inflate = MoreBottomDialogBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveData signInOrOutText = getMoreBottomDialogViewModel().getSignInOrOutText();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Receives each label the LiveData emits and writes it to the sign-in row's title.
        Function1<String, Unit> function1 = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String signInOrOutLabel) {
                getBinding().signInItem.title.setText(signInOrOutLabel);
                return Unit.INSTANCE;
            }
        };
        // Observers on this view owner are removed first, so repeated resumes do not stack a new
        // observer on each visit. Observing with the view lifecycle owner also stops delivery once
        // the view is destroyed.
        signInOrOutText.removeObservers(viewLifecycleOwner);
        signInOrOutText.observe(viewLifecycleOwner, new FunctionObserver(function1));
        // Called after the observer is attached, so any value the view model publishes while
        // checking reaches the row.
        getMoreBottomDialogViewModel().checkUserSignInStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().profileItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onProfileItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().languageItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onLanguageItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().contactItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onContactItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().faqItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onFaqItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().shareItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onShareItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().rateItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onRateItemClicked(MoreBottomDialog.this, view);
            }
        });
        getBinding().signInItem.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreBottomDialog.onSignInItemClicked(MoreBottomDialog.this, view);
            }
        });
        setItemTitles();
    }

    public final void setBinding(MoreBottomDialogBinding moreBottomDialogBinding) {
        Intrinsics.checkNotNullParameter(moreBottomDialogBinding, "<set-?>");
        this.binding = moreBottomDialogBinding;
    }

    /**
     * Replaces any earlier listener. checkNotNullParameter rejects null.
     */
    public final void setOnSignOutCalledListener(OnSignOutCalled onSignOutCalled1) {
        Intrinsics.checkNotNullParameter(onSignOutCalled1, "onSignOutCalled1");
        onSignOutCalled = onSignOutCalled1;
    }

    /**
     * Sends the share text plus the store link as a plain-text ACTION_SEND. It starts from the
     * application context rather than from an activity, which is why FLAG_ACTIVITY_NEW_TASK is
     * set: Android requires that flag when an activity is started from a non-activity context.
     */
    public final void shareApps() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_blockp_app_text) + " : https://play.google.com/store/apps/details?id=com.blocking.sites");
        intent.setType("text/plain");
        AppPackageUtils.Companion.getAppContext().startActivity(intent);
    }
}
