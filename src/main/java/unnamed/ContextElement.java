/*
 * Context element whose only kind-dependent behaviour is getScale: kind 0, as in ZERO, gives 0.0
 * and any other kind gives 1.0. fold invokes the operation with this element. get, minusKey and
 * plus hand the element to the matching ContextElements helper. Both switch branches of these
 * methods do the same thing.
 */
package unnamed;

public final class ContextElement implements ScaleElement {
   public static final ContextElement ZERO = new ContextElement(0);
   public final int kind;

   public ContextElement(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object fold(Object initial, CoroutineFunction2 operation) {
      switch(this.kind) {
      case 0:
         return operation.invoke(initial, this);
      default:
         return operation.invoke(initial, this);
      }
   }

   @Override
   public final ContextEntry get(ContextKey key) {
      switch(this.kind) {
      case 0:
         return ContextElements.getEntry(this, key);
      default:
         return ContextElements.getEntry(this, key);
      }
   }

   /**
    * For example, new ContextElement(3).getScale() returns 1.0 through the default branch.
    */
   @Override
   public final float getScale() {
      switch(this.kind) {
      case 0:
         return 0.0F;
      default:
         return 1.0F;
      }
   }

   @Override
   public final ExecutionContext minusKey(ContextKey key) {
      switch(this.kind) {
      case 0:
         return ContextElements.removeKey(this, key);
      default:
         return ContextElements.removeKey(this, key);
      }
   }

   @Override
   public final ExecutionContext plus(ExecutionContext context) {
      switch(this.kind) {
      case 0:
         return ContextElements.plusContext(this, context);
      default:
         return ContextElements.plusContext(this, context);
      }
   }
}
