/*
 * One click listener whose behaviour is picked by kind at construction. Kind 0 runs a click
 * action, 1 posts message 1 with the dialog to a controller's handler, 2 cancels a sheet dialog on
 * an outside touch when that is allowed, 3 routes a navigation menu item click to its presenter,
 * and any other value collapses the toolbar's expanded action view. target must be of the type
 * that the chosen kind casts it to.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.internal.NavigationMenuItemView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean itemSelected;

        switch (this.kind) {
            case 0:
                ClickAction action = (ClickAction) this.target;
                action.perform();
                return;
            case 1:
                DialogController controller = (DialogController) this.target;
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                SheetDialog dialog = (SheetDialog) this.target;
                // Nothing happens unless the dialog is cancelable and currently showing.
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read only once and cached, and the flag stops later
                    // clicks from reading it again; a theme without the attribute defaults to
                    // true, which means cancel.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavMenuPresenter listener = (NavMenuPresenter) this.target;
                NavMenuAdapter menuAdapter = listener.adapter;
                // The adapter flag is set before the item action and cleared after it, whatever
                // the result; both steps skip a null adapter.
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = true;
                }
                MenuEntry menuItem = itemView.getItemData();
                boolean hasItem = listener.menu.performItemAction(menuItem, listener, 0);
                // The item becomes checked only if it exists, is checkable and the action reported
                // that it handled the click.
                if (menuItem != null && menuItem.isCheckable() && hasItem) {
                    NavMenuAdapter checkedAdapter = listener.adapter;
                    checkedAdapter.setCheckedItem(menuItem);
                    itemSelected = true;
                } else {
                    itemSelected = false;
                }
                NavMenuAdapter resumedAdapter = listener.adapter;
                if (resumedAdapter != null) {
                    resumedAdapter.updateSuspended = false;
                }
                // The menu view is refreshed only when an item became checked.
                if (itemSelected) {
                    listener.updateMenuView();
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                ExpandedMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                // With no presenter or no expanded item, the click does nothing.
                MenuEntry expandedItem = presenter == null ? null : presenter.currentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
