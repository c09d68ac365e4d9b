/*
 * Single-argument function that captures one float and applies it to the scope passed in. The kind
 * chosen at construction selects which of four helpers runs, and that helper's return value
 * replaces the argument as the result.
 */
package unnamed;

import com.obmefen.blocker.block_screen.ScreenTimerOverlayKt;
import com.obmefen.blocker.blocklist.presenter.BlockListScreenKt;
import com.obmefen.blocker.presenter.compose_nav_bar.components.ComposableLiquidGlassNavBarKt;

public final class FloatArgFunction implements SingleArgFunction {
    public final int kind;
    public final float value;

    public FloatArgFunction(float value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        float value = this.value;
        // Kinds 0 to 2 cast the argument to LayerScope, and any other kind casts it to
        // ContentScope, so passing the wrong scope type throws ClassCastException.
        switch (kind) {
            case 0:
                arg = BlockListScreenKt.applyLayerOffset(value, (LayerScope) arg);
                break;
            case 1:
                arg = ComposableLiquidGlassNavBarKt.applyLayerScale(value, (LayerScope) arg);
                break;
            case 2:
                arg = ComposableLiquidGlassNavBarKt.applyLayerAlpha(value, (LayerScope) arg);
                break;
            default:
                arg = ScreenTimerOverlayKt.drawOverlay(value, (ContentScope) arg);
        }

        return arg;
    }
}
