/*
 * Serializes UIntArray through the avc base: g wraps an array in an l7h builder, f decodes one int
 * element at a time into it, and k encodes the first i elements as ints.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [UIntArray] that reads and writes every element as an inline int.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class m7h(serializer: KSerializer<UInt>) : avc<UInt, UIntArray, l7h>(serializer) {
    override fun d(o: UIntArray): Int = o.size

    override fun f(vw: vw3, i: Int, o: l7h) {
        val value = vw.l(b, i).s()
        yuc.c(o)
        // Reinterprets the signed value, so a decoded -1 becomes 4294967295u, and toInt in k
        // reverses this.
        o.a[o.b++] = value.toUInt()
    }

    override fun g(o: UIntArray): l7h {
        val builder = l7h()
        builder.a = o
        builder.b = o.size
        builder.b(10)
        return builder
    }

    override fun j(): UIntArray = UIntArray(0)

    override fun k(ww: ww3, o: UIntArray, i: Int) {
        for (index in 0 until i) {
            ww.S(b, index).encodeInt(o[index].toInt())
        }
    }

    companion object {
        @JvmField
        val c = m7h(UInt.serializer())
    }
}
