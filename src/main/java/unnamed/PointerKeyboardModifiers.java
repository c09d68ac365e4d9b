/*
 * Value wrapper around one packed int; equality, hash and toString all derive only from
 * packedValue.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    private final int packedValue;

    @Override
    public boolean equals(Object p0) {
        if (!(p0 instanceof PointerKeyboardModifiers)) {
            return false;
        }
        PointerKeyboardModifiers other = (PointerKeyboardModifiers) p0;
        // Two instances with the same bits are equal, for example two built from 3; a different
        // int of any value makes them unequal.
        return this.packedValue == other.packedValue;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "PointerKeyboardModifiers(packedValue=" + packedValue + ")";
    }

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }
}
