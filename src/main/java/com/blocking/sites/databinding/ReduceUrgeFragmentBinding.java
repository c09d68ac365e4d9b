package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout reduce_urge_fragment (written by hand: no binding generator runs here).
 * Fields are named after the layout's view ids, as a generated binding names them.
 */
public final class ReduceUrgeFragmentBinding {
    private final View rootView;
    public final Heading reduceUrgeHeading;
    public final Card focusCard;
    public final Card meditationCard;
    public final Card scheduleCard;

    private ReduceUrgeFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.reduceUrgeHeading = new Heading(rootView.findViewById(R.id.reduce_urge_heading));
        this.focusCard = new Card(rootView.findViewById(R.id.focus_card));
        this.meditationCard = new Card(rootView.findViewById(R.id.meditation_card));
        this.scheduleCard = new Card(rootView.findViewById(R.id.schedule_card));
    }

    public View getRoot() {
        return rootView;
    }

    public static ReduceUrgeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reduce_urge_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ReduceUrgeFragmentBinding(root);
    }

    /** The included heading and its text. */
    public static final class Heading {
        public final TextView headingText;

        Heading(View root) {
            this.headingText = root.findViewById(R.id.heading_text);
        }
    }

    /** An included card: the clickable root, image, description and title. */
    public static final class Card {
        public final View root;
        public final ImageView cardImage;
        public final TextView cardDesc;
        public final TextView cardTitle;

        Card(View root) {
            this.root = root;
            this.cardImage = root.findViewById(R.id.card_image);
            this.cardDesc = root.findViewById(R.id.card_desc);
            this.cardTitle = root.findViewById(R.id.card_title);
        }
    }
}
