package com.obmefen.blocker.presenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.blocking.sites.R;
import com.obmefen.blocker.model.SliderItem;
import com.obmefen.blocker.presenter.adapter.SliderAdapterExample;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.g_2;

import gc.b_2;
import gc.f_2;

import java.util.ArrayList;
import java.util.List;

import le.l_2;

import me.m_2;
import me.n_2;

import t3.x0_2;

import yg.a_2;

import zc.e_2;

import zd.t_2;

/**
 * Full-screen dialog that slides images fetched from Firebase Storage and offers two buttons: open
 * the system battery optimization list, or dismiss.
 */
public final class DisableBatteryOptimizationDialog extends o_2 {
    private x0_2 binding;
    SliderAdapterExample adapter;
    /**
     * Appended by the storage callbacks in arrival order and handed whole to the adapter on each
     * renew.
     */
    List<SliderItem> sliderItemList = new ArrayList();

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this must
     * only run from the dialog lifecycle.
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
            // Color int 0 is fully transparent, so the window draws nothing of its own around the
            // inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Make the dialog match the parent's width and height
        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }

        // Set the transparent background again
        window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Return the created dialog
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ensure inflater is not null
        m_2.e(inflater, "inflater");

        // Inflate layout using ViewBinding
        x0_2 inflated = x0_2.c(this.getLayoutInflater());
        m_2.d(inflated, "inflate(...)");
        this.binding = inflated;

        // Return the root view
        if (inflated == null) {
            m_2.s("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        m_2.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Ensure view is not null
        m_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Get the root reference of Firebase Storage
        final g_2 storage = d_2.f().k();
        m_2.d(storage, "getReference(...)");

        // Load first image URL from Firebase Storage
        Task firstImageTask = storage.a("disable_battery_images/disable_battery_image_1.png").h();
        // Images load one after another. The second request starts only after the first URL
        // arrives non-null, so the list order is always first, then second. If the first fetch
        // fails or yields null, the second is never requested and the slider stays empty.
        final class StorageUriCallback extends n_2 implements l_2 {
            final g_2 storageReference;

            @Override
            public Object invoke(Object o) {
                invoke((Uri) o);
                return t_2.a;
            }

            public final void invoke(Uri uri) {
                if (uri != null) {
                    // Create new SliderItem and add to sliderItemList
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setImageUrl(uri.toString());
                    // The adapter is not renewed here; this item shows up only when the second URL
                    // arrives and the full list is renewed.
                    sliderItemList.add(sliderItem);

                    // Load next image URL from Firebase Storage
                    Task secondImageTask = storageReference.a("disable_battery_images/disable_battery_images_2.png").h();
                    l_2 renewListener = new AdapterRenewListener(DisableBatteryOptimizationDialog.this);
                    secondImageTask.addOnSuccessListener(o -> renewListener.invoke(o));
                }
            }

            StorageUriCallback(g_2 storage) {
                super(1);
                this.storageReference = storage;
            }
        }

        l_2 uriListener = new StorageUriCallback(storage);
        firstImageTask.addOnSuccessListener(o -> uriListener.invoke(o));

        // Initialize SliderAdapterExample and add it to SliderView
        this.adapter = new SliderAdapterExample(this.getContext());
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setSliderAdapter(this.adapter);
        // Configure SliderView properties
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setIndicatorAnimation(e_2.WORM); // Set Indicator Animation
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setSliderTransformAnimation(com.smarteist.autoimageslider.b_2.SIMPLETRANSFORMATION); // Set slide transform animation
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setAutoCycleDirection(2);
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        // -16777216 is 0xFF000000, opaque black; -7829368 is 0xFF888888, a mid grey.
        binding.d.setIndicatorSelectedColor(-16777216);
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setIndicatorUnselectedColor(-7829368);
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setScrollTimeInSec(2);
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.setAutoCycle(true);
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.d.i();

        // Set OnClickListener to go_to_settings button
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.c.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The click is logged before the launch, so it is counted even when no settings
                // screen opens.
                f_2.a_2.a(b_2.x, "disable_battery_optimization_dialog_go_to_settings_button_clicked", null, null,
                        null, null, null, 62, null);
                Context appContext = DisableBatteryOptimizationDialog.this.requireContext();
                String appName = appContext.getString(R.string.app_name);
                m_2.d(appName, "getString(...)");
                a_2.e("Battery optimization -> All apps ->" + appName + "-> Don't optimize");
                // This action opens the list of all apps rather than this app's own entry, which
                // is why the string built above spells out the path and the app name.
                Intent tempIntent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");

                // Devices without a handler for this action throw ActivityNotFoundException;
                // catching it keeps the click from crashing and leaves the dialog open.
                try {
                    DisableBatteryOptimizationDialog.this.requireContext().startActivity(tempIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        // Set OnClickListener to cancel_button
        if (this.binding == null) {
            m_2.s("binding");
            binding = null;
        }

        binding.b.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                f_2.a_2.a(b_2.x, "disable_battery_optimization_dialog_cancel_button_clicked", null, null, null,
                        null, null, 62, null);
                DisableBatteryOptimizationDialog.this.dismiss();
            }
        });
    }
}
