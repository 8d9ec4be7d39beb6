/*
 * Holds a provider's key and store together with Compose mutable state for its content, data and
 * factory, so those three can be replaced while the holder's identity stays the same.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

internal class KeyedProvider<R : CacheKey>(
  val key: ConfigKey,
  val type: CacheStore,
  contentState: CacheState,
  dataState: DataProvider<*>,
  factory: (CacheStore, ConfigKey, CoroutineScope, CacheState) -> DataProvider<R>,
) {
  val contentState = mutableStateOf(contentState)
  val dataState = mutableStateOf(dataState)
  val factory = mutableStateOf(factory)

  /**
   * Equality uses only key and the reference identity of type; the mutable states are ignored, so
   * changing them never changes equality or the hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is KeyedProvider<*> &&
      key == other.key &&
      type === other.type
  }

  /**
   * Combines the same two fields that equals compares.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }
}
