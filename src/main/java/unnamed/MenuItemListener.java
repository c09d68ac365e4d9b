/*
 * Callbacks that receive the menu for item selection and for menu state changes.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    public void onMenuItemSelected(ca3 menu, MenuItem item);
    public void onMenuStateChanged(ca3 menu, ka3 state);
}
