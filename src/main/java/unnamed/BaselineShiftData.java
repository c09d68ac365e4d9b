/*
 * Value holder for a baseline shift multiplier, with equality by value.
 */
package unnamed;

public final class BaselineShiftData {
    public final float multiplier;

    public BaselineShiftData(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode, so equal objects share a hash.
        if ((obj instanceof BaselineShiftData) && Float.compare(this.multiplier, ((BaselineShiftData) obj).multiplier) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return ColorSelector.formatPair("BaselineShift(multiplier=", this.multiplier, ")");
    }
}
