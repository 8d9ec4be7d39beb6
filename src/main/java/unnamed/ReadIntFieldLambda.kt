/*
 * Reads number from the given value and discards it.
 */
package unnamed

public val ReadIntFieldLambda: (NumberValue) -> Unit = {
  it.number
}
