/*
 * Computes the time of the next upload with exponential backoff, from the initial and maximum
 * delays in measurement flags and an attempt counter starting at 1.
 */
package unnamed;

public final class UploadScheduler {
    public final com.google.android.gms.measurement.internal.i0 component;
    public int attempt;
    public long nextUploadTime;

    public UploadScheduler(com.google.android.gms.measurement.internal.i0 component) {
        this.component = component;
        // With attempt 1 the loop never runs, so the first delay is the initial one.
        this.attempt = 1;
        this.nextUploadTime = computeNextUploadTime();
    }

    public final long computeNextUploadTime() {
        CoroutineBuilders.checkNotNull(this.component);
        long longValue = (Long) MeasurementFlags.uploadBackoffInitial.get(null);
        long longValue2 = (Long) MeasurementFlags.uploadBackoffMax.get(null);
        // Doubles the delay per attempt, capped at the maximum.
        for (int i = 1; i < this.attempt; i++) {
            longValue += longValue;
            // A negative value means doubling overflowed. With initial 1000 and max 5000, attempts
            // 1 to 4 give 1000, 2000, 4000, then 5000.
            if (longValue >= longValue2 || longValue < 0) {
                longValue = longValue2;
                break;
            }
        }
        ((WallClock) this.component.zzbf()).getClass();
        // min also caps the case where the initial delay already exceeds the maximum and the loop
        // never ran.
        return System.currentTimeMillis() + Math.min(longValue, longValue2);
    }
}
