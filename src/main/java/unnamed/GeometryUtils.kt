/*
 * Static helpers for views and matrices. One checks whether a view is an ancestor of another by
 * walking the parent chain; another multiplies 4x4 matrices stored as flat row-major float arrays,
 * overwriting its first argument. The casting function object is also exposed as a Java field.
 */
package unnamed

import android.view.View
import android.view.ViewParent

object GeometryUtils {
  @JvmField
  val listenerCast: CastToFileEventListener = CastToFileEventListener

  @JvmStatic
  public fun isDescendantOf(view: View, view2: View): Boolean {
    // A view is never reported as its own descendant. The walk starts at view2's parent, matches
    // the ancestor by identity and returns false at the root.
    if (view2 != view) {
      var parent: ViewParent? = view2.parent
      while (parent != null) {
        if (parent === view) return true
        parent = parent.parent
      }
    }
    return false
  }

  // Row `row` of the 4x4 matrix `lhs` times column `column` of the 4x4 matrix `rhs`
  @JvmStatic
  public fun dotProduct(row: Int, column: Int, lhs: FloatArray, rhs: FloatArray): Float {
    // Element (r, c) is at index r*4 + c. For example, row 1 of lhs uses indices 4 to 7, and
    // column 2 of rhs uses indices 2, 6, 10 and 14.
    val j = row * 4
    return lhs[j + 0] * rhs[0 * 4 + column] + lhs[j + 1] * rhs[1 * 4 + column] + lhs[j + 2] * rhs[2 * 4 + column] + lhs[j + 3] * rhs[3 * 4 + column]
  }

  @JvmStatic
  public fun multiplyMatrixInPlace(internal: FloatArray, test: FloatArray) {
    // The product is test times internal, with test's rows taken against internal's columns. All
    // sixteen entries are computed before any write, because each product still reads internal's
    // original columns.
    val m00: Float = dotProduct(0, 0, test, internal)
    val m01: Float = dotProduct(0, 1, test, internal)
    val m02: Float = dotProduct(0, 2, test, internal)
    val m03: Float = dotProduct(0, 3, test, internal)
    val m10: Float = dotProduct(1, 0, test, internal)
    val m11: Float = dotProduct(1, 1, test, internal)
    val m12: Float = dotProduct(1, 2, test, internal)
    val m13: Float = dotProduct(1, 3, test, internal)
    val m20: Float = dotProduct(2, 0, test, internal)
    val m21: Float = dotProduct(2, 1, test, internal)
    val m22: Float = dotProduct(2, 2, test, internal)
    val m23: Float = dotProduct(2, 3, test, internal)
    val m30: Float = dotProduct(3, 0, test, internal)
    val m31: Float = dotProduct(3, 1, test, internal)
    val m32: Float = dotProduct(3, 2, test, internal)
    val m33: Float = dotProduct(3, 3, test, internal)
    val row0: Int = 0 * 4
    internal[0 + row0] = m00
    internal[1 + row0] = m01
    internal[2 + row0] = m02
    internal[3 + row0] = m03
    val row1: Int = 1 * 4
    internal[0 + row1] = m10
    internal[1 + row1] = m11
    internal[2 + row1] = m12
    internal[3 + row1] = m13
    val row2: Int = 2 * 4
    internal[0 + row2] = m20
    internal[1 + row2] = m21
    internal[2 + row2] = m22
    internal[3 + row2] = m23
    val row3: Int = 3 * 4
    internal[0 + row3] = m30
    internal[1 + row3] = m31
    internal[2 + row3] = m32
    internal[3 + row3] = m33
  }
}
