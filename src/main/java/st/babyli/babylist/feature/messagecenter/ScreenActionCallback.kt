package st.babyli.babylist.feature.messagecenter

/**
 * Sends a [MessageCenterScreen.Event.ConfigSelected] for [config] to the state's event sink when invoked
 */
class ScreenActionCallback(
    private val state: MessageCenterScreen.State.Loaded,
    private val config: MessageCenterScreen.Config,
) : () -> Unit {
    override fun invoke() {
        // Sends the config's key with the id of the state captured at construction, not of any
        // later state.
        state.eventSink(MessageCenterScreen.Event.ConfigSelected(config.key, state.id))
    }
}
