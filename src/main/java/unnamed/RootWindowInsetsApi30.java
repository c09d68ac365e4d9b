/*
 * Answers inset queries from the WindowInsets held in c. Each int type is converted through s86.a
 * before getInsets, getInsetsIgnoringVisibility or isVisible is called, and inset results are
 * wrapped by hi2.d.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class RootWindowInsetsApi30 extends n86 {
    /**
     * A shared instance built by t86.g from null and wk5.e().
     */
    public static final t86 EMPTY_INSETS = t86.g(null, wk5.e());

    public RootWindowInsetsApi30(t86 t86, WindowInsets windowInsets) {
        super(t86, windowInsets);
    }

    @Override
    public hi2 i(int i) {
        return hi2.d(this.c.getInsets(s86.a(i)));
    }

    @Override
    public hi2 j(int i) {
        return hi2.d(this.c.getInsetsIgnoringVisibility(s86.a(i)));
    }

    @Override
    public boolean u(int i) {
        return this.c.isVisible(s86.a(i));
    }

    @Override
    public void p(View view) {}

    public RootWindowInsetsApi30(t86 t86, RootWindowInsetsApi30 other) {
        super(t86, other);
    }
}
