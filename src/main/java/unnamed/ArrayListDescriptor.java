/*
 * Describes a collection whose reported type name is the Kotlin ArrayList, leaving element
 * handling to the shared collection descriptor.
 */
package unnamed;

public final class ArrayListDescriptor extends CollectionDescriptor {
    public ArrayListDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String typeName() {
        return "kotlin.collections.ArrayList";
    }
}
