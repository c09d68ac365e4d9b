/*
 * Change operation that reads an Object array from argument 0 and calls enter on the applier for
 * each element in order; an empty array does nothing.
 */
package unnamed;

public final class ObjectArrayNode extends ChangeOperation {
   public static final ObjectArrayNode INSTANCE = new ObjectArrayNode(0, 1, 1);

   @Override
   public final void execute(OperationArgs args, TreeApplier applier, SlotEditor slots, RememberTracker tracker, OperationContext context) {
      Object[] nodes = (Object[])args.getObject(0);
      for (Object node : nodes) {
         applier.enter(node);
      }

   }

   public ObjectArrayNode(int ordinal, int objectCount, int flags) {
      super(ordinal, objectCount, flags);
   }
}
