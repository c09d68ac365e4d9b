/*
 * Shows the reduce-urge screen: a heading and three cards, each with an image, title and
 * description, and each opening a different screen when tapped. onCreateView inflates the binding
 * that onViewCreated reads for every view, and onResume logs a page view on each resume. The
 * meditation card opens MediationActivity. The focus card opens FocusActivity, unless
 * FocusModeService is already running, in which case it shows an alert instead. The schedule card
 * asks a lazily resolved UsageStatPermissionViewModel whether all permissions are granted, then
 * opens FocusProfileActivity or UsageStatPermissionActivity accordingly. Every tap logs an
 * analytics event first.
 */
package com.obmefen.blocker.reduce_urge_screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.blocking.sites.R;
import com.blocking.sites.databinding.ReduceUrgeFragmentBinding;
import com.obmefen.blocker.analytics.AnalyticsLogger;
import com.obmefen.blocker.focus_mode.ui.activity.FocusActivity;
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService;
import com.obmefen.blocker.focus_profile.ui.activity.FocusProfileActivity;
import com.obmefen.blocker.meditation_set_screen.MediationActivity;
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.utils.ServiceUtils;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReduceUrgeFragment extends Fragment {
    /**
     * Set in onCreateView; onViewCreated reloads it from the field before each view access.
     */
    private ReduceUrgeFragmentBinding binding;
    /**
     * Resolves the UsageStatPermissionViewModel on the first getValue call, then returns that same
     * instance on later calls.
     */
    private final Lazy usageStatPermissionViewModelDelegate;

    /**
     * Only prepares the lazy delegate and resolves nothing yet. First use must come after the
     * fragment is attached, because getViewModelStore fails on a detached fragment.
     */
    public ReduceUrgeFragment() {
        // Delegate for usage stat permission view model
        Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return ReduceUrgeFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE skips locking, so first access must happen on one thread. Here
        // that access only happens in a click handler on the main thread.
        this.usageStatPermissionViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<UsageStatPermissionViewModel>() {
            @Override
            public final UsageStatPermissionViewModel invoke() {
                Qualifier qualifier = null;
                Function0<CreationExtras> extrasProducer = null;
                Function0<ParametersHolder> parameters = null;
                ViewModelStore viewModelStore = ownerProducer.invoke().getViewModelStore();
                CreationExtras extras;
                // extrasProducer is always null here, so the fragment's default creation extras
                // are always used.
                if (extrasProducer == null || (extras = extrasProducer.invoke()) == null) {
                    extras = ReduceUrgeFragment.this.getDefaultViewModelCreationExtras();
                }

                // Koin finds or creates the ViewModel in the fragment's store, using the
                // fragment's Koin scope with no qualifier, key or parameters.
                return (UsageStatPermissionViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(UsageStatPermissionViewModel.class), viewModelStore, null, extras, qualifier, AndroidKoinScopeExtKt.getKoinScope(ReduceUrgeFragment.this), parameters);
            }
        });
    }

    /**
     * Forces the lazy delegate; the first call performs the Koin lookup.
     */
    private UsageStatPermissionViewModel getUsageStatPermissionViewModel() {
        return (UsageStatPermissionViewModel)this.usageStatPermissionViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates against container without attaching to it, because the fragment manager
        // attaches the returned root itself.
        ReduceUrgeFragmentBinding inflated = ReduceUrgeFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // The checkNotNullExpressionValue call above already rejects null, so this branch is not
        // reached.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        return inflated.getRoot();
    }

    /**
     * Runs on every resume, including each return from an activity opened by a card, so each
     * return counts as a page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Log analytics event
        AnalyticsLogger.Companion.getInstance().logEvent("ReduceUrgeFragment_page_view");
    }

    /**
     * Needs the binding from onCreateView; each block reloads the field and throws
     * UninitializedPropertyAccessException naming binding if it is unset.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize views and set OnClickListeners
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ReduceUrgeFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Set the icon and text for the meditation card
        binding.meditationCard.cardImage.setImageResource(R.drawable.meditation_image);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.meditationCard.cardTitle.setText(this.getString(R.string.meditate_text));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.meditationCard.cardDesc.setText(this.getString(R.string.meditate_desc));

        // Set the icon and text for the focus mode card
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.focusCard.cardImage.setImageResource(R.drawable.focus_image);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.focusCard.cardTitle.setText(this.getString(R.string.focus_mode_text));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.focusCard.cardDesc.setText(this.getString(R.string.focus_card_desc));

        // Set the icon and text for the schedule focus mode card
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.scheduleCard.cardImage.setImageResource(R.drawable.schedule_image);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.scheduleCard.cardTitle.setText(this.getString(R.string.schedule_focus_mode_text));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.scheduleCard.cardDesc.setText(this.getString(R.string.schedule_focus_mode_card_desc));

        // Set the reduce urge text
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.reduceUrgeHeading.headingText.setText(this.getString(R.string.reduce_urge_text));

        // Set OnClickListener for the meditation card
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The listeners use this alias to start activities and read strings. Their requireContext
        // calls throw if a tap arrives while the fragment is detached.
        ReduceUrgeFragment fragment = this;

        // Has no precondition: the tap logs an event and opens MediationActivity.
        binding.meditationCard.root.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Log analytics event
                AnalyticsLogger.Companion.getInstance().logEvent("reduce_urge_fragment_meditation_card_clicked");
                // Start MediationActivity
                fragment.startActivity(new Intent(fragment.requireContext(), MediationActivity.class));
            }
        });

        // Set OnClickListener for the focus mode card
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.focusCard.root.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Log analytics event
                AnalyticsLogger.Companion.getInstance().logEvent("reduce_urge_fragment_focus_card_clicked");
                // The running check is keyed on the service's simple class name string, not on the
                // Class object.
                String simpleName = FocusModeService.class.getSimpleName();
                // Check if FocusModeService is running
                Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                // While the service is running, only an alert is shown and FocusActivity is not
                // started.
                if (ServiceUtils.Companion.isServiceRunning(simpleName)) {
                    // Show dialog that focus mode is already running
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(fragment.getString(R.string.focus_mode_already_running_title));
                    builder.setMessage(fragment.getString(R.string.focus_mode_already_running_desc));
                    // OK only dismisses the alert, so the user stays on this screen.
                    builder.setPositiveButton(fragment.getString(R.string.keywords_dialog_ok), new DialogInterface.OnClickListener() {
                       public final void onClick(DialogInterface dialog, int which) {
                           Intrinsics.checkNotNullParameter(dialog, "dialog");
                           dialog.dismiss();
                       }
                    });
                    builder.show();
                } else {
                    // Start FocusActivity
                    fragment.startActivity(new Intent(fragment.requireContext(), FocusActivity.class));
                }
            }
        });

        // Set OnClickListener for the schedule focus mode card
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.scheduleCard.root.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AnalyticsLogger.Companion.getInstance().logEvent("reduce_urge_fragment_schedule_mode_card_clicked");
                // Asked again on each tap; the first tap also resolves the ViewModel through the
                // lazy delegate.
                if (fragment.getUsageStatPermissionViewModel().hasAllPermission()) {
                    // Start FocusProfileActivity when all permissions are granted
                    fragment.startActivity(new Intent(fragment.requireContext(), FocusProfileActivity.class));
                } else {
                    // Prompt user for all permissions
                    fragment.startActivity(new Intent(fragment.requireContext(), UsageStatPermissionActivity.class));
                }
            }
        });
    }
}
