/*
 * A mutable holder for an optional Float, starting as null.
 */
package unnamed

class FloatHolder {
  var value: Float? = null
}
