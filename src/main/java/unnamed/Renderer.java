/*
 * Contract for creating painters and reporting a frame id and flags, with a default painter.
 */
package unnamed;

public interface Renderer {
    dr4 createPainter(ds2 coordinator, b25 size, er4 layoutDirection);

    long getFrameId();

    int getFlags();

    g92 DEFAULT_PAINTER = g92.a;

}
