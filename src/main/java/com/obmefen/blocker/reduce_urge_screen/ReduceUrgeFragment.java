package com.obmefen.blocker.reduce_urge_screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;

import com.blocking.sites.R;
import com.obmefen.blocker.focus_mode.ui.activity.FocusActivity;
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService;
import com.obmefen.blocker.focus_profile.ui.activity.FocusProfileActivity;
import com.obmefen.blocker.meditation_set_screen.MediationActivity;
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity;
import com.obmefen.blocker.permission_screen.ui.viewmodel.UsageStatPermissionViewModel;
import com.obmefen.blocker.utils.ServiceUtils;

import gc.b_2;

import le.a_2;

import me.f0_2;

import t3.v_2;

import zd.f_2;
import zd.g_2;
import zd.j_2;

/**
 * Hub with three cards: meditation, focus mode and scheduled focus mode. Each click is logged
 * first, then routes to an activity or a dialog.
 */
public final class ReduceUrgeFragment extends Fragment {
    private v_2 binding;
    private final f_2 usageStatPermissionViewModelDelegate;

    public ReduceUrgeFragment() {
        // Delegate for usage stat permission view model
        a_2 ownerProducer = new a_2() {
            @Override
            public final Fragment invoke() {
                return ReduceUrgeFragment.this;
            }
        };
        // The factory reads the store from ownerProducer, which returns this fragment, so the view
        // model lives in this fragment's store and not the activity's.
        this.usageStatPermissionViewModelDelegate = g_2.b(j_2.NONE, new a_2() {
            @Override
            public final UsageStatPermissionViewModel invoke() {
                mg.a_2 qualifier = null;
                a_2 extrasProducer = null;
                a_2 parameters = null;
                v0_2 viewModelStore = ((w0_2)ownerProducer.invoke()).getViewModelStore();
                k1.a_2 extras;
                // extrasProducer is always null here, so the fragment's default creation extras
                // are always used.
                if (extrasProducer == null || (extras = (k1.a_2)extrasProducer.invoke()) == null) {
                    extras = ReduceUrgeFragment.this.getDefaultViewModelCreationExtras();
                    me.m_2.d(extras, "<get-defaultViewModelCreationExtras>(...)");
                }

                return (UsageStatPermissionViewModel)ag.a_2.c(f0_2.b(UsageStatPermissionViewModel.class), viewModelStore, (String)null, extras, qualifier, xf.a_2.a(ReduceUrgeFragment.this), parameters, 4, (Object)null);
            }
        });
    }

    private UsageStatPermissionViewModel getUsageStatPermissionViewModel() {
        return (UsageStatPermissionViewModel)this.usageStatPermissionViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        me.m_2.e(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; attaching here too would give the view a parent twice.
        v_2 inflated = v_2.c(inflater, container, false);
        me.m_2.d(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            me.m_2.s("binding");
            inflated = null;
        }

        return inflated.getRoot();
    }

    @Override
    public void onResume() {
        // Logged on every resume, so returning from any launched activity counts as a new page
        // view.
        super.onResume();
        // Log analytics event
        gc.f_2.a_2.a(b_2.x, "ReduceUrgeFragment_page_view", null, null, null, null, null, 62, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize views and set OnClickListeners
        me.m_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This local copy is reread from the field before each use. Each card binds an image, a
        // title and a description.
        v_2 binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        // Set the icon and text for the meditation card
        binding.e.d.setImageResource(R.drawable.meditation_image);
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.e.f.setText(this.getString(R.string.meditate_text));
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.e.e.setText(this.getString(R.string.meditate_desc));

        // Set the icon and text for the focus mode card
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.c.d.setImageResource(R.drawable.focus_image);
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.c.f.setText(this.getString(R.string.focus_mode_text));
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.c.e.setText(this.getString(R.string.focus_card_desc));

        // Set the icon and text for the schedule focus mode card
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.f.d.setImageResource(R.drawable.schedule_image);
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.f.f.setText(this.getString(R.string.schedule_focus_mode_text));
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.f.e.setText(this.getString(R.string.schedule_focus_mode_card_desc));

        // Set the reduce urge text
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.b.d.setText(this.getString(R.string.reduce_urge_text));

        // Set OnClickListener for the meditation card
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        // Captured by the click listeners below so they can start activities and reach the view
        // model.
        ReduceUrgeFragment fragment = this;

        binding.e.c.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Log analytics event
                gc.f_2.a_2.a(b_2.x, "reduce_urge_fragment_meditation_card_clicked", null, null, null, null, null, 62, null);
                // Start MediationActivity
                fragment.startActivity(new Intent(fragment.requireContext(), MediationActivity.class));
            }
        });

        // Set OnClickListener for the focus mode card
        binding = this.binding;
        if (binding == null) {
            me.m_2.s("binding");
            binding = null;
        }

        binding.c.c.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Log analytics event
                gc.f_2.a_2.a(b_2.x, "reduce_urge_fragment_focus_card_clicked", null, null, null, null, null, 62, null);
                ServiceUtils.Companion companion = ServiceUtils.Companion;
                String simpleName = FocusModeService.class.getSimpleName();
                // Check if FocusModeService is running
                me.m_2.d(simpleName, "getSimpleName(...)");
                // The service is detected by its simple class name. While it runs, a dialog is
                // shown instead of launching FocusActivity, so a second focus session is never
                // started from this card.
                if (companion.isServiceRunning(simpleName)) {
                    // Show dialog that focus mode is already running
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(fragment.getString(R.string.focus_mode_already_running_title));
                    builder.setMessage(fragment.getString(R.string.focus_mode_already_running_desc));
                    // The OK button only dismisses; it launches nothing.
                    builder.setPositiveButton(fragment.getString(R.string.keywords_dialog_ok), new DialogInterface.OnClickListener() {
                       public final void onClick(DialogInterface dialog, int which) {
                           me.m_2.e(dialog, "dialog");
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
            me.m_2.s("binding");
            binding = null;
        }

        binding.f.c.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                gc.f_2.a_2.a(b_2.x, "reduce_urge_fragment_schedule_mode_card_clicked", null, null, null, null, null, 62, null);
                // Checked on every tap and not cached here. Without all permissions the user is
                // sent to UsageStatPermissionActivity instead of FocusProfileActivity.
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
