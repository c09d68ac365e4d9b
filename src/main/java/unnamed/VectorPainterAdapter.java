/*
 * Paints a vector component with a settable alpha and brush. When no brush is set, it falls back
 * to the component's brush state. Size and auto-mirror are kept in mutable state starting at 0 and
 * false, and the component's invalidate callback is installed when the adapter is built. onDraw
 * reads invalidator after drawing.
 */
package unnamed;

public final class VectorPainterAdapter extends VectorPainterBase {
   public final VectorComponent component;
   public float alpha;
   public final MutableStateImpl size = ComposerExtensions.mutableStateOf(new SizeValue(0L));
   public final MutableStateImpl autoMirror = ComposerExtensions.mutableStateOf(Boolean.FALSE);
   public Brush brush;
   public final MutableStateImpl invalidator;

   public VectorPainterAdapter(VectorRoot root) {
      VectorComponent vectorComponent = new VectorComponent(root);
      vectorComponent.invalidateCallback = new InvalidateCallback(this, 5);
      this.component = vectorComponent;
      this.invalidator = new MutableStateImpl(Unit.INSTANCE, ComposeNodeKeys.neverEqualPolicy);
      // Alpha starts at 1, fully opaque, until setAlpha changes it.
      this.alpha = 1.0F;
   }

   @Override
   public final void onDraw(DrawScope scope) {
      CanvasState canvasState = scope.canvasState;
      Brush assigned = this.brush;
      Brush effective = assigned;
      if (assigned == null) {
         effective = (Brush)this.component.brushState.getValue();
      }

      // Mirroring needs both autoMirror set and a right-to-left layout. The canvas is scaled by −1
      // and 1 about the center, and the finally block restores the canvas and the saved size even
      // if drawing throws.
      if ((Boolean)this.autoMirror.getValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
         // mirror horizontally around the center for right-to-left layouts
         long center = canvasState.centerOffset();
         SceneTransition drawContext = canvasState.drawContext;
         long savedSize = drawContext.size();
         drawContext.canvas().save();

         try {
            ((TaggedDelegate)drawContext.transform).scale(center, -1.0F, 1.0F);
            this.component.draw(scope, this.alpha, effective);
         } finally {
            ColorSelector.restore(drawContext, savedSize);
         }
      } else {
         this.component.draw(scope, this.alpha, effective);
      }

      this.invalidator.getValue();
   }

   @Override
   public final void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   @Override
   public final void setBrush(Brush brush) {
      this.brush = brush;
   }

   @Override
   public final long getIntrinsicSize() {
      // Returns the packed size, which is 0 until the size state is written.
      return ((SizeValue)this.size.getValue()).packed;
   }
}
