/*
 * Keeps a shared composable lambda for the toolbar, plus the body that draws the back icon from
 * the back_icon_new drawable.
 */
package com.obmefen.blocker.streak_screen.leader_board.presentation;

import com.blocking.sites.R;

import unnamed.ComposableLambda2;
import unnamed.ComposeNodeKey;
import unnamed.ComposeRemember;
import unnamed.CoroutineFunction2;
import unnamed.PainterResources;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UnitResult;

public final class ComposableSingletons$ToolbarIncluderKt {
    public static final ComposableSingletons$ToolbarIncluderKt INSTANCE = new ComposableSingletons$ToolbarIncluderKt();
    /**
     * Created once and handed out by the getter, so each caller gets the same object.
     */
    private static CoroutineFunction2 toolbarBackIconLambda = new ComposableLambda2(-384429954, false, new ComposeNodeKey(21));

    public static UnitResult invokeBackIcon(UiComposer composer, int changed) {
        return backIconBody(composer, changed);
    }

    private static final UnitResult backIconBody(UiComposer $composer, int $changed) {
        UiComposerImpl composer = (UiComposerImpl) $composer;
        // When shouldExecute refuses, skipToGroupEnd moves past the icon group without loading the
        // painter.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Screen readers announce the icon with this text; it is fixed English, not a string
            // resource.
            String contentDescription = "Back";
            ComposeRemember.icon(PainterResources.painterResource(R.drawable.back_icon_new, composer, 0), contentDescription, null, null, null, 0.0f, null, composer, 56, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.VALUE;
    }

    public final CoroutineFunction2 getLambda$_384429954$app() {
        return toolbarBackIconLambda;
    }
}
