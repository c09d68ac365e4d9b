/*
 * Compose preview that hosts a CustomBrowserToolbar view through androidView with 16 padding, and
 * re-runs itself through a restart block when invalidated.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.content.Context;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.EmptyModifier;
import unnamed.Function1;
import unnamed.PaddingHelper;
import unnamed.PreviewLambda;
import unnamed.RecomposeScope;
import unnamed.RestartLambda;
import unnamed.Unit;

public final class CustomBrowserToolbarKt {
    private static final void CustomBrowserToolbarPreview(Composer composer, int $changed) {
        ComposerImpl composerimpl = (ComposerImpl) composer;
        composerimpl.startRestartGroup(-1087275698);
        if (composerimpl.shouldExecute($changed & 1, $changed != 0)) {
            // The factory has no inputs, so it is created once, when the slot is empty, and reused
            // afterwards.
            Object factory = composerimpl.rememberedValue();
            if (factory == ComposerEmptyMarker.EMPTY) {
                factory = new PreviewLambda(8);
                composerimpl.updateRememberedValue(factory);
            }
            PaddingHelper.androidView((Function1) factory, PaddingHelper.padding(EmptyModifier.INSTANCE, 16.0f), null, composerimpl, 54, 4);
        } else {
            composerimpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerimpl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new RestartLambda($changed, 18);
        }
    }

    /**
     * Factory invoked by androidView with the host's Context to build the toolbar view.
     */
    private static final CustomBrowserToolbar CustomBrowserToolbarPreview$lambda$0$0(Context $context) {
        return new CustomBrowserToolbar($context);
    }

    /**
     * Restart block: re-runs the preview with the low changed bit forced on.
     */
    private static final Unit CustomBrowserToolbarPreview$lambda$1(int $$changed, Composer $composer, int it) {
        CustomBrowserToolbarPreview($composer, ChangedFlags.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
