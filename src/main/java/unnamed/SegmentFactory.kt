/*
 * Two-argument function reference that builds a new channel segment from an id and the previous
 * segment, reusing that segment's channel. INSTANCE describes it as BufferedChannels.createSegment
 * taking a long and a ChannelSegment.
 */
package unnamed

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl

public class SegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(idArg: Any?, prevArg: Any?): Any? {
        // The id arrives boxed as a Number and is widened to Long. A wrong argument type throws
        // ClassCastException, and a null channel on prev throws NullPointerException.
        val id = (idArg as Number).toLong()
        val prev = prevArg as ChannelSegment
        return ChannelSegment(id, prev, Objects.requireNonNull(prev.channel), 0)
    }

    public companion object {
        @JvmField
        public val INSTANCE: SegmentFactory = SegmentFactory(
            2,
            BufferedChannels::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1,
        )
    }
}
