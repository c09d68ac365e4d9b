/*
 * Inflates info_activity and looks up, in one pass in the constructor, every view the info screen
 * uses, keeping them in final fields so callers never search the tree again. Included rows are
 * wrapped in two small nested holders, Toolbar and InfoAnswerRow, and each holder searches only
 * inside its own included root. That is how the shared inner ids title and text resolve to a
 * different view for each include. Question headers and their ExpandableLayout contents come as
 * numbered pairs, one to seven. Callers get an instance only through inflate and attach getRoot()
 * themselves.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/** View binding of layout info_activity (written by hand: no binding generator runs here). */
public final class InfoActivityBinding {
    /**
     * This is the view inflate produced; it has no parent until the caller attaches it.
     */
    private final View rootView;
    public final Toolbar toolbar;
    public final InfoAnswerRow answer1Row;
    public final InfoAnswerRow answer2Row;
    public final InfoAnswerRow keyword1Row;
    public final InfoAnswerRow keyword2Row;
    public final InfoAnswerRow website1Row;
    public final InfoAnswerRow website2Row;
    public final InfoAnswerRow answer4Row;
    public final InfoAnswerRow answer5Row;
    public final InfoAnswerRow answer6Row;
    public final InfoAnswerRow answer7Row;
    public final View question1Header;
    public final ExpandableLayout question1Content;
    public final View question2Header;
    public final ExpandableLayout question2Content;
    public final View question3Header;
    public final ExpandableLayout question3Content;
    public final View question4Header;
    public final ExpandableLayout question4Content;
    public final View question5Header;
    public final ExpandableLayout question5Content;
    public final View question6Header;
    public final ExpandableLayout question6Content;
    public final View question7Header;
    public final ExpandableLayout question7Content;

    /** The included info_toolbar. */
    public static final class Toolbar {
        public final TextView title;
        public final ImageView backButton;

        /**
         * root is the included toolbar view, not the screen root, so the title found here is this
         * toolbar's own and not some other view sharing the id title.
         */
        Toolbar(View root) {
            this.title = root.findViewById(R.id.title);
            this.backButton = root.findViewById(R.id.backButton);
        }
    }

    /** An included info_answer_row. */
    public static final class InfoAnswerRow {
        public final TextView text;

        /**
         * root is one included row, so each of the ten rows finds its own text view even though
         * they all use the same inner id.
         */
        InfoAnswerRow(View root) {
            this.text = root.findViewById(R.id.text);
        }
    }

    /**
     * Every lookup searches below root. An id absent from the layout leaves the plain View and
     * ExpandableLayout fields null, but a missing include passes null into the nested holder,
     * whose findViewById call then throws a NullPointerException.
     */
    private InfoActivityBinding(View root) {
        this.rootView = root;
        this.toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        this.answer1Row = new InfoAnswerRow(root.findViewById(R.id.answer1Row));
        this.answer2Row = new InfoAnswerRow(root.findViewById(R.id.answer2Row));
        this.keyword1Row = new InfoAnswerRow(root.findViewById(R.id.keyword1Row));
        this.keyword2Row = new InfoAnswerRow(root.findViewById(R.id.keyword2Row));
        this.website1Row = new InfoAnswerRow(root.findViewById(R.id.website1Row));
        this.website2Row = new InfoAnswerRow(root.findViewById(R.id.website2Row));
        this.answer4Row = new InfoAnswerRow(root.findViewById(R.id.answer4Row));
        this.answer5Row = new InfoAnswerRow(root.findViewById(R.id.answer5Row));
        this.answer6Row = new InfoAnswerRow(root.findViewById(R.id.answer6Row));
        this.answer7Row = new InfoAnswerRow(root.findViewById(R.id.answer7Row));
        // Each numbered header is stored next to the ExpandableLayout content of the same number,
        // so code that toggles a question can pair them by that number.
        this.question1Header = root.findViewById(R.id.question1Header);
        this.question1Content = root.findViewById(R.id.question1Content);
        this.question2Header = root.findViewById(R.id.question2Header);
        this.question2Content = root.findViewById(R.id.question2Content);
        this.question3Header = root.findViewById(R.id.question3Header);
        this.question3Content = root.findViewById(R.id.question3Content);
        this.question4Header = root.findViewById(R.id.question4Header);
        this.question4Content = root.findViewById(R.id.question4Content);
        this.question5Header = root.findViewById(R.id.question5Header);
        this.question5Content = root.findViewById(R.id.question5Content);
        this.question6Header = root.findViewById(R.id.question6Header);
        this.question6Content = root.findViewById(R.id.question6Content);
        this.question7Header = root.findViewById(R.id.question7Header);
        this.question7Content = root.findViewById(R.id.question7Content);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The null parent and false attach flag return a detached view whose XML root layout params
     * are not resolved against any parent; the caller attaches getRoot(), for example with
     * setContentView.
     */
    public static InfoActivityBinding inflate(LayoutInflater inflater) {
        return new InfoActivityBinding(inflater.inflate(R.layout.info_activity, null, false));
    }
}
