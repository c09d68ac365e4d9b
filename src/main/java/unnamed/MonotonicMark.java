/*
 * Static helpers for monotonic marks stored as longs, treating Long.MAX_VALUE and Long.MIN_VALUE
 * as infinite.
 */
package unnamed;

public abstract class MonotonicMark implements Comparable {
    public static long ofMillis(long j) {
        long now = MonotonicClock.now();
        // True only for MAX_VALUE and for MIN_VALUE, since MIN_VALUE minus 1 wraps to MAX_VALUE.
        if ((1L | j - 1L) == Long.MAX_VALUE) {
            return DurationUtils.negate(FloatingButton.toInfinite(j));
        }
        return FloatingButton.saturatingSub(now, j);
    }

    public static final long minus(long j, long j2) {
        int origin = MonotonicClock.origin;
        if ((j2 - 1L | 1L) == Long.MAX_VALUE) {
            // Two equal infinite marks give zero, not an infinite difference.
            if (j == j2) {
                DurationConstant zero = DurationUtils.ZERO;
                return 0L;
            }
            return DurationUtils.negate(FloatingButton.toInfinite(j2));
        }
        if ((1L | j - 1L) == Long.MAX_VALUE) {
            return FloatingButton.toInfinite(j);
        }
        return FloatingButton.saturatingSub(j, j2);
    }

    @Override
    public abstract boolean equals(Object obj);
}
