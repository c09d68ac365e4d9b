package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout meditate_perform (written by hand: no binding generator runs here).
 * Fields carry the short names MeditatePerformActivity reads: b background, c rotating circle,
 * d/j/l hours/minutes/seconds, m start/stop button, e..i the sound rows, n the header.
 */
public final class MeditatePerformBinding {
    private final View rootView;
    public final ImageView b;
    public final View c;
    public final TextView d;
    public final SoundRow e;
    public final SoundRow f;
    public final SoundRow g;
    public final SoundRow h;
    public final SoundRow i;
    public final TextView j;
    public final TextView l;
    public final Button m;
    public final Header n;

    private MeditatePerformBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.meditate_background_image);
        this.c = rootView.findViewById(R.id.meditate_rotate_view);
        this.d = rootView.findViewById(R.id.meditate_hours_text);
        this.e = new SoundRow(rootView.findViewById(R.id.campfire_row));
        this.f = new SoundRow(rootView.findViewById(R.id.forest_row));
        this.g = new SoundRow(rootView.findViewById(R.id.rain_row));
        this.h = new SoundRow(rootView.findViewById(R.id.sit_in_silence_row));
        this.i = new SoundRow(rootView.findViewById(R.id.underwater_row));
        this.j = rootView.findViewById(R.id.meditate_minutes_text);
        this.l = rootView.findViewById(R.id.meditate_seconds_text);
        this.m = rootView.findViewById(R.id.meditate_stop_button);
        this.n = new Header(rootView.findViewById(R.id.meditate_header));
    }

    public View getRoot() {
        return rootView;
    }

    public static MeditatePerformBinding inflate(LayoutInflater inflater) {
        return new MeditatePerformBinding(inflater.inflate(R.layout.meditate_perform, null, false));
    }

    /** An included sound row: b icon, c label, d play/pause button, e loading indicator. */
    public static final class SoundRow {
        public final ImageView b;
        public final TextView c;
        public final ImageView d;
        public final View e;

        SoundRow(View root) {
            this.b = root.findViewById(R.id.sound_icon);
            this.c = root.findViewById(R.id.sound_label);
            this.d = root.findViewById(R.id.sound_play_button);
            this.e = root.findViewById(R.id.sound_progress);
        }
    }

    /** The included header: c back button, d title. */
    public static final class Header {
        public final View c;
        public final TextView d;

        Header(View root) {
            this.c = root.findViewById(R.id.back_button);
            this.d = root.findViewById(R.id.title);
        }
    }
}
