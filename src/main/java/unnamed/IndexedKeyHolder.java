/*
 * Pairs an IndexEntry with an int key, both fixed at construction.
 */
package unnamed;

public class IndexedKeyHolder {
   public final IndexEntry index;
   public final int key;

   public IndexedKeyHolder(IndexEntry index, int key) {
      this.index = index;
      this.key = key;
   }
}
