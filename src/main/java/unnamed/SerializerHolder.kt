/*
 * Carries a single KSerializer for values of type T.
 */
package unnamed

import kotlinx.serialization.KSerializer

class SerializerHolder<T>(val serializer: KSerializer<T>)
