/*
 * Immutable pairing of a text label with the ActionFunction it triggers, compared and hashed by
 * both fields so equal pairs collapse in hash-based collections.
 */
package unnamed;

public final class AccessibilityActionData {

    public final String label;

    public final ActionFunction action;

    public AccessibilityActionData(String label, ActionFunction action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityActionData)) {
            return false;
        }
        AccessibilityActionData accessibilityActionData = (AccessibilityActionData) obj;
        // The label is compared first, and a mismatch ends the check without looking at the
        // action.
        if (!EqualityUtils.areEqual(this.label, accessibilityActionData.label)) {
            return false;
        }
        return EqualityUtils.areEqual(this.action, accessibilityActionData.action);
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // A null field hashes as 0, so a null label with a null action gives 0; the label hash is
        // scaled by 31 before the action's hash is added.
        int hashCode = (label != null ? label.hashCode() : 0) * 31;
        ActionFunction action = this.action;
        return hashCode + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
