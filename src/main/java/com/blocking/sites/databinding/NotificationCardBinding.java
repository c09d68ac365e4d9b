/*
 * Inflates or wraps notification_card: a LinearLayout root holding an inner card layout, a Lottie
 * animation view, title and description texts and a button. Both inflate overloads hand off to
 * bind, which looks every view up from the root once and passes them to the private constructor.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/notification_card, written by hand (no binding generator runs in this build). */
public final class NotificationCardBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout card;
    /**
     * Lottie's view from com.airbnb.lottie; the binding only holds it, and starting or changing
     * the animation is up to the caller.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final android.widget.Button button;

    private NotificationCardBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout card, com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView title, android.widget.TextView description, android.widget.Button button) {
        this.rootView = rootView;
        this.card = card;
        this.animationView = animationView;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static NotificationCardBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached card with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static NotificationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_card, parent, false);
        // attachToParent true needs a non-null parent; the view was inflated unattached, so it is
        // added here only on request.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NotificationCardBinding bind(View view) {
        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // card is a separate LinearLayout inside the root, so getRoot() and card are two different
        // views.
        android.widget.LinearLayout card = root.findViewById(R.id.card);
        com.airbnb.lottie.LottieAnimationView animationView = root.findViewById(R.id.animationView);
        android.widget.TextView title = root.findViewById(R.id.title);
        android.widget.TextView description = root.findViewById(R.id.description);
        android.widget.Button button = root.findViewById(R.id.button);
        return new NotificationCardBinding(root, card, animationView, title, description, button);
    }
}
