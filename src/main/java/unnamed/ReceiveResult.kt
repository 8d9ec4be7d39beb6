package unnamed

/**
 * Extension form of MessageChannel.receiveOrClosed, returning its ChannelOutcome.
 */
suspend fun <E> MessageChannel<E>.receiveResult(): ChannelOutcome<E> = MessageChannel.receiveOrClosed(this)
