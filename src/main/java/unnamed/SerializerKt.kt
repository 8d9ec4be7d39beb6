/*
 * makeNullable wraps a serializer in NullableSerializer only when its descriptor is not already
 * nullable, so this function never wraps twice.
 */
package unnamed

import kotlinx.serialization.KSerializer

fun <T> KSerializer<T>.makeNullable(): KSerializer<T> =
    if (descriptor.isNullable) this else NullableSerializer(this)

fun ignoreStringCompanion(@Suppress("UNUSED_PARAMETER") companion: String.Companion) {
    StringValueSerializer
}
