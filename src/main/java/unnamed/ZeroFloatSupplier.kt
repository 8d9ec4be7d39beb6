/*
 * A stateless singleton function that always returns zero as a Float.
 */
package unnamed

public object ZeroFloatSupplier : () -> Float {
  public override fun invoke(): Float = 0.0f
}
