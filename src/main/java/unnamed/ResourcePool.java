/*
 * Hands out reusable PoolItem slots while holding the pool's own lock. acquire creates the slot
 * array on first use, doubles it when every slot is in use, claims a slot round-robin and counts
 * it. release uncounts the slot and resumes the continuations that the freed slot returns. A
 * counter made on the first getFlow call is seeded with the current in-use count and then moved by
 * +1 or −1 outside the lock.
 */
package unnamed;

import java.util.Arrays;

public abstract class ResourcePool {
   public PoolItem[] items;
   public int inUse;
   public int nextIndex;
   public CodecConfig flow;

   public abstract PoolItem[] createItemArray();

   public abstract PoolItem createItem();

   public final PoolItem acquire() {
      CodecConfig uFlow;
      PoolItem found;
      synchronized (this) {
         PoolItem[] slots = this.items;
         if (slots == null) {
            PoolItem[] created = this.createItemArray();
            slots = created;
            this.items = created;
         } else if (this.inUse >= slots.length) {
            // every slot is taken: double the capacity
            PoolItem[] grown = Arrays.copyOf(slots, slots.length * 2);
            slots = grown;
            this.items = grown;
         }

         // The scan starts where the last claim stopped and skips any slot whose tryClaim fails.
         // With 4 slots and nextIndex 3, the order is 3, 0, 1, 2.
         int resultIndex = this.nextIndex;

         // scan round-robin from nextIndex until a slot can be claimed
         while (true) {
            PoolItem item = slots[resultIndex];
            if (item == null) {
               item = this.createItem();
               slots[resultIndex] = item;
            }

            int next = resultIndex + 1;
            if (next >= slots.length) {
               next = 0;
            }

            if (item.tryClaim(this)) {
               this.nextIndex = next;
               found = item;
               ++this.inUse;
               uFlow = this.flow;
               break;
            }

            resultIndex = next;
         }
      }

      if (uFlow != null) {
         uFlow.increment(1);
      }

      return found;
   }

   public final void release(PoolItem slot) {
      CodecConfig currentFlow;
      Continuation2[] waiters;
      synchronized (this) {
         int previous = this.inUse;
         this.inUse = previous - 1;
         currentFlow = this.flow;
         // When nothing is left in use, the next acquire starts its scan again at slot 0.
         if (previous - 1 == 0) {
            this.nextIndex = 0;
         }

         waiters = slot.free(this);
      }

      // The waiters are resumed only after the monitor is released, so resumed code does not run
      // inside this pool's lock.
      int index = 0;

      for (int count = waiters.length; index < count; ++index) {
         Continuation2 cont = waiters[index];
         if (cont != null) {
            cont.resumeWith(Unit.INSTANCE);
         }
      }

      if (currentFlow != null) {
         currentFlow.increment(-1);
      }
   }

   public final CodecConfig getFlow() {
      CodecConfig current;
      synchronized (this) {
         current = this.flow;
         if (current == null) {
            current = new CodecConfig(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
            current.offer(this.inUse);
            this.flow = current;
         }
      }

      return current;
   }
}
