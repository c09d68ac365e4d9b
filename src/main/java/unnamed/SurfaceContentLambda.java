/*
 * Captures the arguments for r93.a and replays them on invoke with the composer it receives. The
 * incoming changed integer is unboxed but not used, and the trailing constructor int is not
 * stored.
 */
package unnamed;

public final class SurfaceContentLambda implements CoroutineFunction2 {
    public final long elevation;
    public final float alpha;
    public final oc3 state;
    public final hg3 layout;
    public final ev4 shape;
    public final n15 border;
    public final ComposableLambda2 theme;
    public final fg3 colors;

    public SurfaceContentLambda(oc3 state, hg3 layout, fg3 colors, ev4 shape, n15 border, long elevation, float alpha, ComposableLambda2 theme, int ignored) {
        this.state = state;
        this.layout = layout;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.alpha = alpha;
        this.theme = theme;
    }

    @Override // unnamed.CoroutineFunction2
    public final Object invoke(Object composerValue, Object changedValue) {
        bq0 composer = (bq0) composerValue;
        ((Integer) changedValue).intValue();
        // 1 | 384 is 385, so every call passes the same updated flags whatever the caller sent.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1 | 384);
        r93.a(this.state, this.layout, this.colors, this.shape, this.border, this.elevation, this.alpha, this.theme, composer, updateChangedFlags);
        return uy5.a;
    }
}
