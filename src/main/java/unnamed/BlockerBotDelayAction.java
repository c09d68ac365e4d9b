/*
 * Zero-argument callback bound to one delay dialog, whose fixed integer kind picks which of the
 * dialog's two actions runs on each invoke.
 */
package unnamed;

import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialog;

import kotlin.jvm.functions.Function0;

public final class BlockerBotDelayAction implements Function0 {
    public final int kind;
    public final BlockerBotDelayDialog dialog;

    public BlockerBotDelayAction(BlockerBotDelayDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BlockerBotDelayDialog dialog = this.dialog;
        // Kind 0 selects the primary action, and every other value, not only 1, falls through to
        // the secondary action.
        switch (kind) {
            case 0:
                return BlockerBotDelayDialog.onPrimaryAction(dialog);
            default:
                return BlockerBotDelayDialog.onSecondaryAction(dialog);
        }
    }
}
