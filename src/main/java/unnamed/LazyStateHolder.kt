/*
 * Shares one element key for tab state, built with the null-yielding initializer.
 */
package unnamed

object LazyStateHolder {
  @JvmField
  val sharedLazy: ElementKey<TabState> = ElementKey(NullInitializer.instance)
}
