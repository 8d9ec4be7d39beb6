/*
 * Shares one zero-argument lambda instance, so callers need not allocate their own.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Initializer that always yields null. */
class NullInitializer(arity: Int) : Lambda<Nothing?>(arity), Function0<Nothing?> {
  companion object {
    @JvmField
    val instance: NullInitializer = NullInitializer(0)
  }

  override fun invoke(): Nothing? = null
}
