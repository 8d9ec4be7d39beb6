/*
 * A missing or null entry yields null through NullProvider.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <T> DependencyRegistry.getOrElse(key: AccessibilityKey<T>): T? =
    registry.get(key) as T? ?: NullProvider()
