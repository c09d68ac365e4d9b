/*
 * Presents a MenuModel as a list: a MenuListAdapter feeds an ExpandedMenuView, item clicks go back
 * to the menu's performItemAction, and close events are forwarded to the callback. Selecting a sub
 * menu builds a second presenter for it, wires that presenter to a SubMenuDialogHelper and shows
 * the sub menu in a dialog. The list's view hierarchy state is saved and restored under a single
 * bundle key.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener {
    public MenuCallback callback;

    public MenuListAdapter adapter;
    public Context context;
    public LayoutInflater inflater;
    public MenuModel menu;

    public ExpandedMenuView listView;

    public ListMenuPresenter(ContextWrapper wrapper) {
        this.context = wrapper;
        this.inflater = LayoutInflater.from(wrapper);
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean allMenusAreClosing) {
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(closedMenu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {

        // A sub menu with no visible items is refused: false is returned, no dialog appears and
        // the callback is not told.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialogHelper helper = new SubMenuDialogHelper();
        helper.menu = subMenu;
        DatabaseFileDeleter builder = new DatabaseFileDeleter(subMenu.context);
        // The child presenter uses the builder's context, and the helper becomes its callback, so
        // closes inside the dialog reach the helper rather than this presenter.
        helper.presenter = new ListMenuPresenter(((DialogParams) builder.params).context);
        ListMenuPresenter listMenuPresenter = helper.presenter;
        listMenuPresenter.callback = helper;
        subMenu.addMenuPresenter(listMenuPresenter, subMenu.context);
        ListMenuPresenter listMenuPresenter2 = helper.presenter;
        // The adapter is created only if missing and is then handed to the dialog, so the dialog's
        // list and the child presenter share one adapter.
        if (listMenuPresenter2.adapter == null) {
            listMenuPresenter2.adapter = new MenuListAdapter(listMenuPresenter2);
        }
        DialogParams dialog = (DialogParams) builder.params;
        dialog.adapter = listMenuPresenter2.adapter;
        dialog.onClickListener = helper;
        View view = subMenu.headerView;
        // A custom header view takes priority, and the sub menu's title and icon are used only
        // when there is none.
        if (view != null) {
            dialog.customTitleView = view;
        } else {
            ((DialogParams) builder.params).title = subMenu.headerTitle;
            ((DialogParams) builder.params).icon = subMenu.headerIcon;
        }
        DialogParams dialog2 = (DialogParams) builder.params;
        dialog2.onKeyListener = helper;
        MenuAlertDialog create = builder.create();
        helper.dialog = create;
        create.setOnDismissListener(helper);

        // Shows the sub menu as a list dialog attached to the current window.
        final WindowManager.LayoutParams params = helper.dialog.getWindow().getAttributes();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        helper.dialog.show();


        // This presenter's own callback hears about the sub menu only after the dialog is shown.
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    /**
     * This presenter handles no action items or item action views, so these methods report false
     * and getId returns 0.
     */
    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void updateMenuView() {
        MenuListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        MenuListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        if (this.listView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        View view = this.listView;
        if (view != null) {
            view.saveHierarchyState(sparseArray);
        }
        // This is the same key that onRestoreInstanceState reads back.
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The parcelable must be a Bundle such as onSaveInstanceState returns, and listView must
        // exist whenever saved state is present.
        SparseArray<Parcelable> sparseArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseArray != null) {
            listView.restoreHierarchyState(sparseArray);
        }
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        throw null;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The adapter position picks the item, and this presenter is passed as the one performing
        // the action, with flags 0.
        menu.performItemAction(adapter.getItem(position), this, 0);
    }
}
