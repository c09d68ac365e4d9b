/*
 * Contract for a renderer that reports readiness and draws content under layout constraints.
 */
package unnamed;

public interface ContentRenderer {

   boolean isReady();

   void render(DrawTarget content, Density density, LayoutSpec constraints, Function1 placeDelegate);
}
