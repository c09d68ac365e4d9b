/*
 * Abstract set of action-bar operations. Subclasses must implement visibility, home indicator,
 * navigation icon, background, title, display options, themed context, shortcut handling and
 * collapsing the expanded action view. The remaining hooks have inert defaults, so subclasses
 * override only what they support.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

public abstract class ActionBarCallbacks {

    public abstract boolean isShowing();

    public abstract void setHomeAsUpIndicator(boolean show);

    public abstract void setNavigationIcon(int resId);

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setTitle(CharSequence title);

    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setShowHideAnimationEnabled(boolean b);

    /**
     * By default no action mode is started and null is returned; the menu, handled and
     * expanded-view queries below likewise default to false, and onDestroy does nothing.
     */
    public ContextualActionMode startActionMode(ActionModeCallback callback) {
        return null;
    }

    public abstract int getDisplayOptions();

    public boolean onMenuOpened() {
        return false;
    }

    public abstract Context getThemedContext();

    public boolean isHandled() {
        return false;
    }

    public abstract boolean performShortcut(int keyCode, KeyEvent event);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract void collapseActionView();

    public void onDestroy() {
    }
}
