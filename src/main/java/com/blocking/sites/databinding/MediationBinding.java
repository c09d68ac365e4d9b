package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout mediation (written by hand: no binding generator runs here). Fields carry
 * the names MediationActivity reads; header and point1..3 are the included rows.
 */
public final class MediationBinding {
    private final View rootView;
    public final Spinner durationSpinner;
    public final Button startButton;
    public final Header header;
    public final Point point1;
    public final Point point2;
    public final Point point3;

    private MediationBinding(View rootView) {
        this.rootView = rootView;
        this.durationSpinner = rootView.findViewById(R.id.duration_spinner);
        this.startButton = rootView.findViewById(R.id.start_button);
        this.header = new Header(rootView.findViewById(R.id.header));
        this.point1 = new Point(rootView.findViewById(R.id.point1));
        this.point2 = new Point(rootView.findViewById(R.id.point2));
        this.point3 = new Point(rootView.findViewById(R.id.point3));
    }

    public View getRoot() {
        return rootView;
    }

    public static MediationBinding inflate(LayoutInflater inflater) {
        return new MediationBinding(inflater.inflate(R.layout.mediation, null, false));
    }

    /** The included header row: title and back button. */
    public static final class Header {
        public final TextView title;
        public final View backButton;

        Header(View root) {
            this.title = root.findViewById(R.id.title);
            this.backButton = root.findViewById(R.id.back_button);
        }
    }

    /** An included instruction point. */
    public static final class Point {
        public final TextView text;

        Point(View root) {
            this.text = root.findViewById(R.id.text);
        }
    }
}
