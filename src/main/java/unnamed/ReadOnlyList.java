/*
 * Base class for lists that cannot be changed: each index-based mutator here throws
 * UnsupportedOperationException. Equality, hashing, index searches, iteration and sublists are
 * built from size, iterator and listIterator, and the iterators come from the read-only iterator
 * helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {

   public ReadOnlyList() {
   }

   public ReadOnlyList(int unused) {
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      // Follows the List contract: any List with the same size and pairwise equal elements in the
      // same order counts as equal, whatever its class.
      if(!(other instanceof List)) {
         return false;
      }

      Collection collection = (Collection)other;
      if(this.size() == collection.size()) {
         Iterator otherIterator = collection.iterator();
         Iterator iterator = this.iterator();

         // Walks both iterators in step; the size check done first ensures the other iterator
         // cannot run out early.
         do {
            if(!iterator.hasNext()) {
               return true;
            }
         } while(Equality.areEqual(iterator.next(), otherIterator.next()));
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash = 1;
      while(iterator.hasNext()) {
         Object element = iterator.next();
         // Uses the List.hashCode formula, so equal lists of different classes hash alike; an
         // empty list hashes to 1 and null elements add 0.
         hash = hash * 31 + (element != null ? element.hashCode() : 0);
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      Iterator iterator = this.iterator();

      int index;
      for(index = 0; iterator.hasNext(); ++index) {
         if(Equality.areEqual(iterator.next(), element)) {
            return index;
         }
      }

      // Returns -1 when no element matches, including when the list is empty.
      return -1;
   }

   @Override
   public Iterator iterator() {
      return new ReadOnlyIterator(this, 0);
   }

   @Override
   public int lastIndexOf(Object element) {
      // Starts after the last element and walks backward; after previous() returns a match,
      // nextIndex() is that element's index, e.g. in [a, b, a] a search for a yields 2.
      ListIterator iterator = this.listIterator(this.size());

      do {
         if(!iterator.hasPrevious()) {
            return -1;
         }
      } while(!Equality.areEqual(iterator.previous(), element));

      return iterator.nextIndex();
   }

   @Override
   public ListIterator listIterator() {
      return new ReadOnlyListIterator(this, 0);
   }

   @Override
   public ListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new ReadOnlySubList(this, fromIndex, toIndex);
   }
}
