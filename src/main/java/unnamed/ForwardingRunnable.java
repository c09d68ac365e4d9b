/*
 * A Runnable for a touch-forwarding listener, with two behaviours selected by switching_field.
 * Case 0 asks the parent of the listener's d view to stop intercepting touches. Any other value
 * first calls the listener's a(). Then, for an enabled view that is not long-clickable and where
 * c() returns true, it blocks parent interception, sends the view a synthetic cancel event and
 * sets the listener's m flag.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ForwardingRunnable implements Runnable {
    public final int switching_field;
    public final androidx.appcompat.widget.f forwardingListener;

    public ForwardingRunnable(androidx.appcompat.widget.f listener, int i) {
        this.switching_field = i;
        this.forwardingListener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        androidx.appcompat.widget.f listener = this.forwardingListener;
        switch (i) {
            case 0:
                ViewParent parent = listener.d.getParent();
                // A view with no parent has nothing to notify, so the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                listener.a();
                View view = listener.d;
                if (view.isEnabled() && !view.isLongClickable() && listener.c()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                    // The cancel event makes the view drop any touch sequence it was tracking.
                    // Recycling it afterwards returns the event to the pool.
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    listener.m = true;
                    return;
                }
                return;
        }
    }
}
