/*
 * Mirrors the system touch exploration setting into Compose state. Each change callback writes the
 * new flag into touchExplorationState, which reads false until the first callback arrives.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableState touchExplorationState = ComposerExtensions.mutableStateOf(Boolean.FALSE);

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.touchExplorationState.setValue(Boolean.valueOf(enabled));
    }
}
