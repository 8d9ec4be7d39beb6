/*
 * Describes a serialized HashSet by reusing the base collection descriptor and supplying only its
 * serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashSetDescriptor(elementDescriptor: SerialDescriptor) :
    CollectionDescriptorBase(elementDescriptor) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
