/*
 * When field A is non-null and popFlags is negative, this first calls S(-1, 0) on A's child
 * fragment manager, and a true result makes it return false. Otherwise the call goes to T with
 * both lists, popFlags and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentBackStackCallback implements BackStackOpGenerator {
    public final androidx.fragment.app.a0 fragment;
    public final int popFlags;

    public FragmentBackStackCallback(androidx.fragment.app.a0 fragment, int popFlags) {
        this.fragment = fragment;
        this.popFlags = popFlags;
    }

    @Override
    public final boolean runTransition(ArrayList p0, ArrayList p1) {
        androidx.fragment.app.q parentFragment = fragment.A;
        if (parentFragment != null && popFlags < 0 && parentFragment.getChildFragmentManager().S(-1, 0)) {
            return false;
        }
        return fragment.T(p0, p1, popFlags, 1);
    }
}
