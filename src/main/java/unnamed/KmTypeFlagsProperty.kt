/*
 * A mutable property reference that reads and writes KmType.flags. The setter accepts any Number
 * and stores its Int value. A receiver that is not a KmType fails the cast with
 * ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmType

class KmTypeFlagsProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as KmType).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmType).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val flagsProperty = KmTypeFlagsProperty(KmType::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
    }
}
