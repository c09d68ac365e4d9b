/*
 * Wraps a block-options state and a selected flag into a two-argument callback that a composer
 * invokes, choosing between two composable renderers by a fixed variant number.
 */
package unnamed;

import com.obmefen.blocker.presenter.dialog.apps_dialog.AppBlockOptionsComposeKt;

public final class AppBlockOptionsLambda implements CoroutineFunction2 {
    public final int variant;
    public final BlockOptionsState state;
    public final boolean selected;

    public AppBlockOptionsLambda(int i, BlockOptionsState state, boolean z) {
        this.variant = i;
        this.state = state;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        int intValue = (Integer) obj2;
        // Variant 0 renders the content; any other value, not only 1, falls through to the row
        // renderer.
        switch (this.variant) {
            case 0:
                return AppBlockOptionsComposeKt.blockOptionsContent(this.state, this.selected, composer, intValue);
            default:
                return AppBlockOptionsComposeKt.blockOptionsRow(this.state, this.selected, composer, intValue);
        }
    }
}
