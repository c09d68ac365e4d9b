/*
 * Holds the views and nested bindings of one inflated layout as typed fields, so callers reach
 * them without looking them up by id. Every field is assigned once in the constructor and never
 * changes afterwards. Sections such as panels, rows, icon rows, bars and the toolbar are bindings
 * themselves, so their child views sit one level deeper.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final PanelBinding bottomPanel;
    @NonNull
    public final RowBinding cancelButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final RowBinding confirmButton;
    @NonNull
    public final IconRowBinding divider;
    @NonNull
    public final RowBinding fieldOne;
    @NonNull
    public final RowBinding fieldTwo;
    @NonNull
    public final BarBinding footer;
    /**
     * A ComposeView hosts Compose content inside this view layout; nothing in this binding sets
     * that content.
     */
    @NonNull
    public final ComposeView footerCompose;
    @NonNull
    public final BarBinding headerBar;
    @NonNull
    public final ComposeView headerCompose;
    @NonNull
    public final IconRowBinding iconEnd;
    @NonNull
    public final RowBinding iconImage;
    @NonNull
    public final IconRowBinding iconStart;
    @NonNull
    public final RowBinding leftLabel;
    @NonNull
    public final PanelBinding middlePanel;
    @NonNull
    public final RowBinding messageText;
    @NonNull
    public final RowBinding primaryButton;
    @NonNull
    public final IconRowBinding rowIcon;
    @NonNull
    public final RowBinding rowOne;
    @NonNull
    public final RowBinding rowThree;
    @NonNull
    public final RowBinding rowTwo;
    @NonNull
    public final RowBinding rowFour;
    @NonNull
    public final RowBinding rightLabel;
    @NonNull
    public final ScrollView rootScroll;
    @NonNull
    public final RowBinding secondaryButton;
    @NonNull
    public final IconRowBinding sideIcon;
    @NonNull
    public final PanelBinding sidePanel;
    @NonNull
    public final RowBinding subtitleText;
    @NonNull
    public final RowBinding titleText;
    @NonNull
    public final PanelBinding topPanel;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RowBinding closeButton;

    /**
     * The parameter order differs from the field declaration order, so arguments must follow this
     * list. Swapping two of the same type, such as two RowBindings, would still compile but would
     * bind the wrong sections.
     */
    public ContentLayoutBinding(@NonNull ScrollView rootScroll, @NonNull ComposeView headerCompose,
            @NonNull ComposeView footerCompose, @NonNull PanelBinding topPanel, @NonNull PanelBinding middlePanel,
            @NonNull PanelBinding bottomPanel, @NonNull PanelBinding sidePanel, @NonNull RowBinding leftLabel,
            @NonNull RowBinding rightLabel, @NonNull BarBinding headerBar, @NonNull IconRowBinding sideIcon,
            @NonNull RowBinding rowOne, @NonNull IconRowBinding rowIcon, @NonNull RowBinding rowTwo,
            @NonNull RowBinding rowThree,
            @NonNull RowBinding rowFour, @NonNull IconRowBinding iconStart, @NonNull IconRowBinding iconEnd,
            @NonNull RowBinding fieldOne, @NonNull RowBinding fieldTwo, @NonNull RowBinding primaryButton,
            @NonNull RowBinding secondaryButton, @NonNull RowBinding cancelButton, @NonNull RowBinding confirmButton,
            @NonNull RowBinding titleText, @NonNull RowBinding subtitleText, @NonNull RowBinding messageText,
            @NonNull RowBinding iconImage, @NonNull RowBinding closeButton, @NonNull IconRowBinding divider,
            @NonNull ToolbarBinding toolbar, @NonNull ScrollView contentScroll,
            @NonNull LinearLayout contentLayout, @NonNull BarBinding footer) {
        this.rootScroll = rootScroll;
        this.headerCompose = headerCompose;
        this.footerCompose = footerCompose;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.headerBar = headerBar;
        this.sideIcon = sideIcon;
        this.rowOne = rowOne;
        this.rowIcon = rowIcon;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.divider = divider;
        this.toolbar = toolbar;
        this.contentScroll = contentScroll;
        this.contentLayout = contentLayout;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is rootScroll, not contentScroll, so attaching the root attaches the whole
        // layout.
        return rootScroll;
    }

}
