/*
 * Interface that maps a composition context to a result object.
 */
package unnamed;

public interface Transformer {
    Object transform(CompositionContext val);
}
