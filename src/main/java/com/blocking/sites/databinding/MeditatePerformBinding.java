/*
 * Inflates meditate_perform and resolves, in one pass, each view the meditation screen uses:
 * background image, a rotating view, hour, minute and second texts, a stop button, a header and
 * five sound rows. Sound rows and the header are wrapped in nested holders that search only inside
 * their own included root. That keeps the repeated inner ids such as sound_icon, title and
 * back_button tied to the view of that include. Callers obtain an instance through inflate and
 * attach getRoot() themselves.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout meditate_perform (written by hand: no binding generator runs here).
 * Fields are named after the layout's view ids, as a generated binding names them.
 */
public final class MeditatePerformBinding {
    private final View rootView;
    public final ImageView meditateBackgroundImage;
    public final View meditateRotateView;
    public final TextView meditateHoursText;
    public final SoundRow campfireRow;
    public final SoundRow forestRow;
    public final SoundRow rainRow;
    public final SoundRow sitInSilenceRow;
    public final SoundRow underwaterRow;
    public final TextView meditateMinutesText;
    public final TextView meditateSecondsText;
    public final Button meditateStopButton;
    public final Header meditateHeader;

    /**
     * Lookups run once. An id not in the layout leaves a plain field null, while a missing include
     * passes null into SoundRow or Header, whose constructor then throws.
     */
    private MeditatePerformBinding(View rootView) {
        this.rootView = rootView;
        this.meditateBackgroundImage = rootView.findViewById(R.id.meditate_background_image);
        this.meditateRotateView = rootView.findViewById(R.id.meditate_rotate_view);
        this.meditateHoursText = rootView.findViewById(R.id.meditate_hours_text);
        // The five rows share one inner layout, so each is built from its own row id; searching
        // from the screen root instead would return the first row's icon for every row.
        this.campfireRow = new SoundRow(rootView.findViewById(R.id.campfire_row));
        this.forestRow = new SoundRow(rootView.findViewById(R.id.forest_row));
        this.rainRow = new SoundRow(rootView.findViewById(R.id.rain_row));
        this.sitInSilenceRow = new SoundRow(rootView.findViewById(R.id.sit_in_silence_row));
        this.underwaterRow = new SoundRow(rootView.findViewById(R.id.underwater_row));
        this.meditateMinutesText = rootView.findViewById(R.id.meditate_minutes_text);
        this.meditateSecondsText = rootView.findViewById(R.id.meditate_seconds_text);
        this.meditateStopButton = rootView.findViewById(R.id.meditate_stop_button);
        this.meditateHeader = new Header(rootView.findViewById(R.id.meditate_header));
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the view comes back detached, and its XML root layout params are not
     * resolved against any parent.
     */
    public static MeditatePerformBinding inflate(LayoutInflater inflater) {
        return new MeditatePerformBinding(inflater.inflate(R.layout.meditate_perform, null, false));
    }

    /** An included sound row: icon, label, play/pause button and loading indicator. */
    public static final class SoundRow {
        public final ImageView soundIcon;
        public final TextView soundLabel;
        public final ImageView soundPlayButton;
        /**
         * Typed as View, so whatever view the row uses for loading fills this slot without a cast.
         */
        public final View soundProgress;

        /**
         * root is one included row, so the first match for each inner id is this row's own icon,
         * label, button and progress view.
         */
        SoundRow(View root) {
            this.soundIcon = root.findViewById(R.id.sound_icon);
            this.soundLabel = root.findViewById(R.id.sound_label);
            this.soundPlayButton = root.findViewById(R.id.sound_play_button);
            this.soundProgress = root.findViewById(R.id.sound_progress);
        }
    }

    /** The included header: back button and title. */
    public static final class Header {
        public final View backButton;
        public final TextView title;

        /**
         * Searching from the header's own root keeps back_button and title apart from same-named
         * views elsewhere on the screen.
         */
        Header(View root) {
            this.backButton = root.findViewById(R.id.back_button);
            this.title = root.findViewById(R.id.title);
        }
    }
}
