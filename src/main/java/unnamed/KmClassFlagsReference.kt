/*
 * Mutable property reference for KmClass.flags that reads the flags and writes any Number cut to
 * Int with toInt. INSTANCE is a single shared reference.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmClass

class KmClassFlagsReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as KmClass).flags

    /**
     * A receiver that is not a KmClass, or a value that is not a Number, throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmClass).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = KmClassFlagsReference(KmClass::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
    }
}
