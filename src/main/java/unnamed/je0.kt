package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class je0(elementDescriptor: SerialDescriptor) : aaa(elementDescriptor) {
    /**
     * Reports kotlin.collections.ArrayList as the serial name, whatever element descriptor is
     * given.
     */
    override fun i(): String {
        return "kotlin.collections.ArrayList"
    }
}
