/*
 * Marker interface that adds nothing to CallbackBase and gives that callback type a distinct name.
 */
package unnamed;

public interface UnitCallback extends CallbackBase {
}
