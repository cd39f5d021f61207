/*
 * Presents a window of length elements, starting at offset, over a parent ImmutableList without
 * copying. Indexes are checked against the window and then shifted into the parent; nested windows
 * are re-based on the parent, so views never stack.
 */
package location.internal;

import collect.CollectionsKt;

public final class ImmutableSubList extends ImmutableList {
   public final ImmutableList parent;
   public final transient int offset;
   public final transient int length;

   public ImmutableSubList(ImmutableList parent, int offset, int length) {
      super();
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   public final Object get(int index) {
      CollectionsKt.checkElementIndex(index, this.length);
      // For a view with offset 2, index 1 reads the parent's element 3.
      return this.parent.get(index + this.offset);
   }

   public final int getEndIndex() {
      // Offsets add up along the parent chain, giving positions within the shared backing array.
      return this.parent.getOffset() + this.offset + this.length;
   }

   public final int getOffset() {
      return this.parent.getOffset() + this.offset;
   }

   public final Object[] getArray() {
      return this.parent.getArray();
   }

   public final ImmutableList subList(int fromIndex, int toIndex) {
      CollectionsKt.checkPositionIndexes(fromIndex, toIndex, this.length);
      int start = this.offset;
      // A view with offset 2 asked for (1, 3) calls parent.subList(3, 5), so the new view points
      // straight at the parent.
      return this.parent.subList(fromIndex + start, toIndex + start);
   }

   public final int size() {
      return this.length;
   }

   public final boolean isPartialView() {
      return true;
   }
}
