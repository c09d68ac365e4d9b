/*
 * Defers one of three DashFragment content setups for a ComposeView. Kind 0 calls
 * showPrimaryContent, 1 calls showSecondaryContent, and every other value calls
 * showTertiaryContent, each with the view and the fragment, returning that method's result.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.dashboard.DashFragment;

import kotlin.jvm.functions.Function0;

public final class DashFragmentAction implements Function0 {
    public final int kind;
    public final ComposeView view;
    public final DashFragment fragment;

    public DashFragmentAction(ComposeView view, DashFragment fragment, int i) {
        this.kind = i;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DashFragment dashFragment = this.fragment;
        ComposeView composeView = this.view;
        switch (i) {
            case 0:
                return DashFragment.showPrimaryContent(composeView, dashFragment);
            case 1:
                return DashFragment.showSecondaryContent(composeView, dashFragment);
            default:
                return DashFragment.showTertiaryContent(composeView, dashFragment);
        }
    }
}
