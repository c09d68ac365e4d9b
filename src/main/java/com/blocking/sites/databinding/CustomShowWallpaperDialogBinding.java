/*
 * Binds the wallpaper dialog's close image, set-wallpaper button, background image and four text
 * views: title, description, day and streak days. inflate builds the layout with no parent, and
 * the private constructor looks up each view by id once, so the fields stay fixed for the
 * binding's lifetime.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout custom_show_wallpaper_dialog, written by hand (no binding generator runs here). */
public final class CustomShowWallpaperDialogBinding {
    private final View rootView;
    public final ImageView closeButton;
    public final Button setWallPaperBt;
    public final ImageView backgroundImageView;
    public final TextView title;
    public final TextView desc;
    public final TextView day;
    public final TextView streakDays;

    /**
     * Accepts any View as root. A lookup whose id is absent leaves that field null instead of
     * throwing.
     */
    private CustomShowWallpaperDialogBinding(View rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.closeButton);
        setWallPaperBt = rootView.findViewById(R.id.setWallPaperBt);
        backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
        title = rootView.findViewById(R.id.title);
        desc = rootView.findViewById(R.id.desc);
        day = rootView.findViewById(R.id.day);
        streakDays = rootView.findViewById(R.id.streakDays);
    }

    public View getRoot() {
        return rootView;
    }

    public static CustomShowWallpaperDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_ attributes from XML have no parent
        // to apply against until the caller adds the view to a container.
        return new CustomShowWallpaperDialogBinding(inflater.inflate(R.layout.custom_show_wallpaper_dialog, null, false));
    }
}
