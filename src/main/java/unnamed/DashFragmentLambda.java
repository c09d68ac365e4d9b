/*
 * Binds a ComposeView and a DashFragment to one of five DashFragment entry points, chosen by
 * switching_field. Cases 0, 1 and 2 and any value other than 3 set composed content and take a
 * Composer and an Integer. Case 3 takes an Integer and a String for a rating feedback submission.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.dashboard.DashFragment;

public final class DashFragmentLambda implements CoroutineFunction2 {
    public final int switching_field;
    public final ComposeView composeView;
    public final DashFragment fragment;

    public DashFragmentLambda(ComposeView composeView, DashFragment dashFragment, int i) {
        this.switching_field = i;
        this.composeView = composeView;
        this.fragment = dashFragment;
    }

    @Override // unnamed.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return DashFragment.setDailyRatingDialogContent(this.composeView, this.fragment, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DashFragment.setAllPlatformsSheetContent(this.composeView, this.fragment, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DashFragment.setPremiumDialogContent(this.composeView, this.fragment, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // The argument order is different here. The first argument is unboxed as an int
                // and the second is cast to String, so callers that choose case 3 must not pass a
                // Composer.
                return DashFragment.onRatingFeedbackSubmitted(this.composeView, this.fragment, ((Integer) obj).intValue(), (String) obj2);
            default:
                return DashFragment.setCustomizeSocialMediaPromoContent(this.composeView, this.fragment, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
