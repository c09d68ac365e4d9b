/*
 * Inflates the streak screen, keeps its progress bars, buttons, counters, timer and wallpaper
 * list, and mirrors two Boolean variables onto button visibility. Each setter stores its value and
 * calls invalidateAll, which recomputes all four visibilities from both variables. The constructor
 * runs it once so the views start in a known state. unbind clears the variables without touching
 * the views.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blocking.sites.R;

/**
 * Data binding for layout fragment_streak, written by hand (no binding generator runs here). The
 * layout's two variables drive the buttons: the start button shows until the journey is started,
 * streak-up and relapse after; the exact-alarm button shows until the flag says it is settled.
 */
public final class FragmentStreakBinding {
    private final View rootView;
    public final ProgressBar progress;
    public final ProgressBar progressBar;
    public final Button relapsedButton;
    public final Button startJourneyButton;
    public final Button streakUpButton;
    public final Button requestBtnExactAlarmPermissionBtn;
    public final TextView completedDaysTextView;
    public final TextView currentStreakTextView;
    public final TextView longestStreakTextView;
    public final TextView timerTextView;
    public final RecyclerView streakWallPaperRecyclerview;
    /**
     * Kept as Boolean so null is possible, and invalidateAll treats null the same as false.
     */
    private Boolean isJourneyStarted;
    private Boolean isExactAlarmPermissionRequired;

    private FragmentStreakBinding(View rootView) {
        this.rootView = rootView;
        progress = rootView.findViewById(R.id.progress);
        progressBar = rootView.findViewById(R.id.progressBar);
        relapsedButton = rootView.findViewById(R.id.relapsedButton);
        startJourneyButton = rootView.findViewById(R.id.startJourneyButton);
        streakUpButton = rootView.findViewById(R.id.streakUpButton);
        requestBtnExactAlarmPermissionBtn = rootView.findViewById(R.id.requestBtnExactAlarmPermissionBtn);
        completedDaysTextView = rootView.findViewById(R.id.completedDaysTextView);
        currentStreakTextView = rootView.findViewById(R.id.currentStreakTextView);
        longestStreakTextView = rootView.findViewById(R.id.longestStreakTextView);
        timerTextView = rootView.findViewById(R.id.timerTextView);
        streakWallPaperRecyclerview = rootView.findViewById(R.id.streakWallPaperRecyclerview);
        // Both variables are still null here, so the first pass shows the start and exact-alarm
        // buttons and hides streak-up and relapse.
        invalidateAll();
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentStreakBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_streak, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentStreakBinding(root);
    }

    /**
     * Returns null before the first set and after unbind.
     */
    public Boolean getIsJourneyStarted() {
        return isJourneyStarted;
    }

    /**
     * Setting either variable reapplies both, so the order in which the two setters are called
     * doesn't change the final visibilities.
     */
    public void setIsJourneyStarted(Boolean isJourneyStarted) {
        this.isJourneyStarted = isJourneyStarted;
        invalidateAll();
    }

    public Boolean getIsExactAlarmPermissionRequired() {
        return isExactAlarmPermissionRequired;
    }

    public void setIsExactAlarmPermissionRequired(Boolean isExactAlarmPermissionRequired) {
        this.isExactAlarmPermissionRequired = isExactAlarmPermissionRequired;
        invalidateAll();
    }

    /** Applies the variables to the views again. */
    public void invalidateAll() {
        // For example, null or FALSE gives started false, which shows only startJourneyButton of
        // the three; TRUE hides it and shows streakUp and relapsed. The four buttons must exist in
        // the layout, or setVisibility is called on null.
        boolean started = Boolean.TRUE.equals(isJourneyStarted);
        startJourneyButton.setVisibility(started ? View.GONE : View.VISIBLE);
        streakUpButton.setVisibility(started ? View.VISIBLE : View.GONE);
        relapsedButton.setVisibility(started ? View.VISIBLE : View.GONE);
        // The request button is hidden only when the flag is TRUE; FALSE or null leaves it
        // visible.
        requestBtnExactAlarmPermissionBtn.setVisibility(
                Boolean.TRUE.equals(isExactAlarmPermissionRequired) ? View.GONE : View.VISIBLE);
    }

    /** Drops the variables; the views keep what they show. */
    public void unbind() {
        isJourneyStarted = null;
        isExactAlarmPermissionRequired = null;
    }
}
