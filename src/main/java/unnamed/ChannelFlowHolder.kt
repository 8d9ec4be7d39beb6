package unnamed

internal class ChannelFlowHolder {
    val channel = ChannelFactory.create(-2, 6, null)

    /**
     * Built once from channel, so every read returns the same flow instance.
     */
    val flow = channel.toFlow()
}
