/*
 * Base for read-only random-access lists whose concrete subclasses supply size and get. Mutators
 * throw UnsupportedOperationException; searching, equality, hashing and iteration are all built on
 * size and get. copyOf turns any list into an instance, and subList returns either this list, the
 * shared empty list, or a view over the parent.
 */
package location.internal;

import collect.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
   public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

   /**
    * Immutable inputs are reused, except partial views, which are copied into a fresh array so the
    * result does not hold the parent's larger array. Other lists are copied after a null check,
    * and an empty copy becomes the shared EMPTY.
    */
   public static ImmutableList copyOf(List list) {
      if (list instanceof AbstractImmutableCollection) {
         ImmutableList immutable = (ImmutableList)list;
         if (immutable.isPartialView()) {
            Object[] elements = immutable.toArray(EMPTY_ARRAY);
            int length = elements.length;
            return (ImmutableList)(length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, length));
         }
         return immutable;
      } else {
         Object[] elements = list.toArray();
         int length = elements.length;

         // Rejects nulls up front, which lets get, hashCode and indexOf assume non-null elements;
         // a null in slot 3 throws "at index 3".
         for(int index = 0; index < length; ++index) {
            if (elements[index] == null) {
               StringBuilder message = new StringBuilder(index + 9);
               message.append("at index ");
               message.append(index);
               throw new NullPointerException(message.toString());
            }
         }

         return (ImmutableList)(elements.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, elements.length));
      }
   }

   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   public final boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public int copyIntoArray(Object[] destination) {
      int size = this.size();

      for(int index = 0; index < size; ++index) {
         destination[index] = this.get(index);
      }

      return size;
   }

   /**
    * Compares element by element with any List of the same size, using indexed access when the
    * other list is RandomAccess and paired iterators otherwise.
    */
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof List) {
         List otherList = (List)other;
         int size = this.size();
         if (size != otherList.size()) {
            return false;
         } else if (otherList instanceof RandomAccess) {
            for(int index = 0; index < size; ++index) {
               Object mine = this.get(index);
               Object theirs = otherList.get(index);
               if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                  return false;
               }
            }

            return true;
         } else {
            ImmutableListIterator iterator = this.listIterator(0);
            Iterator otherIterator = otherList.iterator();
            Object mine;
            Object theirs;

            // The loop continues while the pair matches; the first mismatch falls through to
            // return false, and the lists are equal only when both iterators run out together.
            do {
               if (!iterator.hasNext()) {
                  return !otherIterator.hasNext();
               }

               if (!otherIterator.hasNext()) {
                  return false;
               }

               mine = iterator.next();
               theirs = otherIterator.next();
            } while (mine == theirs || mine != null && mine.equals(theirs));

            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * For a list of size 5, subList(0, 5) returns this list, subList(2, 2) returns EMPTY, and
    * subList(2, 5) returns a view with offset 2 and length 3.
    */
   public ImmutableList subList(int fromIndex, int toIndex) {
      CollectionsKt.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else if (length == 0) {
         return RegularImmutableList.EMPTY;
      } else {
         return new ImmutableSubList(this, fromIndex, length);
      }
   }

   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      // Follows the java.util.List hash formula, so [a, b] hashes to 31 * (31 + a.hashCode()) +
      // b.hashCode() and matches any equal List.
      for(int index = 0; index < size; ++index) {
         hash = hash * 31 + this.get(index).hashCode();
      }

      return hash;
   }

   public final ImmutableListIterator listIterator(int index) {
      int size = this.size();
      // Position size is allowed, since an iterator may start after the last element.
      if (index >= 0 && index <= size) {
         if (this.isEmpty()) {
            return EMPTY_ITERATOR;
         } else {
            return new ImmutableListIterator(this, index);
         }
      } else {
         throw new IndexOutOfBoundsException(CollectionsKt.badPositionIndex(index, size, "index"));
      }
   }

   public final int indexOf(Object element) {
      // Elements are never null, so a null query can be answered with -1 without scanning.
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for(int index = 0; index < size; ++index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   public final Iterator iterator() {
      return this.listIterator(0);
   }

   public final int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         int index = this.size() - 1;

         // index and position move down together, so the returned index is the position of the
         // last match.
         for(int position = index; position >= 0; --position) {
            if (element.equals(this.get(position))) {
               return index;
            }

            --index;
         }

         return -1;
      }
   }

   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}
