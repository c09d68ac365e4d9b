/*
 * Shows a full-screen, untitled dialog that leads the user to the system battery optimization
 * settings, with an auto-cycling image slider above two buttons. onCreateDialog styles the window,
 * onCreateView inflates the binding, and onViewCreated uses that binding to wire up every view.
 * Slider images are fetched from Firebase Storage one after the other: the first download URL's
 * callback adds one SliderItem and then requests the second URL. The second URL's callback,
 * AdapterRenewListener, adds another item and pushes the shared sliderItemList into the adapter.
 * The settings button logs an event, shows a toast with the steps and opens the settings screen,
 * while cancel logs an event and dismisses.
 */
package com.obmefen.blocker.presenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;
import com.obmefen.blocker.model.SliderItem;
import com.obmefen.blocker.presenter.adapter.SliderAdapterExample;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.obmefen.blocker.analytics.AnalyticsHelper;
import com.obmefen.blocker.utils.ToastUtils;
import com.blocking.sites.databinding.DisableBatteryOptimizationDialogBinding;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;





public final class DisableBatteryOptimizationDialog extends DialogFragment {
    private DisableBatteryOptimizationDialogBinding binding;
    /**
     * Package-private so AdapterRenewListener can call renewItems on it; it is assigned in
     * onViewCreated and unset before that.
     */
    SliderAdapterExample adapter;
    /**
     * Shared list of slides that only grows: the first callback appends the first image and
     * AdapterRenewListener the second, so items stay in download order. It is never cleared here,
     * so running onViewCreated again on the same instance appends further items.
     */
    List<SliderItem> sliderItemList = new ArrayList();

    /**
     * Builds a bare Dialog on the host activity. requestWindowFeature comes first because Android
     * only accepts window features before content is set. Each window step fetches getWindow again
     * and skips its styling when that returns null.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a new dialog instance
        Dialog dialog = new Dialog(this.requireActivity());

        // Request no title feature
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set a transparent background for the dialog
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window draws nothing of its own around the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Make the dialog match the parent's width and height
        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Set the transparent background again
        window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Return the created dialog
        return dialog;
    }

    /**
     * Inflates through the fragment's own getLayoutInflater with no parent, so the inflater and
     * container passed in are not used. The binding is stored in the field that onViewCreated
     * reads, which the fragment lifecycle runs after this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ensure inflater is not null
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflate layout using ViewBinding
        DisableBatteryOptimizationDialogBinding inflated = DisableBatteryOptimizationDialogBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;

        // Return the root view
        if (inflated == null) {
            // The checkNotNullExpressionValue call above already rejects null, so this throwing
            // branch is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Needs the binding from onCreateView; every block below reloads the field and throws
     * UninitializedPropertyAccessException naming binding if it is unset.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Ensure view is not null
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Get the root reference of Firebase Storage
        final StorageReference storage = FirebaseStorage.getInstance().getReference();
        Intrinsics.checkNotNullExpressionValue(storage, "getReference(...)");

        // Load first image URL from Firebase Storage
        Task firstImageTask = storage.child("disable_battery_images/disable_battery_image_1.png").getDownloadUrl();
        // Success callback for the first image. It keeps the storage root so it can request the
        // second URL only after the first has arrived, which keeps the two slides in order.
        final class StorageUriCallback extends Lambda implements Function1 {
            final StorageReference storageReference;

            @Override
            public Object invoke(Object o) {
                invoke((Uri) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Uri uri) {
                // A null Uri adds nothing and never requests the second image.
                if (uri != null) {
                    // Create new SliderItem and add to sliderItemList
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setImageUrl(uri.toString());
                    // The adapter is not told about this item, so it does not reach the slider
                    // until AdapterRenewListener calls renewItems.
                    sliderItemList.add(sliderItem);

                    // Load next image URL from Firebase Storage
                    Task secondImageTask = storageReference.child("disable_battery_images/disable_battery_images_2.png").getDownloadUrl();
                    Function1 renewListener = new AdapterRenewListener(DisableBatteryOptimizationDialog.this);
                    // Only a success listener is attached, so renewItems runs only when both
                    // lookups succeed. In that case the adapter receives a list of two items.
                    secondImageTask.addOnSuccessListener(o -> renewListener.invoke(o));
                }
            }

            StorageUriCallback(StorageReference storage) {
                super(1);
                this.storageReference = storage;
            }
        }

        Function1 uriListener = new StorageUriCallback(storage);
        // Listeners added without an executor are posted to the main thread, so they run after
        // this method returns, when adapter has already been assigned.
        firstImageTask.addOnSuccessListener(o -> uriListener.invoke(o));

        // Initialize SliderAdapterExample and add it to SliderView
        this.adapter = new SliderAdapterExample(this.getContext());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The adapter is attached before auto-cycle is configured and started, so the slider
        // cycles through whatever items renewItems supplies later.
        binding.sliderView.setSliderAdapter(this.adapter);
        // Configure SliderView properties
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); // Set Indicator Animation
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION); // Set slide transform animation
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setAutoCycleDirection(2);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setIndicatorSelectedColor(Color.BLACK);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setIndicatorUnselectedColor(Color.GRAY);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setScrollTimeInSec(2);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sliderView.setAutoCycle(true);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Cycling starts right away, even while the adapter may still have no items.
        binding.sliderView.startAutoCycle();

        // Set OnClickListener to go_to_settings button
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.goToSettingsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Logs the click, shows a toast that spells out the settings path using the app's
                // display name, then opens the battery optimization settings list.
                AnalyticsHelper.logEvent("disable_battery_optimization_dialog_go_to_settings_button_clicked");
                Context appContext = DisableBatteryOptimizationDialog.this.requireContext();
                String appName = appContext.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                ToastUtils.showToast("Battery optimization -> All apps ->" + appName + "-> Don't optimize");
                Intent settingsIntent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

                // startActivity throws ActivityNotFoundException when no activity resolves the
                // intent. The exception is only printed, the toast has already been shown, and the
                // dialog stays open.
                try {
                    DisableBatteryOptimizationDialog.this.requireContext().startActivity(settingsIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // Set OnClickListener to cancel_button
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Cancel is the only path here that dismisses the dialog; the settings button
                // leaves it open.
                AnalyticsHelper.logEvent("disable_battery_optimization_dialog_cancel_button_clicked");
                DisableBatteryOptimizationDialog.this.dismiss();
            }
        });
    }
}
