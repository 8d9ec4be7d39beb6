/*
 * Serial descriptor shaped like a list descriptor; it overrides only the serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetDescriptor(elementDescriptor: SerialDescriptor) : ListLikeDescriptor(elementDescriptor) {
    override val serialName: String
        get() = "kotlin.collections.LinkedHashSet"
}
