/*
 * Keeps one static CanvasState, created when the class loads, for shared use.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final CanvasState cachePool = new CanvasState(4);
}
