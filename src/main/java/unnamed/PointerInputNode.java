/*
 * Pointer-input modifier whose filter is created once, with this node as its owner, and returned
 * from every getPointerInputFilter call. The touch handler starts null and is read through
 * requireTouchHandler.
 */
package unnamed;

public final class PointerInputNode implements PointerInputModifier {
   public TouchEventHandler touchEventHandler;

   public PointerState pointerState;

   public boolean attached;

   public final TouchPointerFilter filter = new TouchPointerFilter(this);

   // Fails when the touch handler has not been set yet.
   public final Function1 requireTouchHandler() {
      TouchEventHandler handler = this.touchEventHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
         throw null;
      }
      return handler;
   }

   @Override
   public final PointerInputFilter getPointerInputFilter() {
      return this.filter;
   }
}
