/*
 * Inflates the more_bottom_dialog sheet and wraps each of its seven option rows in a
 * MoreOptionItemBinding, which finds that row's title inside it. All rows are bound in the
 * constructor, so every item field is ready when inflate returns.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blocking.sites.R;

/** View binding of layout more_bottom_dialog (written by hand: no binding generator runs here). */
public final class MoreBottomDialogBinding {
    private final ConstraintLayout rootView;
    public final MoreOptionItemBinding profileItem;
    public final MoreOptionItemBinding languageItem;
    public final MoreOptionItemBinding contactItem;
    public final MoreOptionItemBinding faqItem;
    public final MoreOptionItemBinding shareItem;
    public final MoreOptionItemBinding rateItem;
    public final MoreOptionItemBinding signInItem;

    /**
     * Each row is bound from its own include id, and the title lookup runs relative to that row,
     * so the title id shared by all seven rows never resolves to the wrong one.
     */
    private MoreBottomDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.profileItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.profileItem));
        this.languageItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.languageItem));
        this.contactItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.contactItem));
        this.faqItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.faqItem));
        this.shareItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.shareItem));
        this.rateItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.rateItem));
        this.signInItem = MoreOptionItemBinding.bind(rootView.findViewById(R.id.signInItem));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached so that parent's layout params apply, then added only when
     * attachToParent is true, which needs a non-null parent. The cast requires a ConstraintLayout
     * root.
     */
    public static MoreBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_bottom_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return new MoreBottomDialogBinding((ConstraintLayout) root);
    }
}
