/*
 * Transformer that returns its input instance unchanged.
 */
package unnamed;

public final class IdentityTransformer implements ValueTransformer {
    @Override
    public final TransformedValue transform(TransformedValue value) {
        return value;
    }
}
