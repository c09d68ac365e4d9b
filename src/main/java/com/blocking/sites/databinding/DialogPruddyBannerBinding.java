/*
 * Binds the banner dialog's video view, title and description texts, download button, close image
 * and never-show toggle. inflate creates a detached view tree, and the private constructor finds
 * each child by id once.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout dialog_pruddy_banner (PruddyProductBannerDialog), written by hand. */
public final class DialogPruddyBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final VideoView bannerVideo;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button downloadNowButton;
    public final ImageView closeButton;
    /**
     * Typed as CompoundButton, so any checkable widget under this id fits, and isChecked and
     * setOnCheckedChangeListener are available without a cast.
     */
    public final CompoundButton neverShowCheckBox;

    /**
     * Private, so instances come only from inflate; any id not found in the layout leaves its
     * field null.
     */
    private DialogPruddyBannerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.bannerVideo = rootView.findViewById(R.id.bannerVideo);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.downloadNowButton = rootView.findViewById(R.id.downloadNowButton);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.neverShowCheckBox = rootView.findViewById(R.id.neverShowCheckBox);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPruddyBannerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_pruddy_banner, null, false);
        // The layout root must be a LinearLayout; otherwise a ClassCastException is thrown here.
        return new DialogPruddyBannerBinding((LinearLayout) root);
    }
}
