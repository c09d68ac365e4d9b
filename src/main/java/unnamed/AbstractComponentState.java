/*
 * Abstract subclass of Surface2 that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractComponentState extends Surface2 {
}
