/*
 * Array-backed ImmutableList that uses the first length slots of its array. It is never a partial
 * view, so copyOf returns it unchanged, and sub-lists of it are ImmutableSubList views over the
 * same array.
 */
package location.internal;

import collect.CollectionsKt;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
   /**
    * Shared empty instance that copyOf and subList return instead of allocating new empty lists.
    */
   public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int length;

   public RegularImmutableList(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   public final Object get(int index) {
      // The index is checked against length, not the array size, so slots past length are never
      // read.
      CollectionsKt.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      Objects.requireNonNull(element);
      return element;
   }

   public final int getEndIndex() {
      return this.length;
   }

   public final int getOffset() {
      return 0;
   }

   public final Object[] getArray() {
      return this.elements;
   }

   public final int copyIntoArray(Object[] destination) {
      Object[] source = this.elements;
      int count = this.length;
      // Copies only the first length slots; the destination must hold at least that many.
      System.arraycopy(source, 0, destination, 0, count);
      return count;
   }

   public final int size() {
      return this.length;
   }

   public final boolean isPartialView() {
      return false;
   }
}
