package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import st.babyli.babylist.feature.appbar.AppBarAction

/**
 * Holds a channel together with the flow built from it.
 */
class EventChannelHolder {
    /**
     * A rendezvous channel: a send suspends until a collector of [eventFlow] takes the action.
     */
    @JvmField
    val eventChannel: Channel<AppBarAction> = Channel()

    /**
     * This must stay below eventChannel, whose value this initializer reads.
     */
    @JvmField
    val eventFlow: Flow<AppBarAction> = eventChannel.receiveAsFlow()
}
