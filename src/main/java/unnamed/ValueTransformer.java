/*
 * Contract for turning an oc3 into another oc3 with help from a TransformContext.
 */
package unnamed;

public interface ValueTransformer {
	public oc3 transform(final oc3 modifier, final TransformContext context);
}
