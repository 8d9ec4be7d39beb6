/*
 * Mutable property reference to KmProperty flags, casting the receiver and exposing the Int
 * through get and set; INSTANCE names getter signature getFlags$kotlin_metadata()I.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmProperty

class KmPropertyFlagsReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as KmProperty).flags
    }

    /**
     * The value must be a Number; non-Int numbers are truncated by toInt.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmProperty).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = KmPropertyFlagsReference(KmProperty::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
    }
}
