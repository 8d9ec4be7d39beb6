/*
 * SourceHolder that exposes the optional item source it was built with.
 */
package unnamed

class ItemSourceHolder(wrappedValue: WrappedValue, val source: ItemSources.Source?) : SourceHolder
