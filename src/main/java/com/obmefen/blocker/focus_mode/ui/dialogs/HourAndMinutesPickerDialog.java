/*
 * Lets the user pick an hour and a minute on two vertically snapping lists and passes the pair to
 * onTimeSelected. Each list is a RecyclerView with a MinuteAdapter over 0–23 or 0–59. Padding lets
 * a row sit in the middle, and a LinearSnapHelper settles on one row. Once scrolling stops, the
 * centered row's position becomes the adapter's selected index. The Set button maps both selected
 * indexes back through the lists, calls the callback, then dismisses. A copy restored from saved
 * state closes itself in onCreate.
 */
package com.obmefen.blocker.focus_mode.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;
import com.obmefen.blocker.focus_mode.utils.MinuteAdapter;
import com.obmefen.blocker.focus_mode.utils.DpToPxKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

public final class HourAndMinutesPickerDialog extends DialogFragment {
    public static final int $stable = 8;
    private final int initialHour;
    private final int initialMinute;
    /**
     * Both lists start at 0 and step by 1, so an index equals its value. That lets the initial
     * hour and minute be used directly as scroll positions.
     */
    private final List<Integer> hours;
    private final List<Integer> minutes;

    private final Function2<Integer, Integer, Unit> onTimeSelected;

    // Falls back to 22:20 for the arguments flagged in mask
    public HourAndMinutesPickerDialog(int initialHour, int initialMinute, Function2<Integer, Integer, Unit> onTimeSelected, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 replaces the hour and bit 2 the minute. For example, mask 2 with hour 7 and minute
        // 45 gives 7:20, and mask 3 gives 22:20.
        this((mask & 1) != 0 ? 22 : initialHour, (mask & 2) != 0 ? 20 : initialMinute, onTimeSelected);
    }

    public HourAndMinutesPickerDialog(int initialHour, int initialMinute, Function2<Integer, Integer, Unit> onTimeSelected) {
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.onTimeSelected = onTimeSelected;
        // IntRange is inclusive, so hours holds 24 values and minutes 60.
        hours = CollectionsKt.toList(new IntRange(0, 23));
        minutes = CollectionsKt.toList(new IntRange(0, 59));
    }

    // The system recreates a shown picker with this constructor after a rotation or process
    // restore; the callback is not kept, so onCreate closes that copy.
    public HourAndMinutesPickerDialog() {
        this(22, 20, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment was recreated, not newly shown.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.dialog_hour_and_minute_picker, null);
        RecyclerView hoursRecyclerView = view.findViewById(R.id.recyclerViewHours);
        MinuteAdapter hoursAdapter = new MinuteAdapter(hours, requireContext().getColor(R.color.blocker_text_desc_color), requireContext().getColor(R.color.blocker_title_text_color));
        // Passes initialHour as a position, which works because hours[i] == i.
        setupRecyclerView(hoursRecyclerView, hoursAdapter, initialHour);
        RecyclerView minutesRecyclerView = view.findViewById(R.id.recyclerViewMinutes);
        MinuteAdapter minutesAdapter = new MinuteAdapter(minutes, requireContext().getColor(R.color.blocker_text_desc_color), requireContext().getColor(R.color.blocker_title_text_color));
        setupRecyclerView(minutesRecyclerView, minutesAdapter, initialMinute);

        TextView setButton = view.findViewById(R.id.time_picker_set_button);
        setButton.setOnClickListener(v -> {
            // getSelectedIndex reflects the last idle scroll or the posted initial selection. With
            // hours[i] == i, the value read back equals that index.
            int selectedHour = hours.get(hoursAdapter.getSelectedIndex());
            int selectedMinute = minutes.get(minutesAdapter.getSelectedIndex());
            onTimeSelected.invoke(selectedHour, selectedMinute);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        // The window is 90% of the screen width, truncated to int; a 1080-pixel-wide display gives
        // 972.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if(dialog.getWindow() != null){
            dialog.getWindow().setWindowAnimations(R.style.FadeDialogAnimation);
        }


        return dialog;
    }

    private void setupRecyclerView(RecyclerView recyclerView, final MinuteAdapter adapter, int initialIndex) {
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        int itemHeight = DpToPxKt.dpToPx(80, requireContext());
        int recyclerViewHeight = DpToPxKt.dpToPx(180, requireContext());
        // The padding is half the height left over around one row: (180dp − 80dp) / 2, worked out
        // in pixels, or 50dp each side. That lets the first and last rows reach the middle.
        int padding = ((recyclerViewHeight - itemHeight) / 2);
        recyclerView.setPadding(0, padding, 0, padding);
        // Rows are drawn inside the padding, so the neighbours of the centered row stay visible
        // above and below it.
        recyclerView.setClipToPadding(false);
        // scrollToPosition lays the row out at the start, just after the top padding. In a
        // 180dp-tall view that start is the middle slot.
        recyclerView.scrollToPosition(initialIndex);
        // Posting runs the selection after the current work on the main thread, when the initial
        // scroll has been handed to the RecyclerView.
        recyclerView.post(() -> selectAdapterIndex(adapter, initialIndex));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The selection is read only when scrolling is idle, which happens after the snap
                // helper finishes settling, so the snap view is the row that stays centered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(layoutManager);
                    if (centerView != null) {
                        int position = layoutManager.getPosition(centerView);
                        adapter.setSelectedIndex(position);
                    }
                }
            }
        });
    }

    private static void selectAdapterIndex(MinuteAdapter adapter, int position) {
        adapter.setSelectedIndex(position);
    }




}
