package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/**
 * View binding of layout reduce_urge_fragment (written by hand: no binding generator runs here).
 * Fields carry the short names ReduceUrgeFragment reads: b the heading, c the focus card, e the
 * meditation card, f the scheduled-focus card.
 */
public final class ReduceUrgeFragmentBinding {
    private final View rootView;
    public final Heading b;
    public final Card c;
    public final Card e;
    public final Card f;

    private ReduceUrgeFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.b = new Heading(rootView.findViewById(R.id.reduce_urge_heading));
        this.c = new Card(rootView.findViewById(R.id.focus_card));
        this.e = new Card(rootView.findViewById(R.id.meditation_card));
        this.f = new Card(rootView.findViewById(R.id.schedule_card));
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

    /** The included heading: d its text. */
    public static final class Heading {
        public final TextView d;

        Heading(View root) {
            this.d = root.findViewById(R.id.heading_text);
        }
    }

    /** An included card: c the clickable root, d image, e description, f title. */
    public static final class Card {
        public final View c;
        public final ImageView d;
        public final TextView e;
        public final TextView f;

        Card(View root) {
            this.c = root;
            this.d = root.findViewById(R.id.card_image);
            this.e = root.findViewById(R.id.card_desc);
            this.f = root.findViewById(R.id.card_title);
        }
    }
}
