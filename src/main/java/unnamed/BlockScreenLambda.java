/*
 * Renders one part of the block screen for a captured BlockScreenUiState. The kind chosen at
 * construction picks which BlockScreenComposeKt composable receives the state, the Composer and
 * the Integer change flags passed to invoke.
 */
package unnamed;

import com.obmefen.blocker.block_screen.BlockScreenComposeKt;
import com.obmefen.blocker.block_screen.BlockScreenUiState;

public final class BlockScreenLambda implements Function2 {
    public final int kind;
    public final BlockScreenUiState state;

    /**
     * Arguments come state first and kind second, the reverse of the field order.
     */
    public BlockScreenLambda(BlockScreenUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        BlockScreenUiState state = this.state;
        Composer composer = (Composer) p1;
        // The second invoke argument is the caller's change-flag bitmask, passed through
        // unchanged.
        int changed = (Integer) p2;
        switch (kind) {
            case 0:
                return BlockScreenComposeKt.uiStateHeader(state, composer, changed);
            case 1:
                return BlockScreenComposeKt.uiStateTitle(state, composer, changed);
            case 2:
                return BlockScreenComposeKt.uiStateMessage(state, composer, changed);
            case 3:
                return BlockScreenComposeKt.uiStateSheet(state, composer, changed);
            case 4:
                return BlockScreenComposeKt.uiStateTimer(state, composer, changed);
            case 5:
                return BlockScreenComposeKt.uiStateActions(state, composer, changed);
            case 6:
                return BlockScreenComposeKt.uiStateFooter(state, composer, changed);
            // Kind 7 and any value outside 0 to 6 render the overlay.
            default:
                return BlockScreenComposeKt.uiStateOverlay(state, composer, changed);
        }
    }
}
