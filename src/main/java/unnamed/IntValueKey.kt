/*
 * A key compared by its wrapped int, where equal values always give equal hashes, as equals
 * requires.
 */
package unnamed

class IntValueKey(val value: Int) : TypedKey(22) {
  override fun equals(other: Any?): Boolean {
    if (other !is IntValueKey) return false
    return other.value == this.value
  }

  override fun hashCode(): Int = value * 31
}
