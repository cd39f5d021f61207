/*
 * Measures one child for horizontally scrolling text. The child may measure wider than the
 * incoming maximum, but the reported width is capped to that maximum. The placement block built
 * from this modifier and the placeable handles any overflow. Equality and hashing cover all four
 * constructor values.
 */
package textfield

class HorizontalScrollLayoutModifier(
  val scrollerPosition: k0.c1_2,
  val cursorOffset: Int,
  val transformedText: h3.g0_2,
  val textLayoutResultProvider: () -> Any?
) : p2.d0_2 {
  override fun measure_3p2s80s(
    scope: p2.v0_2,
    measurable: p2.s0_2,
    constraints: Long
  ): p2.u0_2 {
    // Lift the max width limit unless the child already fits within it.
    val childConstraints =
      if (measurable.B(o3.a_2.g(constraints)) < o3.a_2.h(constraints)) {
        constraints
      } else {
        // Only the first two values passed change, to 0 and Int.MAX_VALUE, so the child can
        // measure wider than the parent allows.
        o3.a_2.a(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
      }
    val placeable = measurable.F(childConstraints)
    // Example: a 500 px child under a 300 px maximum is reported as 300 wide while the placeable
    // keeps its 500 px.
    val width = Math.min(placeable.h, o3.a_2.h(constraints))
    val height = placeable.i
    val placementBlock = androidx.compose.runtime.x0(this, scope, placeable, width, 3)
    return scope.k0(width, height, j7.w_2.h, placementBlock)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HorizontalScrollLayoutModifier) return false
    if (scrollerPosition != other.scrollerPosition) return false
    if (cursorOffset != other.cursorOffset) return false
    if (transformedText != other.transformedText) return false
    if (textLayoutResultProvider != other.textLayoutResultProvider) return false

    return true
  }

  override fun hashCode(): Int {
    var result = scrollerPosition.hashCode()
    result =
      31 * result +
        cursorOffset.hashCode()
    result =
      31 * result +
        transformedText.hashCode()
    result =
      31 * result +
        textLayoutResultProvider.hashCode()
    return result
  }

  override fun toString(): String {
    return "HorizontalScrollLayoutModifier(" +
      "scrollerPosition=$scrollerPosition, " +
      "cursorOffset=$cursorOffset, " +
      "transformedText=$transformedText, " +
      "textLayoutResultProvider=$textLayoutResultProvider" +
      ")"
  }
}
