/*
 * Holds the focus screen's views: a Compose host, an inner ConstraintLayout, a video container
 * frame and two TextureView layers. The caller finds and passes every view. getRoot returns
 * rootView, which is a separate field from rootLayout.
 */
package com.blocking.sites.databinding;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout fragment_focus_activity, written by hand (no binding generator runs here). */
public final class FocusBinding {
    private final ConstraintLayout rootView;
    public final ComposeView focusComposeView;
    /**
     * Stored apart from rootView; the constructor does not require the two to be different objects
     * or the same one.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout videoContainer;
    /**
     * Two TextureView layers are held side by side, and this binding gives neither of them a
     * special role.
     */
    public final TextureView videoLayer1;
    public final TextureView videoLayer2;

    /**
     * Stores each argument as given, with no lookups or checks.
     */
    public FocusBinding(ConstraintLayout rootView, ComposeView focusComposeView, ConstraintLayout rootLayout,
                        FrameLayout videoContainer, TextureView videoLayer1, TextureView videoLayer2) {
        this.rootView = rootView;
        this.focusComposeView = focusComposeView;
        this.rootLayout = rootLayout;
        this.videoContainer = videoContainer;
        this.videoLayer1 = videoLayer1;
        this.videoLayer2 = videoLayer2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
