/*
 * A live view of the values of one of two map types. Kind 0 wraps an IndexedHashMap and any other
 * kind wraps a TrieMapBuilder; the source is cast again on each call. Lookups, clearing, size and
 * removals go to the backing map, so changes show both ways, and adding values is refused.
 * Operations not overridden for the trie case fall back to AbstractCollection, which works through
 * iterator() and size().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValueCollection extends AbstractCollection implements Collection, CollectionMarker {
   /**
    * Kind 0 requires an IndexedHashMap source and any other kind a TrieMapBuilder. A mismatch
    * surfaces as a ClassCastException on first use.
    */
   public final int kind;
   public final Object source;

   public MapValueCollection(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean add(Object element) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean addAll(Collection elements) {
      switch(this.kind) {
      case 0:
         // getClass acts as a null check, so a null argument throws NullPointerException before
         // the unsupported-operation error.
         elements.getClass();
         throw new UnsupportedOperationException();
      default:
         // AbstractCollection.addAll calls add once per element. A non-empty argument still ends
         // in UnsupportedOperationException, while an empty one returns false.
         return super.addAll(elements);
      }
   }

   @Override
   public final void clear() {
      switch(this.kind) {
      case 0:
         ((IndexedHashMap)this.source).clear();
         break;
      default:
         ((TrieMapBuilder)this.source).clear();
      }

   }

   @Override
   public final boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         return ((IndexedHashMap)this.source).containsValue(element);
      default:
         return ((TrieMapBuilder)this.source).containsValue(element);
      }
   }

   @Override
   public boolean isEmpty() {
      switch(this.kind) {
      case 0:
         return ((IndexedHashMap)this.source).isEmpty();
      default:
         // The inherited isEmpty relies on size(), which is the builder's entryCount.
         return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         IndexedHashMap map = (IndexedHashMap)source;
         map.getClass();
         return (Iterator)(new IndexedMapIterator(map, 2));
      default:
         TrieMapBuilder builder = (TrieMapBuilder)source;
         // The trie iterator receives a fixed path array of eight node iterators, all created up
         // front before iteration starts.
         TrieNodeIterator[] path = new TrieNodeIterator[8];

         for(int i = 0; i < 8; ++i) {
            path[i] = (TrieNodeIterator)(new TrieNodeValueIterator(2));
         }

         return (Iterator)(new TrieMapValueIterator(builder, path));
      }
   }

   @Override
   public boolean remove(Object element) {
      switch(this.kind) {
      case 0:
         IndexedHashMap map = (IndexedHashMap)this.source;
         // checkMutable runs before the lookup, so it applies even when the value is absent.
         map.checkMutable();
         int index = map.indexOfValue(element);
         boolean removed;
         if (index < 0) {
            removed = false;
         } else {
            // Only the one entry at the returned index is removed. Other entries that hold an
            // equal value stay.
            map.removeEntryAt(index);
            removed = true;
         }

         return removed;
      default:
         // AbstractCollection.remove finds the first equal element through iterator() and removes
         // it with the iterator's remove.
         return super.remove(element);
      }
   }

   @Override
   public boolean removeAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((IndexedHashMap)this.source).checkMutable();
         // The inherited bulk removal walks iterator() and removes matches through it, after the
         // mutability check above.
         return super.removeAll(elements);
      default:
         return super.removeAll(elements);
      }
   }

   @Override
   public boolean retainAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((IndexedHashMap)this.source).checkMutable();
         return super.retainAll(elements);
      default:
         return super.retainAll(elements);
      }
   }

   @Override
   public final int size() {
      int count;
      switch(this.kind) {
      case 0:
         // Size is read straight from the map's entryCount field, with no iteration.
         count = ((IndexedHashMap)this.source).entryCount;
         break;
      default:
         count = ((TrieMapBuilder)this.source).entryCount;
      }

      return count;
   }
}
