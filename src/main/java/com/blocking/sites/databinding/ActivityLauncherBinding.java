/*
 * Inflates the launcher layout and resolves its video view, progress bar and skip text once in the
 * constructor. Both inflate and bind end in that constructor.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blocking.sites.R;

/** View binding for layout/activity_launcher, written by hand (no binding generator runs in this build). */
public final class ActivityLauncherBinding {
    private final FrameLayout rootView;
    public final VideoView bannerVideoView;
    public final ProgressBar loadingView;
    /**
     * A TextView rather than a Button, so a caller's click listener goes on this text view
     * directly.
     */
    public final TextView skipButton;

    private ActivityLauncherBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.bannerVideoView = rootView.findViewById(R.id.bannerVideoView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.skipButton = rootView.findViewById(R.id.skipButton);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launcher, null, false));
    }

    public static ActivityLauncherBinding bind(View rootView) {
        // Casts before any lookup, so a root of another type throws ClassCastException here.
        return new ActivityLauncherBinding((FrameLayout) rootView);
    }
}
