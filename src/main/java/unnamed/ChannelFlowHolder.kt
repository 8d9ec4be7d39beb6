/*
 * Buffers values in a channel; the flow hands each element to one collector.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ChannelFlowHolder {
    val channel = Channel<Any?>(Channel.BUFFERED)

    val flow = channel.receiveAsFlow()
}
