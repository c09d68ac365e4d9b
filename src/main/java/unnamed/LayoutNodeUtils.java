/*
 * Static helpers for int-array group records and sorted anchor lists. They cover a binary search
 * over SlotAnchor locations, reading and writing packed fields in an array holding five ints per
 * group, a null guard for a composition handle, and a thrower for concurrent modification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class LayoutNodeUtils {
   /**
    * searchIndex returns -(low + 1) on a miss. Adding 1 and negating turns that into low, the
    * insertion point, so -3 becomes 2. A hit and a miss both come back as a non-negative index.
    */
   public static final int binarySearch(ArrayList anchors, int location, int size) {
      int index = searchIndex(anchors, location, size);
      int result;
      if (index >= 0) {
         result = index;
      } else {
         result = index + 1;
         result = -result;
      }

      return result;
   }

   public static final int getNodeSize(int group, int[] groups) {
      // Counts the set bits in the int at offset 1 after shifting it right by 28, then adds the
      // int at offset 4. For example, top bits 0101 with a field of 3 give 2 + 3 = 5.
      return Integer.bitCount(groups[group * 5 + 1] >> 28) + groups[group * 5 + 4];
   }

   public static final void setNodeField(int group, int value, int[] groups) {
      // -67108864 is 0xFC000000, so the top six bits of the int at offset 1 are kept and value is
      // ORed in. value is not masked, so it must fit in the low 26 bits or it merges into those
      // top bits.
      value |= groups[group * 5 + 1] & -67108864;
      groups[group * 5 + 1] = value;
   }

   public static final CompositionHandle requireComposition(CompositionHandle composition) {
      // The instanceof test against the declared type only filters out null. A null composition is
      // reported as inconsistent.
      composition = composition instanceof CompositionHandle ? composition : null;
      if (composition == null) {
         RuntimeErrors.reportError("Inconsistent composition");
         ThrowHelpers.unreachable();
         composition = null;
      }

      return composition;
   }

   /**
    * Binary search over anchors sorted by effective location. It returns the matching index, or
    * -(insertion point + 1) on a miss. An empty list returns -1 at once.
    */
   public static final int searchIndex(ArrayList anchors, int location, int size) {
      int low = 0;
      int high = anchors.size() - 1;

      while(true) {
         if (high < low) {
            return -(low + 1);
         }

         // The unsigned shift halves low + high correctly even if the sum overflows into the sign
         // bit.
         int mid = low + high >>> 1;
         int anchorLocation = ((SlotAnchor)anchors.get(mid)).location;
         int effectiveLocation = anchorLocation;
         // Negative anchor locations are counted from the end.
         if (anchorLocation < 0) {
            // For example, location -2 with size 10 gives an effective location of 8.
            effectiveLocation = anchorLocation + size;
         }

         int comparison = KotlinChecks.compare(effectiveLocation, location);
         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }
   }

   public static final void throwConcurrentModification() {
      throw new ConcurrentModificationException();
   }
}
