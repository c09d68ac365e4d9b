/*
 * Shared stateless change operation whose execution only calls complete on the applier and ignores
 * every other argument.
 */
package unnamed;

public final class EmptyNode extends ChangeOperation {
   public static final EmptyNode INSTANCE = new EmptyNode(0, 0, 3);

   @Override
   public final void execute(OperationArgs args, TreeApplier applier, SlotEditor slots, RememberTracker tracker, OperationContext context) {
      applier.complete();
   }

   public EmptyNode(int receiverCount, int lambdaCount, int flags) {
      super(receiverCount, lambdaCount, flags);
   }
}
