/*
 * Holds an animation's kind, optional interpolator, duration and mutable progress. Callers set the
 * raw progress and read it back eased through the interpolator, and subclasses may override
 * getScale, which defaults to 1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class Transition {
    public final int kind;
    public final Interpolator interpolator;
    /**
     * Raw progress is stored without clamping and passed to the interpolator unchanged.
     */
    public float progress;
    public final long duration;

    public Transition(int kind, Interpolator interpolator, long duration) {
        this.kind = kind;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getScale() {
        return 1f;
    }

    public long getDuration() {
        return duration;
    }

    // Applies the interpolator to the raw progress when one is set.
    public float getInterpolatedProgress() {
        float progress = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        if (interpolator != null) {
            // With a LinearInterpolator, a progress of 0.25 returns 0.25, and with no interpolator
            // the raw value is returned.
            return interpolator.getInterpolation(progress);
        } else {
            return progress;
        }
    }

    public int getKind() {
        return kind;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
