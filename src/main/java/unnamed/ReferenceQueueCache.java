/*
 * Map segment that owns its own reference queue. cleanUp hands the queue to the base segment's
 * drainReferenceQueue, expungeStale only empties it, and self returns this segment.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueCache extends MapSegment {
   /**
    * Each segment instance creates its own queue, so references are never shared between segments.
    */
   public final ReferenceQueue referenceQueue = new ReferenceQueue<>();

   public ReferenceQueueCache(SegmentedMap map, int capacity) {
      super(map, capacity);
   }

   // Discards queued references without processing them.
   @Override
   public final void expungeStale() {
      while(this.referenceQueue.poll() != null) {
      }

   }

   @Override
   public final void cleanUp() {
      this.drainReferenceQueue(this.referenceQueue);
   }

   @Override
   public final MapSegment self() {
      return this;
   }
}
