/*
 * When a transition ends, unregisters itself so it runs only once, then hides the stored view and
 * shows every child view. On start it removes and re-adds itself, which moves it to the end of the
 * listener list. Cancel, pause and resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements TransitionListener {
    public final View view;
    public final ArrayList children;
    public VisibilityTransitionListener(View view, ArrayList children) {
        this.view = view;
        this.children = children;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        // 8 is View.GONE, so the view gives up its layout space. The 0 below is View.VISIBLE.
        this.view.setVisibility(8);
        ArrayList views = this.children;
        int count = views.size();
        int i = 0;
        while (i < count) {
            View target = (View) views.get(i);
            target.setVisibility(0);
            i++;
        }
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
