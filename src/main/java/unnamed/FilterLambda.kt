/*
 * Kind 0 tests equality with operand; other kinds append the supplier's float and return true.
 */
package unnamed

class FilterLambda(val operand: Any?, val kind: Int) : Function1<Any?, Boolean> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?): Boolean = when (kind) {
    0 -> it == operand
    else -> {
      operand as FloatSupplier
      (it as MutableList<Float>).add(operand.invoke() as Float)
      true
    }
  }
}
