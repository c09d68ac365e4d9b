/*
 * Lets a FocusActivityFragment expose five lazily computed values through one Function0 class.
 * Index 0 to 3 select the first four, and any other index, negatives included, falls through to
 * the fifth. Each call hands the fragment to a static method and returns its result unchanged.
 */
package unnamed;

import com.obmefen.blocker.presenter.root.FocusActivityFragment;

import kotlin.jvm.functions.Function0;

public final class FocusActivityFragmentAction implements Function0 {
    public final int index;
    public final FocusActivityFragment fragment;

    public FocusActivityFragmentAction(FocusActivityFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        FocusActivityFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return FocusActivityFragment.firstLazyValue(fragment);
            case 1:
                return FocusActivityFragment.secondLazyValue(fragment);
            case 2:
                return FocusActivityFragment.thirdLazyValue(fragment);
            case 3:
                return FocusActivityFragment.fourthLazyValue(fragment);
            default:
                return FocusActivityFragment.fifthLazyValue(fragment);
        }
    }
}
