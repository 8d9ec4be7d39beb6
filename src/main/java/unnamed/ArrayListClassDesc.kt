/*
 * Gives a descriptor built over an element descriptor the fixed name kotlin.collections.ArrayList.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListClassDesc(elementDescriptor: SerialDescriptor) : aaa(elementDescriptor) {
    override fun i(): String {
        return "kotlin.collections.ArrayList"
    }
}
