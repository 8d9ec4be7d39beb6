package unnamed

/**
 * Holds a channel together with the flow built from it.
 */
class EventChannelHolder {
    @JvmField
    val eventChannel: vw1 = rv2.a(0, 7, null)

    /**
     * This must stay below eventChannel, whose value this initializer reads.
     */
    @JvmField
    val eventFlow: gv2 = kt9.k(eventChannel)
}
