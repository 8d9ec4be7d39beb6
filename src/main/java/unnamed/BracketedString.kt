/*
 * Holds a string whose text form is the value inside angle brackets.
 */
package unnamed

class BracketedString(@JvmField val value: String) {
  override fun toString() = buildString {
    append('<')
    append(value)
    append('>')
  }
}
