/*
 * Marker interface that adds nothing to ModifierComponent except a distinct type.
 */
package unnamed;

public interface LayoutModifierMarker extends ModifierComponent {
}
