/*
 * Runs a composable content lambda inside its own restart group, so it can be skipped or rerun by
 * itself.
 */
package com.obmefen.blocker.presenter.compose_nav_bar.utils;

import unnamed.ChangedFlags;
import unnamed.ComposerCore;
import unnamed.ComposerHandle;
import unnamed.ContentRestartLambda;
import unnamed.CoroutineFunction2;
import unnamed.RestartScope;
import unnamed.UnitValue;

public final class BlockKt {
    /**
     * Only bits 6 of changed are examined, for content. The body is skipped only when content
     * compared equal and bit 1 is clear, that is ($dirty & 3) == 2.
     */
    public static final void Block(CoroutineFunction2 content, ComposerHandle composer, int changed) {
        ComposerCore $composer = (ComposerCore) composer;
        $composer.startRestartGroup(199878710);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= $composer.changedInstance(content) ? 4 : 2;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // $dirty & 14 hands content's own low bits on to it.
            content.invoke($composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original changed, not $dirty.
            scope.updateBlock = new ContentRestartLambda(changed, 0, content);
        }
    }

    /**
     * Reruns Block with bit 1 ORed into the saved flags; the last int is ignored.
     */
    private static final UnitValue Block$lambda$0(CoroutineFunction2 content, int i, ComposerHandle composer, int i2) {
        Block(content, composer, ChangedFlags.updateChangedFlags(i | 1));
        return UnitValue.INSTANCE;
    }

    // Entry point used by the shared restart lambda class
    public static UnitValue restartBlock(CoroutineFunction2 content, int i, ComposerHandle composer, int i2) {
        return Block$lambda$0(content, i, composer, i2);
    }
}
