package unnamed

import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter

/**
 * Coroutine body that shows a snackbar with a message from a string resource.
 */
class ShowSnackbarLambda(private val owner: RegistrySetupPresenter) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageSender = owner.messageSender
        val message = owner.stringResolver.getString(R.string.show_snackbar_lambda_message)
        // send suspends while the channel cannot accept the message, so this coroutine may wait.
        messageSender.channel.send(
            BlSnackbarVisuals(
                StyledTextBuilder.buildStyledText(message, null, null),
                SnackbarLength.Default,
            )
        )
    }
}
