/*
 * Wraps a reflection SimpleType so that M0 always reports false, while every other query goes to
 * the delegate.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

public class NotMarkedNullableSimpleType(delegate: SimpleType) : DelegatingSimpleTypeImpl(delegate)
    {
  override fun M0(): Boolean = false
  /**
   * Rewrapping a replacement delegate in this same class keeps M0 returning false after the
   * delegate is substituted.
   */
  override fun W0(delegate: SimpleType): DelegatingSimpleType {
    return NotMarkedNullableSimpleType(delegate)
  }
}
