/*
 * Draws its content and then a full-size translucent overlay driven by interaction flags: pressed
 * gives a 0.3-alpha rectangle, otherwise focused or dragged gives 0.1 alpha.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;

public final class HighlightModifierNode extends Modifier$Node implements DrawNode {
    public boolean pressed;
    public boolean focused;
    public boolean dragged;
    public final DragState interactionSource;

    public HighlightModifierNode(DragState interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // Content is drawn first so the overlay lies on top of it.
        drawScope.drawContent();
        CanvasScope canvasScope = drawScope.canvasScope;
        // pressed takes precedence, so focus or drag never adds a second, stacked overlay.
        if (this.pressed) {
            CanvasScope.drawRectDefault(drawScope, ColorUtils.withAlpha(0.3f, ColorUtils.DEFAULT), 0L, canvasScope.getSize(), 0.0f, 0, 122);
        } else if (this.focused || this.dragged) {
            CanvasScope.drawRectDefault(drawScope, ColorUtils.withAlpha(0.1f, ColorUtils.DEFAULT), 0L, canvasScope.getSize(), 0.0f, 0, 122);
        }
    }

    @Override // androidx.compose.ui.Modifier$Node
    public final void g1() {
        CoroutineBuilders.launch(c1(), null, null, new NodeCoroutine(2, null, this), 3);
    }
}
