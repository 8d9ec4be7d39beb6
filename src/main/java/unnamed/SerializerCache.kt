/*
 * Maps type-info lists to lookup results; Result lets failed lookups be stored too.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.Result
import kotlinx.serialization.KSerializer

/**
 * Cached serializer lookup results.
 */
internal class SerializerCache<T: Any?> {
    val cache = ConcurrentHashMap<List<TypeInfo>, Result<KSerializer<T>>>()
}
