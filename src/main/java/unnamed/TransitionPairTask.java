/*
 * Transition listener that, when the transition ends, passes each non-null saved target and its
 * list to host.replaceTargets, with null as the third argument. The start pair is handled before
 * the end pair. accept only removes this listener from the visitor.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionPairTask extends TransitionBase {
   public final TransitionHost host;
   public final Object startTarget;
   public final ArrayList startTargets;
   public final Object endTarget;
   public final ArrayList endTargets;

   public TransitionPairTask(TransitionHost host, Object startTarget, ArrayList startTargets, Object endTarget, ArrayList endTargets) {
      this.host = host;
      this.startTarget = startTarget;
      this.startTargets = startTargets;
      this.endTarget = endTarget;
      this.endTargets = endTargets;
   }

   @Override
   public final void accept(TransitionVisitor visitor) {
      visitor.removeListener(this);
   }

   @Override
   public final void onEnd(TransitionVisitor visitor) {
      TransitionHost host = this.host;
      Object target = this.startTarget;
      // A null target skips its replacement, so either pair may be absent.
      if (target != null) {
         host.replaceTargets(target, this.startTargets, null);
      }

      target = this.endTarget;
      if (target != null) {
         host.replaceTargets(target, this.endTargets, null);
      }
   }
}
