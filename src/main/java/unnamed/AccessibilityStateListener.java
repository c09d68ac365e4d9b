/*
 * Mirrors the accessibility manager's state into two observable values that start false, and each
 * services-change callback refreshes both from AccessibilityStateHolder's static checks.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
   public final MutableValue accessibilityEnabled;
   public final MutableValue touchExplorationEnabled;

   public AccessibilityStateListener(AccessibilityStateHolder holder) {
      Boolean initial = Boolean.FALSE;
      // Both values share the same false start, so readers see accessibility and touch exploration
      // as off until the first callback arrives.
      accessibilityEnabled = StateFactory.mutableStateOf(initial);
      this.touchExplorationEnabled = StateFactory.mutableStateOf(initial);
   }

   public final void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
      // Both flags are read fresh from the manager on every callback rather than updated from the
      // change itself.
      boolean enabled = AccessibilityStateHolder.isAccessibilityEnabled(manager);
      this.accessibilityEnabled.setValue(enabled);
      boolean touchExploration = AccessibilityStateHolder.isTouchExplorationEnabled(manager);
      this.touchExplorationEnabled.setValue(touchExploration);
   }
}
