/*
 * Holds an Android Window together with its host qualifiers object and its window params,
 * unchanged after construction.
 */
package unnamed;

import android.view.Window;

public final class WindowHolder {
    public final ViewModelQualifiers host;
    public final Window window;
    public final WindowParams params;

    public WindowHolder(ViewModelQualifiers host, Window window, WindowParams params) {
        this.host = host;
        this.window = window;
        this.params = params;
    }
}
