/*
 * Describes an array for serialization, named by its element descriptor's serial name plus
 * "Array".
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayDescriptor(elementDescriptor: SerialDescriptor) : CollectionDescriptorBase(elementDescriptor) {
    override val serialName: String = elementDescriptor.serialName + "Array"
}
