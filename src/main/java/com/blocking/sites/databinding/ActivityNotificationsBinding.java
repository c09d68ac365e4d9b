/*
 * Binds the notifications screen: a LinearLayout root with a toolbar, two notification cards and a
 * video view. The toolbar and both cards are nested bindings built from their include views. One
 * NotificationCardBinding type serves both cards, and each card's children are reached through
 * enableNotification or disableBattery.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/activity_notifications, written by hand (no binding generator runs in this build). */
public final class ActivityNotificationsBinding {
    private final android.widget.LinearLayout rootView;
    public final NotificationsToolbarBinding toolbar;
    /**
     * Two instances of one binding type, kept apart only because each was bound from a different
     * include id.
     */
    public final NotificationCardBinding enableNotification;
    public final NotificationCardBinding disableBattery;
    public final android.widget.VideoView bannerVideo;

    private ActivityNotificationsBinding(android.widget.LinearLayout rootView, NotificationsToolbarBinding toolbar, NotificationCardBinding enableNotification, NotificationCardBinding disableBattery, android.widget.VideoView bannerVideo) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.enableNotification = enableNotification;
        this.disableBattery = disableBattery;
        this.bannerVideo = bannerVideo;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNotificationsBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        NotificationsToolbarBinding toolbar = NotificationsToolbarBinding.bind(root.findViewById(R.id.toolbar));
        // Each card binding receives only its own include view, so the two cards are bound from
        // separate subtrees.
        NotificationCardBinding enableNotification = NotificationCardBinding.bind(root.findViewById(R.id.enableNotification));
        NotificationCardBinding disableBattery = NotificationCardBinding.bind(root.findViewById(R.id.disableBattery));
        android.widget.VideoView bannerVideo = root.findViewById(R.id.bannerVideo);
        return new ActivityNotificationsBinding(root, toolbar, enableNotification, disableBattery, bannerVideo);
    }
}
