/*
 * Interface for measuring along one axis: decorated start and end of a view, total space, end
 * after padding, and a child by index.
 */
package unnamed;

import android.view.View;

public interface LinearAxisHelper {

    public int getDecoratedEnd(View view);

    public int getTotalSpace();

    public int getEndAfterPadding();

    public View getChildAt2(int index);

    public int getDecoratedStart(View view);
}
