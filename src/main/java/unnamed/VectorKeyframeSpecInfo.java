/*
 * Value pair of a vector value and its easing; equality, hashing and toString all use both fields.
 */
package unnamed;

public final class VectorKeyframeSpecInfo {
    public final EasingCurve easing;
    public final AnimVector vectorValue;

    public VectorKeyframeSpecInfo(AnimVector vectorValue, EasingCurve easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorKeyframeSpecInfo)) {
            return false;
        }
        VectorKeyframeSpecInfo vectorKeyframeSpecInfo = (VectorKeyframeSpecInfo) obj;
        return EqualityChecks.areEqual(this.vectorValue, vectorKeyframeSpecInfo.vectorValue) && EqualityChecks.areEqual(this.easing, vectorKeyframeSpecInfo.easing);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 * (easing + 31 * vector) plus Integer.hashCode(0), which adds 0.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text always reports arc mode value 0, the same constant that is folded into the
        // hash.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
